package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Creator
	extends VersionAdapter
	implements Serializable {

	private static String LF;
	private String formName = null;
	
	protected StringBuffer generateExecutiveScreen(Vector scrlist, String progName,
		String beanName, String tagName,
		String defaultMode, Vector flist, StringBuffer fnmap, StringBuffer labelbuf) throws Exception {
		if(scrlist == null) return null;
		formName = null;
		boolean isTag = isTag();
		StringBuffer buf = null;
		if(scrlist.size() > 0) {
			System.out.println("generate control screen ...");
			int i=0;
			Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
			if(scrhat == null) return buf;
			setDetailTitle((String)scrhat.get("title"));
			Vector scrvec = (Vector)scrhat.get("control");
			if(scrvec == null) return buf;
			String formname = (String)scrhat.get("name");
			if(formname == null || formname.equals("")) {
				formname = new StringBuilder("ctrlform").append(i+1).toString();
			}
			formName = formname;
			buf = new StringBuffer();
			
			if(scrvec.size() > 0) {
				buf.append("<table id=\"fsCtrlTable");
				buf.append(i+1);
				buf.append("\"");
				String tclass = (String)scrhat.get("class");
				if(tclass == null) {
					tclass = getDefault("tableclass");
				}
				if(tclass != null) {
					buf.append(" class=\"");
					buf.append(tclass);
					buf.append("\"");
				}
				buf.append(" cellspacing=\"0\"");
				buf.append(new StringBuilder(">").append(LF).toString());
				buf.append(new StringBuilder("<form name=\"").append(formname).append("\" method=\"post\" action=\"").append(progName).append("\">").append(LF).toString());
				buf.append("<tbody id=\"fsCtrlTableBody");
				buf.append(i+1);
				buf.append(new StringBuilder("\">").append(LF).toString());
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode(defaultMode);
				String actstr = hidden.parseInput("fsGlobal");
				if(defaultMode != null) {
					actstr= hidden.parseInput();
				}
				hidden.setCode(null);
				buf.append(new StringBuilder("<tr>")
					.append("<td>")
					.append(actstr)
					.append("</td>")
					.append("</tr>")
					.append(LF).toString());
				int colcount=0,maxcount=0;
				int jsz = scrvec.size();
				for(int j=0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat == null) continue;
					String rxmltag = (String)rowhat.get("XMLTAG");
					if(rxmltag != null && rxmltag.equals("bypass")) {
						String xmlbypass = (String)rowhat.get("XMLBYPASS");
						if(xmlbypass != null) buf.append(xmlbypass).append(LF);
					}
					Vector rowvec = (Vector)rowhat.get("input");
					Vector btnvec = (Vector)rowhat.get("button");
					if(rowvec == null && btnvec == null) continue;
					String colclass = (String)rowhat.get("colclass");
					if(colclass == null) {
						colclass = getDefault("inputcolclass");
					}
					String lclass,lbclass = (String)rowhat.get("labelcolclass");
					if(lbclass == null) {
						lbclass = getDefault("labelcolclass");
					}
					Hashtable lbhat = tokenString(lbclass);
					if(lbclass == null) lbclass = colclass;
					String iclass,inpclass = (String)rowhat.get("inputcolclass");
					if(inpclass == null) inpclass = colclass;
					Hashtable ichat = tokenString(inpclass);
					lclass = lbclass;
					iclass = inpclass;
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
								if(xmlbypass != null) abuf.append(xmlbypass).append(LF);
								continue;
							}
							BeanInput inf = new BeanInput(inhat);
							if(lbhat != null) lclass = (String)lbhat.get(new StringBuilder().append(k).toString());
							if(lclass == null) lclass = lbclass;
							if(ichat != null) iclass = (String)ichat.get(new StringBuilder().append(k).toString());
							if(iclass == null) iclass = inpclass;
							if(inf != null) {
								int type = inf.getActionType();
								if(inf.getSQLType() != 0) flist.addElement(inf);
								String instr = inf.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
								if(instr != null) {
									if(type == 98) {
										if(inf.getLabel() != null) {
											colcount++;
											abuf.append("\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
											abuf.append(inf.getLabel());
											abuf.append("</td>").append(LF);
										}
										colcount++;
										abuf.append("\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
										if(ialign != null) {
											abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
										}
										abuf.append(">").append(LF);
										if(inf.isKey()) {
											hidden.setName(inf.getName());
											String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
											abuf.append("\t\t\t")
												.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
											abuf.append("\t\t\t")
												.append(astr)
												.append(LF);
											labelbuf.append("\t\t")
												.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
										} else {
											abuf.append("\t\t\t")
												.append(instr)
												.append(LF);
										}
										abuf.append("\t\t</td>").append(LF);
									} else if(type == 97) {
										if(isTag) {
											if(inf.getLabel() != null) {
												colcount++;
												abuf.append("\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
												abuf.append(inf.parseLabel());
												abuf.append("</td>").append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel())
													.append(LF);
											}
											colcount++;
											abuf.append("\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
											if(ialign != null) {
												abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
											}
											abuf.append(">").append(LF);
											if(inf.isActionTag()) {
												abuf.append("\t\t\t")
													.append(instr)
													.append(LF);
												String hotkey = (String)inhat.get("hotkey");
												if(hotkey != null) {
													fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
												}
											} else if(inf.isKey()) {
												hidden.setName(inf.getName());
												String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
												abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>")
													.append(LF);	
												abuf.append("\t\t\t\t")
													.append(instr)
													.append(LF);
												abuf.append("\t\t\t<%} else { %>")
													.append(LF);	
												abuf.append("\t\t\t\t")
													.append(astr)
													.append(LF);
												inhat.put("labelname",new StringBuilder(String.valueOf(inf.getName())).append("_inputlabel").toString());
												abuf.append("\t\t\t\t")
													.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
												inhat.remove("labelname");
												abuf.append("\t\t\t<%}%>")
													.append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
											} else {
												abuf.append("\t\t\t")
													.append(instr)
													.append(LF);
											}
											abuf.append("\t\t</td>").append(LF);
										}
									} else if(type == 99) {
										if(!tagName.equalsIgnoreCase("detail")) {
											colcount++;
											abuf.append("\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
											if(ialign != null) {
												abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
											}
											abuf.append(">").append(LF);
											abuf.append("\t\t\t")
												.append(instr)
												.append(LF);
											abuf.append("\t\t</td>").append(LF);
											String hotkey = (String)inhat.get("hotkey");
											if(hotkey != null) {
												fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
											}
										}
									}
								}
							}
						}
					}
					String rowclass = (String)rowhat.get("rowclass");
					if(rowclass == null) {
						rowclass = getDefault("rowclass");
					}
					if(!abuf.toString().equals("")) {
						buf.append("\t<tr").append(rowclass!=null?new StringBuilder(" class=\"").append(rowclass).append("\"").toString():"").append(">").append(LF);
						buf.append(abuf.toString());
						buf.append("\t</tr>").append(LF);
					}
					if(maxcount < colcount) maxcount = colcount;
					// buttons of the row go into a nested table spanning the widest row so far
					if(btnvec != null) {
						abuf = new StringBuffer();
						String btclass = (String)rowhat.get("class");
						String btrclass = (String)rowhat.get("subrowclass");
						ialign = (String)rowhat.get("inputalign");
						abuf.append("\t\t<td");
						if(maxcount > 0) {
							abuf.append(new StringBuilder(" colspan=\"").append(maxcount).append("\"").toString());
						}
						abuf.append(">").append(LF);
						abuf.append("\t\t<table");
						if(btclass != null) {
							abuf.append(new StringBuilder(" class=\"").append(btclass).append("\"").toString());
						}
						abuf.append(" cellspacing=\"0\"").append(">").append(LF);
						abuf.append("\t\t\t<tr");
						if(btrclass != null) {
							abuf.append(new StringBuilder(" class=\"").append(btrclass).append("\"").toString());
						}
						abuf.append(">").append(LF);
						int ksz = btnvec.size();
						for(int k=0;k<ksz;k++) {
							Hashtable inhat = (Hashtable)btnvec.elementAt(k);
							String xmltag = (String)inhat.get("XMLTAG");
							if(xmltag != null && xmltag.equals("bypass")) {
								String xmlbypass = (String)inhat.get("XMLBYPASS");
								if(xmlbypass != null) abuf.append(xmlbypass).append(LF);
								continue;
							}
							BeanInput inf = new BeanInput(inhat);
							if(lbhat != null) lclass = (String)lbhat.get(new StringBuilder().append(k).toString());
							if(lclass == null) lclass = lbclass;
							if(ichat != null) iclass = (String)ichat.get(new StringBuilder().append(k).toString());
							if(iclass == null) iclass = inpclass;
							if(inf != null) {
								int type = inf.getActionType();
								if(inf.getSQLType() != 0) flist.addElement(inf);
								String instr = inf.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
								if(instr != null) {
									if(type == 98) {														
										if(inf.getLabel() != null) {
											abuf.append("\t\t\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
											abuf.append(inf.getLabel());
											abuf.append("</td>").append(LF);
										}
										abuf.append("\t\t\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");			
										if(ialign != null) {
											abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
										}
										abuf.append(">").append(LF);					
										if(inf.isKey()) {
											hidden.setName(inf.getName());
											String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
											abuf.append("\t\t\t\t\t")
												.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
											abuf.append("\t\t\t\t\t")
												.append(astr)
												.append(LF);
											labelbuf.append("\t\t")
												.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
										} else {
											abuf.append("\t\t\t\t\t")
												.append(instr)
												.append(LF);
										}
										abuf.append("\t\t\t\t</td>").append(LF);
									} else if(type == 97) {
										if(isTag) {
											if(inf.getLabel() != null) {
												abuf.append("\t\t\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
												abuf.append(inf.parseLabel());
												abuf.append("</td>").append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel())
													.append(LF);
											}
											abuf.append("\t\t\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
											if(ialign != null) {
												abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
											}
											abuf.append(">").append(LF);
											if(inf.isActionTag()) {
												abuf.append("\t\t\t\t\t\t\t")
													.append(instr)
													.append(LF);
												String hotkey = (String)inhat.get("hotkey");
												if(hotkey != null) {
													fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
												}
											} else if(inf.isKey()) {
												hidden.setName(inf.getName());
												String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
												abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>")
													.append(LF);	
												abuf.append("\t\t\t\t\t\t")
													.append(instr)
													.append(LF);
												abuf.append("\t\t\t\t\t<%} else { %>")
													.append(LF);	
												abuf.append("\t\t\t\t\t\t")
													.append(astr)
													.append(LF);
												inhat.put("labelname",new StringBuilder(String.valueOf(inf.getName())).append("_inputlabel").toString());
												abuf.append("\t\t\t\t\t\t")
													.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
												inhat.remove("labelname");
												abuf.append("\t\t\t\t\t<%}%>")
													.append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
											} else {
												abuf.append("\t\t\t\t\t")
													.append(instr)
													.append(LF);
											}
											abuf.append("\t\t\t\t</td>").append(LF);
										}
									} else if(type == 99) {
										abuf.append("\t\t\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
										if(ialign != null) {
											abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
										}
										abuf.append(">").append(LF);
										abuf.append("\t\t\t\t\t")
												.append(instr)
												.append(LF);
										abuf.append("\t\t\t\t</td>").append(LF);
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null) {
											fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
										}
									}											
								}			
							}
						}
						abuf.append("\t\t\t</tr>").append(LF);
						abuf.append("\t\t</table>").append(LF);
						abuf.append("\t\t</td>").append(LF);
						if(!abuf.toString().equals("")) {
							buf.append("\t<tr")
								.append(rowclass!=null?new StringBuilder(" class=\"").append(rowclass).append("\"").toString():"")
								.append(">")
								.append(LF);
							buf.append(abuf.toString());
							buf.append("\t</tr>").append(LF);
						}
					
					}

				}
				buf.append("</tbody>").append(LF);
				buf.append("</form>").append(LF);
				buf.append("</table>").append(LF);
			}
		}
		return buf;
	}
	
}
