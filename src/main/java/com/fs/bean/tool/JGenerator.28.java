package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
 private static String LF;

 Vector sublist = null;

 private String caption = null;
 private int chapter = 0, limit = 0;
 private String subTarget = null;
 private String formName = null, enctype = null;

// Builds the form markup (hidden fields, input rows, field sets and button rows) for the given screen definition.
protected StringBuffer generateScreen(boolean entryflag, Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName, String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat, boolean xgridflag, Vector xlist) throws Exception {
  if(scrlist == null) return null;

  formName = null;
  enctype = null;

  boolean isTag = isTag();
  StringBuffer buf = null;
  int pid = 20000;
  if(scrlist.size() > 0) {
   System.out.println("generate page for "+tagName+" ...");
   int i = 0;
   Hashtable scrhat = (Hashtable)scrlist.elementAt(0);

   if(scrhat == null) return buf;
   Vector scrvec = (Vector)scrhat.get(tagName);

   if(scrvec == null) return buf;
   String formname = (String)scrhat.get("name");
   if(formname == null || formname.equals("")) formname = "form"+(i+1);
   formName = formname;
   enctype = (String)scrhat.get("enctype");

   String footer = (String)scrhat.get("footer");

   if(footer != null) footerbuf.append(footer);
   String caption = (String)scrhat.get("caption");

   if(addonbuf != null) {
    addonbuf.append("function refresh(winname,action) {"+LF);
    addonbuf.append("	if(winname) {"+LF);
    addonbuf.append("		try {"+LF);
    addonbuf.append("			"+formname+".fsTarget.value = winname;"+LF);
    addonbuf.append("		} catch(ex) { }"+LF);
    addonbuf.append("	}"+LF);

    if(subTarget != null && !subTarget.trim().equals("")) {
     addonbuf.append("	if(action) {"+LF);
     addonbuf.append("		try {"+LF);
     addonbuf.append("			"+formname+".fsAction.value = action;"+LF);
     addonbuf.append("		} catch(ex) { }"+LF);
     addonbuf.append("	}"+LF);

    }

    addonbuf.append("	//#script additional let's stay together"+LF);
    addonbuf.append("	//#("+pid+") programmer code begin;"+LF);

    if(pidhat != null) {
     StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

     if(pbuf != null) addonbuf.append(pbuf.toString());
     pidhat.remove(""+pid);
    }

    if(jshat != null) {
     StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

     if(pbuf != null) addonbuf.append(pbuf.toString());
     jshat.remove(""+pid);
    }

    addonbuf.append("	//#("+pid+") programmer code end;"+LF);
    addonbuf.append("	"+formname+".submit();"+LF);
    addonbuf.append("}"+LF);
   }

   String addon = (String)scrhat.get("addontable");

   buf = new StringBuffer();
   if(caption != null && !caption.trim().equals("")) {
    buf.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"corserTableClass\" id=\"fsheadtable"+(i+1)+"\">"+LF);
    buf.append("<tr class=\"corserRow\">"+LF);
    buf.append("<td class=\"corserImageColumn\"><img src=\"../images/corser.gif\" class=\"corserImageClass\"></td>"+LF);
    buf.append("<td class=\"corserCaptionColumn\">"+caption+"</td>"+LF);
    buf.append("</tr>"+LF);
    buf.append("</table>"+LF);
   }

   String tclass = (String)scrhat.get("class");

   if(tclass == null) tclass = getDefault("tableclass");

   if(entryflag) {
    if(isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }

    buf.append("<form id=\""+formname+"\" ");
    if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\""+enctype+"\" ");
    buf.append("name=\""+formname+"\" method=\"post\" autocomplete=\"off\" onsubmit=\"return submitEntry(this);\">"+LF);

    if(!isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }
   } else {
    if(isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }

    if(isTag) {
     buf.append("<fs:ctrlform ");

     if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\""+enctype+"\" ");
     buf.append("name=\""+formname+"\" action=\""+progName+"\">"+LF);
    } else {
     buf.append("<form ");

     if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\""+enctype+"\" ");
     buf.append("name=\""+formname+"\" method=\"post\" action=\""+progName+"\" autocomplete=\"off\">"+LF);
    }

    if(!isFormInTable()) {
     buf.append("<table cellspacing=\"0\" id=\"fstable");
     buf.append(i+1);
     buf.append("\"");
     if(tclass != null) {
      buf.append(" class=\"");
      buf.append(tclass);
      buf.append("\"");
     }
     if(addon != null && !addon.trim().equals("")) buf.append(" "+addon);
     buf.append(">"+LF);
    }
   }

   buf.append("<tbody id=\"fstablebody");
   buf.append(i+1);
   buf.append("\">"+LF);

   BeanInput hidden = new BeanInput("fsAction");

   hidden.setTag("hidden");
   hidden.setType("string");
   hidden.setCode(defaultMode);

   String actstr = hidden.parseInput("fsGlobal");

   if(defaultMode != null) {
    actstr = hidden.parseInput();
   }

   hidden.setCode(null);
   buf.append("	<tr>"+LF);
   buf.append("		<td>"+LF);
   buf.append("			"+actstr+LF);

   hidden.setName("fsAjax");
   hidden.setCode("true");
   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   hidden.setName("fsJson");
   hidden.setCode("false");
   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   hidden.setName("fsLoading");
   hidden.setCode("true");
   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   if(activityFlag) {
    hidden.setName("fsActivity");
    actstr = hidden.parseInput("fsAccessor");
    buf.append("			"+actstr+LF);
   }

   if(sublist.size() > 0) {
    hidden.setName("fsMode");
    actstr = hidden.parseInput("fsGlobal");
    buf.append("			"+actstr+LF);
   }

   if(chapter > 0) {
    hidden.setName("fsChapter");
    hidden.setCode(""+chapter);

    actstr = hidden.parseInput();
    buf.append("			"+actstr+LF);

    hidden.setName("fsPage");
    hidden.setCode(null);

    actstr = hidden.parseInput("fsGlobal");
    buf.append("			"+actstr+LF);

    if(limit > 0) {
     hidden.setName("fsLimit");
     hidden.setCode(""+limit);

     actstr = hidden.parseInput();
     buf.append("			"+actstr+LF);
    }
   }

   if(target != null && !target.trim().equals("")) {
    hidden.setName("fsTarget");
    hidden.setCode(null);

    actstr = hidden.parseInput("fsGlobal");
    buf.append("			"+actstr+LF);
   }

   hidden.setName("fsDatatype");
   hidden.setCode(null);

   actstr = hidden.parseInput();
   buf.append("			"+actstr+LF);

   buf.append("		</td>"+LF);
   buf.append("	</tr>"+LF);

   int fidx = 0;
   int maxid = 0, colcount = 0, maxcount = 0, counter = 0;
   boolean found = false;
   boolean firstflag = true;
   int maxcolumns = getMaxColumn(scrvec,tagName);

   for(int j=0,jsz=scrvec.size();j<jsz;j++) {
    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);

    if(rowhat != null) {
     Vector rowvec = (Vector)rowhat.get("input");
     String rxmltag = (String)rowhat.get("XMLTAG");

     if(rxmltag != null) {
      if(rxmltag.equals("bypass")) {
       String xmlbypass = (String)rowhat.get("XMLBYPASS");

       if(xmlbypass != null) buf.append(xmlbypass+LF);
      } else if(rxmltag.equals("row")) {
       if(rowvec == null) {
        String xmlbypass = (String)rowhat.get("XMLBYPASS");

        if(xmlbypass != null) buf.append(xmlbypass+LF);
       }
      }
     }

     Vector btnvec = (Vector)rowhat.get("button");

     if(rowvec != null || btnvec != null) {
      String colclass = (String)rowhat.get("colclass");

      if(colclass == null) colclass = getDefault("inputcolclass");

      String lbclass = (String)rowhat.get("labelcolclass");

      if(lbclass == null) lbclass = getDefault("labelcolclass");
      Hashtable lbhat = tokenString(lbclass);

      if(lbclass == null) lbclass = colclass;
      String inpclass = (String)rowhat.get("inputcolclass");

      if(inpclass == null) inpclass = colclass;
      Hashtable ichat = tokenString(inpclass);

      String lclass = lbclass;
      String iclass = inpclass;
      String ialign = (String)rowhat.get("inputalign");
      StringBuffer abuf = new StringBuffer();
      String fieldset = (String)rowhat.get("fieldset");
      boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));

      colcount = 0;
      String spaning = (String)rowhat.get("span");
      boolean spanflag = (spaning != null && "true".equalsIgnoreCase(spaning));
      String spanclass = (String)rowhat.get("spanclass");
      String spanwidth = (String)rowhat.get("spanwidth");
      boolean spanfirst = true;

      if(rowvec != null) {
       for(int k=0,ksz=rowvec.size();k<ksz;k++) {
        Hashtable inhat = (Hashtable)rowvec.elementAt(k);
        String xmltag = (String)inhat.get("XMLTAG");

        if(xmltag != null && xmltag.equals("bypass")) {
         String xmlbypass = (String)inhat.get("XMLBYPASS");

         if(xmlbypass != null) abuf.append(xmlbypass+LF);
         continue;
        }

        BeanInput inf = new BeanInput(inhat);

        if(lbhat != null) lclass = (String)lbhat.get(""+k);
        if(lclass == null) lclass = lbclass;
        if(ichat != null) iclass = (String)ichat.get(""+k);
        if(iclass == null) iclass = inpclass;

        String spwidth = (String)inhat.get("spanwidth");
        String spclass = (String)inhat.get("spanclass");

        if(inf == null) {
         spanfirst = false;
         continue;
        }

        int type = inf.getActionType();

        if(inf.getID() != null) {
         Integer seqno = new Integer(inf.getID());

         if(tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
          if(type != 99) {
           orderhat.put(seqno,inf.getName());
          } else {
           if(inf.getFieldType() == 101) orderhat.put(seqno,inf.getName());
          }
         } else {
          orderhat.put(seqno,inf.getName());
         }

         if(maxid < seqno.intValue()) maxid = seqno.intValue();
        }

        if(inf.getSQLType() != 0) flist.addElement(inf);

        String visible = (String)rowhat.get("visible");

        if(visible != null) {
         if(visible.equalsIgnoreCase("false")) continue;
        }

        visible = (String)inhat.get("visible");

        if(visible != null) {
         if(visible.equalsIgnoreCase("false")) continue;
        }

        String hide = (String)inhat.get("hidden");

        if(hide != null && hide.equalsIgnoreCase("true")) {
         BeanInput hinput = new BeanInput();
         hinput.setTag("hidden");
         hinput.setType("string");
         hinput.setName(inf.getName());

         String astr = hinput.parseInput(isIgnoreBean() ? null : "fs"+beanName);

         abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : "")+"></td>"+LF);
         abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
         abuf.append(">"+LF);
         abuf.append("			"+astr+LF);
         abuf.append("		</td>"+LF);
         spanfirst = false;
         continue;
        }

        String instr = inf.parseInput(isIgnoreBean() ? null : "fs"+beanName);

        if(instr == null) {
         spanfirst = false;
         continue;
        }

        if(type == 98) {
         if(inf.getLabel() != null) {
          colcount++;

          if(!spanflag) {
           abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

           if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

           abuf.append(">");
           abuf.append(inf.getLabel());
           abuf.append("</td>"+LF);
          } else {
           if(spanfirst) {
            abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

            if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

            abuf.append(">");
            abuf.append(inf.getLabel());
            abuf.append("</td>"+LF);
           } else {
            abuf.append("			<span");

            if(spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
            if(spanclass != null) abuf.append(" class=\""+spanclass+"\"");
            abuf.append("></span>"+LF);
            abuf.append(inf.getLabel());
           }
          }
         }

         colcount++;

         if(!spanflag) {
          abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
          if(ialign != null) abuf.append(" align=\""+ialign+"\"");
          if(inf.getInputColspan() != null) {
           abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
          } else {
           if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
          }
          abuf.append(">"+LF);
         } else {
          if(spanfirst) {
           abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
           if(ialign != null) abuf.append(" align=\""+ialign+"\"");
           if(inf.getInputColspan() != null) {
            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
           } else {
            if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
           }
           abuf.append(">"+LF);
          } else {
           abuf.append("			<span");

           if(spwidth != null) {
            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
           } else if(spanwidth != null) {
            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
           }

           if(spclass != null) {
            abuf.append(" class=\""+spclass+"\"");
           } else if(spanclass != null) {
            abuf.append(" class=\""+spanclass+"\"");
           }

           abuf.append("></span>"+LF);
          }
         }

         if(!inf.isEditable()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

          abuf.append("			"+astr+LF);

          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");

          abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);

          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else if(inf.isKey()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");

          abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);

          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          abuf.append("			"+astr+LF);
          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else {
          abuf.append("			"+instr+LF);
         }

         if(!spanflag) abuf.append("		</td>"+LF);
         if(fieldHat != null && inf.getLabel() != null) fieldHat.put(inf.getName(),inf.getLabel());
        } else if(type == 97) {
         if(isTag) {
          if(inf.getLabel() != null) {
           colcount++;

           if(!spanflag) {
            abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

            if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

            abuf.append(">");

            abuf.append(inf.parseLabel());
            abuf.append("</td>"+LF);
            labelbuf.append("		"+inf.parseXMLLabel()+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else {
            if(spanfirst) {
             abuf.append("		<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

             if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

             abuf.append(">");
             abuf.append(inf.parseLabel());
             abuf.append("</td>"+LF);
             labelbuf.append("		"+inf.parseXMLLabel()+LF);
             if(inf.get("tagid") != null && inf.get("caption") != null) {
              String labelid = inf.get("tagid")+"_label";

              labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
             }
            } else {
             abuf.append("			<span");

             if(spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
             if(spanclass != null) abuf.append(" class=\""+spanclass+"\"");
             abuf.append("></span>"+LF);
             abuf.append("			"+inf.parseLabel()+LF);
             labelbuf.append("		"+inf.parseXMLLabel()+LF);
             if(inf.get("tagid") != null && inf.get("caption") != null) {
              String labelid = inf.get("tagid")+"_label";

              labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
             }
            }
           }
          }

          colcount++;

          if(!spanflag) {
           abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
           if(ialign != null) abuf.append(" align=\""+ialign+"\"");
           if(inf.getInputColspan() != null) {
            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
           } else {
            if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
           }
           abuf.append(">"+LF);
          } else {
           if(spanfirst) {
            abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
            if(ialign != null) abuf.append(" align=\""+ialign+"\"");
            if(inf.getInputColspan() != null) {
             abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
            } else {
             if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
            }
            abuf.append(">"+LF);
           } else {
            abuf.append("			<span");

            if(spwidth != null) {
             abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
            } else if(spanwidth != null) {
             abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
            }

            if(spclass != null) {
             abuf.append(" class=\""+spclass+"\"");
            } else if(spanclass != null) {
             abuf.append(" class=\""+spanclass+"\"");
            }

            abuf.append("></span>"+LF);
           }
          }

          if(!inf.isActionTag()) {
           if(!inf.isEditable()) {
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("			"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            String lstr = inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass");
            if(lstr != null) abuf.append("			"+lstr+LF);

            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else if(inf.isKey()) {
            String code = hidden.getCode();

            hidden.setCode(null);
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("			<%if(fsGlobal.keyMode()) { %>"+LF);
            abuf.append("				"+instr+LF);
            abuf.append("			<%} else { %>"+LF);
            abuf.append("				"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            abuf.append("				"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            abuf.append("			<%}%>"+LF);
            hidden.setCode(code);
            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else {
            abuf.append("			"+instr+LF);
           }

           if(fieldHat != null && inf.getLabel() != null) fieldHat.put(inf.getName(),inf.getLabel());
          } else {
           abuf.append("			"+instr+LF);

           String hotkey = (String)inhat.get("hotkey");

           if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
          }

          if(!spanflag) abuf.append("		</td>"+LF);
         }
        } else if(type == 99) {
         boolean valid = (!tagName.equalsIgnoreCase("detail") && !tagName.equalsIgnoreCase("subdetail") && !tagName.equalsIgnoreCase("master"));

         if(inf.getFieldType() == 101) valid = true;

         if(!valid) {
          spanfirst = false;
          continue;
         }

         colcount++;

         if(!spanflag) {
          abuf.append("		<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
          if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
          if(inf.getInputColspan() != null) {
           abuf.append(" colspan=\"" + inf.getInputColspan() + "\"");
          } else {
           if(k == ksz - 1 && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
          }
          abuf.append(">"+LF);
         } else {
          if(spanfirst) {
           abuf.append("		<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
           if(ialign != null) abuf.append(" align=\""+ialign+"\"");
           if(inf.getInputColspan() != null) {
            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
           } else {
            if(k == ksz-1 && maxcolumns > colcount) abuf.append(" colspan=\""+(maxcolumns-colcount+1)+"\"");
           }
           abuf.append(">"+LF);
          } else {
           abuf.append("			<span");

           if(spwidth != null) {
            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
           } else if(spanwidth != null) {
            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
           }

           if(spclass != null) {
            abuf.append(" class=\""+spclass+"\"");
           } else if(spanclass != null) {
            abuf.append(" class=\""+spanclass+"\"");
           }

           abuf.append("></span>"+LF);
          }
         }

         abuf.append("			"+instr+LF);
         if(!spanflag) abuf.append("		</td>"+LF);

         String hotkey = (String)inhat.get("hotkey");

         if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
        }

        spanfirst = false;
       }

       if(spanflag) abuf.append("		</td>"+LF);
      }

      if(fieldflag) colcount = 1; //modify for field columns

      if(maxcount < colcount) maxcount = colcount;

      String rowid = (String)rowhat.get("rowid");

      String rowclass = (String)rowhat.get("rowclass");

      if(rowclass == null) rowclass = getDefault("rowclass");

      if(!abuf.toString().equals("")) {
       if(fieldflag) {
        boolean fflag = false;

	if(jsz > j+1) {
	 Hashtable arowhat = (Hashtable)scrvec.elementAt(j+1);

	 if(arowhat != null) {
	  String nextfieldset = (String)arowhat.get("fieldset");

	  if(fieldset.equals(nextfieldset)) fflag = true;
	 }
        }

	if(firstflag) {
	 counter += 100;
	 pid = 90000+counter;
	 buf.append("<%"+LF);
	 buf.append("	//#("+pid+") programmer code begin;"+LF);

	 if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  pidhat.remove(""+pid);
	 }

	 if(jshat != null) {
	  StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  jshat.remove(""+pid);
	 }
	 buf.append("	//#("+pid+") programmer code end;"+LF);
	 buf.append("%>"+LF);

         buf.append("	<tr"+(rowid == null ? "" : " id=\""+rowid+"\"")+(rowclass != null ? " class=\""+rowclass+"\"" : "")+">"+LF);

	 String fsclass = (String)rowhat.get("fieldsetclass");

	 if(fsclass == null) fsclass = getDefault("fsclass");

	 String ftclass = (String)rowhat.get("fieldtableclass");

	 if(ftclass == null) ftclass = getDefault("ftclass");

	 String ftid = (String)rowhat.get("fieldtableid");

         int colspan = maxcolumns;

         try { colspan = Integer.parseInt((String)rowhat.get("colspan")); } catch(Exception ex) { }
         buf.append("		<td" + (colspan > 0 ? " colspan=\"" + colspan + "\"" : "") + ">"+LF);
         buf.append("		<fieldset"+(fsclass == null || fsclass.trim().equals("") ? "" : " class=\""+fsclass+"\"")+">"+LF);

	 String legendclass = (String)rowhat.get("legendclass"),
		flabelname = (String)rowhat.get("legendname");

	 if(flabelname == null) flabelname = "fieldset"+(++fidx)+"_label";

         String flabel = BeanInput.parseLabelTag(fieldset,flabelname,Generator.getDefault("labelclass"),Generator.getProperty("PID"),null,null,false);

         buf.append("		<legend"+(legendclass == null ? "" : " class=\""+legendclass+"\"")+">"+flabel+"</legend>"+LF);
         labelbuf.append("		"+BeanInput.parseXMLLabelConfig(fieldset,flabelname)+LF);
         buf.append("		<table cellspacing=\"0\"");
         if(ftid != null && ftid.trim().length() > 0) buf.append(" id=\""+ftid+"\"");
         if(ftclass != null && !ftclass.trim().equals("")) buf.append(" class=\""+ftclass+"\"");
         buf.append(">"+LF);

	 pid = 180000+counter;
	 buf.append("<%"+LF);
	 buf.append("	//#("+pid+") programmer code begin;"+LF);

	 if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  pidhat.remove(""+pid);
	 }

	 if(jshat != null) {
	  StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  jshat.remove(""+pid);
	 }
	 buf.append("	//#("+pid+") programmer code end;"+LF);
	 buf.append("%>"+LF);
        }

	firstflag = false;

        String frclass = (String)rowhat.get("fieldrowclass");

        if(frclass == null) frclass = getDefault("frclass");

        buf.append("		<tr"+(frclass == null || frclass.trim().equals("") ? "" : " class=\""+frclass+"\"")+">"+LF);

	buf.append(abuf.toString());

	buf.append("		</tr>"+LF);

	if(!fflag) { //last row
	 pid = 190000+counter;
	 buf.append("<%"+LF);
	 buf.append("	//#("+pid+") programmer code begin;"+LF);

	 if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  pidhat.remove(""+pid);
	 }

	 if(jshat != null) {
	  StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

	  if(pbuf != null) buf.append(pbuf.toString());
	  jshat.remove(""+pid);
	 }
	 buf.append("	//#("+pid+") programmer code end;"+LF);
	 buf.append("%>"+LF);
	 buf.append("		</table>"+LF);
	 buf.append("		</fieldset>"+LF);
	 buf.append("		</td>"+LF);
	 buf.append("	</tr>"+LF);

	 firstflag = true;
        }
       } else {
        counter += 100;
        pid = 90000+counter;
        buf.append("<%"+LF);
        buf.append("	//#("+pid+") programmer code begin;"+LF);

        if(pidhat != null) {
         StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         pidhat.remove(""+pid);
        }

        if(jshat != null) {
         StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         jshat.remove(""+pid);
        }
        buf.append("	//#("+pid+") programmer code end;"+LF);
        buf.append("%>"+LF);

        buf.append("	<tr"+(rowid == null ? "" : " id=\""+rowid+"\"")+(rowclass != null ? " class=\""+rowclass+"\"" : "")+">"+LF);
        buf.append(abuf.toString());
        buf.append("	</tr>"+LF);
       }
      }

      if(btnvec != null) {
       found = true;

       abuf = new StringBuffer();

       String btclass = (String)rowhat.get("class");
       String btrclass = (String)rowhat.get("subrowclass");
       ialign = (String)rowhat.get("inputalign");

       abuf.append("		<td");
       int colspan = maxcolumns;
       try { colspan = Integer.parseInt((String)rowhat.get("colspan")); } catch(Exception ex) { }
       if(colspan > 0) abuf.append(" colspan=\""+colspan+"\"");
       abuf.append(">"+LF);

       abuf.append("		<table cellspacing=\"0\"");
       if(btclass != null) abuf.append(" class=\""+btclass+"\"");
       abuf.append(">"+LF);
       abuf.append("			<tr");
       if(btrclass != null) abuf.append(" class=\""+btrclass+"\"");
       abuf.append(">"+LF);

       for(int k=0,ksz=btnvec.size();k<ksz;k++) {
        Hashtable inhat = (Hashtable)btnvec.elementAt(k);
        String xmltag = (String)inhat.get("XMLTAG");

        if(xmltag != null && xmltag.equals("bypass")) {
         String xmlbypass = (String)inhat.get("XMLBYPASS");

         if(xmlbypass != null) abuf.append(xmlbypass+LF);
         continue;
        }

        BeanInput inf = new BeanInput(inhat);

        if(lbhat != null) lclass = (String)lbhat.get(""+k);
        if(lclass == null) lclass = lbclass;
        if(ichat != null) iclass = (String)ichat.get(""+k);
        if(iclass == null) iclass = inpclass;
        if(inf == null) continue;

        int type = inf.getActionType();

        if(inf.getID() != null) {
         Integer seqno = new Integer(inf.getID());
         orderhat.put(seqno,inf.getName());
         if(maxid < seqno.intValue()) maxid = seqno.intValue();
        }

        if(inf.getSQLType() != 0) flist.addElement(inf);

        String instr = inf.parseInput(isIgnoreBean() ? null : "fs"+beanName);

        if(instr == null) continue;

        if(type == 98) {
         if(inf.getLabel() != null) {
          abuf.append("				<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

          if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

          abuf.append(">");
          abuf.append(inf.getLabel());
          abuf.append("</td>"+LF);
         }

         abuf.append("				<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
         if(ialign != null) abuf.append(" align=\""+ialign+"\"");
         if(inf.getInputColspan() != null) abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
         abuf.append(">"+LF);

         if(!inf.isEditable()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);
          abuf.append("			"+astr+LF);

          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");
          abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else if(inf.isKey()) {
          hidden.setName(inf.getName());

          String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);
          String oldname = (String)inhat.get("labelname");

          inhat.put("labelname",inf.getName()+"_inputlabel");
          abuf.append("					"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);
          inhat.remove("labelname");

          if(oldname != null) inhat.put("labelname",oldname);

          abuf.append("					"+astr+LF);
          labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName)+LF);
          if(inf.get("tagid") != null && inf.get("caption") != null) {
           String labelid = inf.get("tagid")+"_label";

           labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
          }
         } else {
          abuf.append("					"+instr+LF);
         }

         abuf.append("				</td>"+LF);
        } else if(type == 97) {
         if(isTag) {
          if(inf.getLabel() != null) {
           abuf.append("				<td"+(lclass != null ? " class=\""+lclass+"\"" : ""));

           if(inf.getLabelColspan() != null) abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");

           abuf.append(">");
           abuf.append(inf.parseLabel());
           abuf.append("</td>"+LF);
           labelbuf.append("		"+inf.parseXMLLabel()+LF);
           if(inf.get("tagid") != null && inf.get("caption") != null) {
            String labelid = inf.get("tagid")+"_label";

            labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
           }
          }

          abuf.append("				<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
          if(ialign != null) abuf.append(" align=\""+ialign+"\"");
          if(inf.getInputColspan() != null) abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
          abuf.append(">"+LF);

          if(!inf.isActionTag()) {
           if(!inf.isEditable()) {
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("			"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            abuf.append("			"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else if(inf.isKey()) {
            String code = hidden.getCode();

            hidden.setCode(null);
            hidden.setName(inf.getName());

            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs"+beanName);

            abuf.append("					<%if(fsGlobal.keyMode()) { %>"+LF);
            abuf.append("						"+instr+LF);
            abuf.append("					<%} else { %>"+LF);
            abuf.append("						"+astr+LF);

            String oldname = (String)inhat.get("labelname");

            inhat.put("labelname",inf.getName()+"_inputlabel");
            abuf.append("						"+inf.parseLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            inhat.remove("labelname");

            if(oldname != null) inhat.put("labelname",oldname);

            abuf.append("					<%}%>"+LF);
            hidden.setCode(code);
            labelbuf.append("		"+inf.parseXMLLabel(isIgnoreBean() ? null : "fs"+beanName,"lbkclass")+LF);
            if(inf.get("tagid") != null && inf.get("caption") != null) {
             String labelid = inf.get("tagid")+"_label";

             labelbuf.append("		"+BeanInput.parseXMLLabelConfig(inf.get("caption"),labelid)+LF);
            }
           } else {
            abuf.append("					"+instr+LF);
           }
          } else {
           abuf.append("							"+instr+LF);

           String hotkey = (String)inhat.get("hotkey");

           if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
          }

          abuf.append("				</td>"+LF);
         }
        } else if(type == 99) {
         abuf.append("				<td"+(iclass != null ? " class=\""+iclass+"\"" : ""));
         if(ialign != null) abuf.append(" align=\""+ialign+"\"");
         if(inf.getInputColspan() != null) abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
         abuf.append(">"+LF);
         abuf.append("					"+instr+LF);
         abuf.append("				</td>"+LF);

         String hotkey = (String)inhat.get("hotkey");

         if(hotkey != null) fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
        }
       }

       abuf.append("			</tr>"+LF);
       abuf.append("		</table>"+LF);
       abuf.append("		</td>"+LF);

       if(abuf.toString().length() > 0) {
        pid = 34000;
        buf.append("<%"+LF);
        buf.append("	//#addon detail rows & columns"+LF);
        buf.append("	//#("+pid+") programmer code begin;"+LF);

        if(pidhat != null) {
         StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         pidhat.remove(""+pid);
        }

        if(jshat != null) {
         StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

         if(pbuf != null) buf.append(pbuf.toString());
         jshat.remove(""+pid);
        }
        buf.append("	//#("+pid+") programmer code end;"+LF);
        buf.append("%>"+LF);

	if(xgridflag) {
	 String gridname = "gridbox", gridheight = "250px";

	 if(xlist != null && xlist.size() > 0) {
	  Hashtable xscrhat = (Hashtable)xlist.elementAt(0);

	  if(xscrhat != null) {
	   if(xscrhat.get("gridname") != null) gridname = (String)xscrhat.get("gridname");
	   if(xscrhat.get("gridheight") != null) gridheight = (String)xscrhat.get("gridheight");
	  }
	 }

         int colspans = maxcolumns;

         try {
          colspans = Integer.parseInt((String)rowhat.get("colspan"));
         } catch(Exception ex) {
         }

	 buf.append("	<tr>"+LF);
	 buf.append("		<td><input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input></td>"+LF);
	 buf.append("	</tr>"+LF);
	 buf.append("	<tr>"+LF);
         buf.append("		<td colspan=\""+colspans+"\"><div id=\""+gridname+"\" width=\"100%\" height=\""+gridheight+"\"></div></td>"+LF);
	 buf.append("	</tr>"+LF);

         pid = 34500;
         buf.append("<%"+LF);
         buf.append("	//#imagine how does grid go on"+LF);
         buf.append("	//#("+pid+") programmer code begin;"+LF);

         if(pidhat != null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

          if(pbuf != null) buf.append(pbuf.toString());
          pidhat.remove(""+pid);
         }

         if(jshat != null) {
          StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

          if(pbuf != null) buf.append(pbuf.toString());
          jshat.remove(""+pid);
         }
         buf.append("	//#("+pid+") programmer code end;"+LF);
         buf.append("%>"+LF);
        }

        buf.append("	<tr"+(rowid == null ? "" : " id=\""+rowid+"\"")+(rowclass != null ? " class=\""+rowclass+"\"" : "")+">"+LF);
        buf.append(abuf.toString());
        buf.append("	</tr>"+LF);
       }
      }
     }
    }
   }

   found = true;
   if(!found && (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master"))) {
    String submitcls = (String)scrhat.get("submitclass");
    Hashtable bhat1 = new Hashtable();

    bhat1.put("name","submit");
    bhat1.put("type","submit");
    bhat1.put("label","SUBMIT");
    if(submitcls != null) bhat1.put("class",submitcls);

    BeanInput bin1 = new BeanInput(bhat1);
    String astr = bin1.parseInput();

    maxid += 1;
    orderhat.put(new Integer(maxid),bin1.getName());

    Hashtable bhat2 = new Hashtable();

    bhat2.put("name","reset");
    bhat2.put("type","reset");
    bhat2.put("label","RESET");

    String resetcls = (String)scrhat.get("resetclass");
    if(resetcls != null) bhat2.put("class",resetcls);

    BeanInput bin2 = new BeanInput(bhat2);
    String bstr = bin2.parseInput();

    maxid += 1;
    orderhat.put(new Integer(maxid),bin2.getName());

    buf.append("	<tr>"+LF);
    buf.append("		<td>"+astr+"</td>"+LF);
    buf.append("		<td>"+bstr+"</td>"+LF);
    buf.append("	</tr>"+LF);
   }

   pid = 35000;
   buf.append("<%"+LF);
   buf.append("	//#add new rows & columns here"+LF);
   buf.append("	//#("+pid+") programmer code begin;"+LF);

   if(pidhat != null) {
    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);

    if(pbuf != null) buf.append(pbuf.toString());
    pidhat.remove(""+pid);
   }

   if(jshat != null) {
    StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);

    if(pbuf != null) buf.append(pbuf.toString());
    jshat.remove(""+pid);
   }
   buf.append("	//#("+pid+") programmer code end;"+LF);
   buf.append("%>"+LF);
   buf.append("</tbody>"+LF);

   if(entryflag) {
    if(isFormInTable()) {
     buf.append("</form>"+LF);
     buf.append("</table>"+LF);
    } else {
     buf.append("</table>"+LF);
     buf.append("</form>"+LF);
    }
   } else {
    if(!isFormInTable()) buf.append("</table>"+LF);
    if(isTag) {
     buf.append("</fs:ctrlform>"+LF);
    } else {
     buf.append("</form>"+LF);
    }
    if(isFormInTable()) buf.append("</table>"+LF);
   }
  }
  return buf;
 }
}
