package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {
  private static String LF;
  private Vector sublist = null;
  private int chapter = 0;
  private int limit = 0;
  private String target = null;
  private boolean gridEntryFlag = false;
  private String formName = null;

  /*
   * Builds the JSP markup of the detail screen from the first screen entry: the action or insert form,
   * the header row, the data rows and the paging, with the programmer code blocks taken from pidhat by id.
   */
  protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields) throws Exception {
    if(scrlist==null) return null;
    
    formName = null;
    StringBuffer buf = null;

    chapter = 0;
    limit = 0;
    int pid = 10000;
    
    if(scrlist.size()>0) {
       gridEntryFlag = false;
       System.out.println("generate page ... "+tagName);
       Hashtable fnamehat = new Hashtable();
       int i = 0;
         Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
         if(scrhat==null) return buf;
         setDetailTitle((String)scrhat.get("title"));
         setDetailBean((String)scrhat.get("bean"));
           Vector scrvec = (Vector)scrhat.get(tagName);            
           if(scrvec==null) return buf;
           StringBuffer qbuf = null;

           String atype = (String)scrhat.get("type");
           String formname = (String)scrhat.get("name");
           if(formname==null || formname.equals("")) formname = "detform"+(i+1);
           formName = formname;
           String seqnoflag = (String)scrhat.get("seqno");

           String grouper = (String)scrhat.get("grouper");
           target = (String)scrhat.get("target");
           StringBuffer tbuf = new StringBuffer();
           if(target!=null && !target.trim().equals("")) {
             String tw = (String)scrhat.get("targetwidth");
             String th = (String)scrhat.get("targetheight");
             if(target.equalsIgnoreCase("true")) 
             target = getProgramName()+tagName+"window";
             tbuf.append("luanchWindow('"+target+"'");
             if(tw!=null && !tw.equals("")) tbuf.append(","+tw);
             if(th!=null && !th.equals("")) {
               if(tw==null || tw.equals("")) tbuf.append(",0");
               tbuf.append(","+th);
             }
             tbuf.append(")");
           }
           if(atype!=null) {
             if(atype.equalsIgnoreCase("enquiry")) {
                qbuf = generateEnquiryScreen(scrlist,mainBeanName,tagName,mainPage);
             } else if(atype.equalsIgnoreCase("entrygrid")) {
                return generateGridScreen(pidhat,scrlist,mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
             } else if(atype.equalsIgnoreCase("xgrid")) {
                return new StringBuffer("xgrid");
             }
           }

           try { chapter = Integer.parseInt((String)scrhat.get("chapter")); } catch(Exception ex) {}
           try { limit = Integer.parseInt((String)scrhat.get("limit")); } catch (Exception ex) {}

           String insert = (String)scrhat.get("insert");  
           String insclass = (String)scrhat.get("insertclass"); 
           String instclass = (String)scrhat.get("instableclass");
           String insrclass = (String)scrhat.get("insrowclass");
           String inscclass = (String)scrhat.get("inscolclass");
           if(instclass==null) instclass = "instableclass";
           if(insrclass==null) insrclass = "insrowclass";
           if(inscclass==null) inscclass = "inscolclass";
           String addon = (String)scrhat.get("addontable");
           String defmode = (String)scrhat.get("defaultmode");
           if(defmode==null || defmode.trim().equals(""))defmode = "add";
           int defrows = 0;
           try { defrows = Integer.parseInt((String)scrhat.get("defaultrow")); } catch(Exception ex) {}

           buf = new StringBuffer();
           StringBuffer buf1 = new StringBuffer();
           StringBuffer buf2 = new StringBuffer();
           StringBuffer buf3 = new StringBuffer();
           StringBuffer buf8 = new StringBuffer();
           
           String insformname = "fs_"+formname;
 
           boolean found = false;
           boolean iflag = false;
           int totalcol = 0;

           if(scrvec.size()>0) {

              StringBuffer buf4 = new StringBuffer();
              StringBuffer buf5 = new StringBuffer();
              StringBuffer buf6 = new StringBuffer();
              if(grouper!=null && !grouper.trim().equals("")) {
                buf5.append("<fieldset class=\"fstclass\">"+LF);
                buf5.append("<legend>"+grouper+"</legend>"+LF);
              }
              buf5.append("<table cellspacing=\"0\">"+LF);
              for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("action");
                   if(rowvec!=null) {
                     found = true;
                     buf5 = new StringBuffer();

                     String rowclass = (String)rowhat.get("rowclass");
                     if(rowclass==null) rowclass = getDefault("rowclass");
                     String colclass = (String)rowhat.get("colclass");
                     if(colclass==null) colclass = getDefault("columnclass");
                     String tclass = (String)rowhat.get("dclass");
                     if(tclass==null) tclass = getDefault("tableclass");

                     if(grouper!=null && !grouper.trim().equals("")) {
                        buf5.append("<fieldset class=\"fstclass\">"+LF);
                        buf5.append("<legend>"+grouper+"</legend>"+LF);
                     }
                     buf5.append("<table cellspacing=\"0\"");
                     if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
                     if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
                     buf5.append(">"+LF);
                     buf5.append("<tr><td>"+LF); 

                     buf4.append("\t<tr");
                     if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
                     buf4.append(">"+LF);
                     for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                       Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                       String xmltag = (String)inhat.get("XMLTAG");
                       if(xmltag!=null && xmltag.equals("bypass")) {
                         String xmlbypass = (String)inhat.get("XMLBYPASS");
                         if(xmlbypass!=null) buf4.append(xmlbypass+LF);
                         continue;
                       } 
                       BeanInput inf = new BeanInput(inhat);
                       if(inf!=null) {
                          int type = inf.getActionType();
                          if(type==99) {
                            String instr = inf.parseInput();
                            buf4.append("\t<td");
                            if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
                            buf4.append(">"+LF);
                            buf4.append("\t\t"+instr+LF);
                            buf4.append("\t</td>"+LF);
                          } else if(type==97 && inf.isActionTag()) {
                            String instr = inf.parseInput();
                            buf4.append("\t<td");
                            if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
                            buf4.append(">"+LF);
                            buf4.append("\t\t\t"+instr+LF);
                            buf4.append("\t</td>"+LF);
                          }
                       }
                     }
                     
                     buf4.append("\t</tr>"+LF);
                     break;
                   }
                 }
              }
 
              if(found) {
                iflag = true;

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");

                buf1.append(buf5.toString());

                buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
                if(target!=null && !target.trim().equals("")) 
                buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
                buf1.append(">"+LF);
                hidden.setCode(defmode);
                String actstr = hidden.parseInput();
                buf1.append("\t"+actstr+LF);
                hidden.setCode(null);
                if(activityFlag) {
                  hidden.setName("fsActivity");
                  actstr = hidden.parseInput("fsAccessor");
                  buf1.append("\t"+actstr+LF);
                }
                if(sublist.size()>0) {
                  hidden.setName("fsMode");
                  hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);

                }
                if(chapter>0) {
                  hidden.setName("fsChapter");
                  hidden.setCode(chapter+"");
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);

                  hidden.setName("fsPage");
                  hidden.setCode(null);
                  actstr = hidden.parseInput("fsGlobal");
                  buf1.append("\t"+actstr+LF);
                  if(limit>0) {
                    hidden.setName("fsLimit");
                    hidden.setCode(limit+"");
                    actstr = hidden.parseInput();
                    buf1.append("\t"+actstr+LF);
                  }
                }

                if((target!=null && !target.trim().equals("")) ||
                   (mainTarget!=null && !mainTarget.trim().equals(""))) {
                  hidden.setName("fsTarget");
                  hidden.setCode((target!=null && !target.trim().equals("")?target:mainTarget));
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);
                }
                
                pid = 120000;
                buf1.append("<%"+LF);
                buf1.append("//#try to control this action yourself"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                  if(pbuf!=null) {
                    buf1.append(pbuf.toString());
                  }
                  pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);

                buf1.append(buf4.toString());

                pid = 130000;
                buf1.append("<%"+LF);
                buf1.append("//#try to control this action yourself"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                  if(pbuf!=null) {
                    buf1.append(pbuf.toString());
                  }
                  pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);

              } else if(insert!=null && !insert.equals("")) {
                iflag = true;
                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
               
                if(grouper!=null && !grouper.trim().equals("")) {
                  buf1.append("<fieldset class=\"fstclass\">"+LF);
                  buf1.append("<legend>"+grouper+"</legend>"+LF);
                }
                buf1.append("<table cellspacing=\"0\"");
                if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
                buf1.append(">"+LF);
                buf1.append("<tr><td>"+LF); 

                buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
                if(target!=null && !target.trim().equals("")) 
                buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
                else buf1.append(" onsubmit=\"try{return fs_submittingform(this);}catch(ex){}\"");
                buf1.append(">"+LF);
                hidden.setCode(defmode);
                String actstr = hidden.parseInput();
                buf1.append("\t"+actstr+LF);
                hidden.setName("fsMode");
                hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
                actstr = hidden.parseInput();
                buf1.append("\t"+actstr+LF);
                hidden.setCode(null);
                if(activityFlag) {
                  hidden.setName("fsActivity");
                  actstr = hidden.parseInput("fsAccessor");
                  buf1.append("\t"+actstr+LF);
                }

                if(chapter>0) {
                  hidden.setName("fsChapter");
                  hidden.setCode(chapter+"");
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);

                  hidden.setName("fsPage");
                  hidden.setCode(null);
                  actstr = hidden.parseInput("fsGlobal");
                  buf1.append("\t"+actstr+LF);
                  if(limit>0) {
                    hidden.setName("fsLimit");
                    hidden.setCode(limit+"");
                    actstr = hidden.parseInput();
                    buf1.append("\t"+actstr+LF);
                  }
                }

                if((target!=null && !target.trim().equals("")) ||
                   (mainTarget!=null && !mainTarget.trim().equals(""))) {
                  hidden.setName("fsTarget");
                  hidden.setCode((target!=null && !target.trim().equals("")?target:mainTarget));
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);
                }
                
                Hashtable bhat1 = new Hashtable();
                bhat1.put("name","insertButton");
                bhat1.put("type","submit");
                bhat1.put("label",insert);
                bhat1.put("action",defmode);
                if(insclass!=null) bhat1.put("class",insclass);
                BeanInput btn1 = new BeanInput(bhat1);

                buf1.append("\t<tr");
                if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
                buf1.append(">"+LF);
                buf1.append("\t\t<td");
                if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
                buf1.append(">"+LF);
                buf1.append("\t\t\t"+btn1.parseInput()+LF); 
                buf1.append("\t\t</td>"+LF);
                buf1.append("\t</tr>"+LF);
              }
              if(!iflag) {
                if(grouper!=null && !grouper.trim().equals("")) {
                  buf6.append("<fieldset class=\"fstclass\">"+LF);
                  buf6.append("<legend>"+grouper+"</legend>"+LF);
                }
              }
              buf6.append("<table id=\"fsDetailTable"); 
              buf6.append(i+1);
              buf6.append("\"");
              String tclass = (String)scrhat.get("detclass");
              if(tclass==null) tclass = (String)scrhat.get("class");
              if(tclass==null) tclass = getDefault("detailtableclass");
              if(tclass!=null) { buf6.append(" class=\""); buf6.append(tclass); buf6.append("\""); }
              String addont = (String)scrhat.get("addondettable");
              if(addont==null) addont = addon;
              if(addont!=null && !addont.trim().equals("")) {
                 buf6.append(" "+addont);
              }
              buf6.append(" cellspacing=\"0\"");
              buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
              buf6.append(">"+LF);
              buf6.append("<tbody id=\"fsDetailTableBody");
              buf6.append(i+1);
              buf6.append("\">"+LF);
              buf6.append("<tr");

              String headclass = (String)scrhat.get("headclass");
              String rowclass = (String)scrhat.get("rowclass");
              if(rowclass==null) rowclass = getDefault("rowclass");
              if(headclass==null) headclass = rowclass;
              if(headclass!=null) { buf6.append(" class=\""); buf6.append(headclass); buf6.append("\""); }
              buf6.append(">"+LF);

              String thclass = (String)scrhat.get("thclass");
              if(thclass==null) thclass = "dhclass";
              if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                String labeltag = BeanInput.parseSpanTag("#","seqno_headerlabel",getDefault("labelclass"),getProgramName(),null, null,false);
                labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
                buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
                totalcol++;
              }
           
              Hashtable parenthat = null;
              boolean orderFlag = false;

              System.out.println("sorting ....");
              
              // flatten the inputs of all rows so they can be sorted, each input remembering its row
              Vector invecs = new Vector();
              for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("input");
                   String grouping = (String)rowhat.get("grouping");
                   boolean gflag = (grouping==null || !grouping.equalsIgnoreCase("false"));
                   if(rowvec!=null) { 
                     for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                       Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                       if(inhat!=null) {
                         Hashtable arowhat = new Hashtable();
                         arowhat.putAll(rowhat);                       
                         if(!gflag) {
                           arowhat.remove("input");
                           Vector vec = new Vector();
                           vec.addElement(inhat);
                           arowhat.put("input",vec);
                         }
                         inhat.put("parent",arowhat);                         
                         invecs.addElement(inhat);
                       }
                     }
                   }
                 }
              }

              Collections.sort(invecs,new InputComparator());

              Vector ascrvec = new Vector();
              for(int j=0,jsz=invecs.size();j<jsz;j++) {
                Hashtable inhat = (Hashtable)invecs.elementAt(j);
                if(inhat!=null) {
                  Hashtable rowhat = (Hashtable)inhat.get("parent");
                  if(rowhat!=parenthat) ascrvec.addElement(rowhat);
                  parenthat = rowhat;
                }
              }

              for(int j=0,jsz=ascrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)ascrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("input");
                   String order = (String)rowhat.get("order");
                   if(order!=null && order.trim().equals("true")) orderFlag = true;
                   if(rowvec!=null) { 
                     String showcol = (String)rowhat.get("show");
                     if(showcol==null || !showcol.equalsIgnoreCase("false")) {
                       String hiding = (String)rowhat.get("hidden");
                       boolean hflag = (hiding!=null && hiding.equalsIgnoreCase("true"));
                       String grouping = (String)rowhat.get("grouping");
                       boolean gflag = (grouping==null || !grouping.equalsIgnoreCase("false"));

                       if(gflag && !hflag) {
                         buf6.append("\t<th class=\""+thclass+"\">");
                       }
                       boolean bflag = false; 
                       for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                         Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                         inhat.remove("parent");
                         String xmltag = (String)inhat.get("XMLTAG");
                         if(xmltag!=null && xmltag.equals("bypass")) continue;
                         BeanInput inf = new BeanInput(inhat);
                         if(inf!=null) {
                           String hide = inf.get("hidden");
                           if(hide!=null && hide.equalsIgnoreCase("true")) {
                             bflag = true;
                             fnamehat.put(inf.getName(),inf.getName());
                           } else {
                             String showing = inf.get("show");
                             if(showing==null || !showing.equalsIgnoreCase("false")) {
                               if(inf.getActionType()!=99 && fnamehat.get(inf.getName())==null) {
                                 String label = inf.getLabel();
                                 String htitle = inf.get("title");
                                 if(htitle!=null && !htitle.trim().equals("")) label = htitle;
                                 else if((label==null || label.trim().equals("")) && inf.get("caption")!=null) label = inf.get("caption");
                                 String fieldset = (String)rowhat.get("fieldset");
                                 if(fieldset!=null && !fieldset.trim().equals("")) {
                                   String labeled = (String)rowhat.get("fieldsetlabeled");
                                   if(labeled==null || !"false".equalsIgnoreCase(labeled)) label = fieldset;
                                 }
                                 if(order!=null && order.trim().equals("true")) {
                                    if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                    buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
                                    if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
                                    String labeltag = BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null, null,false);
                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                    buf6.append("\">"+labeltag+"</a>");
                                    if(!gflag) {
                                      buf6.append("</th>"+LF);
                                      totalcol++;
                                    }
                                    bflag = true;
                                    showFields.addElement(inf);
                                 } else {
                                    if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                    String labeltag = BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null, null,false);
                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                    buf6.append(labeltag);
                                    if(!gflag) {
                                      buf6.append("</th>"+LF);
                                      totalcol++;
                                    }
                                    bflag = true;
                                    showFields.addElement(inf);
                                 }
                               }
                               fnamehat.put(inf.getName(),inf.getName());
                             }
                           }
                         }
                       } 
                       if(gflag && !hflag) {
                         if(!bflag) buf6.append("&nbsp;");
                         buf6.append("</th>"+LF);
                         totalcol++;
                       }
                     }
                   }
                 }
              }
              
              buf6.append("<%"+LF);
              pid = 30000;
              buf6.append("//#you've got a way to add header"+LF);
              buf6.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf6.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf6.append("//#("+pid+") programmer code end;"+LF);
              buf6.append("%>"+LF);
              buf6.append("</tr>"+LF);
              if(defrows>0) buf2.append(buf6.toString());

              buf2.append("<%"+LF);
              buf2.append("{"+LF);
              buf2.append("int fsColumns = "+totalcol+";"+LF);
              pid = 40000;
              buf2.append("//#initialize code begin standing still"+LF);
              buf2.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf2.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf2.append("//#("+pid+") programmer code end;"+LF);
              if(defrows>0) buf2.append("int fsLines = 0;"+LF);
              String belement = "elements";
              String bvar = "fsElements";
              if(tagName.equals("master")) {
                belement = "masters";
                bvar = "fsMasters";
              }
               
              buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
              buf2.append("if("+bvar+"!=null) { "+LF);
              pid = 50000;
              buf2.append("\t//#assign value to variables what took you so long?"+LF);
              buf2.append("\t//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf2.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf2.append("\t//#("+pid+") programmer code end;"+LF);

              if(orderFlag) {
                buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
                buf2.append("\tif(fsSorter!=null) {"+LF);
                pid = 55000;
                buf2.append("\t\t//#sorting that what friends are for"+LF);
                buf2.append("\t\t//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                  if(pbuf!=null) {
                    buf2.append(pbuf.toString());
                  }
                  pidhat.remove(""+pid);
                }
                buf2.append("\t\t//#("+pid+") programmer code end;"+LF);
                buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);

                if(chapter>0) {
                  buf2.append("\t\tfsGlobal.obtainPage(request);"+LF);
                }
 
                buf2.append("\t}"+LF);
              }
              
              if(defrows<=0) {
                buf2.append("%>"+LF);
                buf2.append(buf6.toString());
                buf2.append("<%"+LF);
                buf2.append("\tint fsLines = 0;"+LF);
              }

              if(chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) 
                buf2.append("\tint fsRows = 0;"+LF);
              
              buf2.append("\tString fsRowclass = \"\";"+LF);
              buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
             
              String abean = getDetailPrefix()+getDetailBean();
              buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
              if(chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) 
                buf2.append("\t\tfsRows++;"+LF);
              if(chapter>0) {
                buf2.append("\t\tif(fsGlobal.nextChapter(fsRows)) continue;"+LF);
              }
              buf2.append("\t\tif("+abean+"!=null) {"+LF);

              buf3.append("\t\t\tfsLines++;"+LF);
              buf3.append("\t\t\tfsRowclass = \"odd\";"+LF); 
              buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF); 
              buf3.append("\t\t\tString fs_formname = \""+formname+"\"+fsLines;"+LF); 
              pid = 60000;
              buf3.append("\t\t\t//#increase instruction supreme"+LF);
              buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
              buf3.append("%>"+LF);

              buf8.append("<tr");
              if(rowclass!=null) {
                buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\"");
              }
              buf8.append(">"+LF);
              buf8.append("\t<form name=\"<%=fs_formname%>\" id=\"<%=fs_formname%>\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
              if(target!=null && !target.trim().equals("")) 
              buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
              buf8.append(">"+LF);

              StringBuffer buf9 = new StringBuffer();

              BeanInput hidden = new BeanInput("fsAction");
              hidden.setTag("hidden");
              hidden.setType("string");
              hidden.setCode("edit");
              String actstr = hidden.parseInput();
              buf9.append("\t"+actstr+LF);
              hidden.setCode(null);
              if(activityFlag) {
                hidden.setName("fsActivity");
                actstr = hidden.parseInput("fsAccessor");
                buf9.append("\t"+actstr+LF);
              }
              if(chapter>0) {
                hidden.setName("fsChapter");
                hidden.setCode(chapter+"");
                actstr = hidden.parseInput();
                buf9.append("\t"+actstr+LF);
              
                hidden.setName("fsPage");
                hidden.setCode(null);
                actstr = hidden.parseInput("fsGlobal");
                buf9.append("\t"+actstr+LF);
                if(limit>0) {
                  hidden.setName("fsLimit");
                  hidden.setCode(limit+"");
                  actstr = hidden.parseInput();
                  buf9.append("\t"+actstr+LF);
                }
              }
              if((target!=null && !target.trim().equals("")) ||
                 (mainTarget!=null && !mainTarget.trim().equals(""))) {
                hidden.setName("fsTarget");
                hidden.setCode((target!=null && !target.trim().equals("")?target:mainTarget));
                actstr = hidden.parseInput();
                buf9.append("\t"+actstr+LF);
              }

              if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
              }
              
              fnamehat.clear();
              // the hidden form fields in buf9 go into the first column written
              boolean firstflag = true;
              for(int j=0,jsz=ascrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)ascrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("input");
                   if(rowvec!=null) {
                     String showcol = (String)rowhat.get("show");
                     String grouping = (String)rowhat.get("grouping");
                     boolean gflag = (grouping==null || !grouping.equalsIgnoreCase("false"));

                     String colclass = (String)rowhat.get("dcolclass");
                     if(colclass==null) colclass = getDefault("columnclass");
                     String ialign = (String)rowhat.get("itemalign");
                     StringBuffer abuf = new StringBuffer();
                     boolean hideflag = false;

                     for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                       Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                       String xmltag = (String)inhat.get("XMLTAG");
                       if(xmltag!=null && xmltag.equals("bypass")) continue;
                       BeanInput inf = new BeanInput(inhat);
                       if(inf!=null) {
                          hideflag = false;
                          String hide = inf.get("hidden");
                          if(hide!=null && hide.equalsIgnoreCase("true")) {
                            hideflag = true;
                            BeanInput hinput = new BeanInput();
                            hinput.setTag("hidden");
                            hinput.setType("string");
                            hinput.setName(inf.getName());
                            String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();"; 
                            buf2.append("\t\t\t"+bstr+LF);
                            String code = "<%=fs_"+inf.getName()+"%>";
                            hinput.setCode(code);
                            String astr = hinput.parseInput(); 
                            abuf.append("\t"+astr+LF);
                          } else {
                            boolean display = true;
                            String showing = inf.get("show");
                            if(showing!=null && showing.equalsIgnoreCase("false")) {
                              display = false;
                            } 
                            String infalign = inf.get("align");
                            if(infalign!=null) ialign = infalign;
                            int type = inf.getActionType();
                            
                            if(type==99) {
                              String instr = inf.parseInput();
                              if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
                              if(display) {
                                abuf.append("\t\t"+instr+LF);
                              }
                            } else if(type==98) { 
                              if(fnamehat.get(inf.getName())==null) {
                                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();"; 
                                buf2.append("\t\t\t"+bstr+LF);
                                String code = "<%=fs_"+inf.getName()+"%>";

                                String astr = inf.parseInput(null, true);
                                buf1.append("\t"+astr+LF); 

                                inf.setCode(code);
                                String instr = inf.parseInput(null, true);
                                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                  buf8.append("\t"+instr+LF);
                                } else { 
                                  abuf.append("\t\t"+instr+LF); 
                                  if(display) {
                                    abuf.append("\t\t"+code+LF); 
                                  }
                                }
                              }
                            } else if(type==97) { 
                              if(fnamehat.get(inf.getName())==null) {
                                hidden.setName(inf.getName());
                                hidden.setTag("hidden");
                                hidden.setCode(null);
                                String astr = hidden.parseInput();
                                buf1.append("\t"+astr+LF);

                                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();"; 
                                buf2.append("\t\t\t"+bstr+LF);
                                String code = "<%=fs_"+inf.getName()+"%>";

                                String lbname = inf.get("labelname");
                                if(lbname!=null) {
                                   buf2.append("\t\t\tString fs_"+lbname+" = fs_"+inf.getName()+";"+LF);
                                }

                                hidden.setCode(code);
                                String instr = hidden.parseInput(); 
                                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                  buf8.append("\t"+instr+LF); 
                                } else { 
                                  abuf.append("\t\t"+instr+LF); 
                                  if(display) {
                                    inf.setLabel(code);
                                    boolean required = inf.isRequired(); 
                                    inf.setRequired(false);
                                    if(inf.getTag().equals("checkbox")) {
                                      Hashtable bhat = new Hashtable();
                                      bhat.put("value",inf.get("value"));
                                      bhat.put("caption"," ");
                                      BeanInput box = new BeanInput(bhat);
                                      box.setName(inf.getName()+"_box");
                                      box.setTag(inf.getTag());
                                      box.setCode(code);
                                      instr = box.parseInput();
                                    } else {
                                      if(inf.getAction()!=null && !inf.getAction().equals("")) {
                                        String addonclick = (String)inhat.get("addonclick");
                                        if(addonclick==null) inhat.put("addonclick","if(onsubmit){onsubmit();}else{submit();}");
                                        instr = inf.parseAnchor(null, null, "_detlabel");
                                        if(addonclick==null) inhat.remove("addonclick");
                                      } else {
                                        lbname = inf.get("labelname");
                                        if(lbname!=null) {
                                          lbname = "<%=fs_"+lbname+"%>";
                                          inf.setLabel(lbname);
                                        }
                                        instr =  inf.parseLabel(null, null, "_detlabel");
                                      }
                                    }
                                    abuf.append("\t\t"+instr+LF); 
                                    inf.setRequired(required);
                                  } 
                                }
                              }
                            }
                          }
                          fnamehat.put(inf.getName(),inf.getName());
                       }
                       if(gflag || abuf.toString().equals("")) continue;
                       
                       if(!hideflag) {
                         buf8.append("\t<td");
                         if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                         if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                         buf8.append(">"+LF);
                         if(firstflag) {
                           firstflag = false;
                           buf8.append(buf9.toString());
                         }
                         buf8.append(abuf.toString());
                         buf8.append("\t</td>"+LF);
                       } else {
                         if(firstflag) {
                           firstflag = false;
                           buf8.append(buf9.toString());
                         }
                         buf8.append(abuf.toString());
                       }
                       abuf = new StringBuffer();
                     }
                     if(!gflag || abuf.toString().equals("")) continue;
                       
                     if(!hideflag) {
                       buf8.append("\t<td");
                       if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                       if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                       buf8.append(">"+LF);
                       if(firstflag) {
                         firstflag = false;
                         buf8.append(buf9.toString());
                       }
                       buf8.append(abuf.toString());
                       buf8.append("\t</td>"+LF);
                     } else {
                       if(firstflag) {
                         firstflag = false;
                         buf8.append(buf9.toString());
                       }
                       buf8.append(abuf.toString());
                     }
                   }
                 }
              }
 
              buf3.append(buf8.toString());
              buf3.append("<%"+LF);
              pid = 70000;
              buf3.append("//#may it be any columns"+LF);
              buf3.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("//#("+pid+") programmer code end;"+LF);
              buf3.append("%>"+LF);
              buf3.append("\t</form>"+LF);
              buf3.append("</tr>"+LF);
 
              buf3.append("\t<%}%>"+LF); 
              buf3.append("<%}%>"+LF); 

              if(defrows>0) {
                int arows = defrows;
                if(chapter>0 && (defrows>chapter || defrows<chapter)) 
                arows = chapter;
                
                buf3.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+",fsColumns)%>"+LF); 
              } 
              buf3.append("<%"+LF);
              pid = 80000;
              buf3.append("//#even if you need more rows"+LF);
              buf3.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("//#("+pid+") programmer code end;"+LF);
              buf3.append("%>"+LF);

              buf3.append("</tbody>"+LF);
              buf3.append("</td></tr>"+LF); 
              buf3.append("</table>"+LF); 
              
              if(grouper!=null && !grouper.trim().equals("")) {
                buf3.append("</fieldset>"+LF);
              }

              if(chapter>0) {
                buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF); 
                buf3.append("\t<center>"+LF);
                buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF); 
                buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
                if(limit>0) {
                  buf3.append("<%=PageUtility.createPageWithLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+","+limit+")%>"+LF); 
                } else {
                  buf3.append("<%=PageUtility.createPageWithNoLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+")%>"+LF); 
                }
                buf3.append("\t</td></tr>"+LF);
                buf3.append("</table>"+LF);
                buf3.append("\t</center>"+LF);
                buf3.append("<%}%>"+LF);
              }
              
              buf3.append("<%"+LF);
              pid = 90000;
              buf3.append("//#any suggestion when it's over"+LF);
              buf3.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("//#("+pid+") programmer code end;"+LF);
              buf3.append("}");
             
              if(defrows>0) {
                 int arows = defrows;
                 if(chapter>0 && (defrows>chapter || defrows<chapter)) 
                 arows = chapter;

                 buf3.append(" else {%>"+LF);
                 buf3.append("<%=PageUtility.createDefaultLines(1,"+arows+",fsColumns)%>"+LF); 
            
                 buf3.append("</tbody>"+LF);
                 buf3.append("</td></tr>"+LF); 
                 buf3.append("</table>"+LF); 
              
                 if(grouper!=null && !grouper.trim().equals("")) {
                   buf3.append("</fieldset>"+LF);
                 }

                 buf3.append("<%"+LF);
                 pid = 100000;
                 buf3.append("//#what would you like to do when you say nothing at all"+LF);
                 buf3.append("//#("+pid+") programmer code begin;"+LF);
                 if(pidhat!=null) {
                   StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                   if(pbuf!=null) {
                     buf3.append(pbuf.toString());
                   }
                   pidhat.remove(""+pid);
                 }
                 buf3.append("//#("+pid+") programmer code end;"+LF);
                 buf3.append("}");
              } else {
                 buf3.append(" else {"+LF);
                 pid = 100000;
                 buf3.append("//#what would you like to do when you say nothing at all"+LF);
                 buf3.append("//#("+pid+") programmer code begin;"+LF);
                 if(pidhat!=null) {
                   StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                   if(pbuf!=null) {
                     buf3.append(pbuf.toString());
                   }
                   pidhat.remove(""+pid);
                 }
                 buf3.append("//#("+pid+") programmer code end;"+LF);
                 buf3.append("}");
              }
              buf3.append("}");
              buf3.append("%>"+LF);

              pid = 20000;
              buf1.append("<%"+LF);
              buf1.append("//#any action command controller right here waiting"+LF);
              buf1.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf1.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf1.append("//#("+pid+") programmer code end;"+LF);
              buf1.append("%>"+LF);

              buf1.append(" </form>"+LF);
              buf1.append("</table>"+LF);

              pid = 110000;
              buf1.append("<%"+LF);
              buf1.append("//#try to control this form yourself"+LF);
              buf1.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf1.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf1.append("//#("+pid+") programmer code end;"+LF);
              buf1.append("%>"+LF);

              pid = 10000;

              buf.append("<%"+LF);
              buf.append("//#header awaiting we've got it going on"+LF);
              buf.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf.append("//#("+pid+") programmer code end;"+LF);
              buf.append("%>"+LF);
              if(iflag) {
                buf.append(buf1.toString());
              }
              if(atype!=null && atype.equals("enquiry")) {
                buf.append(qbuf.toString());
                return buf;
              }
              buf.append(buf2.toString());
              buf.append(buf3.toString());
              return buf;
           }

           buf = generateDetailScreenFromBean(pidhat,scrhat,tagName,addonbuf1,activityFlag,labelbuf); 
    }
    return buf;
  }
}
