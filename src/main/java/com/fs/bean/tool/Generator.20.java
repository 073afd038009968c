package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {
    private static String LF;

    private Vector sublist = null;
    private String caption = null;
    private int chapter = 0;
    private int limit = 0;
    private String subTarget = null;

    private String formName = null;
    private String enctype = null;

    /*
     * Builds the form table markup for the given tag, collecting field order,
     * field list, labels and hotkeys on the way.
     */
    protected StringBuffer generateScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName, String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat) throws Exception {
        if (scrlist == null) return null;

        Hashtable scrhat = null;
        String formname = null;

        formName = null;
        enctype = null;

        final boolean isTag = this.isTag();

        StringBuffer buf = null;
        int pid = 20000;

        if (scrlist.size() > 0) {
            System.out.println("generate page for "+tagName+" ...");

            for (int i=0;i<1; i++) {
                scrhat = (Hashtable)scrlist.elementAt(i);
                if (scrhat == null) continue;
                Vector scrvec = (Vector)scrhat.get(tagName);
                if (scrvec == null) break;

                formname = (String)scrhat.get("name");
                if (formname == null || formname.equals("")) formname = "form"+(i+1);

                formName = formname;
                enctype = (String)scrhat.get("enctype");

                String footer = (String)scrhat.get("footer");
                if (footer != null) footerbuf.append(footer);

                String caption = (String)scrhat.get("caption");

                if (addonbuf != null) {
                	addonbuf.append("function refresh(winname,action) {"+LF);
					addonbuf.append("\tif(winname) {"+LF);
                	addonbuf.append("\t\ttry {"+LF);
                    addonbuf.append("\t\t\t"+formname+".fsTarget.value = winname;"+LF);
                	addonbuf.append("\t\t} catch(ex) { }"+LF);
					addonbuf.append("\t}"+LF);
					if (subTarget != null && !subTarget.trim().equals("")) {
						addonbuf.append("\tif(action) {"+LF);
						addonbuf.append("\t\ttry {"+LF);
						addonbuf.append("\t\t\t"+formname+".fsAction.value = action;"+LF);
						addonbuf.append("\t\t} catch(ex) { }"+LF);
						addonbuf.append("\t}"+LF);
					}
                	addonbuf.append("\t//#script additional let's stay together"+LF);
                	addonbuf.append("\t//#("+pid+") programmer code begin;"+LF);
                	if (pidhat != null) {
                		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                		if (pbuf != null) addonbuf.append(pbuf.toString());
                		pidhat.remove(pid+"");
                	}
                	if (jshat != null) {
                		StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
                		if (pbuf != null) addonbuf.append(pbuf.toString());
                		jshat.remove(pid+"");
                	}
                	addonbuf.append("\t//#("+pid+") programmer code end;"+LF);

                	addonbuf.append("\t"+formname+".submit();"+LF);

					addonbuf.append("}"+LF);
                }

                String addon = (String)scrhat.get("addontable");
                buf = new StringBuffer();

                if (caption != null && !caption.trim().equals("")) {
                    buf.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"corserTableClass\" id=\"fsheadtable"+(i+1)+"\">"+LF);
                    buf.append("<tr class=\"corserRow\">"+LF);
                    buf.append("<td class=\"corserImageColumn\"><img src=\"../images/corser.gif\" class=\"corserImageClass\"></td>"+LF);
                    buf.append("<td class=\"corserCaptionColumn\">"+caption+"</td>"+LF);
                    buf.append("</tr>"+LF);
                    buf.append("</table>"+LF);
                }

                buf.append("<table cellspacing=\"0\" id=\"fstable");
                buf.append(i+1);
                buf.append("\"");
                String tclass = (String)scrhat.get("class");
                if (tclass == null) tclass = getDefault("tableclass");
                if (tclass != null) {
                    buf.append(" class=\"");
                    buf.append(tclass);
                    buf.append("\"");
                }
                if (addon != null && !addon.trim().equals("")) buf.append(" "+addon);
                buf.append(">"+LF);

                if (isTag) {
                    buf.append("<fs:ctrlform ");
                    if (enctype != null && !enctype.trim().equals("")) {
                        buf.append("enctype=\""+enctype+"\" ");
                    }
                    buf.append("name=\""+formname+"\" action=\""+progName+"\">"+LF);
                } else {
                    buf.append("<form ");
                    if (enctype != null && !enctype.trim().equals("")) {
                        buf.append("enctype=\""+enctype+"\" ");
                    }
                    buf.append("name=\""+formname+"\" method=\"post\" action=\""+progName+"\" autocomplete=\"off\">"+LF);
                }
                buf.append("<tbody id=\"fstablebody");
                buf.append(i+1);
                buf.append("\">"+LF);

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
                hidden.setCode(defaultMode);
                String actstr = hidden.parseInput("fsGlobal");

                if (defaultMode != null) {
                    actstr = hidden.parseInput();
                }
                hidden.setCode(null);

                buf.append("\t<tr>"+LF);
                buf.append("\t\t<td>"+LF);
                buf.append("\t\t\t"+actstr+LF);

                if (activityFlag) {
                    // for fsActivity
                    hidden.setName("fsActivity");
                    actstr = hidden.parseInput("fsAccessor");
                    buf.append("\t\t\t"+actstr+LF);
                }

                if (sublist.size() > 0) {
                    hidden.setName("fsMode");
                    actstr = hidden.parseInput("fsGlobal");
                    buf.append("\t\t\t"+actstr+LF);
                }

                if (chapter > 0) {
                    hidden.setName("fsChapter");
                    hidden.setCode(chapter+"");
                    actstr = hidden.parseInput();
                    buf.append("\t\t\t"+actstr+LF);
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
					buf.append("\t\t\t"+actstr+LF);
					if (limit > 0) {
						hidden.setName("fsLimit");
						hidden.setCode(limit+"");
						actstr = hidden.parseInput();
						buf.append("\t\t\t"+actstr+LF);
					}
                }

				if (target != null && !target.trim().equals("")) {
					hidden.setName("fsTarget");
					hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
					buf.append("\t\t\t"+actstr+LF);
				}

                hidden.setName("fsPeriodical");
                hidden.setCode(null);
                actstr = hidden.parseInput("fsGlobal");
                buf.append("\t\t\t"+actstr+LF);

                buf.append("\t\t</td>"+LF);
                buf.append("\t</tr>"+LF);

                int fidx = 0;
                int maxid = 0;

                int colcount = 0, maxcount = 0, counter = 0;
                String rowclass = null;
                String fsclass = null;
                String ftclass = null;
                String frclass = null;

                boolean found = false;

                boolean firstflag = true;

				int maxcolumns = getMaxColumn(scrvec, tagName);

				int jsz = scrvec.size();
                for (int j = 0; j < jsz; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);

                    if (rowhat == null) continue;

                    Vector rowvec = (Vector)rowhat.get("input");
                    String rxmltag = (String)rowhat.get("XMLTAG");
                    if (rxmltag != null) {
                        if (rxmltag.equals("bypass")) {
                            String xmlbypass = (String)rowhat.get("XMLBYPASS");
                            if (xmlbypass != null) buf.append(xmlbypass + LF);
                        } else if (rxmltag.equals("row") && rowvec == null) {
                            String xmlbypass = (String)rowhat.get("XMLBYPASS");
                            if (xmlbypass != null) buf.append(xmlbypass + LF);
                        }
                    }

                    Vector btnvec = (Vector)rowhat.get("button");
                    if (rowvec == null && btnvec == null) continue;

                    String colclass = (String)rowhat.get("colclass");
                    if (colclass == null) colclass = getDefault("inputcolclass");

                    String lbclass = (String)rowhat.get("labelcolclass");
					if (lbclass == null) lbclass = getDefault("labelcolclass");
					Hashtable lbhat = tokenString(lbclass);
                    if (lbclass == null) lbclass = colclass;

                    String inpclass = (String)rowhat.get("inputcolclass");
                    if (inpclass == null) inpclass = colclass;

					Hashtable ichat = tokenString(inpclass);

                    String lclass = lbclass;
                    String iclass = inpclass;

                    String ialign  = (String)rowhat.get("inputalign");
                    StringBuffer abuf = new StringBuffer();

                    String fieldset = (String)rowhat.get("fieldset");
                    boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));

                    colcount = 0;

					String spaning = (String)rowhat.get("span");
					boolean spanflag = (spaning != null && "true".equalsIgnoreCase(spaning));
					String spanclass = (String)rowhat.get("spanclass");
					String spanwidth = (String)rowhat.get("spanwidth");
					boolean spanfirst = true;

                    if (rowvec != null) {

                        int ksz = rowvec.size();   // j:row number, k:col number, ksz:array size

                        for (int k=0; k<ksz; k++) {
                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if (xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if (xmlbypass != null) abuf.append(xmlbypass + LF);
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);

							if (lbhat != null) lclass = (String)lbhat.get(k+"");
							if (lclass == null) lclass = lbclass;
							if (ichat != null) iclass = (String)ichat.get(k+"");
							if (iclass == null) iclass = inpclass;

							String spwidth = (String)inhat.get("spanwidth");
                        	String spclass = (String)inhat.get("spanclass");

                            if (inf != null) {
                                int type = inf.getActionType();

                                if (inf.getID() != null) {
                                    Integer seqno = new Integer(inf.getID());

                                    if (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
                                        if (type != 99)
                                            orderhat.put(seqno, inf.getName());
                                        else if (inf.getFieldType() == 101)
                                            orderhat.put(seqno, inf.getName());
                                    } else {
                                        orderhat.put(seqno, inf.getName());
                                    }

                                    if (maxid < seqno.intValue()) {
                                        maxid = seqno.intValue();
                                    }
                                }

                                if (inf.getSQLType() != 0) {
                                    flist.addElement(inf);
                                }

                                String visible = (String)rowhat.get("visible");
                                if (visible != null && visible.equalsIgnoreCase("false")) continue;

                                visible = (String)inhat.get("visible");
                                if (visible != null && visible.equalsIgnoreCase("false")) continue;

                                String hide = (String)inhat.get("hidden");

                                if (hide != null && hide.equalsIgnoreCase("true")) {
                                    BeanInput hinput = new BeanInput();
                                    hinput.setTag("hidden");
                                    hinput.setType("string");
                                    hinput.setName(inf.getName());

                                    String astr = hinput.parseInput(isIgnoreBean()?null:"fs"+beanName);

                                    abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":"")+"></td>"+LF);
                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                    abuf.append(">"+LF);
                                    abuf.append("\t\t\t"+astr+LF);

                                    abuf.append("\t\t</td>"+LF);
                                } else {
                                    String instr = inf.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                    if (instr != null) {

                                        if (type == 98) {
                                            if (inf.getLabel() != null) {
                                                colcount++;
                                                if (!spanflag) {
                                                    abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                    if (inf.getLabelColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                    }
                                                    abuf.append(">");
                                                    abuf.append(inf.getLabel());
                                                    abuf.append("</td>"+LF);
                                                } else {
                                                    if (spanfirst) {
                                                        abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                        if (inf.getLabelColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                        }
                                                        abuf.append(">");
                                                        abuf.append(inf.getLabel());
                                                        abuf.append("</td>"+LF);
                                                    } else {
                                                        abuf.append("\t\t\t<span");
                                                        if (spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                        if (spanclass != null) abuf.append(" class=\""+spanclass+"\"");
                                                        abuf.append("></span>"+LF);
                                                        abuf.append(inf.getLabel());
                                                    }
                                                }
                                            }

                                            colcount++;
                                            if (!spanflag) {
                                                abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                if (inf.getInputColspan() != null) {
                                                    abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                } else if (k == ksz-1 && maxcolumns > colcount) {
                                                    abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                }

                                                abuf.append(">"+LF);
                                            } else {
                                                if (spanfirst) {
                                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                    if (inf.getInputColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                    } else if (k == ksz-1 && maxcolumns > colcount) {
                                                        abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                    }

                                                    abuf.append(">"+LF);
                                                } else {
                                                    abuf.append("\t\t\t<span");
                                                    if (spwidth != null) {
                                                        abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
                                                    } else if (spanwidth != null) {
                                                        abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                    }
                                                    if (spclass != null) {
                                                        abuf.append(" class=\""+spclass+"\"");
                                                    } else if (spanclass != null) {
                                                        abuf.append(" class=\""+spanclass+"\"");
                                                    }
                                                    abuf.append("></span>"+LF);
                                                }
                                            }

                                            if (!inf.isEditable()) {
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                abuf.append("\t\t\t"+astr+LF);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else if (inf.isKey()) {
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                abuf.append("\t\t\t"+astr+LF);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t"+instr+LF);
                                            }
                                            if (!spanflag) abuf.append("\t\t</td>"+LF);

                                            if (fieldHat != null) fieldHat.put(inf.getName(), inf.getLabel());
                                        } else if (type == 97) {
                                            if (isTag) {
                                                if (inf.getLabel() != null) {
                                                    colcount++;
                                                    if (!spanflag) {
                                                        abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                        if (inf.getLabelColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                        }
                                                        abuf.append(">");
                                                        abuf.append(inf.parseLabel());
                                                        abuf.append("</td>"+LF);
                                                        labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
                                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                            String labelid = inf.get("tagid")+"_label";
                                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                        }
                                                    } else {
                                                        if (spanfirst) {
                                                            abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                            if (inf.getLabelColspan() != null) {
                                                                abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                            }
                                                            abuf.append(">");
                                                            abuf.append(inf.parseLabel());
                                                            abuf.append("</td>"+LF);
                                                            labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
                                                            if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                                String labelid = inf.get("tagid")+"_label";
                                                                labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                            }
                                                        } else {
                                                            abuf.append("\t\t\t<span");
                                                            if (spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                            if (spanclass != null) abuf.append(" class=\""+spanclass+"\"");
                                                            abuf.append("></span>"+LF);
                                                            abuf.append("\t\t\t"+inf.parseLabel()+LF);
                                                            labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
                                                            if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                                String labelid = inf.get("tagid")+"_label";
                                                                labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                            }
                                                        }
                                                    }
                                                }
                                                colcount++;
                                                if (!spanflag) {
                                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                    if (inf.getInputColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                    } else if (k == ksz-1 && maxcolumns > colcount) {
                                                        abuf.append(" colspan=\""+(maxcolumns - colcount +1)+"\"");
                                                    }

                                                    abuf.append(">"+LF);

                                                } else {
                                                    if (spanfirst) {
                                                        abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                        if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                        if (inf.getInputColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                        } else if (k == ksz-1 && maxcolumns > colcount) {
                                                            abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                        }

                                                        abuf.append(">"+LF);
                                                    } else {
                                                        abuf.append("\t\t\t<span");
                                                        if (spwidth != null) {
                                                            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
                                                        } else if (spanwidth != null) {
                                                            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                        }
                                                        if (spclass != null) {
                                                            abuf.append(" class=\""+spclass+"\"");
                                                        } else if (spanclass != null) {
                                                            abuf.append(" class=\""+spanclass+"\"");
                                                        }
                                                        abuf.append("></span>"+LF);
                                                    }
                                                }

                                                if (!inf.isActionTag()) {
                                                    if (!inf.isEditable()) {
                                                        hidden.setName(inf.getName());
                                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                        abuf.append("\t\t\t"+astr+LF);
                                                        String oldname = (String)inhat.get("labelname");
                                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                                        String lstr = inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass");
                                                        if (lstr != null) abuf.append("\t\t\t"+lstr+LF);
                                                        inhat.remove("labelname");
                                                        if (oldname != null) inhat.put("labelname", oldname);
                                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                            String labelid = inf.get("tagid")+"_label";
                                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                        }
                                                    } else if (inf.isKey()) {
                                                        String code = hidden.getCode();
                                                        hidden.setCode(null);
                                                        hidden.setName(inf.getName());
                                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                        abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>"+LF);
                                                        abuf.append("\t\t\t\t"+instr+LF);
                                                        abuf.append("\t\t\t<%} else { %>"+LF);
                                                        abuf.append("\t\t\t\t"+astr+LF);
                                                        String oldname = (String)inhat.get("labelname");
                                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                                        abuf.append("\t\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                        inhat.remove("labelname");
                                                        if (oldname != null) inhat.put("labelname", oldname);
                                                        abuf.append("\t\t\t<%}%>"+LF);
                                                        hidden.setCode(code);
                                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                            String labelid = inf.get("tagid")+"_label";
                                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                        }
                                                    } else {
                                                        abuf.append("\t\t\t"+instr+LF);
                                                    }
                                                    if (fieldHat != null) fieldHat.put(inf.getName(), inf.getLabel());
                                                } else {
                                                    abuf.append("\t\t\t"+instr+LF);
                                                    String hotkey = (String)inhat.get("hotkey");
                                                    if (hotkey != null) {
                                                        fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                                    }
                                                }
                                                if (!spanflag) abuf.append("\t\t</td>"+LF);

                                            }
                                        } else if (type == 99) {
                                            boolean valid = tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")?false:true;

                                            if (inf.getFieldType() == 101) valid = true;

                                            if (valid) {
                                                colcount++;
                                                if (!spanflag) {
                                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                    if (inf.getInputColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                    } else if (k == ksz - 1 && maxcolumns > colcount) {
                                                        abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                    }
                                                    abuf.append(">"+LF);
                                                } else {
                                                    if (spanfirst) {
                                                        abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                        if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                        if (inf.getInputColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                        } else if (k == ksz - 1 && maxcolumns > colcount) {
                                                            abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                        }
                                                        abuf.append(">"+LF);
                                                    } else {
                                                        abuf.append("\t\t\t<span");
                                                        if (spwidth != null) {
                                                            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
                                                        } else if (spanwidth != null) {
                                                            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                        }
                                                        if (spclass != null) {
                                                            abuf.append(" class=\""+spclass+"\"");
                                                        } else if (spanclass != null) {
                                                            abuf.append(" class=\""+spanclass+"\"");
                                                        }
                                                        abuf.append("></span>"+LF);
                                                    }
                                                }

                                                abuf.append("\t\t\t"+instr+LF);

                                                if (!spanflag) abuf.append("\t\t</td>"+LF);

                                                String hotkey = (String)inhat.get("hotkey");
                                                if (hotkey != null) {
                                                    fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                                }
                                            }
                                        }
                                    }
                                }

                                spanfirst = false;
                            }

                            if (spanflag) {
                                abuf.append("\t\t</td>"+LF);
                            }
						}
					}

                    if (fieldflag) colcount = 1;

                    if (maxcount < colcount) {
                        maxcount = colcount;
                    }

                    rowclass = (String)rowhat.get("rowclass");
                    if (rowclass == null) rowclass = getDefault("rowclass");

                    if (!abuf.toString().equals("")) {
						if (fieldflag) {
							boolean fflag = false;
							if (jsz > j + 1) {
								Hashtable arowhat = (Hashtable)scrvec.elementAt(j+1);
								if (arowhat != null) {
									String nextfieldset = (String)arowhat.get("fieldset");
									if (fieldset.equals(nextfieldset)) fflag = true;
								}
							}

							if (firstflag) {
								counter += 100;
								pid = 90000 + counter;
								buf.append("<%"+LF);
								buf.append("\t//#("+pid+") programmer code begin;"+LF);
								if (pidhat != null) {
									StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
									if (pbuf != null) buf.append(pbuf.toString());
									pidhat.remove(pid+"");
								}
								if (jshat != null) {
									StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
									if (pbuf != null) buf.append(pbuf.toString());
									jshat.remove(pid+"");
								}
								buf.append("\t//#("+pid+") programmer code end;"+LF);
								buf.append("%>"+LF);
								buf.append("\t<tr"+(rowclass != null?" class=\""+rowclass+"\"":"")+">"+LF);

								fsclass = (String)rowhat.get("fieldsetclass");
								if (fsclass == null) fsclass = getDefault("fsclass");

								ftclass = (String)rowhat.get("fieldtableclass");
								if (ftclass == null) ftclass = getDefault("ftclass");

								int colspan = maxcolumns;
								try {
									colspan = Integer.parseInt((String)rowhat.get("colspan"));
								} catch(Exception ex) { } // keeps maxcolumns when colspan is missing or not a number
								buf.append("\t\t<td");
								if (colspan > 0) buf.append(" colspan=\""+colspan+"\"");
								buf.append(">"+LF);
								buf.append("\t\t<fieldset");
								if (fsclass != null && !fsclass.trim().equals("")) buf.append(" class=\""+fsclass+"\"");
								buf.append(">"+LF);

								String flabelname = (String)rowhat.get("legendname");
								if (flabelname == null) {
									flabelname = "fieldset" + ++fidx + "_label";
								}
								String flabel = BeanInput.parseLabelTag(fieldset, flabelname, getDefault("labelclass"), getProperty("PID"), null, null, false);

								buf.append("\t\t<legend>"+flabel+"</legend>"+LF);
								labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(fieldset, flabelname)+LF);

								buf.append("\t\t<table cellspacing=\"0\"");
								if (ftclass != null && !ftclass.trim().equals("")) buf.append(" class=\""+ftclass+"\"");
								buf.append(">"+LF);
							}
							firstflag = false;

							frclass = (String)rowhat.get("fieldrowclass");
							if (frclass == null) frclass = getDefault("frclass");

							buf.append("\t\t<tr");
							if (frclass != null && !frclass.trim().equals("")) {
								buf.append(" class=\""+frclass+"\"");
							}
							buf.append(">"+LF);

							buf.append(abuf.toString());
							buf.append("\t\t</tr>"+LF);
							if (!fflag) {
								buf.append("\t\t</table>"+LF);
								buf.append("\t\t</fieldset>"+LF);
								buf.append("\t\t</td>"+LF);
								buf.append("\t</tr>"+LF);
								firstflag = true;
							}
						} else {
							counter += 100;
							pid = 90000 + counter;
							buf.append("<%"+LF);
							buf.append("\t//#("+pid+") programmer code begin;"+LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if (pbuf != null) buf.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							if (jshat != null) {
								StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
								if (pbuf != null) buf.append(pbuf.toString());
								jshat.remove(pid+"");
							}
							buf.append("\t//#("+pid+") programmer code end;"+LF);
							buf.append("%>"+LF);

							buf.append("\t<tr"+(rowclass != null?" class=\""+rowclass+"\"":"")+">"+LF);
							buf.append(abuf.toString());

							buf.append("\t</tr>"+LF);
						}
					}

                    if (btnvec != null) {
                        found = true;
                        abuf = new StringBuffer();

                        String btclass = (String)rowhat.get("class");
                        String btrclass = (String)rowhat.get("subrowclass");
                        ialign = (String)rowhat.get("inputalign");

                        abuf.append("\t\t<td");
                        int colspan = maxcolumns;
                        try {
                            colspan = Integer.parseInt((String)rowhat.get("colspan"));
                        } catch(Exception ex) { } // keeps maxcolumns when colspan is missing or not a number

                        if (colspan > 0) abuf.append(" colspan=\""+colspan+"\"");

                        abuf.append(">"+LF);
                        abuf.append("\t\t<table cellspacing=\"0\"");
                        if (btclass != null) abuf.append(" class=\""+btclass+"\"");
                        abuf.append(">"+LF);
                        abuf.append("\t\t\t<tr");
                        if (btrclass != null) abuf.append(" class=\""+btrclass+"\"");
                        abuf.append(">"+LF);

                        int ksz = btnvec.size();   // j:row number, k:col number, ksz:array size

                        for (int k=0; k<ksz; k++) {
                            Hashtable inhat = (Hashtable)btnvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if (xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if (xmlbypass != null) abuf.append(xmlbypass + LF);
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);

							if (lbhat != null) lclass = (String)lbhat.get(k+"");
							if (lclass == null) lclass = lbclass;
							if (ichat != null) iclass = (String)ichat.get(k+"");
							if (iclass == null) iclass = inpclass;

                            if (inf != null) {
                                int type = inf.getActionType();

                                if (inf.getID() != null) {
									Integer seqno = new Integer(inf.getID());
									orderhat.put(seqno, inf.getName());
									if (maxid < seqno.intValue()) {
										maxid = seqno.intValue();
									}
                                }

                                if (inf.getSQLType() != 0) {
                                    flist.addElement(inf);
                                }

                                String instr = inf.parseInput(isIgnoreBean()?null:"fs"+beanName);
								if (instr == null) continue;

                                if (type == 98) {
                                    if (inf.getLabel() != null) {
                                        abuf.append("\t\t\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                        if (inf.getLabelColspan() != null) {
                                            abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                        }
                                        abuf.append(">");
                                        abuf.append(inf.getLabel());
                                        abuf.append("</td>"+LF);
                                    }

									abuf.append("\t\t\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
									if (ialign != null) abuf.append(" align=\""+ialign+"\"");
									if (inf.getInputColspan() != null) {
										abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
									}

									abuf.append(">"+LF);

                                    if (!inf.isEditable()) {
                                        hidden.setName(inf.getName());
                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                        abuf.append("\t\t\t"+astr+LF);
                                        String oldname = (String)inhat.get("labelname");
                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                        abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                        inhat.remove("labelname");
                                        if (oldname != null) inhat.put("labelname", oldname);
                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                            String labelid = inf.get("tagid")+"_label";
                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                        }
                                    } else if (inf.isKey()) {
                                        hidden.setName(inf.getName());
                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                        String oldname = (String)inhat.get("labelname");
                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                        abuf.append("\t\t\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                        inhat.remove("labelname");
                                        if (oldname != null) inhat.put("labelname", oldname);
                                        abuf.append("\t\t\t\t\t"+astr+LF);
                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                            String labelid = inf.get("tagid")+"_label";
                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                        }
                                    } else {
                                        abuf.append("\t\t\t\t\t"+instr+LF);
                                    }
                                    abuf.append("\t\t\t\t</td>"+LF);
                                } else if (type == 97) {
									if (isTag) {
                                        if (inf.getLabel() != null) {
											abuf.append("\t\t\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
											if (inf.getLabelColspan() != null) {
												abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
											}
											abuf.append(">");
											abuf.append(inf.parseLabel());
											abuf.append("</td>"+LF);
											labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
											if (inf.get("tagid") != null && inf.get("caption") != null) {
												String labelid = inf.get("tagid")+"_label";
												labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
											}
                                        }

										abuf.append("\t\t\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
										if (ialign != null) abuf.append(" align=\""+ialign+"\"");
										if (inf.getInputColspan() != null) {
											abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
										}

										abuf.append(">"+LF);

                                        if (!inf.isActionTag()) {
                                            if (!inf.isEditable()) {
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                abuf.append("\t\t\t"+astr+LF);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else if (inf.isKey()) {
												String code = hidden.getCode();
                                                hidden.setCode(null);
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>"+LF);
                                                abuf.append("\t\t\t\t\t\t"+instr+LF);
                                                abuf.append("\t\t\t\t\t<%} else { %>"+LF);
                                                abuf.append("\t\t\t\t\t\t"+astr+LF);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                abuf.append("\t\t\t\t\t<%}%>"+LF);
												hidden.setCode(code);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t\t\t"+instr+LF);
                                            }
                                        } else {
                                            abuf.append("\t\t\t\t\t\t\t"+instr+LF);
                                            String hotkey = (String)inhat.get("hotkey");
                                            if (hotkey != null) {
                                                fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                            }
                                        }
										abuf.append("\t\t\t\t</td>"+LF);
                                    }
                                } else if (type == 99) {
                                    abuf.append("\t\t\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                    if (inf.getInputColspan() != null) {
                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                    }

                                    abuf.append(">"+LF);
                                    abuf.append("\t\t\t\t\t"+instr+LF);
                                    abuf.append("\t\t\t\t</td>"+LF);
                                    String hotkey = (String)inhat.get("hotkey");
                                    if (hotkey != null) {
                                        fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                    }
                                }
                            }
                        }

						abuf.append("\t\t\t</tr>"+LF);
						abuf.append("\t\t</table>"+LF);
						abuf.append("\t\t</td>"+LF);

                        if (btnvec.size() > 0 && abuf.toString().trim().length() > 0) {
                            pid = 34000;
                            buf.append("<%"+LF);
							buf.append("\t//#addon detail rows & columns"+LF);
                            buf.append("\t//#("+pid+") programmer code begin;"+LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if (pbuf != null) buf.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf.append("\t//#("+pid+") programmer code end;"+LF);
                            buf.append("%>"+LF);

                            buf.append("\t<tr"+(rowclass != null?" class=\""+rowclass+"\"":"")+">"+LF);
                            buf.append(abuf.toString());
                            buf.append("\t</tr>"+LF);
                        }
                    }
                }

				found = true;

                if (!found) {
                    if (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
                        String submitcls = (String)scrhat.get("submitclass");

                        Hashtable bhat1 = new Hashtable();
                        bhat1.put("name", "submit");
                        bhat1.put("type", "submit");
                        bhat1.put("label", "SUBMIT");
                        if (submitcls != null) bhat1.put("class", submitcls);

                        BeanInput bin1  = new BeanInput(bhat1);

                        String astr = bin1.parseInput();
                        maxid++;
                        orderhat.put(new Integer(maxid), bin1.getName());

                        Hashtable bhat2 = new Hashtable();
                        bhat2.put("name", "reset");
                        bhat2.put("type", "reset");
                        bhat2.put("label", "RESET");
                        String resetcls = (String)scrhat.get("resetclass");
                        if (resetcls != null) bhat2.put("class", resetcls);

                        BeanInput bin2  = new BeanInput(bhat2);

                        String bstr = bin2.parseInput();
                        maxid++;
                        orderhat.put(new Integer(maxid), bin2.getName());

                        buf.append("\t<tr>"+LF);
                        buf.append("\t\t<td>"+astr+"</td>"+LF);
                        buf.append("\t\t<td>"+bstr+"</td>"+LF);
                        buf.append("\t</tr>"+LF);
                    }
                }

                pid = 35000;
                buf.append("<%"+LF);
                buf.append("\t//#add new rows & columns here"+LF);
                buf.append("\t//#("+pid+") programmer code begin;"+LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
					if (pbuf != null) buf.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
                buf.append("\t//#("+pid+") programmer code end;"+LF);
                buf.append("%>"+LF);

                buf.append("</tbody>"+LF);
                if (isTag) {
                    buf.append("</fs:ctrlform>"+LF);
                } else {
                    buf.append("</form>"+LF);
                }
                buf.append("</table>"+LF);

                break;
            }
        }

        return buf;
    }
}
