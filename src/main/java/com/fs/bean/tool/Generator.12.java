package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {

  static private String LF;
  private Vector   sublist      = null;
  private int      chapter      = 0;
  private int      limit        = 0;
  private String   target       = null;
  private boolean  gridEntryFlag = false;
  private String   formName        = null;
  private class KeyPair {
    public String key;
    public String value;
    public String editor;
    public String align   = "left";
    public String sorting = "str";
    public BeanInput input;

    public KeyPair(String key,String value,String editor) {
      this.key = key;
      this.value = value;
      this.editor = editor;
      if(editor.equalsIgnoreCase("date")) sorting = "date";
    }
  }

  /**
   * Generates the detail grid screen of the first detail layer.
   * <OL>
   *  <LI>create a grid form
   *  <LI>output detform scripts
   * </OL>
   */
  protected StringBuffer generateDetailGridScreen (Hashtable pidhat,Hashtable jshat,Vector layerlist,String beanName,String detailTag,String controller,StringBuffer actbuf,String mainTarget,boolean activityFlag,String mainPage,StringBuffer langbuf,String mainFormName,Hashtable fieldCodeHat,Map labelMap) throws Exception
  {
    if(layerlist==null) return null;
    formName = null;
    StringBuffer outbuf = null;
    chapter = 0;
    limit = 0;
    int sid = 10000;
    if(layerlist.size()>0) {
      StringBuffer buf1,buf2,buf3,buf8;
      gridEntryFlag = false;
      System.out.println("generate page ... "+detailTag);
      Hashtable fnamehat = new Hashtable();
      int i = 0;
      Hashtable scrhat = (Hashtable)layerlist.elementAt(i);
      if(scrhat==null) return outbuf;
      setDetailTitle((String)scrhat.get("title"));
      setDetailBean((String)scrhat.get("bean"));
      Vector list = (Vector)scrhat.get(detailTag);
      if(list==null) return outbuf;
      String formname = (String)scrhat.get("name");
      if(formname==null || formname.equals("")) {
        formname = "detform"+(i+1);
      }
      formName = formname;
      try { chapter = Integer.parseInt((String)scrhat.get("chapter")); }catch(Exception e) {}
      try { limit = Integer.parseInt((String)scrhat.get("limit")); }catch(Exception e) {}
      String grouper = (String)scrhat.get("grouper");
      target = (String)scrhat.get("target");
      String seqnoflag = (String)scrhat.get("seqno");
      StringBuffer targetbuf = new StringBuffer();
      if(target!=null) {
        if(!target.trim().equals("")) {
          String tw = (String)scrhat.get("targetwidth");
          String th = (String)scrhat.get("targetheight");
          if(target.equalsIgnoreCase("true")) {
            target = getProgramName()+detailTag+"window";
          }
          targetbuf.append("luanchWindow('"+target+"'");
          if(tw!=null) if(!tw.equals("")) targetbuf.append(","+tw);
          if(th!=null) if(!th.equals("")) {
            if(tw==null) targetbuf.append(",0");
            else if(tw.equals("")) targetbuf.append(",0");
            targetbuf.append(","+th);
          }
          targetbuf.append(")");
        }
      }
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
      if(defmode==null) defmode = "add";
      else if(defmode.trim().equals("")) defmode = "add";
      int defrows = 0;
      try {
        defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
      }catch(Exception e) {}
      //
      // header
      //
      buf1 = new StringBuffer();
      buf2 = new StringBuffer();
      buf3 = new StringBuffer();
      buf8 = new StringBuffer();
      outbuf = new StringBuffer();
      outbuf.append("<input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input>"+LF);
      outbuf.append("<input type=\"button\" name=\"fsRemoveButton\" value=\"Delete\" class=\"buttonremove\" onclick=\"fsDeleteRecord()\"></input>"+LF);
      outbuf.append("<input type=\"button\" name=\"fsPostButton\" value=\"Post\" class=\"buttonsave\" onclick=\"fsPostRecords()\"></input>"+LF);
      String insformname = "fs_"+formname;
      //
      // table header
      //
      boolean found = false;
      boolean iflag = false;
      int totalcol = 0;
      if(list.size()>0) {
        StringBuffer headerbuf;
        StringBuffer rowbuf = new StringBuffer();
        StringBuffer columnbuf = new StringBuffer();
        headerbuf = new StringBuffer();
        // check if action is ok
        if(grouper!=null) {
          if(!grouper.trim().equals("")) {
            columnbuf.append("<fieldset class=\"fstclass\">"+LF);
            columnbuf.append("<legend>"+grouper+"</legend>"+LF);
          }
        }
        columnbuf.append("<table cellspacing=\"0\">"+LF);
        int jsz = list.size();
        for(int j=0;j<jsz;j++) {
          Hashtable rowhat = (Hashtable)list.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("action");
          if(rowvec==null) continue;
          found = true;
          columnbuf = new StringBuffer();
          String rowclass = (String)rowhat.get("rowclass");
          if(rowclass==null) rowclass = getDefault("rowclass");
          String colclass = (String)rowhat.get("colclass");
          if(colclass==null) colclass = getDefault("columnclass");
          String tclass = (String)rowhat.get("dclass");
          if(tclass==null) tclass = getDefault("tableclass");
          if(grouper!=null) {
            if(!grouper.trim().equals("")) {
              columnbuf.append("<fieldset class=\"fstclass\">"+LF);
              columnbuf.append("<legend>"+grouper+"</legend>"+LF);
            }
          }
          columnbuf.append("<table cellspacing=\"0\"");
          if(tclass!=null)
            columnbuf.append(" class=\""+tclass+"\"");
          if(addon!=null) {
            if(!addon.trim().equals("")) {
              columnbuf.append(" "+addon);
            }
          }
          columnbuf.append(">"+LF);
          columnbuf.append("<tr><td>"+LF);
          rowbuf.append("	<tr");
          if(rowclass!=null)
            rowbuf.append(" class=\""+rowclass+"\"");
          rowbuf.append(">"+LF);
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if(xmltag!=null) if(xmltag.equals("bypass")){
              String xmlbypass = (String)inhat.get("XMLBYPASS");
              if(xmlbypass==null) continue;
              rowbuf.append(xmlbypass+LF);
              continue;
            }
            BeanInput inf = new BeanInput(inhat);
            if(inf==null) continue;
            int type = inf.getActionType();
            // 99: plain html item, 97: action item
            if(type==99) {
              String instr = inf.parseInput();
              rowbuf.append("	<td");
              if(colclass!=null)
                { rowbuf.append(" class=\""); rowbuf.append(colclass); rowbuf.append("\""); }
              rowbuf.append(">"+LF);
              rowbuf.append("		"+instr+LF);
              rowbuf.append("	</td>"+LF);
            }
            else if(type==97 && inf.isActionTag()) {
              String instr = inf.parseInput();
              rowbuf.append("	<td");
              if(colclass!=null)
                { rowbuf.append(" class=\""); rowbuf.append(colclass); rowbuf.append("\""); }
              rowbuf.append(">"+LF);
              rowbuf.append("			"+instr+LF);
              rowbuf.append("	</td>"+LF);
            }
          }
          rowbuf.append(	"	</tr>"+LF);
          break;
        }
        // found it
        if(found) {
          iflag = true;
          BeanInput hidden = new BeanInput("fsAction");
          hidden.setTag("hidden");
          hidden.setType("string");
          buf1.append(columnbuf.toString());
          buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
          if(target!=null) {
            if(!target.trim().equals("")) {
              buf1.append(" target=\""+target+"\" onsubmit=\""+targetbuf.toString()+"\"");
            }
          }
          buf1.append(">"+LF);
          // action
          hidden.setCode(defmode);
          String actstr = hidden.parseInput();
          buf1.append("	"+actstr+LF);
          hidden.setCode(null);
          // activity accessor
          if(activityFlag) {
            hidden.setName("fsActivity");
            actstr = hidden.parseInput("fsAccessor");
            buf1.append("	"+actstr+LF);
          }
          // mode ..
          if(sublist.size()>0) {
            hidden.setName("fsMode");
            hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
            actstr = hidden.parseInput();
            buf1.append("	"+actstr+LF);
          }
          if(chapter>0) {
            hidden.setName("fsChapter");
            hidden.setCode(""+chapter);
            actstr = hidden.parseInput();
            buf1.append("	"+actstr+LF);
            hidden.setName("fsPage");
            hidden.setCode(null);
            actstr = hidden.parseInput("fsGlobal");
            buf1.append("	"+actstr+LF);
            if(limit>0) {
              hidden.setName("fsLimit");
              hidden.setCode(""+limit);
              actstr = hidden.parseInput();
              buf1.append("	"+actstr+LF);
            }
          }
          if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
            hidden.setName("fsTarget");
            hidden.setCode(target!=null && !target.trim().equals("")?target:mainTarget);
            actstr = hidden.parseInput();
            buf1.append("	"+actstr+LF);
          }
          sid = 120000;
          buf1.append("<%"+LF);
          buf1.append("//#try to control this action yourself"+LF);
          buf1.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf1.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf1.append("//#("+sid+") programmer code end;"+LF);
          buf1.append("%>"+LF);
          buf1.append(rowbuf.toString());
          sid = 130000;
          buf1.append("<%"+LF);
          buf1.append("//#try to control this action yourself"+LF);
          buf1.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf1.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf1.append("//#("+sid+") programmer code end;"+LF);
          buf1.append("%>"+LF);
        }
        // otherwise an insert button form, if any
        else {
          if(insert!=null) {
            if(!insert.equals("")) {
              iflag = true;
              BeanInput hidden = new BeanInput("fsAction");
              hidden.setTag("hidden");
              hidden.setType("string");
              if(grouper!=null) {
                if(!grouper.trim().equals("")) {
                  buf1.append("<fieldset class=\"fstclass\">"+LF);
                  buf1.append("<legend>"+grouper+"</legend>"+LF);
                }
              }
              buf1.append("<table cellspacing=\"0\"");
              if(instclass!=null)
                buf1.append(" class=\""+instclass+"\"");
              buf1.append(">"+LF);
              buf1.append("<tr><td>"+LF);
              buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
              if(target!=null) {
                if(!target.trim().equals("")) {
                  buf1.append(" target=\""+target+"\" onsubmit=\""+targetbuf.toString()+"\"");
                }
              }
              buf1.append(">"+LF);
              // action
              hidden.setCode(defmode);
              String actstr = hidden.parseInput();
              buf1.append("	"+actstr+LF);
              // mode ..
              hidden.setName("fsMode");
              hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
              actstr = hidden.parseInput();
              buf1.append("	"+actstr+LF);
              hidden.setCode(null);
              // activity accessor
              if(activityFlag) {
                hidden.setName("fsActivity");
                actstr = hidden.parseInput("fsAccessor");
                buf1.append("	"+actstr+LF);
              }
              if(chapter>0) {
                hidden.setName("fsChapter");
                hidden.setCode(""+chapter);
                actstr = hidden.parseInput();
                buf1.append("	"+actstr+LF);
                hidden.setName("fsPage");
                hidden.setCode(null);
                actstr = hidden.parseInput("fsGlobal");
                buf1.append("	"+actstr+LF);
                if(limit>0) {
                  hidden.setName("fsLimit");
                  hidden.setCode(""+limit);
                  actstr = hidden.parseInput();
                  buf1.append("	"+actstr+LF);
                }
              }
              if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
                hidden.setName("fsTarget");
                hidden.setCode(target!=null && !target.trim().equals("")?target:mainTarget);
                actstr = hidden.parseInput();
                buf1.append("	"+actstr+LF);
              }
              // insert button
              Hashtable bhat1 = new Hashtable();
              bhat1.put("name","insertButton");
              bhat1.put("type","submit");
              bhat1.put("label",insert);
              bhat1.put("action",defmode);
              if(insclass!=null) bhat1.put("class",insclass);
              BeanInput btn1 = new BeanInput(bhat1);
              buf1.append("	<tr");
              if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
              buf1.append(">"+LF);
              buf1.append("		<td");
              if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
              buf1.append(">"+LF);
              buf1.append("			"+btn1.parseInput()+LF);
              buf1.append("		</td>"+LF);
              buf1.append("	</tr>"+LF);
            }
          }
        }
        if(!iflag) {
          if(grouper!=null) {
            if(!grouper.trim().equals("")) {
              headerbuf.append("<fieldset class=\"fstclass\">"+LF);
              headerbuf.append("<legend>"+grouper+"</legend>"+LF);
            }
          }
        }
        headerbuf.append("<table id=\"fsDetailTable"+(i+1)+"\"");
        String tclass = (String)scrhat.get("detclass");
        if(tclass==null) tclass = (String)scrhat.get("class");
        if(tclass==null) tclass = getDefault("detailtableclass");
        if(tclass!=null)
          { headerbuf.append(" class=\""); headerbuf.append(tclass); headerbuf.append("\""); }
        String addont = (String)scrhat.get("addondettable");
        if(addont==null) addont = addon;
        if(addont!=null) {
          if(!addont.trim().equals("")) {
            headerbuf.append(" "+addont);
          }
        }
        headerbuf.append(" cellspacing=\"0\"");
        headerbuf.append(">"+LF);
        headerbuf.append("<tbody id=\"fsDetailTableBody"+(i+1)+"\">"+LF);
        //
        // table row
        //
        headerbuf.append("<tr");
        String headclass = (String)scrhat.get("headclass");
        String rowclass = (String)scrhat.get("rowclass");
        if(rowclass==null) rowclass = getDefault("rowclass");
        if(headclass==null) headclass = rowclass;
        if(headclass!=null)
          { headerbuf.append(" class=\""); headerbuf.append(headclass); headerbuf.append("\""); }
        headerbuf.append(">"+LF);
        String thclass = (String)scrhat.get("thclass");
        if(thclass==null) thclass = "dhclass";
        //
        // table header
        //
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",getDefault("labelclass"),getProgramName(),null,null,false);
            langbuf.append("		"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
            headerbuf.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
            totalcol++;
          }
        }
        if(labelMap==null) labelMap = new TreeMap(); // keep labels
        boolean orderFlag = false;
        int index = 0;
        int jsz1 = list.size();
        for(int j=0;j<jsz1;j++) {
          Hashtable rowhat = (Hashtable)list.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          String order = (String)rowhat.get("order");
          if(order!=null) if(order.trim().equals("true")) orderFlag = true;
          if(rowvec==null) continue;
          String showcol = (String)rowhat.get("show");
          if(showcol!=null) if(showcol.equalsIgnoreCase("false")) continue;
          String hiding = (String)rowhat.get("hidden");
          boolean hflag = hiding!=null?hiding.equalsIgnoreCase("true"):false;
          String grouping = (String)rowhat.get("grouping");
          String ialign = (String)rowhat.get("itemalign");
          boolean gflag = grouping!=null?!grouping.equalsIgnoreCase("false"):true;
          if(gflag) if(!hflag) headerbuf.append("	<th class=\""+thclass+"\">");
          boolean bflag = false;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if(xmltag!=null) if(xmltag.equals("bypass")) continue;
            BeanInput inf = new BeanInput(inhat);
            if(inf==null) continue;
            String hide = inf.get("hidden");
            if(hide!=null && hide.equalsIgnoreCase("true")) {
              bflag = true;
              fnamehat.put(inf.getName(),inf.getName());
              continue;
            }
            String showing = inf.get("show");
            if(showing!=null) if(showing.equalsIgnoreCase("false")) continue;
            if(inf.getActionType()!=99 && fnamehat.get(inf.getName())==null) {
              String label = inf.getLabel();
              String htitle = inf.get("title");
              if(htitle!=null && !htitle.trim().equals("")) {
                label = htitle;
              }
              else if(label==null || label.trim().equals("")) {
                if(inf.get("caption")!=null) label = inf.get("caption");
              }
              //
              // collect all labels for grid
              //
              KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
              kp.input = inf;
              if(ialign!=null) if(!ialign.trim().equals("")) kp.align = ialign;
              labelMap.put(new Integer(index++),kp);
              String fieldset = (String)rowhat.get("fieldset");
              if(fieldset!=null) if(!fieldset.trim().equals("")) label = fieldset;
              if(order!=null && order.trim().equals("true")) {
                if(!gflag) headerbuf.append("	<th class=\""+thclass+"\">");
                headerbuf.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
                if(chapter>0) {
                  headerbuf.append("&fsPage=<%=fsGlobal.getFsPage()%>");
                }
                String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null,null,false);
                langbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                headerbuf.append("\">"+labeltag+"</a>");
                if(!gflag) {
                  headerbuf.append("</th>"+LF);
                  totalcol++;
                }
                bflag = true;
              }
              else {
                if(!gflag) headerbuf.append("	<th class=\""+thclass+"\">");
                String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null,null,false);
                langbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                headerbuf.append(labeltag);
                if(!gflag) {
                  headerbuf.append("</th>"+LF);
                  totalcol++;
                }
                bflag = true;
              }
            }
            fnamehat.put(inf.getName(),inf.getName());
          }
          if(!bflag) headerbuf.append("&nbsp;");
          if(gflag && !hflag) {
            headerbuf.append("</th>"+LF);
            totalcol++;
          }
        }
        sid = 30000;
        headerbuf.append("<%"+LF);
        headerbuf.append("//#you've got a way to add header"+LF);
        headerbuf.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) headerbuf.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        headerbuf.append("//#("+sid+") programmer code end;"+LF);
        headerbuf.append("%>"+LF);
        headerbuf.append("</tr>"+LF);
        // add table contents first for default rows
        if(defrows>0) buf2.append(headerbuf.toString());
        //
        // table contens
        //
        buf2.append("<%"+LF);
        buf2.append("{"+LF);
        sid = 40000;
        buf2.append("//#initialize code begin standing still"+LF);
        buf2.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf2.append("//#("+sid+") programmer code end;"+LF);
        if(defrows>0) {
          buf2.append("int fsLines = 0;"+LF);
        }
        // check bean
        String belement = "elements";
        String bvar = "fsElements";
        if(detailTag.equals("master")) {
          belement = "masters";
          bvar = "fsMasters";
        }
        buf2.append("Enumeration "+bvar+" = fs"+beanName+"."+belement+"();"+LF);
        buf2.append("if("+bvar+"!=null) { "+LF);
        sid = 50000;
        buf2.append("	//#assign value to variables what took you so long?"+LF);
        buf2.append("	//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf2.append("	//#("+sid+") programmer code end;"+LF);
        if(orderFlag) {
          buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
          buf2.append("	if(fsSorter!=null) {"+LF);
          buf2.append("		fs"+beanName+".sort(fsSorter);"+LF);
          if(chapter>0) {
            buf2.append("		fsGlobal.obtainPage(request);"+LF);
          }
          buf2.append("	}"+LF);
        }
        if(defrows<=0) {
          buf2.append("%>"+LF);
          buf2.append(headerbuf.toString());
          buf2.append("<%"+LF);
          buf2.append("	int fsLines = 0;"+LF);
        }
        if(chapter>0 || (seqnoflag!=null && (seqnoflag.equalsIgnoreCase("true"))))
          buf2.append("	int fsRows = 0;"+LF);
        buf2.append("	String fsRowclass = \"\";"+LF);
        buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
        // define element
        String abean = "fs"+getDetailBean();
        buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
        if(chapter>0 || (seqnoflag!=null && (seqnoflag.equalsIgnoreCase("true")))) {
          buf2.append("		fsRows++;"+LF);
        }
        if(chapter>0) {
          buf2.append("		if(fsGlobal.nextChapter(fsRows)) continue;"+LF);
        }
        // only non-null elements
        buf2.append("		if("+abean+"!=null) {"+LF);
        // fsRowclass
        buf3.append("			fsLines++;"+LF);
        buf3.append("			fsRowclass = \"odd\";"+LF);
        buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
        sid = 60000;
        buf3.append("			//#increase instruction supreme"+LF);
        buf3.append("			//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("			//#("+sid+") programmer code end;"+LF);
        buf3.append("%>"+LF);
        buf8.append("<tr");
        if(rowclass!=null)
          { buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\""); }
        buf8.append(">"+LF);
        buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
        if(target!=null) {
          if(!target.trim().equals("")) {
            buf8.append(" target=\""+target+"\" onsubmit=\""+targetbuf.toString()+"\"");
          }
        }
        buf8.append(">"+LF);
        BeanInput hidden = new BeanInput("fsAction");
        hidden.setTag("hidden");
        hidden.setType("string");
        // each record row posts an edit action
        hidden.setCode("edit");
        // action
        String actstr = hidden.parseInput();
        buf8.append("	"+actstr+LF);
        // activity accessor
        hidden.setCode(null);
        if(activityFlag) {
          hidden.setName("fsActivity");
          actstr = hidden.parseInput("fsAccessor");
          buf8.append("	"+actstr+LF);
        }
        if(chapter>0) {
          hidden.setName("fsChapter");
          hidden.setCode(""+chapter);
          actstr = hidden.parseInput();
          buf8.append("	"+actstr+LF);
          hidden.setName("fsPage");
          hidden.setCode(null);
          actstr = hidden.parseInput("fsGlobal");
          buf8.append("	"+actstr+LF);
          if(limit>0) {
            hidden.setName("fsLimit");
            hidden.setCode(""+limit);
            actstr = hidden.parseInput();
            buf8.append("	"+actstr+LF);
          }
        }
        if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
          hidden.setName("fsTarget");
          hidden.setCode(target!=null && !target.trim().equals("")?target:mainTarget);
          actstr = hidden.parseInput();
          buf8.append("	"+actstr+LF);
        }
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
          }
        }
        //
        // table tuples
        //
        fnamehat.clear();
        int jsz2 = list.size();
        for(int j=0;j<jsz2;j++) {
          Hashtable rowhat = (Hashtable)list.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          if(rowvec==null) continue;
          String showcol = (String)rowhat.get("show");
          String grouping = (String)rowhat.get("grouping");
          boolean gflag = grouping!=null?!grouping.equalsIgnoreCase("false"):true;
          String colclass = (String)rowhat.get("dcolclass");
          if(colclass==null) colclass = getDefault("columnclass");
          String ialign = (String)rowhat.get("itemalign");
          StringBuffer abuf = new StringBuffer();
          boolean hideflag = false;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {

            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if(xmltag!=null) if(xmltag.equals("bypass")) continue;

            BeanInput inf = new BeanInput(inhat);
            if(inf==null) continue;

            hideflag = false;
            String hide = inf.get("hidden");
            if(hide!=null && hide.equalsIgnoreCase("true")) {
              hideflag = true;
              BeanInput hinput = new BeanInput();
              hinput.setTag("hidden");
              hinput.setType("string");
              hinput.setName(inf.getName());
              String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
              buf2.append("			"+bstr+LF);
              String code = "<%=fs_"+inf.getName()+"%>";
              hinput.setCode(code);
              String astr = hinput.parseInput();
              abuf.append("	"+astr+LF);
            }
            else {
              boolean display = true;
              String showing = inf.get("show");
              if(showing!=null) if(showing.equalsIgnoreCase("false")) display = false;
              int type = inf.getActionType();
              if(type==99) {

                String instr = inf.parseInput();
                // a column that is not shown skips the item entirely
                if(showcol!=null) if(showcol.equalsIgnoreCase("false")) continue;
                if(display) abuf.append("		"+instr+LF);

              }
              else
              if(type==98) {

                if(fnamehat.get(inf.getName())!=null) continue;
                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                buf2.append("			"+bstr+LF);
                String code = "<%=fs_"+inf.getName()+"%>";
                String astr = inf.parseInput(null,true);
                buf1.append("	"+astr+LF);
                inf.setCode(code);
                String instr = inf.parseInput(null,true);
                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                  buf8.append("	"+instr+LF);
                }
                else {
                  abuf.append("		"+instr+LF);
                  if(display) abuf.append("		"+code+LF);
                }

              }
              else
              if(type==97) {

                if(fnamehat.get(inf.getName())!=null) continue;
                hidden.setName(inf.getName());
                hidden.setTag("hidden");
                hidden.setCode(null);
                String astr = hidden.parseInput();
                buf1.append("	"+astr+LF);
                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                buf2.append("			"+bstr+LF);
                String code = "<%=fs_"+inf.getName()+"%>";
                hidden.setCode(code);
                String instr = hidden.parseInput();
                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                  buf8.append("	"+instr+LF);
                }
                else {
                  abuf.append("		"+instr+LF);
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
                    }
                    else {
                      if(inf.getAction()!=null && !inf.getAction().equals("")) {
                        String addonclick = (String)inhat.get("addonclick");
                        if(addonclick==null) inhat.put("addonclick","submit();");
                        instr = inf.parseAnchor(null,null,"_detlabel");
                        if(addonclick==null) inhat.remove("addonclick");
                      }
                      else {
                        instr = inf.parseLabel(null,null,"_detlabel");
                      }
                    }
                    abuf.append("		"+instr+LF);
                    inf.setRequired(required);
                  }
                }

              }
            }
            fnamehat.put(inf.getName(),inf.getName());
            // ungrouped items get a column each
            if(!gflag) {
              if(!abuf.toString().equals("")) {
                if(!hideflag) {
                  buf8.append("	<td");
                  if(colclass!=null)
                    { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                  if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                  buf8.append(">"+LF);
                  buf8.append(abuf.toString());
                  buf8.append("	</td>"+LF);
                }
                else {
                  buf8.append(abuf.toString());
                }
                abuf = new StringBuffer();
              }
            }
          }
          // grouped items share one column
          if(gflag) {
            if(!abuf.toString().equals("")) {
              if(!hideflag) {
                buf8.append("	<td");
                if(colclass!=null)
                  { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                buf8.append(">"+LF);
                buf8.append(abuf.toString());
                buf8.append("	</td>"+LF);
              }
              else {
                buf8.append(abuf.toString());
              }
            }
          }
        }
        buf3.append(buf8.toString());
        //
        // an extra for the future expansion
        //
        buf3.append("<%"+LF);
        sid = 70000;
        buf3.append("//#may it be any columns"+LF);
        buf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("//#("+sid+") programmer code end;"+LF);
        buf3.append("%>"+LF);
        buf3.append("	</form>"+LF);
        buf3.append("</tr>"+LF);
        buf3.append("	<%}%>"+LF);
        buf3.append("<%}%>"+LF);
        // default add rows for ready-to-update
        if(defrows>0) {
          int arows = defrows;
          if(chapter>0) { if(defrows>chapter || defrows<chapter) arows = chapter; }
          buf3.append("<%int fsDefaultLines = "+arows+";"+LF);
          buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {"+LF);
          buf3.append("	fsRowclass = \"odd\";"+LF);
          buf3.append("	if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
          buf3.append("%>"+LF);
          buf3.append("<tr");
          if(rowclass!=null)
            { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
          buf3.append(">"+LF);
          buf3.append("	<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
          buf3.append("	<td>&nbsp;</td>"+LF);
          buf3.append("	<%}%>"+LF);
          buf3.append("</tr>"+LF);
          buf3.append("<%}%>"+LF);
        }
        buf3.append("<%"+LF);
        sid = 80000;
        buf3.append("//#even if you need more rows"+LF);
        buf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("//#("+sid+") programmer code end;"+LF);
        buf3.append("%>"+LF);
        buf3.append("</tbody>"+LF);
        buf3.append("</td></tr>"+LF);
        buf3.append("</table>"+LF);
        if(grouper!=null) {
          if(!grouper.trim().equals("")) {
            buf3.append("</fieldset>"+LF);
          }
        }
        if(chapter>0) {
          buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
          buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
          buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
          buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
          buf3.append("	<center>"+LF);
          buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
          buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
          buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
          if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
            String atarget = target!=null && !target.trim().equals("")?target:mainTarget;
            buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
          }
          if(activityFlag) {
            hidden.setCode(null);
            hidden.setName("fsActivity");
            actstr = hidden.parseInput("fsAccessor");
            buf3.append("		"+actstr+LF);
          }
          if(limit>0) buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
          buf3.append("	<%int fsPageNumber = 0;"+LF);
          if(limit>0) {
            buf3.append("	int fsPageNo = 0;"+LF);
            buf3.append("	int fsTotalPage = 0;"+LF);
            buf3.append("	if(fsGlobal.getFsLimit()>0) {"+LF);
            buf3.append("		fsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
            buf3.append("		if((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
            buf3.append("		if(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
            buf3.append("		<%}"+LF);
            buf3.append("	}"+LF);
          }
          buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
          buf3.append("		fsPageNumber++;"+LF);
          if(limit>0) {
            buf3.append("		if(fsGlobal.getFsLimit()>0) {"+LF);
            buf3.append("			if(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
            buf3.append("			fsPageNo++;"+LF);
            buf3.append("			if(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
            buf3.append("				<%break;"+LF);
            buf3.append("			}"+LF);
            buf3.append("		}"+LF);
          }
          buf3.append("		String fsStyle = \"\";"+LF);
          buf3.append("		if(fsGlobal.getFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
          buf3.append("	%>"+LF);
          buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
          buf3.append("	<%}%>"+LF);
          if(limit>0) {
            buf3.append("	<%if(fsGlobal.getFsLimit()<fsPageNo) {"+LF);
            buf3.append("		fsPageNumber = 0;"+LF);
            buf3.append("		for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>"+LF);
            buf3.append("	<%}%>"+LF);
          }
          buf3.append("	</center>"+LF);
          buf3.append("	</td></tr>"+LF);
          buf3.append("	</form>"+LF);
          buf3.append("</table>"+LF);
          buf3.append("<%}%>"+LF);
        }
        buf3.append("<%"+LF);
        sid = 90000;
        buf3.append("//#any suggestion when it's over"+LF);
        buf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("//#("+sid+") programmer code end;"+LF);
        // default for no rows
        buf3.append("}");
        if(defrows>0) {
          int arows = defrows;
          if(chapter>0) { if(defrows>chapter || defrows<chapter) arows = chapter; }
          buf3.append(" else {"+LF);
          buf3.append("	for(int i=0;i<"+arows+";i++) {"+LF);
          buf3.append("		String fsRowclass = \"odd\";"+LF);
          buf3.append("		if((i%2)==0) fsRowclass = \"event\";%>"+LF);
          buf3.append("<tr");
          if(rowclass!=null)
            { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
          buf3.append(">"+LF);
          buf3.append("		<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
          buf3.append("	<td>&nbsp;</td>"+LF);
          buf3.append("		<%}%>"+LF);
          buf3.append("	<%}%>"+LF);
          buf3.append("</tbody>"+LF);
          buf3.append("</td></tr>"+LF);
          buf3.append("</table>"+LF);
          if(grouper!=null) {
            if(!grouper.trim().equals("")) {
              buf3.append("</fieldset>"+LF);
            }
          }
          buf3.append("<%"+LF);
          sid = 100000;
          buf3.append("//#what would you like to do when you say nothing at all"+LF);
          buf3.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf3.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf3.append("//#("+sid+") programmer code end;"+LF);
          buf3.append("}");
        }
        else {
          buf3.append(" else {"+LF);
          sid = 100000;
          buf3.append("//#what would you like to do when you say nothing at all"+LF);
          buf3.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf3.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf3.append("//#("+sid+") programmer code end;"+LF);
          buf3.append("}");
        }
        buf3.append("}");
        buf3.append("%>"+LF);
        //
        // close form and table
        //
        sid = 20000;
        buf1.append("<%"+LF);
        buf1.append("//#any action command controller right here waiting"+LF);
        buf1.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf1.append("//#("+sid+") programmer code end;"+LF);
        buf1.append("%>"+LF);
        buf1.append(" </form>"+LF);
        buf1.append("</table>"+LF); // grouper table
        sid = 110000;
        buf1.append("<%"+LF);
        buf1.append("//#try to control this form yourself"+LF);
        buf1.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf1.append("//#("+sid+") programmer code end;"+LF);
        buf1.append("%>"+LF);
        //
        // scripts
        //
        sid = 10000;
        outbuf.append("<%"+LF);
        outbuf.append("//#header awaiting we've got it going on"+LF);
        outbuf.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) outbuf.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        outbuf.append("//#("+sid+") programmer code end;"+LF);
        outbuf.append("%>"+LF);
        if(iflag) outbuf.append(buf1.toString());
        StringBuffer grdbuf1 = new StringBuffer();
        StringBuffer grdbuf2 = new StringBuffer();
        StringBuffer grdbuf3 = new StringBuffer();
        //
        // XSL stylesheet
        //
        grdbuf1.append("<XML id=\"fs_gXSLDocs\">"+LF);
        grdbuf1.append("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
        grdbuf1.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"+LF);
        grdbuf1.append("<xsl:template match=\"/\">"+LF);
        grdbuf1.append("<rows>"+LF);
        grdbuf1.append("<xsl:for-each select=\"schema/collects/row\">"+LF);
        grdbuf1.append("<row>"+LF);
        grdbuf1.append("<xsl:attribute name=\"id\"><xsl:value-of select=\"position() - 1\"/></xsl:attribute>"+LF);
        StringBuffer gbuf1 = new StringBuffer(); // header
        StringBuffer gbuf2 = new StringBuffer(); // align
        StringBuffer gbuf3 = new StringBuffer(); // type
        StringBuffer gbuf4 = new StringBuffer(); // sorting
        StringBuffer gbuf5 = new StringBuffer(); // width
        StringBuffer gbuf7 = new StringBuffer(); // extra scripts
        int fixedRow = 0;
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            grdbuf1.append("<cell><xsl:value-of select=\"position()\"/></cell>"+LF);
            gbuf1.append("#"); gbuf2.append("right"); gbuf3.append("cntr"); gbuf4.append("na"); gbuf5.append("30");
            fixedRow = 1;
          }
        }
        grdbuf1.append("<cell></cell>"+LF); // gridentry row
        if(!gbuf1.toString().equals("")) { gbuf1.append(","); }
        if(!gbuf2.toString().equals("")) { gbuf2.append(","); }
        if(!gbuf3.toString().equals("")) { gbuf3.append(","); }
        if(!gbuf4.toString().equals("")) { gbuf4.append(","); }
        if(!gbuf5.toString().equals("")) { gbuf5.append(","); }
        gbuf1.append(" "); gbuf2.append("center"); gbuf3.append("ed"); gbuf4.append("na"); gbuf5.append("30");
        // add data fields
        int idx = 0;
        Iterator it = labelMap.keySet().iterator();
        for(;it.hasNext();) {
          idx++;
          Integer key = (Integer)it.next();
          KeyPair kp = (KeyPair)labelMap.get(key);
          if(!gbuf1.toString().equals("")) { gbuf1.append(","); }
          if(!gbuf2.toString().equals("")) { gbuf2.append(","); }
          if(!gbuf3.toString().equals("")) { gbuf3.append(","); }
          if(!gbuf4.toString().equals("")) { gbuf4.append(","); }
          if(!gbuf5.toString().equals("")) { gbuf5.append(","); }
          gbuf1.append(kp.value);
          gbuf2.append(kp.align);
          gbuf3.append(kp.editor);
          gbuf4.append(kp.sorting);
          gbuf5.append("150");
          grdbuf1.append("<cell><xsl:value-of select=\""+kp.key+"\"/></cell>"+LF);
          String pic = (String)kp.input.get("picture");
          if(pic!=null) {
            gbuf7.append("	fsgrid.setPicture("+(idx+fixedRow)+",\""+pic+"\");"+LF);
          }
          String decimal = (String)kp.input.get("decimal");
          if(decimal!=null) {
            gbuf7.append("	fsgrid.setDecimal("+(idx+fixedRow)+","+decimal+");"+LF);
          }
        }
        StringBuffer sbuf = new StringBuffer();
        StringBuffer vbuf = new StringBuffer();
        {
          String filedir = "";
          generateLookupGrid(fixedRow,170000,pidhat,jshat,labelMap,filedir,sbuf,vbuf,"fsgrid");
        }
        grdbuf1.append("</row>"+LF);
        grdbuf1.append("</xsl:for-each>"+LF);
        grdbuf1.append("</rows>"+LF);
        grdbuf1.append("</xsl:template>"+LF);
        grdbuf1.append("</xsl:stylesheet>"+LF);
        grdbuf1.append("</XML>"+LF);
        //
        // JavaScript
        //
        grdbuf2.append("var fs_gxmldocs = new ActiveXObject(\"MSXML.DOMDocument\");"+LF);
        grdbuf2.append("fs_gxmldocs.async = false; "+LF);
        grdbuf2.append("var fsgrid = null; "+LF);
        grdbuf2.append("function fsCreateGrid() {"+LF);
        grdbuf2.append("	fsgrid = new dhtmlXGridObject('gridbox');"+LF);
        grdbuf2.append("	fsgrid.setImagePath(\"../xgrid/images/\");"+LF);
        grdbuf2.append("	fsgrid.setHeader(\""+gbuf1.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setSkin(\"xp\");"+LF);
        grdbuf2.append("	fsgrid.enableAlterCss(\"event\",\"odd\");"+LF);
        grdbuf2.append("	fsgrid.setColAlign(\""+gbuf2.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setColTypes(\""+gbuf3.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setColSorting(\""+gbuf4.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setInitWidths(\""+gbuf5.toString()+"\");"+LF);
        if(chapter>0) {
          if(limit<=0) limit = 5;
          grdbuf2.append("	fsgrid.enablePaging(true,"+chapter+","+limit+",\"pagingArea\",true,\"recinfoArea\");"+LF);
        }
        grdbuf2.append("	fsgrid.pagesPrefix = \"\";"+LF);
        grdbuf2.append("	fsgrid.recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";"+LF);
        grdbuf2.append("	fsgrid.setEditable(true);"+LF);
        grdbuf2.append("	fsgrid.enableEditEvents(true,true,false);"+LF);
        grdbuf2.append("	fsgrid.setDateFormat(\"d/m/y\");"+LF);
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            grdbuf2.append("	fsgrid.setOnGridReconstructedHandler(function(){"+LF);
            grdbuf2.append("		for(var i=0;i<fsgrid.getRowsNum();i++){"+LF);
            grdbuf2.append("			fsgrid.cells2(i,0).setValue();"+LF);
            grdbuf2.append("		}"+LF);
            grdbuf2.append("	});"+LF);
          }
        }
        grdbuf2.append("	fsgrid.setOnEditCellHandler(fsDoOnCellEdit);"+LF);
        grdbuf2.append(gbuf7.toString());
        grdbuf2.append(vbuf.toString());
        sid = 140000;
        grdbuf2.append("<%"+LF);
        grdbuf2.append("//#initialize grid black or white"+LF);
        grdbuf2.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) grdbuf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        grdbuf2.append("//#("+sid+") programmer code end;"+LF);
        grdbuf2.append("%>"+LF);
        grdbuf2.append("	fsgrid.init();"+LF);
        grdbuf2.append("}"+LF);
        // search information
        StringBuffer gbuf6 = new StringBuffer();
        {
          Enumeration enf = fieldCodeHat.keys();
          for(;enf.hasMoreElements();) {
            String key = (String)enf.nextElement();
            if(!gbuf6.toString().equals("")) gbuf6.append("+\"");
            gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
          }
        }
        grdbuf2.append("function fsSearchInformation() {"+LF);
        grdbuf2.append("	var url = "+mainFormName+".action+\"?fsAction=collect&fsXml=true");
        if(!fieldCodeHat.isEmpty()) grdbuf2.append(gbuf6.toString());
        grdbuf2.append(LF);
        grdbuf2.append("	fs_gxmldocs.load(url);"+LF);
        grdbuf2.append("	return fsShowContents(fs_gxmldocs);"+LF);
        grdbuf2.append("}"+LF);
        grdbuf2.append("function fsShowContents(fs_gxmldocs) {"+LF);
        grdbuf2.append("	if(handleException(fs_gxmldocs)) {"+LF);
        grdbuf2.append("		var xml = fs_gxmldocs.transformNode(fs_gXSLDocs);"+LF);
        grdbuf2.append("		fsgrid.clearAll();"+LF);
        grdbuf2.append("		fsgrid.loadXMLString(xml);"+LF);
        grdbuf2.append("		try{ fsgrid.selectCell(0,2); }catch(ex) { }"+LF);
        grdbuf2.append("	}"+LF);
        grdbuf2.append("	return false;"+LF);
        grdbuf2.append("}"+LF);
        grdbuf2.append("function fsSubmiting() {"+LF);
        grdbuf2.append("	fs_enabling = true;"+LF);
        grdbuf2.append("	return fsSearchInformation();"+LF);
        grdbuf2.append("}"+LF);
        // when loading
        grdbuf2.append("function fsLoading() {"+LF);
        grdbuf2.append("	window."+mainFormName+".attachEvent(\"onsubmit\",fsSubmiting);"+LF);
        grdbuf2.append("	fsCreateGrid();"+LF);
        grdbuf2.append("	try { fsLoadContents(); }catch(ex) { }"+LF);
        grdbuf2.append("}"+LF);
        //
        // when edit cell value
        //
        grdbuf2.append("function fsDoOnCellEdit(stage,rowIdx,colIdx,newValue,oldValue) {"+LF);
        grdbuf2.append("	if(stage==0) {"+LF);
        grdbuf2.append("		if(colIdx<="+(fixedRow)+") return false;"+LF);
        grdbuf2.append("	} else if(stage==2) {"+LF);
        grdbuf2.append("		if(colIdx>"+(fixedRow)+") {"+LF);
        grdbuf2.append("			if(!fsgrid.callEvent(\"onCellValidate\",[rowIdx,colIdx,newValue,oldValue])) {"+LF);
        grdbuf2.append("				return false;"+LF);
        grdbuf2.append("			}"+LF);
        grdbuf2.append("			if(newValue!=oldValue) {"+LF);
        grdbuf2.append("				var cell = fsgrid.cells(rowIdx,1);"+LF);
        grdbuf2.append("				if(cell && cell.getValue()==\"\") cell.setValue(\"*\");"+LF);
        grdbuf2.append("			}"+LF);
        grdbuf2.append("		}"+LF);
        grdbuf2.append("	}"+LF);
        grdbuf2.append("	return true;"+LF);
        grdbuf2.append("}"+LF);
        //
        // add record
        //
        grdbuf2.append("function fsAddRecord() {"+LF);
        grdbuf2.append("	var rowIdx = fsgrid.getRowsNum();"+LF);
        grdbuf2.append("	fsgrid.addRow(rowIdx);"+LF);
        grdbuf2.append("		var cell = fsgrid.cells(rowIdx,1);"+LF);
        grdbuf2.append("	if(cell) cell.setText(\"+\");"+LF);
        grdbuf2.append("}"+LF);
        //
        // delete record
        //
        grdbuf2.append("function fsDeleteRecord() {"+LF);
        grdbuf2.append("	var rowIdx = fsgrid.getRowIndex(fsgrid.getSelectedId());"+LF);
        grdbuf2.append("	var colIdx = fsgrid.getSelectedCellIndex();"+LF);
        grdbuf2.append("	var cell = fsgrid.cells(rowIdx,1);"+LF);
        grdbuf2.append("	if(cell) {"+LF);
        grdbuf2.append("		if(cell.getValue()==\"+\") {"+LF);
        grdbuf2.append("			fsgrid.deleteRow(rowIdx);"+LF);
        grdbuf2.append("			return;"+LF);
        grdbuf2.append("		} else if(cell.getValue()==\"-\") {"+LF);
        grdbuf2.append("			cell.setText(\"\");"+LF);
        grdbuf2.append("			return;"+LF);
        grdbuf2.append("		}"+LF);
        grdbuf2.append("		cell.setText(\"-\");"+LF);
        grdbuf2.append("	}"+LF);
        grdbuf2.append("}"+LF);
        //
        // update records
        //
        grdbuf2.append("function fsPostRecords() {"+LF);
        grdbuf2.append("	fsgrid.parentFormOnSubmit();"+LF);
        grdbuf2.append("	window.fs_gridform.submit();"+LF);
        grdbuf2.append("}"+LF);
        //
        // more extra scripts
        //
        grdbuf2.append(sbuf.toString());
        sid = 160000;
        grdbuf2.append("//#a new day has come"+LF);
        grdbuf2.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) grdbuf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        grdbuf2.append("//#("+sid+") programmer code end;"+LF);
        //
        // HTML
        //
        grdbuf3.append("<table id=\"recinfotable\" border=\"0\" class=\"recinfotableclass\" width=\"100%\">"+LF);
        grdbuf3.append("<tr><td id=\"recinfoArea\"></td></tr></table>"+LF);
        grdbuf3.append("<table width=\"100%\">"+LF);
        grdbuf3.append("<form name=\"fs_gridform\" target=\"fs_resultwindow\" action=\""+getProgramName()+"_gc.jsp\" autocomplete=\"off\">"+LF);
        grdbuf3.append("<tr><td>");
        grdbuf3.append("<div id=\"gridbox\" width=\"100%\" height=\"350px\"></div>"+LF);
        grdbuf3.append("</td></tr></form></table>"+LF);
        grdbuf3.append("<table id=\"pagingtable\" border=\"0\" class=\"pagingtableclass\" width=\"100%\">"+LF);
        grdbuf3.append("<tr><td id=\"pagingArea\" width=\"100%\" align=\"center\"></td></tr></table>"+LF);
        grdbuf3.append("<script language=\"JavaScript\">"+LF);
        grdbuf3.append("	window.attachEvent(\"onload\",fsLoading);"+LF);
        grdbuf3.append("</script>"+LF);
        grdbuf3.append("<div style=\"display:none\">"+LF);
        grdbuf3.append("<iframe id=\"fs_resultwindow\" name=\"fs_resultwindow\" width=\"600px\" height=\"200px\"></iframe>"+LF);
        grdbuf3.append("</div>"+LF);
        sid = 150000;
        grdbuf3.append("<%"+LF);
        grdbuf3.append("//#the end of the world?"+LF);
        grdbuf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) grdbuf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        grdbuf3.append("//#("+sid+") programmer code end;"+LF);
        grdbuf3.append("%>"+LF);
        //
        // all done ..
        //
        outbuf.append(grdbuf1.toString());
        outbuf.append("<script language=\"JavaScript\">"+LF);
        outbuf.append(grdbuf2.toString());
        outbuf.append("</script>"+LF);
        outbuf.append(grdbuf3.toString());
        return outbuf;
      }
    }
    return outbuf;
  }
}
