package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {

    private static String LF;

    private String formName = null;

    /**
     * <br>executiveの画面を生成します。
     *
     * @throws Exception
     */
    protected StringBuffer generateExecutiveScreen(Vector scrlist,String progName,String beanName,String tagName,String defaultMode,Vector flist,StringBuffer fnmap,StringBuffer labelbuf) throws Exception {
        if(scrlist == null) return(null);

        formName = null;

        boolean isTag = isTag();
        StringBuffer buf = null;
        if(scrlist.size() > 0) {

            System.out.println("generate control screen ...");

            // only the first screen definition is generated
            int i = 0;
            Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
            if(scrhat == null) return(buf);
            setDetailTitle((String)scrhat.get("title"));
            Vector scrvec = (Vector)scrhat.get("control");
            if(scrvec == null) return(buf);
            String formname = (String)scrhat.get("name");
            if(formname == null || formname.equals("")) formname = "ctrlform" + (i + 1);
            formName = formname;
            buf = new StringBuffer();

            if(scrvec.size() > 0) {
                buf.append("<table id=\"fsCtrlTable");
                buf.append((i + 1));
                buf.append("\"");
                String tclass = (String)scrhat.get("class");
                if(tclass == null) tclass = getDefault("tableclass");
                if (tclass != null) buf.append(" class=\"" + tclass + "\"");
                buf.append(" cellspacing=\"0\"");
                buf.append(">" + LF);
                buf.append("<form name=\"" + formname + "\" method=\"post\" action=\"" + progName + "\" autocomplete=\"off\">" + LF);

                buf.append("<tbody id=\"fsCtrlTableBody");
                buf.append((i + 1));
                buf.append("\">" + LF);

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
                hidden.setCode(defaultMode);
                String actstr = hidden.parseInput("fsGlobal");
                if(defaultMode != null) actstr = hidden.parseInput();
                hidden.setCode(null);

                buf.append("<tr><td>" + actstr + "</td></tr>" + LF);

                int colcount = 0;
                int maxcount = 0;
                int jsz = scrvec.size();
                for(int j=0;j<jsz;j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat == null) continue;

                    String rxmltag = (String)rowhat.get("XMLTAG");
                    if(rxmltag != null && rxmltag.equals("bypass")) {
                        String xmlbypass = (String)rowhat.get("XMLBYPASS");
                        if(xmlbypass != null) {
                            buf.append(xmlbypass + LF);
                        }
                    }

                    Vector rowvec = (Vector)rowhat.get("input");
                    Vector btnvec = (Vector)rowhat.get("button");
                    if(rowvec == null && btnvec == null) continue;

                    String colclass = (String)rowhat.get("colclass");
                    if(colclass == null) colclass = getDefault("inputcolclass");
                    String lbclass = (String)rowhat.get("labelcolclass");
                    if(lbclass == null) lbclass = getDefault("labelcolclass");
                    Hashtable lbhat = tokenString(lbclass);
                    if(lbclass == null) lbclass = colclass;
                    String inpclass = (String)rowhat.get("inputcolclass");
                    if(inpclass == null) inpclass = colclass;
                    Hashtable ichat = tokenString(inpclass);
                    String lclass = lbclass,iclass = inpclass;

                    String ialign = (String)rowhat.get("inputalign");

                    StringBuffer abuf = new StringBuffer();
                    colcount = 0;
                    if(rowvec != null) {
                        int ksz = rowvec.size();
                        for(int k=0;k<ksz;k++) {

                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if(xmlbypass != null) {
                                    abuf.append(xmlbypass + LF);
                                }
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);
                            if(lbhat != null) lclass = (String)lbhat.get("" + k);
                            if(lclass == null) lclass = lbclass;

                            if(ichat != null) iclass = (String)ichat.get("" + k);
                            if(iclass == null) iclass = inpclass;

                            if(inf != null) {
                                int type = inf.getActionType();
                                if(inf.getSQLType() != 0) flist.addElement(inf);
                                String instr = inf.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                if(instr != null) {
                                    if(type == 98) {
                                        if(inf.getLabel() != null) {
                                            colcount++;
                                            abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                            abuf.append(inf.getLabel());
                                            abuf.append("</td>" + LF);
                                        }
                                        colcount++;
                                        abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                        if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                        abuf.append(">" + LF);
                                        if(inf.isKey()) {
                                            hidden.setName(inf.getName());
                                            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                            abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                            abuf.append("\t\t\t" + astr + LF);
                                            labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                        } else {
                                            abuf.append("\t\t\t" + instr + LF);
                                        }
                                        abuf.append("\t\t</td>" + LF);
                                    } else if(type == 97) {
                                        if(isTag) {
                                            if(inf.getLabel() != null) {
                                                colcount++;
                                                abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                                abuf.append(inf.parseLabel());
                                                abuf.append("</td>" + LF);
                                                labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                            }
                                            colcount++;
                                            abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                            if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                            abuf.append(">" + LF);
                                            if(!inf.isActionTag()) {
                                                if(inf.isKey()) {
                                                    hidden.setName(inf.getName());
                                                    String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                                    abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                                    abuf.append("\t\t\t\t" + instr + LF);
                                                    abuf.append("\t\t\t<%} else { %>" + LF);
                                                    abuf.append("\t\t\t\t" + astr + LF);
                                                    inhat.put("labelname",inf.getName() + "_inputlabel");
                                                    abuf.append("\t\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                    inhat.remove("labelname");
                                                    abuf.append("\t\t\t<%}%>" + LF);
                                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                } else {
                                                    abuf.append("\t\t\t" + instr + LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t" + instr + LF); // action link
                                                String hotkey = (String)inhat.get("hotkey");
                                                if(hotkey != null) {
                                                    fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                                }
                                            }
                                            abuf.append("\t\t</td>" + LF);
                                        }
                                    } else if(type == 99) {
                                        if(!tagName.equalsIgnoreCase("detail")) {
                                            colcount++;
                                            abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                            if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                            abuf.append(">" + LF);
                                            abuf.append("\t\t\t" + instr + LF);
                                            abuf.append("\t\t</td>" + LF);
                                            String hotkey = (String)inhat.get("hotkey");
                                            if(hotkey != null) {
                                                fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    String rowclass = (String)rowhat.get("rowclass");
                    if(rowclass == null) rowclass = getDefault("rowclass");
                    if(!abuf.toString().equals("")) {
                        buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                        buf.append(abuf.toString());
                        buf.append("\t</tr>" + LF);
                    }

                    if(maxcount < colcount) maxcount = colcount;

                    if(btnvec != null) {
                        abuf = new StringBuffer();

                        String btclass = (String)rowhat.get("class");
                        String btrclass = (String)rowhat.get("subrowclass");
                        ialign = (String)rowhat.get("inputalign");

                        abuf.append("\t\t<td");
                        if(maxcount > 0) abuf.append(" colspan=\"" + maxcount + "\"");
                        abuf.append(">" + LF);

                        abuf.append("\t\t<table");
                        if (btclass != null) abuf.append(" class=\"" + btclass + "\"");
                        abuf.append(" cellspacing=\"0\"");
                        abuf.append(">" + LF);

                        abuf.append("\t\t\t<tr");
                        if (btrclass != null) abuf.append(" class=\"" + btrclass + "\"");
                        abuf.append(">" + LF);

                        int ksz = btnvec.size();
                        for(int k=0;k<ksz;k++) {

                            Hashtable inhat = (Hashtable)btnvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if(xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if(xmlbypass != null) {
                                    abuf.append(xmlbypass + LF);
                                }
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);
                            if(lbhat != null) lclass = (String)lbhat.get("" + k);
                            if(lclass == null) lclass = lbclass;

                            if(ichat != null) iclass = (String)ichat.get("" + k);
                            if(iclass == null) iclass = inpclass;

                            if(inf != null) {
                                int type = inf.getActionType();
                                if(inf.getSQLType() != 0) flist.addElement(inf);
                                String instr = inf.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                if(instr != null) {
                                    if(type == 98) {
                                        if(inf.getLabel() != null) {
                                            abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                            abuf.append(inf.getLabel());
                                            abuf.append("</td>" + LF);
                                        }
                                        abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                        if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                        abuf.append(">" + LF);
                                        if(inf.isKey()) {
                                            hidden.setName(inf.getName());
                                            String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                            abuf.append("\t\t\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                            abuf.append("\t\t\t\t\t" + astr + LF);
                                            labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                        } else {
                                            abuf.append("\t\t\t\t\t" + instr + LF);
                                        }
                                        abuf.append("\t\t\t\t</td>" + LF);
                                    } else if(type == 97) {
                                        if(isTag) {
                                            if(inf.getLabel() != null) {
                                                abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                                abuf.append(inf.parseLabel());
                                                abuf.append("</td>" + LF);
                                                labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                            }
                                            abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                            if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                            abuf.append(">" + LF);
                                            if(!inf.isActionTag()) {
                                                if(inf.isKey()) {
                                                    hidden.setName(inf.getName());
                                                    String astr = hidden.parseInput(isIgnoreBean() ? null : "fs" + beanName);
                                                    abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                                    abuf.append("\t\t\t\t\t\t" + instr + LF);
                                                    abuf.append("\t\t\t\t\t<%} else { %>" + LF);
                                                    abuf.append("\t\t\t\t\t\t" + astr + LF);
                                                    inhat.put("labelname",inf.getName() + "_inputlabel");
                                                    abuf.append("\t\t\t\t\t\t" + inf.parseLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                    inhat.remove("labelname");
                                                    abuf.append("\t\t\t\t\t<%}%>" + LF);
                                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean() ? null : "fs" + beanName) + LF);
                                                } else {
                                                    abuf.append("\t\t\t\t\t" + instr + LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t\t\t\t\t" + instr + LF); // action link
                                                String hotkey = (String)inhat.get("hotkey");
                                                if(hotkey != null) {
                                                    fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                                }
                                            }
                                            abuf.append("\t\t\t\t</td>" + LF);
                                        }
                                    } else if(type == 99) {
                                        abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                        if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                        abuf.append(">" + LF);
                                        abuf.append("\t\t\t\t\t" + instr + LF);
                                        abuf.append("\t\t\t\t</td>" + LF);
                                        String hotkey = (String)inhat.get("hotkey");
                                        if(hotkey != null) {
                                            fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                        }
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

                buf.append("</tbody>" + LF);
                buf.append("</form>" + LF);
                buf.append("</table>" + LF);
            }
        }
        return(buf);
    }

}
