package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Creator extends VersionAdapter implements Serializable {
    private static String LF;
    private int chapter = 0;
    private int limit = 0;
    
    /**
     * <p>generate detail grid form</p>
     * @param pidhat - Hashtable for all programmer code {pid(String):code(StringBuffer)}
     * @param scrlist - screen fields description on detail form
     * @param mainBeanName - main Bean Name
     * @param tagName - screen tag name to read the rows from ("master" uses the masters enumeration)
     * @param controller - action controller when modify the detail form
     * @param addonbuf1 - additional buffer (not used here)
     * @param mainTarget - main target (not used here)
     * @param activityFlag - add the fsActivity hidden field
     * @param mainPage - page used for column sorting links
     * @param labelbuf - buffer collecting the label configuration
     * @return StringBuffer
     * @exception Exception if error occurs
     */
    protected StringBuffer generateGridScreen(Hashtable pidhat, Vector scrlist, String mainBeanName, String tagName, String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf) throws Exception {
        if(scrlist==null) return null;
        formName = null;
        StringBuffer buf = null;
        chapter = 0;
        limit = 0;
        int pid = 10000;

        if(scrlist.size()>0) {
        	gridEntryFlag = true;
            System.out.println("generate page ... "+tagName);

            Hashtable scrhat = null;
            Hashtable fnamehat = new Hashtable();
            String seqnoflag = null;
            int i = 0;
            scrhat = (Hashtable)scrlist.elementAt(i);
            if(scrhat==null) return buf;
            setDetailTitle((String)scrhat.get("title"));
            setDetailBean((String)scrhat.get("bean"));

            Vector scrvec = (Vector)scrhat.get(tagName);
            if(scrvec==null) return buf;
            String formname = (String)scrhat.get("name");
            if(formname==null || formname.equals("")) formname = "detform"+(i+1);
            formName = formname;

            // get grid chapter request
            try {
                chapter = Integer.parseInt((String)scrhat.get("chapter"));
            }catch(Exception ex) {}

            // get chapter limit request
            try {
                limit = Integer.parseInt((String)scrhat.get("limit"));
            }catch(Exception ex) {}

            // get fieldset label tag
            String grouper = (String)scrhat.get("grouper");

            // get seqno request
            seqnoflag = (String)scrhat.get("seqno");

            // get insert request
            String insert = (String)scrhat.get("insert");
            String insclass = (String)scrhat.get("insertclass");
            String instclass = (String)scrhat.get("instableclass");
            String insrclass = (String)scrhat.get("insrowclass");
            String inscclass = (String)scrhat.get("inscolclass");
            if(instclass==null) instclass = "instableclass";
            if(insrclass==null) insrclass = "insrowclass";
            if(inscclass==null) inscclass = "inscolclass";

            // get addontable
            String addon = (String)scrhat.get("addontable");

            // get default mode and index
            String defmode = (String)scrhat.get("defaultmode");
            if(defmode==null || defmode.trim().equals("")) defmode = "add";
            int defrows = 0;
            try {
                defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
            }catch(Exception d) {}

            buf = new StringBuffer();
            StringBuffer buf1 = new StringBuffer();
            StringBuffer buf2 = new StringBuffer();
            StringBuffer buf3 = new StringBuffer();
            StringBuffer buf8 = new StringBuffer();
            StringBuffer buf9 = new StringBuffer();

            boolean found = false;
            boolean iflag = false;
            if(scrvec.size()>0) {
                StringBuffer buf4 = new StringBuffer();
                StringBuffer buf5 = new StringBuffer();
                StringBuffer buf6 = new StringBuffer();

                // form fieldset
                if(grouper!=null && !grouper.trim().equals("")) {
                    buf5.append("<fieldset class=\"fstclass\">"+LF);
                    buf5.append("<legend>"+grouper+"</legend>"+LF);
                }

                // create table
                buf5.append("<table cellspacing=\"0\">"+LF);

                // actions category
                // print out action row
                int jsz = scrvec.size();
                for(int j=0; j<jsz; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat!=null) {
                        Vector rowvec = (Vector)rowhat.get("action");
                        if(rowvec!=null) {
                            found = true;

                            // sign on header
                            buf5 = new StringBuffer();

                            String rowclass = (String)rowhat.get("rowclass");
                            if(rowclass==null) rowclass = getDefault("rowclass");
                            String colclass = (String)rowhat.get("colclass");
                            if(colclass==null) colclass = getDefault("columnclass");
                            String tclass = (String)rowhat.get("dclass");
                            if(tclass==null) tclass = getDefault("tableclass");

                            // fieldset label tag
                            if(grouper!=null && !grouper.trim().equals("")) {
                                buf9.append("<fieldset class=\"fstclass\">"+LF);
                                buf9.append("<legend>"+grouper+"</legend>"+LF);
                            }

                            // create action table
                            buf5.append("<table cellspacing=\"0\" cellpadding=\"0\"");
                            if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
                            if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
                            buf5.append(">"+LF);
                            buf5.append("<tr><td>"+LF);

                            // fill action code
                            buf9.append(buf5.toString());

                            // fill action code
                            buf4.append("\t<tr");
                            if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
                            buf4.append(">"+LF);

                            int ksz = rowvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) {
                                    String xmlbypass = (String)inhat.get("XMLBYPASS");
                                    if(xmlbypass!=null) buf4.append(xmlbypass+LF);
                                } else {
                                    BeanInput inf = new BeanInput(inhat);
                                    if(inf!=null) {
                                        int type = inf.getActionType();
                                        if(type==99) {
                                            String instr = inf.parseInput();
                                            buf4.append("\t<td");
                                            if(colclass!=null) {
                                                buf4.append(" class=\"");
                                                buf4.append(colclass);
                                                buf4.append("\"");
                                            }
                                            buf4.append(">"+LF);
                                            buf4.append("\t\t"+instr+LF);
                                            buf4.append("\t</td>"+LF);
                                        } else if(type==97 && inf.isActionTag()) {
                                            String instr = inf.parseInput();
                                            buf4.append("\t<td");
                                            if(colclass!=null) {
                                                buf4.append(" class=\"");
                                                buf4.append(colclass);
                                                buf4.append("\"");
                                            }
                                            buf4.append(">"+LF);
                                            buf4.append("\t\t\t"+instr+LF);
                                            buf4.append("\t</td>"+LF);
                                        }
                                    }
                                }
                            }
                            buf4.append("\t</tr>"+LF);

                            // only the first action row is used
                            break;
                        }
                    }
                }

                // form head
                buf9.append("<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\"");
                buf9.append(">"+LF);

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
                hidden.setCode(defmode);
                String actstr = hidden.parseInput();
                buf9.append(actstr+LF);

                // required field number
                hidden.setCode(null);
                hidden.setName("fsNumber");
                actstr = hidden.parseInput();
                buf9.append(actstr+LF);

                // fsActivity requires from request
                if(activityFlag) {
                    hidden.setName("fsActivity");
                    actstr = hidden.parseInput("fsAccessor");
                    buf9.append(actstr+LF);
                }

                if(chapter>0) {
                    // chapter required
                    hidden.setName("fsChapter");
                    hidden.setCode(""+chapter);
                    actstr = hidden.parseInput();
                    buf9.append(actstr+LF);

                    // fsPage
                    hidden.setName("fsPage");
                    hidden.setCode(null);
                    actstr = hidden.parseInput("fsGlobal");
                    buf9.append(actstr+LF);

                    // fsLimit
                    if(limit>0) {
                        hidden.setName("fsLimit");
                        hidden.setCode(""+limit);
                        actstr = hidden.parseInput();
                        buf9.append(actstr+LF);
                    }
                }

                // release xml row tag
                if(found) {
                    iflag = true;

                    // set form head
                    buf1.append(buf9.toString());

                    // do control action command
                    pid = 120000;
                    buf1.append("<%"+LF);
                    buf1.append("//#try to control this action yourself"+LF);
                    buf1.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                        if(pbuf!=null) buf1.append(pbuf.toString());
                        pidhat.remove(""+pid);
                    }
                    buf1.append("//#("+pid+") programmer code end;"+LF);
                    buf1.append("%>"+LF);

                    // final action row
                    buf1.append(buf5.toString());
                    buf1.append(buf4.toString());
                } else {
                    if(insert!=null && !insert.equals("")) {
                        iflag = true;

                        hidden = new BeanInput("fsAction");
                        hidden.setTag("hidden");
                        hidden.setType("string");

                        // fieldset label tag
                        if(grouper!=null && !grouper.trim().equals("")) {
                            buf1.append("<fieldset class=\"fstclass\">"+LF);
                            buf1.append("<legend>"+grouper+"</legend>"+LF);
                        }

                        // set form head
                        buf1.append(buf9.toString());

                        // do control action command
                        pid = 15000;
                        buf1.append("<%"+LF);
                        buf1.append("//#try to control this action yourself"+LF);
                        buf1.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {
                            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                            if(pbuf!=null) buf1.append(pbuf.toString());
                            pidhat.remove(""+pid);
                        }
                        buf1.append("//#("+pid+") programmer code end;"+LF);
                        buf1.append("%>"+LF);

                        // create table
                        buf1.append("<table cellspacing=\"0\"");
                        if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
                        buf1.append(">"+LF);

                        // add the insert action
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
                }

                // final detail table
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
                if(tclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(tclass);
                    buf6.append("\"");
                }

                // added on attributes to table
                String addont = (String)scrhat.get("addondettable");
                if(addont==null) addont = addon;
                if(addont!=null && !addont.trim().equals("")) buf6.append(" "+addont);

                buf6.append(" cellspacing=\"0\"");
                buf6.append(">"+LF);

                // create tbody layout
                buf6.append("<tbody id=\"fsDetailTableBody");
                buf6.append(i+1);
                buf6.append("\">"+LF);

                // create header rows
                buf6.append("<tr");
                String headclass = (String)scrhat.get("headclass");
                String rowclass = (String)scrhat.get("rowclass");
                if(rowclass==null) rowclass = getDefault("rowclass");
                if(headclass==null) headclass = rowclass;
                if(headclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(headclass);
                    buf6.append("\"");
                }
                buf6.append(">"+LF);
                String thclass = (String)scrhat.get("thclass");
                if(thclass==null) thclass = "dhclass";

                // add seq_no
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                	String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                	labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
                	buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
                }
                boolean orderFlag = false;

                // create detail header
                int jsz1 = scrvec.size();
                for(int j=0; j<jsz1; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat!=null) {
                        Vector rowvec = (Vector)rowhat.get("input");
                        String order = (String)rowhat.get("order");
                        if(order!=null && order.trim().equals("true")) orderFlag = true;
                        if(rowvec!=null) {
                            // show
                            String showcol = (String)rowhat.get("show");
                            if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;

                            // grouping flag
                            String grouping = (String)rowhat.get("grouping");
                            boolean gflag = true;
                            if(grouping!=null && grouping.equalsIgnoreCase("false")) gflag = false;

                            if(gflag) buf6.append("\t<th class=\""+thclass+"\">");

                            boolean bflag = false;
                            int ksz = rowvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) continue;

                                BeanInput inf = new BeanInput(inhat);
                                if(inf!=null) {
                                    String showing = inf.get("show");
                                    if(showing!=null && showing.equalsIgnoreCase("false")) continue;

                                    if(inf.getActionType()!=99) {
                                        if(fnamehat.get(inf.getName())==null) {
                                            String label = inf.getLabel();
                                            String htitle = inf.get("title");
                                            if(htitle!=null && !htitle.trim().equals("")) label = htitle;
                                            else if((label==null||label.trim().equals("")) && inf.get("caption")!=null) label = inf.get("caption");

                                            // check tab title and overwrite it
                                            String fieldset = (String)rowhat.get("fieldset");
                                            if(fieldset!=null && !fieldset.trim().equals("")) label = fieldset;

                                            // add column order
                                            if(order!=null && order.trim().equals("true")) {
                                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                                buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
                                                if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");

                                                // parse label tag
                                        	    String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                                        	    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                                buf6.append("\">"+labeltag+"</a>");
                                                if(!gflag) buf6.append("</th>"+LF);
                                                bflag = true;
                                            } else {
                                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                                
                                                // parse label tag
                                        	    String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                                        	    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                                buf6.append(labeltag);
                                                if(!gflag) buf6.append("</th>"+LF);
                                                bflag = true;
                                            }
                                        }
                                    }
                                    fnamehat.put(inf.getName(),inf.getName());
                                }
                            }
                            if(!bflag) buf6.append("&nbsp;");
                            if(gflag) buf6.append("</th>"+LF);
                        }
                    }
                }

                // do additional column
                buf6.append("<%"+LF);
                pid = 30000;
                buf6.append("//#you've got a way to add header"+LF);
                buf6.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf6.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf6.append("//#("+pid+") programmer code end;"+LF);
                buf6.append("%>"+LF);
                buf6.append("</tr>"+LF);

                // insert to direction
                if(defrows>0) buf2.append(buf6.toString());

                // the statement block
                buf2.append("<%"+LF);
                buf2.append("{"+LF);
                pid = 40000;
                buf2.append("//#initialize code begin standing still"+LF);
                buf2.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf2.append("//#("+pid+") programmer code end;"+LF);

                // add rows to bean
                if(defrows>0) {
                	int arows = defrows;
                	if(chapter>0 && (defrows>chapter||defrows<chapter)) arows = chapter;
                    buf2.append("if(fs"+mainBeanName+".elements()==null) {"+LF);
                    buf2.append("\tint fsSizes = fs"+mainBeanName+".size();"+LF);
                    buf2.append("\tfor(fsSizes++;fsSizes<="+arows+";fsSizes++) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".add(new "+getPackage()+"."+getDetailBean()+"());"+LF);
                    buf2.append("\t}"+LF);
                    buf2.append("}"+LF);
                    buf2.append("int fsLines = 0;"+LF);
                }
                String belement = "elements";
                String bvar = "fsElements";
                if(tagName.equals("master")) {
                    belement = "masters";
                    bvar = "fsMasters";
                }
                buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
                buf2.append("if("+bvar+"!=null) { "+LF);

                // programmer code
                pid = 50000;
                buf2.append("\t//#assign value to variables what took you so long?"+LF);
                buf2.append("\t//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf2.append("\t//#("+pid+") programmer code end;"+LF);
                
                // whether sorter is available
                if(orderFlag) {
                    buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
                    buf2.append("\tif(fsSorter!=null) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);
                    if(chapter>0) {
                        //back to the page when sorter last clicked
                        buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
                    }
                    buf2.append("\t}"+LF);
                }

                // when no row inserted, normal style comes back
                if(defrows<=0) {
                    buf2.append("%>"+LF);
                    buf2.append(buf6.toString());
                    buf2.append("<%"+LF);
                    buf2.append("\tint fsLines = 0;"+LF);
                }
                if(chapter>0||(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\tint fsRows = 0;"+LF);
                buf2.append("\tString fsRowclass = \"\";"+LF);
                buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
                String abean = "fs"+getDetailBean();
                buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
                if(chapter>0||(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\t\tfsRows++;"+LF);

                // when chapter on
                if(chapter>0) {
                    buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {"+LF);
                    buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
                    buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
                    buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
                    buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
                    buf2.append("\t\t}"+LF);
                }

                buf2.append("\t\tif("+abean+"!=null) {"+LF);
                buf2.append("\t\t\tfsLines++;"+LF);

                buf3.append("\t\t\tfsRowclass = \"odd\";"+LF);
                buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);

                // programmer code
                pid = 60000;
                buf3.append("\t\t\t//#increase instruction supreme"+LF);
                buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                buf8.append("<tr");
                if(rowclass!=null) {
                    buf8.append(" class=\"");
                    buf8.append("<%=fsRowclass%> ");
                    buf8.append(rowclass);
                    buf8.append("\"");
                }
                buf8.append(">"+LF);

                // add seq_no
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))
                    buf8.append("\t<td class=\""+"seqnoclass"+"\"><%=fsRows%></td>"+LF);

                fnamehat.clear();
                Vector btnvec = null;
                StringBuffer btnbuf = new StringBuffer();
                int jsz2 = scrvec.size();
                for(int j=0; j<jsz2; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat!=null) {
                        btnvec = (Vector)rowhat.get("button");
                        Vector rowvec = (Vector)rowhat.get("input");
                        String showcol = (String)rowhat.get("show");

                        // grouping flag
                        String grouping = (String)rowhat.get("grouping");
                        boolean gflag = true;
                        if(grouping!=null && grouping.equalsIgnoreCase("false")) gflag = false;

                        String colclass = (String)rowhat.get("dcolclass");
                        if(colclass==null) colclass = getDefault("columnclass");
                        String ialign = (String)rowhat.get("itemalign");

                        StringBuffer abuf = new StringBuffer();
                        if(rowvec!=null) {
                            int ksz = rowvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) continue;

                                BeanInput inf = new BeanInput(inhat);
                                if(inf!=null) {
                                    boolean display = true;
                                    String showing = inf.get("show");
                                    if(showing!=null && showing.equalsIgnoreCase("false")) display = false;

                                    int type = inf.getActionType();
                                    if(type==99) {
                                        inhat.put("addonclick","fsNumber.value='<%=fsLines%>';");
                                        String instr = inf.parseInput();
                                        inhat.remove("addonclick");
                                        if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                            continue;
                                        } else if(display) {
                                            abuf.append("\t\t"+instr+LF);
                                        }
                                    } else if(type==98) {
                                        if(fnamehat.get(inf.getName())==null) {

                                            // string bean code
                                            String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                            buf2.append("\t\t\t"+bstr+LF);

                                            // cell name
                                            String fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                            buf2.append("\t\t\t"+fstr+LF);

                                            String code = "<%=fs_"+inf.getName()+"%>";
                                            
                                            // cell name need
                                            inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                            inf.setCode(code);
                                            String instr = inf.parseInput(null,true);
                                            if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                                // add hidden here
                                                buf8.append("\t"+instr+LF);
                                            } else {
                                                // show
                                                if(display) {
                                                    if(!inf.isEditable()) {
                                                        String istr = "";
                                                        inf.setLabel(code);
                                                        boolean required = inf.isRequired();
                                                        inf.setRequired(false);
                                                        if(inf.getAction()==null || inf.getAction().equals("")) {
                                                            istr = inf.parseLabel();
                                                        } else {
                                                            String addonclick = (String)inhat.get("addonclick");
                                                            if(addonclick==null) inhat.put("addonclick","submit();");
                                                            istr = inf.parseAnchor();
                                                            if(addonclick==null) inhat.remove("addonclick");
                                                        }
                                                
                                                        // label only
                                                        abuf.append("\t\t"+istr+LF);
                                                        inf.setRequired(required);
                                                    } else {
                                                        inf.setCode(code);
                                                        instr = inf.parseInput();
                                                        inf.setCode(null);
                                                    }
                                                }
                                                abuf.append("\t\t"+instr+LF);
                                            }
                                        }
                                    } else if(type==97) {
                                        if(fnamehat.get(inf.getName())==null) {
                                            hidden.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                            hidden.setTag("hidden");
                                            hidden.setCode(null);

                                            // string bean code
                                            String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                            buf2.append("\t\t\t"+bstr+LF);

                                            // cell name
                                            String fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                            buf2.append("\t\t\t"+fstr+LF);

                                            // label
                                            String lstr = "String fs_"+inf.getName()+"_label_name = \""+inf.getName()+"_label_\"+fsLines;";
                                            buf2.append("\t\t\t"+lstr+LF);

                                            String code = "<%=fs_"+inf.getName()+"%>";
                                            hidden.setCode(code);

                                            // action to realname
                                            inhat.put("realname",inf.getName());

                                            // cell name need
                                            String labelname = "<%=fs_"+inf.getName()+"_label_name%>";
                                            inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                            String instr = hidden.parseInput();
                                            if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                                // add hidden here
                                                buf8.append("\t"+instr+LF);
                                            } else {
                                                // show
                                                if(display) {
        	                                        if(!inf.isEditable()) {
        	                                            String istr = "";
        	                                            inhat.put("labelname",labelname);
        	                                            inf.setLabel(code);
        	                                            boolean required = inf.isRequired();
        	                                            inf.setRequired(false);
        	                                            if(inf.getAction()==null || inf.getAction().equals("")) {
        	                                                istr = inf.parseLabel();
        	                                            } else {
            	                                            String addonclick = (String)inhat.get("addonclick");
            	                                            if(addonclick==null) inhat.put("addonclick","submit();");
        	                                                istr = inf.parseAnchor();
            	                                            if(addonclick==null) inhat.remove("addonclick");
        	                                            }
        	                                            
        	                                            // label only
        	                                            abuf.append("\t\t"+istr+LF);
        	                                            inf.setRequired(required);
        	                                            inhat.remove("labelname");
        	                                        } else {
                                                        inf.setCode(code);
                                                        instr = inf.parseInput();
                                                        inf.setCode(null);
        	                                        }
        	                                    }
        	                                    abuf.append("\t\t"+instr+LF);
                                            }
                                        }
                                    }
                                    fnamehat.put(inf.getName(),inf.getName());
                                }
                                
                                // not grouping then every td
                                if(!gflag && !abuf.toString().equals("")) {
                                    buf8.append("\t<td");
                                    if(colclass!=null) {
                                        buf8.append(" class=\"");
                                        buf8.append(colclass);
                                        buf8.append("\"");
                                    }
                                    if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                                    buf8.append(">"+LF);
                                    buf8.append(abuf.toString());
                                    buf8.append("\t</td>"+LF);
                                    abuf = new StringBuffer();
                                }
                            }
                        }

                        // grouping
                        if(gflag && !abuf.toString().equals("")) {
                            buf8.append("\t<td");
                            if(colclass!=null) {
                                buf8.append(" class=\"");
                                buf8.append(colclass);
                                buf8.append("\"");
                            }
                            if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                            buf8.append(">"+LF);
                            buf8.append(abuf.toString());
                            buf8.append("\t</td>"+LF);
                        }

                        // create subtable
                        if(btnvec!=null) {

                            // get column class
                            colclass = (String)rowhat.get("colclass");
                            if(colclass==null) colclass = getDefault("inputcolclass");

                            // get label column class
                            String lbclass = (String)rowhat.get("labelcolclass");
                            if(lbclass==null) lbclass = getDefault("labelcolclass");
                            Hashtable lbhat = tokenString(lbclass);
                            if(lbclass==null) lbclass = colclass;

                            // get table column class
                            String inpclass = (String)rowhat.get("inputcolclass");
                            if(inpclass==null) inpclass = colclass;
                            Hashtable ichat = tokenString(inpclass);
                            String lclass = lbclass;
                            String iclass = inpclass;

                            //get table class
                            String btclass = (String)rowhat.get("class");
                            String btrclass = (String)rowhat.get("subrowclass");

                            // get table align
                            ialign = (String)rowhat.get("inputalign");

                            // action table
                            btnbuf.append("<table cellspacing=\"0\"");
                            if(btclass!=null) btnbuf.append(" class=\""+btclass+"\"");
                            btnbuf.append(">"+LF);

                            // action rows
                            btnbuf.append("\t<tr");
                            if(btrclass!=null) btnbuf.append(" class=\""+btrclass+"\"");
                            btnbuf.append(">"+LF);

                            int ksz = btnvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)btnvec.elementAt(k);

                                // action table
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) {
                                    String xmlbypass = (String)inhat.get("XMLBYPASS");
                                    if(xmlbypass!=null) btnbuf.append(xmlbypass+LF);
                                } else {
                                    // rendering
                                    BeanInput inf = new BeanInput(inhat);

                                    if(lbhat!=null) lclass = (String)lbhat.get(k+"");
                                    if(lclass==null) lclass = lbclass;

                                    //table column class
                                    if(ichat!=null) iclass = (String)ichat.get(k+"");
                                    if(iclass==null) iclass = inpclass;

                                    // render
                                    if(inf!=null) {
                                        int type = inf.getActionType();
                                        String instr = inf.parseInput();
                                        if(instr!=null) {
                                            if(type==99) {
                                                btnbuf.append("\t\t<td"+((iclass!=null)?" class=\""+iclass+"\"":"")+"");
                                                if(ialign!=null) btnbuf.append(" align=\""+ialign+"\"");
                                                btnbuf.append(">"+LF);
                                                btnbuf.append("\t\t\t"+instr+LF);
                                                btnbuf.append("\t\t</td>"+LF);
                                            }
                                        }
                                    }
                                }
                            }
                            btnbuf.append("\t</tr>"+LF);
                            btnbuf.append("</table>"+LF);
                        }
                    }
                }

                // take additional action
                buf3.append(buf8.toString());
                pid = 70000;
                buf3.append("<%"+LF);
                buf3.append("//#may it be any columns"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                // final detail
                buf3.append("</tr>"+LF);
                buf3.append("\t<%}%>"+LF);
                buf3.append("<%}%>"+LF);

                // take additional action
                pid = 75000;
                buf3.append("<%"+LF);
                buf3.append("//#may it be any rows and columns here"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                buf3.append(btnbuf.toString());

                // take additional action
                buf3.append("<%"+LF);
                pid = 80000;
                buf3.append("//#even if you need more rows"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                // final table
                buf3.append("</tbody>"+LF);
                buf3.append("</table>"+LF);

                if(chapter>0) {
                    // create chaptered page
                    buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
                    buf3.append("<center>"+LF);
                    buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\">"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
                    if(activityFlag) {
                        hidden.setCode(null);
                        hidden.setName("fsActivity");
                        actstr = hidden.parseInput("fsAccessor");
                        buf3.append("\t\t"+actstr+LF);
                    }
                    if(limit>0) buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
                    buf3.append("\t<%int fsPageNumber = 0;"+LF);

                    if(limit>0) {
                        buf3.append("\tint fsPageNo = 0;"+LF);
                        buf3.append("\tint fsTotalPage = 0;"+LF);
                        buf3.append("\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
                        buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
                        buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
                        buf3.append("\t\t<%}"+LF);
                        buf3.append("\t}"+LF);
                    }

                    buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
                    buf3.append("\t\tfsPageNumber++;"+LF);

                    if(limit>0) {
                        buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
                        buf3.append("\t\t\tfsPageNo++;"+LF);
                        buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
                        buf3.append("\t\t\t\t<%break;"+LF);
                        buf3.append("\t\t\t}"+LF);
                        buf3.append("\t\t}"+LF);
                    }

                    buf3.append("\t%>"+LF);
                    buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
                    buf3.append("\t<%}%>"+LF);
                    buf3.append("\t</form>"+LF);
                    buf3.append("</center>"+LF);
                    buf3.append("<%}%>"+LF);
                }

                // take additional action
                buf3.append("<%"+LF);
                pid = 90000;
                buf3.append("//#any suggestion when it's over"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);

                // the bind bean brace
                buf3.append("}");

                // else end-brace
                if(defrows<=0) {
                    buf3.append(" else {"+LF);

                    // take additional action
                    pid = 100000;
                    buf3.append("//#what would you like to do when you say nothing at all"+LF);
                    buf3.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                        if(pbuf!=null) buf3.append(pbuf.toString());
                        pidhat.remove(""+pid);
                    }
                    buf3.append("//#("+pid+") programmer code end;"+LF);
                    buf3.append("}");
                }
                buf3.append("}");
                buf3.append("%>"+LF);

                // end final form
                buf3.append("</form>"+LF);

                // end table headline
                buf3.append("</td></tr>"+LF);
                buf3.append("</table>"+LF);

                if(grouper!=null && !grouper.trim().equals("")) {
                    buf3.append("</fieldset>"+LF);
                }

                // take additional action
                pid = 20000;
                buf1.append("<%"+LF);
                buf1.append("//#any action command controller right here waiting"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);
                buf1.append("</table>"+LF);

                // do control form command
                pid = 110000;
                buf1.append("<%"+LF);
                buf1.append("//#try to control this form yourself"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);

                // begin head for the form
                pid = 10000;
                buf.append("<%"+LF);
                buf.append("//#header awaiting we've got it going on"+LF);
                buf.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf.append("//#("+pid+") programmer code end;"+LF);
                buf.append("%>"+LF);

                // final form
                if(iflag) {
                    buf.append(buf1.toString());
                } else {
                    buf.append(buf9.toString());
                }

                // detail rows
                buf.append(buf2.toString());

                // exe-actions
                buf.append(buf3.toString());
            }
        }
        return buf;
    }
	
    private boolean gridEntryFlag = false;
    private String formName = null;
}
