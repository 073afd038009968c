package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class Creator extends VersionAdapter implements Serializable {
    private static String LF;
    private Vector sublist = null;
    private String caption = null;
    private int chapter = 0;
    private int limit = 0;
    private String subTarget = null;
    private String formName = null, enctype = null;
    protected StringBuffer generateScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName, String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat) throws Exception {
        if (scrlist == null) return null;
        formName = null;
        enctype = null;
        boolean isTag = isTag();
        int i = 0;
        StringBuffer buf = null;
        int pid = 20000;
        if (scrlist.size() > 0) { // has content
            System.out.println("generate page for " + tagName + " ...");
            Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
            if(scrhat == null) return buf;
            Vector scrvec = (Vector) scrhat.get(tagName);
            if (scrvec == null) return buf;

            String formname = (String) scrhat.get("name");
            if (formname == null || formname.equals("")) formname = "form" + (i + 1);
            formName = formname;
            enctype = (String) scrhat.get("enctype");
            String footer = (String) scrhat.get("footer");
            if (footer != null) {
                footerbuf.append(footer);
            }
            String caption = (String) scrhat.get("caption");
            if (addonbuf != null) {
                addonbuf.append("function refresh(winname,action) {" + LF);
                addonbuf.append("\tif(winname) {" + LF);
                addonbuf.append("\t\ttry {" + LF);
                addonbuf.append("\t\t\t" + formname + ".fsTarget.value = winname;" + LF);
                addonbuf.append("\t\t} catch(ex) { }" + LF);
                addonbuf.append("\t}" + LF);
                if (subTarget != null && !subTarget.trim().equals("")) {
                   addonbuf.append("\tif(action) {" + LF);
                   addonbuf.append("\t\ttry {" + LF);
                   addonbuf.append("\t\t\t" +  formname + ".fsAction.value = action;" + LF);
                   addonbuf.append("\t\t} catch(ex) { }" + LF);
                   addonbuf.append("\t}" + LF);
                }
                addonbuf.append("\t//#script additional let's stay together" + LF);
                addonbuf.append("\t//#(" + pid + ") programmer code begin;" + LF);
                if (pidhat != null) {
                    StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
                    if (pbuf != null) addonbuf.append(pbuf.toString());
                    pidhat.remove("" + pid);
                }
                if (jshat != null) {
                    StringBuffer pbuf = (StringBuffer) jshat.get("" + pid);
                    if (pbuf != null) addonbuf.append(pbuf.toString());
                    jshat.remove("" + pid);
                }
                addonbuf.append("\t//#(" + pid + ") programmer code end;" + LF);
                addonbuf.append("\t" + formname + ".submit();" + LF);
                addonbuf.append("}" + LF);
            }
            String addon = (String) scrhat.get("addontable");
            buf = new StringBuffer();
            if(caption != null && !caption.trim().equals("")) {
               buf.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"corserTableClass\" id=\"fsheadtable" + (i + 1) + "\">" + LF);
               buf.append("<tr class=\"corserRow\">" + LF);
               buf.append("<td class=\"corserImageColumn\"><img src=\"../images/corser.gif\" class=\"corserImageClass\"></td>" + LF);
               buf.append("<td class=\"corserCaptionColumn\">" + caption + "</td>" + LF);
               buf.append("</tr>" + LF);
               buf.append("</table>" + LF);
            }
            buf.append("<table cellspacing=\"0\" id=\"fstable");
            buf.append((i + 1));
            buf.append("\"");
            String tclass = (String)scrhat.get("class");
            if(tclass == null) tclass = this.getDefault("tableclass");
            if(tclass != null) {
               buf.append(" class=\"");
               buf.append(tclass);
               buf.append("\"");
            }
            if(addon != null && !addon.trim().equals("")) buf.append(" " + addon);
            buf.append(">" + LF);
            if(isTag) {
               buf.append("<fs:ctrlform ");
               if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\"" + enctype + "\" ");
               buf.append("name=\"" + formname + "\" action=\"");
               buf.append(progName + "\">" + LF);
            }
            else {
               buf.append("<form ");
               if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\"" + enctype + "\" ");
               buf.append("name=\"" + formname + "\" method=\"post\" action=\"");
               buf.append(progName + "\">" + LF);
            }
            buf.append("<tbody id=\"fstablebody");
            buf.append((i + 1) + "\">" + LF);
            BeanInput hidden = new BeanInput("fsAction");
            hidden.setTag("hidden");
            hidden.setType("string");
            hidden.setCode(defaultMode);
            String actstr = hidden.parseInput("fsGlobal");
            if(defaultMode != null) actstr = hidden.parseInput();
            hidden.setCode(null);
            buf.append("\t<tr>" + LF);
            buf.append("\t\t<td>" + LF);
            buf.append("\t\t\t" + actstr + LF);
            if(activityFlag) {
               hidden.setName("fsActivity");
               actstr = hidden.parseInput("fsAccessor");
               buf.append("\t\t\t" + actstr + LF);
            }
            if(sublist.size() > 0) {
               hidden.setName("fsMode");
               actstr = hidden.parseInput("fsGlobal");
               buf.append("\t\t\t" + actstr + LF);
            }
            if(chapter > 0) {
               hidden.setName("fsChapter");
               hidden.setCode("" + chapter);
               actstr = hidden.parseInput();
               buf.append("\t\t\t" + actstr + LF);
               hidden.setName("fsPage");
               hidden.setCode(null);
               actstr = hidden.parseInput("fsGlobal");
               buf.append("\t\t\t" + actstr + LF);
               if(limit > 0) {
                  hidden.setName("fsLimit");
                  hidden.setCode("" + limit);
                  actstr = hidden.parseInput();
                  buf.append("\t\t\t" + actstr + LF);
               }
            }
            if (target != null && !target.trim().equals("")) {
               hidden.setName("fsTarget");
               hidden.setCode(null);
               actstr = hidden.parseInput("fsGlobal");
               buf.append("\t\t\t" + actstr + LF);
            }
            buf.append("\t\t</td>" + LF);
            buf.append("\t</tr>" + LF);
            int j, k;
            StringBuffer abuf;
            Hashtable inhat, rowhat;
            BeanInput inf;
            Vector rowvec, btnvec;
            String btncls, ialign, hotkey, hide, xmltag, xmlbypass, visible;
            int type, ksz, jsz, fidx = 0, colspan;
            int maxid = 0, colcount = 0, maxcount = 0;
            Hashtable lbhat, ichat;
            String colclass, lbclass, inpclass, lclass, iclass, rowclass;
            boolean found = false, firstflag = true;
            int maxcolumns = this.getMaxColumn(scrvec, tagName);
            jsz = scrvec.size();
            for (j = 0; j < jsz; j++) {
               rowhat = (Hashtable) scrvec.elementAt(j);
               if(rowhat == null) continue;
               xmltag = (String) rowhat.get("XMLTAG");
               if(xmltag != null && xmltag.equals("bypass")) {
                  xmlbypass = (String) rowhat.get("XMLBYPASS");
                  if(xmlbypass != null) buf.append(xmlbypass + LF);
               }
               rowvec = (Vector) rowhat.get("input");
               btnvec = (Vector) rowhat.get("button");
               if(rowvec == null && btnvec == null) continue;
               colclass = (String) rowhat.get("colclass");
               if(colclass == null) colclass = this.getDefault("inputcolclass");
               lbclass = (String) rowhat.get("labelcolclass");
               if(lbclass == null) lbclass = this.getDefault("labelcolclass");
               lbhat = tokenString(lbclass);
               if(lbclass == null) lbclass = colclass;
               inpclass = (String) rowhat.get("inputcolclass");
               if(inpclass == null) inpclass = colclass;
               ichat = tokenString(inpclass);
               lclass = lbclass;
               iclass = inpclass;
               ialign = (String) rowhat.get("inputalign");
               abuf = new StringBuffer();
               String fieldset = (String) rowhat.get("fieldset");
               boolean fieldflag = fieldset != null && !fieldset.trim().equals("");
               colcount=0;
               if(rowvec != null) {
                  ksz = rowvec.size();
                  for (k = 0; k < ksz; k++) {
                     inhat = (Hashtable) rowvec.elementAt(k);
                     xmltag = (String) inhat.get("XMLTAG");
                     if(xmltag != null && xmltag.equals("bypass")) {
                        xmlbypass = (String) inhat.get("XMLBYPASS");
                        if(xmlbypass != null) abuf.append(xmlbypass + LF);
                        continue;
                     }
                     inf = new BeanInput(inhat);
                     if(lbhat != null) lclass = (String) lbhat.get("" + k);
                     if(lclass == null) lclass = lbclass;
                     if(ichat != null) iclass = (String) ichat.get("" + k);
                     if(iclass == null) iclass = inpclass;
                     if (inf != null) {
                        type = inf.getActionType();
                        if (inf.getID() != null) {
                           Integer seqno = new Integer(inf.getID());
                           if(tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
                              if(type != 99)
                                 orderhat.put(seqno, inf.getName());
                              else if(inf.getFieldType() == 101)
                                 orderhat.put(seqno, inf.getName());
                           }
                           else orderhat.put(seqno, inf.getName());
                           if(maxid < seqno.intValue()) maxid = seqno.intValue();
                        }
                        if (inf.getSQLType() != 0)
                        {
                           flist.addElement(inf);
                        }
                        visible = (String)rowhat.get("visible");
                        if(visible != null && visible.equalsIgnoreCase("false")) continue;
                        visible = (String)inhat.get("visible");
                        if(visible != null && visible.equalsIgnoreCase("false")) continue;
                        hide = (String)inhat.get("hidden");
                        if(hide != null && hide.equalsIgnoreCase("true")) {
                           BeanInput hinput = new BeanInput();
                           hinput.setTag("hidden");
                           hinput.setType("string");
                           hinput.setName(inf.getName());
                           String astr = hinput.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                           abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + "></td>" + LF);
                           abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                           abuf.append(">" + LF);
                           abuf.append("\t\t\t" + astr + LF);
                           abuf.append("\t\t</td>" + LF);
                        }
                        else {
                           String instr = inf.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                           if (instr != null) {
                              if(type == 98) {
                                 if(inf.getLabel() != null) {
                                    colcount++;
                                    abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : ""));
                                    abuf.append(">");
                                    abuf.append(inf.getLabel());
                                    abuf.append("</td>" + LF);
                                 }
                                 colcount++;
                                 abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                 if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                 if(k == (ksz - 1) && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
                                 abuf.append(">" + LF);
                                 if(!inf.isEditable()) {
                                    hidden.setName(inf.getName());
                                    String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                    abuf.append("\t\t\t" + astr + LF);
                                    String oldname = (String)inhat.get("labelname");
                                    inhat.put("labelname", inf.getName() + "_inputlabel");
                                    abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                    inhat.remove("labelname");
                                    if(oldname != null) inhat.put("labelname", oldname);
                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                    if(inf.get("tagid") != null && inf.get("caption") != null) {
                                       String labelid = inf.get("tagid") + "_label";
                                       labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                    }
                                 }
                                 else if(inf.isKey()) {
                                    hidden.setName(inf.getName());
                                    String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                    String oldname = (String)inhat.get("labelname");
                                    inhat.put("labelname", inf.getName() + "_inputlabel");
                                    abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                    inhat.remove("labelname");
                                    if(oldname != null) inhat.put("labelname", oldname);
                                    abuf.append("\t\t\t" + astr + LF);
                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                    if(inf.get("tagid") != null && inf.get("caption") != null) {
                                       String labelid = inf.get("tagid") + "_label";
                                       labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                    }
                                 }
                                 else abuf.append("\t\t\t" + instr + LF);
                                 abuf.append("\t\t</td>" + LF);
                                 if(fieldHat != null) {
                                    fieldHat.put(inf.getName(), inf.getLabel());
                                 }
                              }
                              else if (type == 97) {
                                 if(isTag) {
                                    if(inf.getLabel() != null) {
                                       colcount++;
                                       abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                       abuf.append(inf.parseLabel());
                                       abuf.append("</td>" + LF);
                                       labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                       if(inf.get("tagid") != null && inf.get("caption") != null) {
                                          String labelid = inf.get("tagid") + "_label";
                                          labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                       }
                                    }
                                    colcount++;
                                    abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                    if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                    if(k == (ksz - 1) && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
                                    abuf.append(">" + LF);
                                    if(!inf.isActionTag()) {
                                       if(!inf.isEditable()) {
                                          hidden.setName(inf.getName());
                                          String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                          abuf.append("\t\t\t" + astr + LF);
                                          String oldname = (String)inhat.get("labelname");
                                          inhat.put("labelname", inf.getName() + "_inputlabel");
                                          String lstr = inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass");
                                          if(lstr != null) abuf.append("\t\t\t" + lstr + LF);
                                          inhat.remove("labelname");
                                          if(oldname != null) inhat.put("labelname", oldname);
                                          labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                          if(inf.get("tagid") != null && inf.get("caption") != null) {
                                             String labelid = inf.get("tagid") + "_label";
                                             labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                          }
                                       }
                                       else if(inf.isKey()) {
                                          String code = hidden.getCode();
                                          hidden.setCode(null);
                                          hidden.setName(inf.getName());
                                          String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                          abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                          abuf.append("\t\t\t\t" + instr + LF);
                                          abuf.append("\t\t\t<%} else { %>" + LF);
                                          abuf.append("\t\t\t\t" + astr + LF);
                                          String oldname = (String)inhat.get("labelname");
                                          inhat.put("labelname", inf.getName() + "_inputlabel");
                                          abuf.append("\t\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                          inhat.remove("labelname");
                                          if(oldname != null) inhat.put("labelname", oldname);
                                          abuf.append("\t\t\t<%}%>" + LF);
                                          hidden.setCode(code);
                                          labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                          if(inf.get("tagid") != null && inf.get("caption") != null) {
                                             String labelid = inf.get("tagid") + "_label";
                                             labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                          }
                                       }
                                       else abuf.append("\t\t\t" + instr + LF);
                                       if(fieldHat != null) {
                                          fieldHat.put(inf.getName(), inf.getLabel());
                                       }
                                    }
                                    else {
                                       abuf.append("\t\t\t" + instr + LF);
                                       hotkey = (String)inhat.get("hotkey");
                                       if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                    }
                                    abuf.append("\t\t</td>" + LF);
                                 }
                              }
                              else if(type == 99) {
                                 boolean valid = !tagName.equalsIgnoreCase("detail") && !tagName.equalsIgnoreCase("subdetail") && !tagName.equalsIgnoreCase("master");
                                 if(inf.getFieldType() == 101) valid = true;
                                 if(valid) {
                                    colcount++;
                                    abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                    if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                    if(k == (ksz - 1) && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
                                    abuf.append(">" + LF);
                                    abuf.append("\t\t\t" + instr + LF);
                                    abuf.append("\t\t</td>" + LF);
                                    hotkey = (String)inhat.get("hotkey");
                                    if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               if(fieldflag) colcount = 1;
               if(maxcount < colcount) maxcount = colcount;
               rowclass = (String)rowhat.get("rowclass");
               if(rowclass == null) rowclass = getDefault("rowclass");
               if(!abuf.toString().equals("")) {
                  if(fieldflag) {
                     // keep the fieldset open while the next row belongs to the same one
                     boolean fflag = false;
                     if(jsz > j + 1) {
                        Hashtable arowhat = (Hashtable) scrvec.elementAt(j + 1);
                        if(arowhat != null) {
                           String nextfieldset = (String)arowhat.get("fieldset");
                           if(fieldset.equals(nextfieldset)) fflag = true;
                        }
                     }
                     if(firstflag) {
                        buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                        String fsclass = (String)rowhat.get("fieldsetclass");
                        if(fsclass == null) fsclass = getDefault("fsclass");
                        String ftclass = (String)rowhat.get("fieldtableclass");
                        if(ftclass == null) ftclass = getDefault("ftclass");
                        colspan = maxcolumns;
                        try { colspan = Integer.parseInt((String)rowhat.get("colspan")); }
                        catch(Exception e) { }
                        buf.append("\t\t<td");
                        if(maxcolumns > 0) buf.append(" colspan=\"" + colspan + "\"");
                        buf.append(">" + LF);
                        buf.append("\t\t<fieldset");
                        if(fsclass != null && !fsclass.trim().equals("")) buf.append(" class=\"" + fsclass + "\"");
                        buf.append(">" + LF);
                        String flabelname = "fieldset" + (++fidx) + "_label";
                        String flabel = BeanInput.parseLabelTag(fieldset, flabelname, Generator.getDefault("labelclass"), Generator.getProperty("PID"), null, null, false);
                        buf.append("\t\t<legend>" + flabel + "</legend>" + LF);
                        labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(fieldset, flabelname) + LF);
                        buf.append("\t\t<table cellspacing=\"0\"");
                        if(ftclass != null && !ftclass.trim().equals("")) buf.append(" class=\"" + ftclass + "\"");
                        buf.append(">" + LF);
                     }
                     firstflag = false;
                     String frclass = (String)rowhat.get("fieldrowclass");
                     if(frclass == null) frclass = getDefault("frclass");
                     buf.append("\t\t<tr");
                     if(frclass != null && !frclass.trim().equals("")) buf.append(" class=\"" + frclass + "\"");
                     buf.append(">" + LF);
                     buf.append(abuf.toString());
                     buf.append("\t\t</tr>" + LF);
                     if(!fflag) {
                        buf.append("\t\t</table>" + LF);
                        buf.append("\t\t</fieldset>" + LF);
                        buf.append("\t\t</td>" + LF);
                        buf.append("\t</tr>" + LF);
                        firstflag = true;
                     }
                  }
                  else {
                     buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                     buf.append(abuf.toString());
                     buf.append("\t</tr>" + LF);
                  }
               }
               if(btnvec != null) {
                  found = true;
                  abuf = new StringBuffer();
                  btncls = (String)rowhat.get("class");
                  String btrclass = (String)rowhat.get("subrowclass");
                  ialign = (String)rowhat.get("inputalign");
                  abuf.append("\t\t<td");
                  if(maxcount > 0) abuf.append(" colspan=\"" + maxcount + "\"");
                  abuf.append(">" + LF);
                  abuf.append("\t\t<table cellspacing=\"0\"");
                  if(btncls != null) abuf.append(" class=\"" + btncls + "\"");
                  abuf.append(">" + LF);
                  abuf.append("\t\t\t<tr" + (btrclass != null ? " class=\"" + btrclass + "\"" : "") + ">" + LF);
                  ksz = btnvec.size();
                  for (k = 0; k < ksz; k++) {
                     inhat = (Hashtable) btnvec.elementAt(k);
                     xmltag = (String) inhat.get("XMLTAG");
                     if(xmltag != null && xmltag.equals("bypass")) {
                        xmlbypass = (String) inhat.get("XMLBYPASS");
                        if(xmlbypass != null) abuf.append(xmlbypass + LF);
                        continue;
                     }
                     inf = new BeanInput(inhat);
                     if(lbhat != null) lclass = (String) lbhat.get("" + k);
                     if(lclass == null) lclass = lbclass;
                     if(ichat != null) iclass = (String) ichat.get("" + k);
                     if(iclass == null) iclass = inpclass;
                     if (inf != null) {
                        type = inf.getActionType();
                        if (inf.getID() != null) {
                           Integer seqno = new Integer(inf.getID());
                           orderhat.put(seqno, inf.getName());
                           if(maxid < seqno.intValue()) maxid = seqno.intValue();
                        }
                        if (inf.getSQLType() != 0) {
                           flist.addElement(inf);
                        }
                        String instr = inf.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                        if (instr != null) {
                           if(type == 98) {
                              if(inf.getLabel() != null) {
                                 abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : ""));
                                 abuf.append(">");
                                 abuf.append(inf.getLabel());
                                 abuf.append("</td>" + LF);
                              }
                              abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                              if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                              abuf.append(">" + LF);
                              if(!inf.isEditable()) {
                                 hidden.setName(inf.getName());
                                 String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                 abuf.append("\t\t\t" + astr + LF);
                                 String oldname = (String)inhat.get("labelname");
                                 inhat.put("labelname", inf.getName() + "_inputlabel");
                                 abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                 inhat.remove("labelname");
                                 if(oldname != null) inhat.put("labelname", oldname);
                                 labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                 if(inf.get("tagid") != null && inf.get("caption") != null) {
                                    String labelid = inf.get("tagid") + "_label";
                                    labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                 }
                              }
                              else if(inf.isKey()) {
                                 hidden.setName(inf.getName());
                                 String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                 String oldname = (String)inhat.get("labelname");
                                 inhat.put("labelname", inf.getName() + "_inputlabel");
                                 abuf.append("\t\t\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                 inhat.remove("labelname");
                                 if(oldname != null) inhat.put("labelname", oldname);
                                 abuf.append("\t\t\t\t\t" + astr + LF);
                                 labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                 if(inf.get("tagid") != null && inf.get("caption") != null) {
                                    String labelid = inf.get("tagid") + "_label";
                                    labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                 }
                              }
                              else abuf.append("\t\t\t\t\t" + instr + LF);
                              abuf.append("\t\t\t\t</td>" + LF);
                           }
                           else if (type == 97) {
                              if(isTag) {
                                 if(inf.getLabel() != null) {
                                    abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                    abuf.append(inf.parseLabel());
                                    abuf.append("</td>" + LF);
                                    labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                    if(inf.get("tagid") != null && inf.get("caption") != null) {
                                       String labelid = inf.get("tagid") + "_label";
                                       labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                    }
                                 }
                                 abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                 if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                 abuf.append(">" + LF);
                                 if(!inf.isActionTag()) {
                                    if(!inf.isEditable()) {
                                       hidden.setName(inf.getName());
                                       String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                       abuf.append("\t\t\t" + astr + LF);
                                       String oldname = (String)inhat.get("labelname");
                                       inhat.put("labelname", inf.getName() + "_inputlabel");
                                       abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       inhat.remove("labelname");
                                       if(oldname != null) inhat.put("labelname", oldname);
                                       labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       if(inf.get("tagid") != null && inf.get("caption") != null) {
                                          String labelid = inf.get("tagid") + "_label";
                                          labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                       }
                                    }
                                    else if(inf.isKey()) {
                                       String code = hidden.getCode();
                                       hidden.setCode(null);
                                       hidden.setName(inf.getName());
                                       String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                       abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                       abuf.append("\t\t\t\t\t\t" + instr + LF);
                                       abuf.append("\t\t\t\t\t<%} else { %>" + LF);
                                       abuf.append("\t\t\t\t\t\t" + astr + LF);
                                       String oldname = (String)inhat.get("labelname");
                                       inhat.put("labelname", inf.getName() + "_inputlabel");
                                       abuf.append("\t\t\t\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       inhat.remove("labelname");
                                       if(oldname != null) inhat.put("labelname", oldname);
                                       abuf.append("\t\t\t\t\t<%}%>" + LF);
                                       hidden.setCode(code);
                                       labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       if(inf.get("tagid") != null && inf.get("caption") != null) {
                                          String labelid = inf.get("tagid") + "_label";
                                          labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                       }
                                    }
                                    else abuf.append("\t\t\t\t\t" + instr + LF);
                                 }
                                 else {
                                    abuf.append("\t\t\t\t\t\t\t" + instr + LF);
                                    hotkey = (String)inhat.get("hotkey");
                                    if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                 }
                                 abuf.append("\t\t\t\t</td>" + LF);
                              }
                           }
                           else if(type == 99) {
                              abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                              if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                              abuf.append(">" + LF);
                              abuf.append("\t\t\t\t\t" + instr + LF);
                              abuf.append("\t\t\t\t</td>" + LF);
                              hotkey = (String)inhat.get("hotkey");
                              if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                           }
                        }
                     }
                  }
                  abuf.append("\t\t\t</tr>" + LF);
                  abuf.append("\t\t</table>" + LF);
                  abuf.append("\t\t</td>" + LF);
                  if(!abuf.toString().equals("")) {
                     buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                     buf.append(abuf.toString());
                     buf.append("\t</tr>" + LF);
                  }
               }
            }
            found = true;
            if(!found && (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master"))) {
               String submitcls = (String)scrhat.get("submitclass");
               Hashtable bhat1 = new Hashtable();
               bhat1.put("name", "submit");
               bhat1.put("type", "submit");
               bhat1.put("label", "SUBMIT");
               if(submitcls != null) bhat1.put("class", submitcls);
               BeanInput bin1 = new BeanInput(bhat1);
               String astr = bin1.parseInput();
               orderhat.put(new Integer(++maxid), bin1.getName());
               Hashtable bhat2 = new Hashtable();
               bhat2.put("name", "reset");
               bhat2.put("type", "reset");
               bhat2.put("label", "RESET");
               String resetcls = (String)scrhat.get("resetclass");
               if(resetcls != null) bhat2.put("class", resetcls);
               BeanInput bin2 = new BeanInput(bhat2);
               String bstr = bin2.parseInput();
               orderhat.put(new Integer(++maxid), bin2.getName());
               buf.append("\t<tr>" + LF);
               buf.append("\t\t<td>" + astr + "</td>" + LF);
               buf.append("\t\t<td>" + bstr + "</td>" + LF);
               buf.append("\t</tr>" + LF);
            }
            buf.append("</tbody>" + LF);
            if(isTag) buf.append("</fs:ctrlform>" + LF);
            else buf.append("</form>" + LF);
            buf.append("</table>" + LF);
         }
         return buf;
    }
}
