package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class Creator extends VersionAdapter implements Serializable {

  private static String LF;
  private Vector sublist = null;
  private int chapter = 0;
  private int limit = 0;
  private String target = null;
  private boolean gridEntryFlag = false;
  private String formName = null;

  // one grid column: field name, header label, editor type, alignment and sorting
  private class KeyPair {

    public String key = null;
    public String value = null;
    public String editor = null;
    public String align = "left";
    public String sorting = "str";
    public BeanInput input = null;

    public KeyPair(String k, String v, String e) {
      key = k;
      value = v;
      editor = e;
      if (editor.equalsIgnoreCase("date"))
        sorting = "date";
    }
  }

  protected StringBuffer generateDetailGridScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, String mainBeanName, String tagName,
          String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf, String mainFormName, Hashtable fieldHat, Map labelMap) throws Exception {
    if (scrlist == null)
      return null;
    formName = null;
    StringBuffer outbuf = null;
    Vector scrvec = null;
    String grouper = null;
    chapter = 0;
    limit = 0;
    Hashtable scrhat = null;
    Hashtable rowhat = null;
    String rowclass = null;
    String colclass = null;
    String thclass = null;
    String formname = null;
    String abean = "";
    String addon = null;
    String addont = null;
    String tclass = null;
    String tw = null;
    String th = null;
    String seqnoflag = null;
    String hidden = null;
    String insert = null;
    String insclass = null;
    String instclass = null;
    String insrclass = null;
    String inscclass = null;
    int defrows = 0;
    String defmode = null;
    int pid = 10000;
    StringBuffer buf = null;
    StringBuffer pbuf = null;
    StringBuffer buf1 = null;
    StringBuffer buf2 = null;
    StringBuffer buf3 = null;
    StringBuffer buf4 = null;
    StringBuffer buf5 = null;
    StringBuffer buf6 = null;
    StringBuffer buf8 = null;
    String actstr = null;
    String instr = null;
    String bstr = null;
    String code = null;
    StringBuffer abuf = null;
    Vector rowvec = null;
    BeanInput inf = null;
    Hashtable inhat = null;
    BeanInput hinput = null;
    String astr = null;
    Hashtable fnamehat = null;
    boolean found = false;
    boolean bflag = false;
    boolean iflag = false;
    int totalcol = 0;
    String belement = null;
    String bvar = null;
    if (scrlist.size() > 0) {
      gridEntryFlag = false;
      System.out.println("generate page ... " + tagName);
      fnamehat = new Hashtable();
      for (int i = 0; i < 1; i++) {
        scrhat = (Hashtable) scrlist.elementAt(i);
        if (scrhat == null)
          continue;
        setDetailTitle((String) scrhat.get("title"));
        setDetailBean((String) scrhat.get("bean"));
        scrvec = (Vector) scrhat.get(tagName);
        if (scrvec == null)
          continue;
        formname = (String) scrhat.get("name");
        if (formname == null || formname.equals("")) {
          formname = "detform" + (i + 1);
        }
        formName = formname;
        try {
          chapter = Integer.parseInt((String) scrhat.get("chapter"));
        } catch (Exception e) {
        }
        ;
        try {
          limit = Integer.parseInt((String) scrhat.get("limit"));
        } catch (Exception e) {
        }
        ;
        grouper = (String) scrhat.get("grouper");
        target = (String) scrhat.get("target");
        seqnoflag = (String) scrhat.get("seqno");
        // for new page
        buf = new StringBuffer();
        if (target != null && !target.trim().equals("")) {
          tw = (String) scrhat.get("targetwidth");
          th = (String) scrhat.get("targetheight");
          if (target.equalsIgnoreCase("true")) {
            target = getProgramName() + tagName + "window";
          }
          buf.append("luanchWindow('" + target + "'");
          if (tw != null && !tw.equals("")) {
            buf.append("," + tw);
          }
          if (th != null && !th.equals("")) {
            if (tw == null || tw.equals("")) {
              buf.append(",0");
            }
            buf.append("," + th);
          }
          buf.append(")");
        }
        insert = (String) scrhat.get("insert");
        insclass = (String) scrhat.get("insertclass");
        instclass = (String) scrhat.get("instableclass");
        insrclass = (String) scrhat.get("insrowclass");
        inscclass = (String) scrhat.get("inscolclass");
        if (instclass == null)
          instclass = "instableclass";
        if (insrclass == null)
          insrclass = "insrowclass";
        if (inscclass == null)
          inscclass = "inscolclass";
        addon = (String) scrhat.get("addontable");
        defmode = (String) scrhat.get("defaultmode");
        if (defmode == null || defmode.trim().equals(""))
          defmode = "add";
        // get default rows
        defrows = 0;
        try {
          defrows = Integer.parseInt((String) scrhat.get("defaultrow"));
        } catch (Exception e) {
        }
        outbuf = new StringBuffer();
        outbuf.append("<input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input>" + LF);
        outbuf.append("<input type=\"button\" name=\"fsRemoveButton\" value=\"Delete\" class=\"buttonremove\" onclick=\"fsDeleteRecord()\"></input>" + LF);
        outbuf.append("<input type=\"button\" name=\"fsPostButton\" value=\"Post\" class=\"buttonsave\" onclick=\"fsPostRecords()\"></input>" + LF);
        buf1 = new StringBuffer();
        buf2 = new StringBuffer();
        buf3 = new StringBuffer();
        buf8 = new StringBuffer();
        String insformname = "fs_" + formname;
        found = false;
        iflag = false;
        // first row is for hot insertion
        if (scrvec.size() > 0) {
          buf4 = new StringBuffer();
          buf5 = new StringBuffer();
          buf6 = new StringBuffer();
          if (grouper != null && !grouper.trim().equals("")) {
            buf5.append("<fieldset class=\"fstclass\">" + LF);
            buf5.append("<legend>" + grouper + "</legend>" + LF);
          }
          buf5.append("<table cellspacing=\"0\">" + LF);
          for (int j = 0, jsz = scrvec.size(); j < jsz; j++) {
            rowhat = (Hashtable) scrvec.elementAt(j);
            if (rowhat == null)
              continue;
            rowvec = (Vector) rowhat.get("action");
            if (rowvec == null)
              continue;
            found = true;
            buf5 = new StringBuffer();
            rowclass = (String) rowhat.get("rowclass");
            if (rowclass == null)
              rowclass = getDefault("rowclass");
            colclass = (String) rowhat.get("colclass");
            if (colclass == null)
              colclass = getDefault("columnclass");
            tclass = (String) rowhat.get("dclass");
            if (tclass == null)
              tclass = getDefault("tableclass");
            if (grouper != null && !grouper.trim().equals("")) {
              buf5.append("<fieldset class=\"fstclass\">" + LF);
              buf5.append("<legend>" + grouper + "</legend>" + LF);
            }
            buf5.append("<table cellspacing=\"0\"");
            if (tclass != null) {
              buf5.append(" class=\"" + tclass + "\"");
            }
            if (addon != null && !addon.trim().equals("")) {
              buf5.append(" " + addon);
            }
            buf5.append(">" + LF);
            buf5.append("<tr><td>" + LF);
            buf4.append("\t<tr");
            if (rowclass != null) {
              buf4.append(" class=\"" + rowclass + "\"");
            }
            buf4.append(">" + LF);
            for (int k = 0, ksz = rowvec.size(); k < ksz; k++) {
              inhat = (Hashtable) rowvec.elementAt(k);
              String xmltag = (String) inhat.get("XMLTAG");
              if (xmltag != null && xmltag.equals("bypass")) {
                String xmlbypass = (String) inhat.get("XMLBYPASS");
                if (xmlbypass != null) {
                  buf4.append(xmlbypass + LF);
                }
                continue;
              }
              inf = new BeanInput(inhat);
              if (inf == null)
                continue;
              int type = inf.getActionType();
              if (type == 99) {
                instr = inf.parseInput();
                buf4.append("\t<td");
                if (colclass != null) {
                  buf4.append(" class=\"");
                  buf4.append(colclass);
                  buf4.append("\"");
                }
                buf4.append(">" + LF);
                buf4.append("\t\t" + instr + LF);
                buf4.append("\t</td>" + LF);
              } else if (type == 97 && inf.isActionTag()) {
                instr = inf.parseInput();
                buf4.append("\t<td");
                if (colclass != null) {
                  buf4.append(" class=\"");
                  buf4.append(colclass);
                  buf4.append("\"");
                }
                buf4.append(">" + LF);
                buf4.append("\t\t\t" + instr + LF);
                buf4.append("\t</td>" + LF);
              }
            }
            buf4.append("\t</tr>" + LF);
            break;
          }
          if (found) {
            iflag = true;
            hidden = "fsAction";
            BeanInput hidden1 = new BeanInput(hidden);
            hidden1.setTag("hidden");
            hidden1.setType("string");
            buf1.append(buf5.toString());
            buf1.append(" <form name=\"" + insformname + "\" method=\"post\" action=\"" + controller + "\"");
            if (target != null && !target.trim().equals("")) {
              buf1.append(" target=\"" + target + "\" onsubmit=\"" + buf.toString() + "\"");
            }
            buf1.append(">" + LF);
            hidden1.setCode(defmode);
            actstr = hidden1.parseInput();
            buf1.append("\t" + actstr + LF);
            hidden1.setCode(null);
            if (activityFlag) {
              hidden1.setName("fsActivity");
              actstr = hidden1.parseInput("fsAccessor");
              buf1.append("\t" + actstr + LF);
            }
            if (sublist.size() > 0) {
              hidden1.setName("fsMode");
              hidden1.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
            }
            if (chapter > 0) {
              hidden1.setName("fsChapter");
              hidden1.setCode(chapter + "");
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
              hidden1.setName("fsPage");
              hidden1.setCode(null);
              actstr = hidden1.parseInput("fsGlobal");
              buf1.append("\t" + actstr + LF);
              if (limit > 0) {
                hidden1.setName("fsLimit");
                hidden1.setCode(limit + "");
                actstr = hidden1.parseInput();
                buf1.append("\t" + actstr + LF);
              }
            }
            if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
              hidden1.setName("fsTarget");
              hidden1.setCode(target != null && !target.trim().equals("") ? target : mainTarget);
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
            }
            pid = 120000;
            buf1.append("<%" + LF);
            buf1.append("//#try to control this action yourself" + LF);
            buf1.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf1.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf1.append("//#(" + pid + ") programmer code end;" + LF);
            buf1.append("%>" + LF);
            buf1.append(buf4.toString());
            pid = 130000;
            buf1.append("<%" + LF);
            buf1.append("//#try to control this action yourself" + LF);
            buf1.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf1.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf1.append("//#(" + pid + ") programmer code end;" + LF);
            buf1.append("%>" + LF);
          } else if (insert != null && !insert.equals("")) {
            iflag = true;
            hidden = "fsAction";
            BeanInput hidden1 = new BeanInput(hidden);
            hidden1.setTag("hidden");
            hidden1.setType("string");
            if (grouper != null && !grouper.trim().equals("")) {
              buf1.append("<fieldset class=\"fstclass\">" + LF);
              buf1.append("<legend>" + grouper + "</legend>" + LF);
            }
            buf1.append("<table cellspacing=\"0\"");
            if (instclass != null) {
              buf1.append(" class=\"" + instclass + "\"");
            }
            buf1.append(">" + LF);
            buf1.append("<tr><td>" + LF);
            buf1.append(" <form name=\"" + insformname + "\" method=\"post\" action=\"" + controller + "\"");
            if (target != null && !target.trim().equals("")) {
              buf1.append(" target=\"" + target + "\" onsubmit=\"" + buf.toString() + "\"");
            }
            buf1.append(">" + LF);
            hidden1.setCode(defmode);
            actstr = hidden1.parseInput();
            buf1.append("\t" + actstr + LF);
            hidden1.setName("fsMode");
            hidden1.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
            actstr = hidden1.parseInput();
            buf1.append("\t" + actstr + LF);
            hidden1.setCode(null);
            if (activityFlag) {
              hidden1.setName("fsActivity");
              actstr = hidden1.parseInput("fsAccessor");
              buf1.append("\t" + actstr + LF);
            }
            if (chapter > 0) {
              hidden1.setName("fsChapter");
              hidden1.setCode(chapter + "");
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
              hidden1.setName("fsPage");
              hidden1.setCode(null);
              actstr = hidden1.parseInput("fsGlobal");
              buf1.append("\t" + actstr + LF);
              if (limit > 0) {
                hidden1.setName("fsLimit");
                hidden1.setCode(limit + "");
                actstr = hidden1.parseInput();
                buf1.append("\t" + actstr + LF);
              }
            }
            if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
              hidden1.setName("fsTarget");
              hidden1.setCode(target != null && !target.trim().equals("") ? target : mainTarget);
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
            }
            // button for insert
            Hashtable bhat1 = new Hashtable();
            bhat1.put("name", "insertButton");
            bhat1.put("type", "submit");
            bhat1.put("label", insert);
            bhat1.put("action", defmode);
            if (insclass != null) {
              bhat1.put("class", insclass);
            }
            BeanInput btn1 = new BeanInput(bhat1);
            buf1.append("\t<tr");
            if (insrclass != null) {
              buf1.append(" class=\"" + insrclass + "\"");
            }
            buf1.append(">" + LF);
            buf1.append("\t\t<td");
            if (inscclass != null) {
              buf1.append(" class=\"" + inscclass + "\"");
            }
            buf1.append(">" + LF);
            buf1.append("\t\t\t" + btn1.parseInput() + LF);
            buf1.append("\t\t</td>" + LF);
            buf1.append("\t</tr>" + LF);
          }
          // go ahead detail list screen
          if (!iflag && (grouper != null && !grouper.trim().equals(""))) {
            buf6.append("<fieldset class=\"fstclass\">" + LF);
            buf6.append("<legend>" + grouper + "</legend>" + LF);
          }
          buf6.append("<table id=\"fsDetailTable");
          buf6.append((i + 1));
          buf6.append("\"");
          tclass = (String) scrhat.get("detclass");
          if (tclass == null)
            tclass = (String) scrhat.get("class");
          if (tclass == null) {
            tclass = getDefault("detailtableclass");
          }
          if (tclass != null) {
            buf6.append(" class=\"");
            buf6.append(tclass);
            buf6.append("\"");
          }
          // follow addon table
          addont = (String) scrhat.get("addondettable");
          if (addont == null)
            addont = addon;
          if (addont != null && !addont.trim().equals("")) {
            buf6.append(" " + addont);
          }
          buf6.append(" cellspacing=\"0\"");
          buf6.append(">" + LF);
          buf6.append("<tbody id=\"fsDetailTableBody");
          buf6.append((i + 1));
          buf6.append("\">" + LF);
          // detail header
          buf6.append("<tr");
          String headclass = (String) scrhat.get("headclass");
          rowclass = (String) scrhat.get("rowclass");
          if (rowclass == null) {
            rowclass = getDefault("rowclass");
          }
          if (headclass == null)
            headclass = rowclass;
          if (headclass != null) {
            buf6.append(" class=\"");
            buf6.append(headclass);
            buf6.append("\"");
          }
          buf6.append(">" + LF);
          thclass = (String) scrhat.get("thclass");
          if (thclass == null) {
            thclass = "dhclass";
          }
          // add seq no
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            String labeltag = BeanInput.parseLabelTag("#", "seqno_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
            labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel") + LF);
            buf6.append("\t<th class=\"" + thclass + "\">" + labeltag + "</th>" + LF);
            totalcol++;
          }
          // add header label
          if (labelMap == null)
            labelMap = new TreeMap();
          boolean orderFlag = false;
          int index = 0;
          for (int j = 0, jsz = scrvec.size(); j < jsz; j++) {
            rowhat = (Hashtable) scrvec.elementAt(j);
            if (rowhat == null)
              continue;
            rowvec = (Vector) rowhat.get("input");
            String order = (String) rowhat.get("order");
            if (order != null && order.trim().equals("true"))
              orderFlag = true;
            if (rowvec == null)
              continue;
            String showcol = (String) rowhat.get("show");
            if (showcol != null && showcol.equalsIgnoreCase("false"))
              continue;
            String hiding = (String) rowhat.get("hidden");
            boolean hflag = (hiding != null && hiding.equalsIgnoreCase("true")) ? true : false;
            String grouping = (String) rowhat.get("grouping");
            String ialign = (String) rowhat.get("itemalign");
            boolean gflag = (grouping != null && grouping.equalsIgnoreCase("false")) ? false : true;
            if (gflag && !hflag) {
              buf6.append("\t<th class=\"" + thclass + "\">");
            }
            bflag = false;
            for (int k = 0, ksz = rowvec.size(); k < ksz; k++) {
              inhat = (Hashtable) rowvec.elementAt(k);
              String xmltag = (String) inhat.get("XMLTAG");
              if (xmltag != null && xmltag.equals("bypass"))
                continue;
              inf = new BeanInput(inhat);
              if (inf == null)
                continue;
              String hide = inf.get("hidden");
              if (hide != null && hide.equalsIgnoreCase("true")) {
                bflag = true;
                fnamehat.put(inf.getName(), inf.getName());
                continue;
              }
              String showing = inf.get("show");
              if (showing != null && showing.equalsIgnoreCase("false"))
                continue;
              // buttons get no header
              if (inf.getActionType() != 99 && fnamehat.get(inf.getName()) == null) {
                String label = inf.getLabel();
                String htitle = inf.get("title");
                if (htitle != null && !htitle.trim().equals("")) {
                  label = htitle;
                } else if ((label == null || label.trim().equals("")) && inf.get("caption") != null) {
                  label = inf.get("caption");
                }
                KeyPair kp = new KeyPair(inf.getName(), label, inf.getEditor());
                kp.input = inf;
                if (ialign != null && !ialign.trim().equals(""))
                  kp.align = ialign;
                labelMap.put(new Integer(index++), kp);
                String fieldset = (String) rowhat.get("fieldset");
                if (fieldset != null && !fieldset.trim().equals("")) {
                  label = fieldset;
                }
                if (order != null && order.trim().equals("true")) {
                  if (!gflag) {
                    buf6.append("\t<th class=\"" + thclass + "\">");
                  }
                  buf6.append("<a href=\"" + mainPage + "?fsSorter=" + inf.getName());
                  if (chapter > 0) {
                    buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
                  }
                  String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
                  labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel") + LF);
                  buf6.append("\">" + labeltag + "</a>");
                  if (!gflag) {
                    buf6.append("</th>" + LF);
                    totalcol++;
                  }
                  bflag = true;
                } else {
                  if (!gflag) {
                    buf6.append("\t<th class=\"" + thclass + "\">");
                  }
                  String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
                  labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel") + LF);
                  buf6.append(labeltag);
                  if (!gflag) {
                    buf6.append("</th>" + LF);
                    totalcol++;
                  }
                  bflag = true;
                }
              }
              fnamehat.put(inf.getName(), inf.getName());
            }
            if (!bflag) {
              buf6.append("&nbsp;");
            }
            if (gflag && !hflag) {
              buf6.append("</th>" + LF);
              totalcol++;
            }
          }
          // any additional columns here
          buf6.append("<%" + LF);
          pid = 30000;
          buf6.append("//#you've got a way to add header" + LF);
          buf6.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf6.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf6.append("//#(" + pid + ") programmer code end;" + LF);
          buf6.append("%>" + LF);
          buf6.append("</tr>" + LF);
          // grab it out when default row is zero
          if (defrows > 0) {
            buf2.append(buf6.toString());
          }
          // detail body
          buf2.append("<%" + LF);
          buf2.append("{" + LF);
          pid = 40000;
          buf2.append("//#initialize code begin standing still" + LF);
          buf2.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf2.append("//#(" + pid + ") programmer code end;" + LF);
          if (defrows > 0) {
            buf2.append(("int fsLines = 0;" + LF));
          }
          belement = "elements";
          bvar = "fsElements";
          if (tagName.equals("master")) {
            belement = "masters";
            bvar = "fsMasters";
          }
          buf2.append("Enumeration " + bvar + " = fs" + mainBeanName + "." + belement + "();" + LF);
          buf2.append("if(" + bvar + "!=null) { " + LF);
          pid = 50000;
          buf2.append("\t//#assign value to variables what took you so long?" + LF);
          buf2.append("\t//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf2.append("\t//#(" + pid + ") programmer code end;" + LF);
          // first, sorting list ...
          if (orderFlag) {
            buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");" + LF);
            buf2.append("\tif(fsSorter!=null) {" + LF);
            buf2.append("\t\tfs" + mainBeanName + ".sort(fsSorter);" + LF);
            if (chapter > 0) {
              buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));" + LF);
            }
            buf2.append("\t}" + LF);
          }
          // current or defaults
          if (defrows <= 0) {
            buf2.append("%>" + LF);
            buf2.append(buf6.toString());
            buf2.append("<%" + LF);
            buf2.append("\tint fsLines = 0;" + LF);
          }
          if (chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
            buf2.append("\tint fsRows = 0;" + LF);
          }
          buf2.append("\tString fsRowclass = \"\";" + LF);
          buf2.append("\tfor(;" + bvar + ".hasMoreElements();) {" + LF);
          abean = "fs" + getDetailBean();
          buf2.append("\t\t" + getPackage() + "." + getDetailBean() + " " + abean + " = " + "(" + getPackage() + "." + getDetailBean() + ")" + bvar + ".nextElement();" + LF);
          if (chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
            buf2.append("\t\tfsRows++;" + LF);
          }
          if (chapter > 0) {
            buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {" + LF);
            buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;" + LF);
            buf2.append("\t\t}" + LF);
          }
          buf2.append("\t\tif(" + abean + "!=null) {" + LF);
          buf3.append("\t\t\tfsLines++;" + LF);
          buf3.append("\t\t\tfsRowclass = \"odd\";" + LF);
          buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";" + LF);
          pid = 60000;
          buf3.append("\t\t\t//#increase instruction supreme" + LF);
          buf3.append("\t\t\t//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("\t\t\t//#(" + pid + ") programmer code end;" + LF);
          buf3.append("%>" + LF);
          buf8.append("<tr");
          if (rowclass != null) {
            buf8.append(" class=\"");
            buf8.append("<%=fsRowclass%> ");
            buf8.append(rowclass);
            buf8.append("\"");
          }
          buf8.append(">" + LF);
          buf8.append("\t<form name=\"" + formname + "\" method=\"post\" action=\"" + controller + "\"");
          if (target != null && !target.trim().equals("")) {
            buf8.append(" target=\"" + target + "\" onsubmit=\"" + buf.toString() + "\"");
          }
          buf8.append(">" + LF);
          // replace action to edit
          hidden = "fsAction";
          BeanInput hidden1 = new BeanInput(hidden);
          hidden1.setTag("hidden");
          hidden1.setType("string");
          hidden1.setCode("edit");
          actstr = hidden1.parseInput();
          buf8.append("\t" + actstr + LF);
          hidden1.setCode(null);
          if (activityFlag) {
            hidden1.setName("fsActivity");
            actstr = hidden1.parseInput("fsAccessor");
            buf8.append("\t" + actstr + LF);
          }
          if (chapter > 0) {
            hidden1.setName("fsChapter");
            hidden1.setCode(chapter + "");
            actstr = hidden1.parseInput();
            buf8.append("\t" + actstr + LF);
            hidden1.setName("fsPage");
            hidden1.setCode(null);
            actstr = hidden1.parseInput("fsGlobal");
            buf8.append("\t" + actstr + LF);
            if (limit > 0) {
              hidden1.setName("fsLimit");
              hidden1.setCode(limit + "");
              actstr = hidden1.parseInput();
              buf8.append("\t" + actstr + LF);
            }
          }
          if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
            hidden1.setName("fsTarget");
            hidden1.setCode(target != null && !target.trim().equals("") ? target : mainTarget);
            actstr = hidden1.parseInput();
            buf8.append("\t" + actstr + LF);
          }
          // for ordering number ...
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>" + LF);
          }
          // let cook/express the list of input
          fnamehat.clear();
          for (int j = 0, jsz = scrvec.size(); j < jsz; j++) {
            rowhat = (Hashtable) scrvec.elementAt(j);
            if (rowhat == null)
              continue;
            rowvec = (Vector) rowhat.get("input");
            if (rowvec == null)
              continue;
            String showcol = (String) rowhat.get("show");
            String grouping = (String) rowhat.get("grouping");
            boolean gflag = (grouping != null && grouping.equalsIgnoreCase("false")) ? false : true;
            colclass = (String) rowhat.get("dcolclass");
            if (colclass == null)
              colclass = getDefault("columnclass");
            String ialign = (String) rowhat.get("itemalign");
            abuf = new StringBuffer();
            boolean hideflag = false;
            for (int k = 0, ksz = rowvec.size(); k < ksz; k++) {
              inhat = (Hashtable) rowvec.elementAt(k);
              String xmltag = (String) inhat.get("XMLTAG");
              if (xmltag != null && xmltag.equals("bypass"))
                continue;
              inf = new BeanInput(inhat);
              if (inf == null)
                continue;
              hideflag = false;
              String hide = inf.get("hidden");
              if (hide != null && hide.equalsIgnoreCase("true")) {
                hideflag = true;
                hinput = new BeanInput();
                hinput.setTag("hidden");
                hinput.setType("string");
                hinput.setName(inf.getName());
                bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                buf2.append("\t\t\t" + bstr + LF);
                code = "<%=fs_" + inf.getName() + "%>";
                hinput.setCode(code);
                astr = hinput.parseInput();
                abuf.append("\t" + astr + LF);
              } else {
                boolean display = true;
                String showing = inf.get("show");
                if (showing != null && showing.equalsIgnoreCase("false"))
                  display = false;
                int type = inf.getActionType();
                if (type == 99) {
                  instr = inf.parseInput();
                  if (showcol != null && showcol.equalsIgnoreCase("false"))
                    continue;
                  if (display) {
                    abuf.append("\t\t" + instr + LF);
                  }
                } else if (type == 98) {
                  if (fnamehat.get(inf.getName()) == null) {
                    bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                    buf2.append("\t\t\t" + bstr + LF);
                    code = "<%=fs_" + inf.getName() + "%>";
                    astr = inf.parseInput(null, true);
                    buf1.append("\t" + astr + LF);
                    inf.setCode(code);
                    instr = inf.parseInput(null, true);
                    if (showcol != null && showcol.equalsIgnoreCase("false")) {
                      buf8.append("\t" + instr + LF);
                    } else {
                      abuf.append("\t\t" + instr + LF);
                      if (display) {
                        abuf.append("\t\t" + code + LF);
                      }
                    }
                  }
                } else if (type == 97) {
                  if (fnamehat.get(inf.getName()) == null) {
                    hidden1.setName(inf.getName());
                    hidden1.setTag("hidden");
                    hidden1.setCode(null);
                    actstr = hidden1.parseInput();
                    buf1.append("\t" + actstr + LF);
                    bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                    buf2.append("\t\t\t" + bstr + LF);
                    code = "<%=fs_" + inf.getName() + "%>";
                    hidden1.setCode(code);
                    instr = hidden1.parseInput();
                    if (showcol != null && showcol.equalsIgnoreCase("false")) {
                      buf8.append("\t" + instr + LF);
                    } else {
                      abuf.append("\t\t" + instr + LF);
                      if (display) {
                        inf.setLabel(code);
                        boolean required = inf.isRequired();
                        inf.setRequired(false);
                        if (inf.getTag().equals("checkbox")) {
                          Hashtable bhat = new Hashtable();
                          bhat.put("value", inf.get("value"));
                          bhat.put("caption", " ");
                          BeanInput box = new BeanInput(bhat);
                          box.setName(inf.getName() + "_box");
                          box.setTag(inf.getTag());
                          box.setCode(code);
                          instr = box.parseInput();
                        } else if (inf.getAction() != null && !inf.getAction().equals("")) {
                          String addonclick = (String) inhat.get("addonclick");
                          if (addonclick == null) {
                            inhat.put("addonclick", "submit();");
                          }
                          instr = inf.parseAnchor(null, null, "_detlabel");
                          if (addonclick == null)
                            inhat.remove("addonclick");
                        } else {
                          instr = inf.parseLabel(null, null, "_detlabel");
                        }
                        abuf.append("\t\t" + instr + LF);
                        inf.setRequired(required);
                      }
                    }
                  }
                }
              }
              fnamehat.put(inf.getName(), inf.getName());
              if (!gflag && !abuf.toString().equals("")) {
                if (!hideflag) {
                  buf8.append("\t<td");
                  if (colclass != null) {
                    buf8.append(" class=\"");
                    buf8.append(colclass);
                    buf8.append("\"");
                  }
                  if (ialign != null) {
                    buf8.append(" align=\"" + ialign + "\"");
                  }
                  buf8.append(">" + LF);
                  buf8.append(abuf.toString());
                  buf8.append("\t</td>" + LF);
                } else {
                  buf8.append(abuf.toString());
                }
                abuf = new StringBuffer();
              }
            }
            // grouped items share one column
            if (gflag && !abuf.toString().equals("")) {
              if (!hideflag) {
                buf8.append("\t<td");
                if (colclass != null) {
                  buf8.append(" class=\"");
                  buf8.append(colclass);
                  buf8.append("\"");
                }
                if (ialign != null) {
                  buf8.append(" align=\"" + ialign + "\"");
                }
                buf8.append(">" + LF);
                buf8.append(abuf.toString());
                buf8.append("\t</td>" + LF);
              } else {
                buf8.append(abuf.toString());
              }
            }
          }
          buf3.append(buf8.toString());
          buf3.append("<%" + LF);
          pid = 70000;
          buf3.append("//#may it be any columns" + LF);
          buf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid + ") programmer code end;" + LF);
          buf3.append("%>" + LF);
          buf3.append("\t</form>" + LF);
          buf3.append("</tr>" + LF);
          buf3.append("\t<%}%>" + LF);
          buf3.append("<%}%>" + LF);
          // in case of default rows and current rows
          if (defrows > 0) {
            int arows = defrows;
            if (chapter > 0 && (defrows > chapter || defrows < chapter))
              arows = chapter;
            buf3.append("<%int fsDefaultLines = " + arows + ";" + LF);
            buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {" + LF);
            buf3.append("\tfsRowclass = \"odd\";" + LF);
            buf3.append("\tif((fsLines%2)==0) fsRowclass = \"event\";" + LF);
            buf3.append("%>" + LF);
            buf3.append("<tr");
            if (rowclass != null) {
              buf3.append(" class=\"");
              buf3.append("<%=fsRowclass%> ");
              buf3.append(rowclass);
              buf3.append("\"");
            }
            buf3.append(">" + LF);
            buf3.append("\t<%for(int j=0;j<" + totalcol + ";j++) {%>" + LF);
            buf3.append("\t<td>&nbsp;</td>" + LF);
            buf3.append("\t<%}%>" + LF);
            buf3.append("</tr>" + LF);
            buf3.append("<%}%>" + LF);
          }
          buf3.append("<%" + LF);
          pid = 80000;
          buf3.append("//#even if you need more rows" + LF);
          buf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid + ") programmer code end;" + LF);
          buf3.append("%>" + LF);
          buf3.append("</tbody>" + LF);
          buf3.append("</td></tr>" + LF);
          buf3.append("</table>" + LF);
          if (grouper != null && !grouper.trim().equals("")) {
            buf3.append("</fieldset>" + LF);
          }
          // check for chapter
          if (chapter > 0) {
            buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>" + LF);
            buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">" + LF);
            buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\"" + getProgramName() + "_c.jsp\">" + LF);
            buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">" + LF);
            buf3.append("\t<center>" + LF);
            buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>" + LF);
            buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\"" + chapter + "\"></input>" + LF);
            buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>" + LF);
            if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
              String atarget = (target != null && !target.trim().equals("")) ? target : mainTarget;
              buf3.append("\t\t<input type=\"hidden\" name=\"fsTarget\" value=\"" + atarget + "\"></input>" + LF);
            }
            if (activityFlag) {
              hidden1.setCode(null);
              hidden1.setName("fsActivity");
              actstr = hidden1.parseInput("fsAccessor");
              buf3.append("\t\t" + actstr + LF);
            }
            if (limit > 0) {
              buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\"" + limit + "\"></input>" + LF);
            }
            buf3.append("\t<%int fsPageNumber = 0;" + LF);
            if (limit > 0) {
              buf3.append("\tint fsPageNo = 0;" + LF);
              buf3.append("\tint fsTotalPage = 0;" + LF);
              buf3.append("\tif(fsGlobal.getFsLimit()>0) {" + LF);
              buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();" + LF);
              buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;" + LF);
              buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>" + LF);
              buf3.append("\t\t<%}" + LF);
              buf3.append("\t}" + LF);
            }
            buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {" + LF);
            buf3.append("\t\tfsPageNumber++;" + LF);
            if (limit > 0) {
              buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {" + LF);
              // e.g. if fsPage = 6 fsLimit = 5 then 6 - 5 = 1 thus from 2
              // e.g. if fsPage = 5 fsLimit = 5 then 5 - 5 = 0 thus from 1
              buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;" + LF);
              buf3.append("\t\t\tfsPageNo++;" + LF);
              buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>" + LF);
              buf3.append("\t\t\t\t<%break;" + LF);
              buf3.append("\t\t\t}" + LF);
              buf3.append("\t\t}" + LF);
            }
            buf3.append("\t\tString fsStyle = \"\";" + LF);
            buf3.append("\t\tif(fsGlobal.getFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";" + LF);
            buf3.append("\t%>" + LF);
            buf3.append("\t\t<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>" + LF);
            buf3.append("\t<%}%>" + LF);
            if (limit > 0) {
              buf3.append("\t<%if(fsGlobal.getFsLimit()<fsPageNo) {" + LF);
              buf3.append("\t\tfsPageNumber = 0;" + LF);
              buf3.append("\t\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>" + LF);
              buf3.append("\t<%}%>" + LF);
            }
            buf3.append("\t</center>" + LF);
            buf3.append("\t</td></tr>" + LF);
            buf3.append("\t</form>" + LF);
            buf3.append("</table>" + LF);
            buf3.append("<%}%>" + LF);
          }
          buf3.append("<%" + LF);
          pid = 90000;
          buf3.append("//#any suggestion when it's over" + LF);
          buf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid + ") programmer code end;" + LF);
          buf3.append("}");
          if (defrows > 0) {
            int arows = defrows;
            if (chapter > 0 && (defrows > chapter || defrows < chapter))
              arows = chapter;
            buf3.append(" else {" + LF);
            buf3.append("\tfor(int i=0;i<" + arows + ";i++) {" + LF);
            buf3.append("\t\tString fsRowclass = \"odd\";" + LF);
            buf3.append("\t\tif((i%2)==0) fsRowclass = \"event\";%>" + LF);
            buf3.append("<tr");
            if (rowclass != null) {
              buf3.append(" class=\"");
              buf3.append("<%=fsRowclass%> ");
              buf3.append(rowclass);
              buf3.append("\"");
            }
            buf3.append(">" + LF);
            buf3.append("\t\t<%for(int j=0;j<" + totalcol + ";j++) {%>" + LF);
            buf3.append("\t<td>&nbsp;</td>" + LF);
            buf3.append("\t\t<%}%>" + LF);
            buf3.append("\t<%}%>" + LF);
            buf3.append("</tbody>" + LF);
            buf3.append("</td></tr>" + LF);
            buf3.append("</table>" + LF);
            if (grouper != null && !grouper.trim().equals("")) {
              buf3.append("</fieldset>" + LF);
            }
            // last statement/setences goes here
            // -----------------------------------------------
            buf3.append("<%" + LF);
            pid = 100000;
            buf3.append("//#what would you like to do when you say nothing at all" + LF);
            buf3.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf3.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf3.append("//#(" + pid + ") programmer code end;" + LF);
            buf3.append("}");
          } else {
            // last statement/setences goes here
            // -----------------------------------------------
            buf3.append(" else {" + LF);
            pid = 100000;
            buf3.append("//#what would you like to do when you say nothing at all" + LF);
            buf3.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf3.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf3.append("//#(" + pid + ") programmer code end;" + LF);
            buf3.append("}");
          }
          buf3.append("}");
          buf3.append("%>" + LF);
          // ---------------------
          // tail for all
          // ---------------------
          pid = 20000;
          buf1.append("<%" + LF);
          buf1.append("//#any action command controller right here waiting" + LF);
          buf1.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf1.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf1.append("//#(" + pid + ") programmer code end;" + LF);
          buf1.append("%>" + LF);
          buf1.append(" </form>" + LF);
          buf1.append("</table>" + LF);
          pid = 110000;
          buf1.append("<%" + LF);
          buf1.append("//#try to control this form yourself" + LF);
          buf1.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf1.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf1.append("//#(" + pid + ") programmer code end;" + LF);
          buf1.append("%>" + LF);
          // for header !!!
          pid = 10000;
          outbuf.append("<%" + LF);
          outbuf.append("//#header awaiting we've got it going on" + LF);
          outbuf.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              outbuf.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          outbuf.append("//#(" + pid + ") programmer code end;" + LF);
          outbuf.append("%>" + LF);
          if (iflag) {
            outbuf.append(buf1.toString());
          }
          // grid information here
          StringBuffer grdbuf1 = new StringBuffer();
          StringBuffer grdbuf2 = new StringBuffer();
          StringBuffer grdbuf3 = new StringBuffer();
          grdbuf1.append("<XML id=\"fs_gXSLDocs\">" + LF);
          grdbuf1.append("<?xml version=\"1.0\" encoding=\"windows-874\"?>" + LF);
          grdbuf1.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">" + LF);
          grdbuf1.append("<xsl:template match=\"/\">" + LF);
          grdbuf1.append("<rows>" + LF);
          grdbuf1.append("<xsl:for-each select=\"schema/collects/row\">" + LF);
          grdbuf1.append("<row>" + LF);
          grdbuf1.append("<xsl:attribute name=\"id\"><xsl:value-of select=\"position() - 1\"/></xsl:attribute>" + LF);
          // -----------
          StringBuffer gbuf1 = new StringBuffer();
          StringBuffer gbuf2 = new StringBuffer();
          StringBuffer gbuf3 = new StringBuffer();
          StringBuffer gbuf4 = new StringBuffer();
          StringBuffer gbuf5 = new StringBuffer();
          StringBuffer gbuf7 = new StringBuffer();
          // label header
          int fixedRow = 0;
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            grdbuf1.append("<cell><xsl:value-of select=\"position()\"/></cell>" + LF);
            gbuf1.append("#");
            gbuf2.append("right");
            gbuf3.append("cntr");
            gbuf4.append("na");
            gbuf5.append("30");
            fixedRow = 1;
          }
          grdbuf1.append("<cell></cell>" + LF);
          if (!gbuf1.toString().equals("")) {
            gbuf1.append(",");
          }
          if (!gbuf2.toString().equals("")) {
            gbuf2.append(",");
          }
          if (!gbuf3.toString().equals("")) {
            gbuf3.append(",");
          }
          if (!gbuf4.toString().equals("")) {
            gbuf4.append(",");
          }
          if (!gbuf5.toString().equals("")) {
            gbuf5.append(",");
          }
          gbuf1.append(" ");
          gbuf2.append("center");
          gbuf3.append("ed");
          gbuf4.append("na");
          gbuf5.append("30");
          Integer rowidx = null;
          KeyPair kp = null;
          int idx = 0;
          Iterator it = labelMap.keySet().iterator();
          while (it.hasNext()) {
            idx++;
            rowidx = (Integer) it.next();
            kp = (KeyPair) labelMap.get(rowidx);
            if (!gbuf1.toString().equals("")) {
              gbuf1.append(",");
            }
            if (!gbuf2.toString().equals("")) {
              gbuf2.append(",");
            }
            if (!gbuf3.toString().equals("")) {
              gbuf3.append(",");
            }
            if (!gbuf4.toString().equals("")) {
              gbuf4.append(",");
            }
            if (!gbuf5.toString().equals("")) {
              gbuf5.append(",");
            }
            gbuf1.append(kp.value);
            gbuf2.append(kp.align);
            gbuf3.append(kp.editor);
            gbuf4.append(kp.sorting);
            gbuf5.append("150");
            // add details here !!!
            grdbuf1.append("<cell><xsl:value-of select=\"" + kp.key + "\"/></cell>" + LF);
            String pic = kp.input.get("picture");
            if (pic != null) {
              gbuf7.append("\tfsgrid.setPicture(" + (idx + fixedRow) + ",\"" + pic + "\");" + LF);
            }
            String decimal = kp.input.get("decimal");
            if (decimal != null) {
              gbuf7.append("\tfsgrid.setDecimal(" + (idx + fixedRow) + "," + decimal + ");" + LF);
            }
          }
          StringBuffer sbuf = new StringBuffer();
          StringBuffer vbuf = new StringBuffer();
          String filedir = "";
          generateLookupGrid(fixedRow, 170000, pidhat, jshat, labelMap, filedir, sbuf, vbuf, "fsgrid");
          // -----------
          grdbuf1.append("</row>" + LF);
          grdbuf1.append("</xsl:for-each>" + LF);
          grdbuf1.append("</rows>" + LF);
          grdbuf1.append("</xsl:template>" + LF);
          grdbuf1.append("</xsl:stylesheet>" + LF);
          grdbuf1.append("</XML>" + LF);
          grdbuf2.append("var fs_gxmldocs = new ActiveXObject(\"MSXML.DOMDocument\");" + LF);
          grdbuf2.append("fs_gxmldocs.async = false; " + LF);
          grdbuf2.append("var fsgrid = null; " + LF);
          grdbuf2.append("function fsCreateGrid() {" + LF);
          grdbuf2.append("\tfsgrid = new dhtmlXGridObject('gridbox');" + LF);
          grdbuf2.append("\tfsgrid.setImagePath(\"../xgrid/images/\");" + LF);
          grdbuf2.append("\tfsgrid.setHeader(\"" + gbuf1.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setSkin(\"xp\");" + LF);
          grdbuf2.append("\tfsgrid.enableAlterCss(\"event\",\"odd\");" + LF);
          grdbuf2.append("\tfsgrid.setColAlign(\"" + gbuf2.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setColTypes(\"" + gbuf3.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setColSorting(\"" + gbuf4.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setInitWidths(\"" + gbuf5.toString() + "\");" + LF);
          if (chapter > 0) {
            if (limit <= 0)
              limit = 5;
            grdbuf2.append("\tfsgrid.enablePaging(true," + chapter + "," + limit + ",\"pagingArea\",true,\"recinfoArea\");" + LF);
          }
          // changable paging
          grdbuf2.append("\tfsgrid.pagesPrefix = \"\";" + LF);
          grdbuf2.append("\tfsgrid.recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";" + LF);
          // enable editable for assign
          grdbuf2.append("\tfsgrid.setEditable(true);" + LF);
          grdbuf2.append("\tfsgrid.enableEditEvents(true,true,false);" + LF);
          grdbuf2.append("\tfsgrid.setDateFormat(\"d/m/y\");" + LF);
          // add auto number
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            grdbuf2.append("\tfsgrid.setOnGridReconstructedHandler(function(){" + LF);
            grdbuf2.append("\t\tfor(var i=0;i<fsgrid.getRowsNum();i++){" + LF);
            grdbuf2.append("\t\t\tfsgrid.cells2(i,0).setValue();" + LF);
            grdbuf2.append("\t\t}" + LF);
            grdbuf2.append("\t});" + LF);
          }
          grdbuf2.append("\tfsgrid.setOnEditCellHandler(fsDoOnCellEdit);" + LF);
          grdbuf2.append(gbuf7.toString());
          grdbuf2.append(vbuf.toString());
          pid = 140000;
          grdbuf2.append("<%" + LF);
          grdbuf2.append("//#initialize grid black or white" + LF);
          grdbuf2.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              grdbuf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          grdbuf2.append("//#(" + pid + ") programmer code end;" + LF);
          grdbuf2.append("%>" + LF);
          grdbuf2.append("\tfsgrid.init();" + LF);
          grdbuf2.append("}" + LF);
          StringBuffer gbuf6 = new StringBuffer();
          Enumeration enf = fieldHat.keys();
          while (enf.hasMoreElements()) {
            String key = (String) enf.nextElement();
            if (!gbuf6.toString().equals("")) {
              gbuf6.append("+\"");
            }
            gbuf6.append("&" + key + "=\"+convert(" + mainFormName + "." + key + ".value)");
          }
          grdbuf2.append("function fsSearchInformation() {" + LF);
          grdbuf2.append("\tvar url = " + mainFormName + ".action+\"?fsAction=collect&fsXml=true");
          if (!fieldHat.isEmpty()) {
            grdbuf2.append(gbuf6.toString());
          }
          grdbuf2.append(LF);
          grdbuf2.append("\tfs_gxmldocs.load(url);" + LF);
          grdbuf2.append("\treturn fsShowContents(fs_gxmldocs);" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsShowContents(fs_gxmldocs) {" + LF);
          grdbuf2.append("\tif(handleException(fs_gxmldocs)) {" + LF);
          grdbuf2.append("\t\tvar xml = fs_gxmldocs.transformNode(fs_gXSLDocs);" + LF);
          grdbuf2.append("\t\tfsgrid.clearAll();" + LF);
          grdbuf2.append("\t\tfsgrid.loadXMLString(xml);" + LF);
          grdbuf2.append("\t\ttry{ fsgrid.selectCell(0,2); }catch(ex) { }" + LF);
          grdbuf2.append("\t}" + LF);
          grdbuf2.append("\treturn false;" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsSubmiting() {" + LF);
          grdbuf2.append("\tfs_enabling = true;" + LF);
          grdbuf2.append("\treturn fsSearchInformation();" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsLoading() {" + LF);
          grdbuf2.append("\twindow." + mainFormName + ".attachEvent(\"onsubmit\",fsSubmiting);" + LF);
          grdbuf2.append("\tfsCreateGrid();" + LF);
          grdbuf2.append("\ttry { fsLoadContents(); }catch(ex) { }" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsDoOnCellEdit(stage,rowIdx,colIdx,newValue,oldValue) {" + LF);
          grdbuf2.append("\tif(stage==0) {" + LF);
          grdbuf2.append("\t\tif(colIdx<=" + fixedRow + ") return false;" + LF);
          grdbuf2.append("\t} else if(stage==2) {" + LF);
          grdbuf2.append("\t\tif(colIdx>" + fixedRow + ") {" + LF);
          grdbuf2.append("\t\t\tif(!fsgrid.callEvent(\"onCellValidate\",[rowIdx,colIdx,newValue,oldValue])) {" + LF);
          grdbuf2.append("\t\t\t\treturn false;" + LF);
          grdbuf2.append("\t\t\t}" + LF);
          grdbuf2.append("\t\t\tif(newValue!=oldValue) {" + LF);
          grdbuf2.append("\t\t\t\tvar cell = fsgrid.cells(rowIdx,1);" + LF);
          grdbuf2.append("\t\t\t\tif(cell && cell.getValue()==\"\") cell.setValue(\"*\");" + LF);
          grdbuf2.append("\t\t\t}" + LF);
          grdbuf2.append("\t\t}" + LF);
          grdbuf2.append("\t}" + LF);
          grdbuf2.append("\treturn true;" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsAddRecord() {" + LF);
          grdbuf2.append("\tvar rowIdx = fsgrid.getRowsNum();" + LF);
          grdbuf2.append("\tfsgrid.addRow(rowIdx);" + LF);
          grdbuf2.append("\t\tvar cell = fsgrid.cells(rowIdx,1);" + LF);
          grdbuf2.append("\tif(cell) cell.setText(\"+\");" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsDeleteRecord() {" + LF);
          grdbuf2.append("\tvar rowIdx = fsgrid.getRowIndex(fsgrid.getSelectedId());" + LF);
          grdbuf2.append("\tvar colIdx = fsgrid.getSelectedCellIndex();" + LF);
          grdbuf2.append("\tvar cell = fsgrid.cells(rowIdx,1);" + LF);
          grdbuf2.append("\tif(cell) {" + LF);
          grdbuf2.append("\t\tif(cell.getValue()==\"+\") {" + LF);
          grdbuf2.append("\t\t\tfsgrid.deleteRow(rowIdx);" + LF);
          grdbuf2.append("\t\t\treturn;" + LF);
          grdbuf2.append("\t\t} else if(cell.getValue()==\"-\") {" + LF);
          grdbuf2.append("\t\t\tcell.setText(\"\");" + LF);
          grdbuf2.append("\t\t\treturn;" + LF);
          grdbuf2.append("\t\t}" + LF);
          grdbuf2.append("\t\tcell.setText(\"-\");" + LF);
          grdbuf2.append("\t}" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsPostRecords() {" + LF);
          grdbuf2.append("\tfsgrid.parentFormOnSubmit();" + LF);
          grdbuf2.append("\twindow.fs_gridform.submit();" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append(sbuf.toString());
          // it's time for programmer !!!
          pid = 160000;
          grdbuf2.append("//#a new day has come" + LF);
          grdbuf2.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              grdbuf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          grdbuf2.append("//#(" + pid + ") programmer code end;" + LF);
          grdbuf3.append("<table id=\"recinfotable\" border=\"0\" class=\"recinfotableclass\" width=\"100%\">" + LF);
          grdbuf3.append("<tr><td id=\"recinfoArea\"></td></tr></table>" + LF);
          grdbuf3.append("<table width=\"100%\">" + LF);
          grdbuf3.append("<form name=\"fs_gridform\" target=\"fs_resultwindow\" action=\"" + getProgramName() + "_gc.jsp\">" + LF);
          grdbuf3.append("<tr><td>");
          grdbuf3.append("<div id=\"gridbox\" width=\"100%\" height=\"350px\"></div>" + LF);
          grdbuf3.append("</td></tr></form></table>" + LF);
          grdbuf3.append("<table id=\"pagingtable\" border=\"0\" class=\"pagingtableclass\" width=\"100%\">" + LF);
          grdbuf3.append("<tr><td id=\"pagingArea\" width=\"100%\" align=\"center\"></td></tr></table>" + LF);
          grdbuf3.append("<script language=\"JavaScript\">" + LF);
          grdbuf3.append("\twindow.attachEvent(\"onload\",fsLoading);" + LF);
          grdbuf3.append("</script>" + LF);
          grdbuf3.append("<div style=\"display:none\">" + LF);
          grdbuf3.append("<iframe id=\"fs_resultwindow\" name=\"fs_resultwindow\" width=\"600px\" height=\"200px\"></iframe>" + LF);
          grdbuf3.append("</div>" + LF);
          // the end of the world
          pid = 150000;
          grdbuf3.append("<%" + LF);
          grdbuf3.append("//#the end of the world?" + LF);
          grdbuf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              grdbuf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          grdbuf3.append("//#(" + pid + ") programmer code end;" + LF);
          grdbuf3.append("%>" + LF);
          // -----------
          outbuf.append(grdbuf1.toString());
          outbuf.append("<script language=\"JavaScript\">" + LF);
          outbuf.append(grdbuf2.toString());
          outbuf.append("</script>" + LF);
          outbuf.append(grdbuf3.toString());
        }
      }
    }
    return outbuf;
  }

}
