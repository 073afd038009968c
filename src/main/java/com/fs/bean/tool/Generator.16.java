package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {

		private static String LF;

		private String formName = null;


		// *** generate executive control screen
		protected StringBuffer generateExecutiveScreen(Vector scrlist, String progName, String beanName,
							String tagName, String defaultMode, Vector flist, StringBuffer fnmap,
							StringBuffer labelbuf)
							throws Exception {


			if(scrlist == null) return null;
			formName = null;

			BeanInput inf = null;
			StringBuffer abuf = null;
			StringBuffer buf = null;
			String instr = null;
			boolean isTag = isTag();
			
			// *** generate executive screen
			if(scrlist.size() > 0) {
				System.out.println("generate control screen ...");	

				Hashtable scrhat = (Hashtable)scrlist.elementAt(0);
				if(scrhat == null) return buf;
				setDetailTitle((String)scrhat.get("title"));
				Vector scrvec = (Vector)scrhat.get("control");
				if(scrvec == null) return buf;

				String formname = (String)scrhat.get("name");
				if((formname == null) || (formname.equals("")))
					formname = "ctrlform1";
				formName = formname;

				buf = new StringBuffer();
				if(scrvec.size() > 0) {
					buf.append("<table id=\"fsCtrlTable1\"");
					String tclass = (String)scrhat.get("class");
					if(tclass == null)
						tclass = getDefault("tableclass");
					if(tclass != null)
						buf.append(" class=\"" + tclass + "\"");
					buf.append(" cellspacing=\"0\"" + ">" + LF);
					buf.append("<form name=\"" + formname + "\" method=\"post\" action=\"" + progName + "\" autocomplete=\"off\">" + LF);
					buf.append("<tbody id=\"fsCtrlTableBody1\">" + LF);

					//** hidden action value(default)
					BeanInput inp = new BeanInput("fsAction");
					inp.setTag("hidden");
					inp.setType("string");
					inp.setCode(defaultMode);

					String actstr = inp.parseInput("fsGlobal");
					if(defaultMode != null)
						actstr = inp.parseInput();		//** resume fsAction value **
					inp.setCode(null);
					buf.append("<tr><td>" + actstr + "</td></tr>" + LF);

					Hashtable rowhat;
					Hashtable inhat;
					int colcount = 0;
					int maxcount = 0;
					Vector rowvec;
					Vector btnvec;
					String xmltag;
					String xmlbypass;
					for(int j = 0, jsz = scrvec.size(); j < jsz; j++) {
						rowhat = (Hashtable)scrvec.elementAt(j);
						if(rowhat == null) continue;
						
						//** xml bypass **
						xmltag = (String)rowhat.get("XMLTAG");
						if((xmltag != null) && xmltag.equals("bypass")) {
							xmlbypass = (String)rowhat.get("XMLBYPASS");
							if(xmlbypass != null)
								buf.append(xmlbypass+LF);
						}

						rowvec = (Vector)rowhat.get("input");
						btnvec = (Vector)rowhat.get("button");
						if((rowvec == null) && (btnvec == null)) continue;

						String colclass = (String)rowhat.get("colclass");
						if(colclass == null)
							colclass = getDefault("inputcolclass");
						String lbclass = (String)rowhat.get("labelcolclass");
						if(lbclass == null)
							lbclass = getDefault("labelcolclass");
						Hashtable lbhat = tokenString(lbclass);		//** label column(colclass index) **
						if(lbclass == null)
							lbclass = colclass;
						String inpclass = (String)rowhat.get("inputcolclass");
						if(inpclass == null)
							inpclass = colclass;
						Hashtable ichat = tokenString(inpclass);	//** input column(colclass index) **
						String lclass;
						String iclass;
						lclass = lbclass;
						iclass = inpclass;
					
						String ialign = (String)rowhat.get("inputalign");

						abuf = new StringBuffer();
						colcount = 0;
						if(rowvec != null) {
							int ksz = rowvec.size();
							for(int k = 0; k < ksz; k++) {
								inhat = (Hashtable)rowvec.elementAt(k);

								//** xml bypass **
								xmltag = (String)inhat.get("XMLTAG");
								if((xmltag != null) && xmltag.equals("bypass")) {
									xmlbypass = (String)inhat.get("XMLBYPASS");
									if(xmlbypass != null)
										abuf.append(xmlbypass+LF);
									continue;
								}

								inf = new BeanInput(inhat);

								//** set label/input column class **
								if(lbhat != null)
									lclass = (String)lbhat.get(k+"");
								if(lclass == null) lclass = lbclass;
								if(ichat != null)
									iclass = (String)ichat.get(k+"");
								if(iclass == null) iclass = inpclass;

								if(inf == null) continue;

								int type = inf.getActionType();
								if(inf.getSQLType() != 0)
									flist.addElement(inf);

								instr = inf.parseInput((isIgnoreBean()? null : ("fs" + beanName)));

								if(instr == null)
									continue;

								if(type == 98) {	//** IN Action Parameter(hidden) **
									//** label **
									if(inf.getLabel() != null) {
										colcount++;
										//** label column **

										abuf.append("\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.getLabel());
										abuf.append("</td>" + LF);
									}

									//** input column **
									colcount++;
									abuf.append("\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(inf.isKey()) {
										//** PREFIELD(fsKey[params...]) **
										//** generate primary key value text(readOnly:hidden) **
										inp.setName(inf.getName());
										String astr = inp.parseInput((isIgnoreBean()? null : ("fs" + beanName)));
										abuf.append("\t\t\t" + inf.parseLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);		//** label is key value
										abuf.append("\t\t\t" + astr + LF);		//** key value param
										labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);
									}
									else
										abuf.append("\t\t\t" + instr + LF);		//** in-hidden param ***
									abuf.append("\t\t</td>" + LF);
								}
								else if(type == 97) {	//** label(out parameter on KEY) **
									if(!isTag) {
										//** label skip on NO-TAG(text) **
										continue;
									}

									//** label **
									if(inf.getLabel() != null) {
										colcount++;

										//** label column **
										abuf.append("\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.parseLabel());		//** label is key value
										abuf.append("</td>" + LF);
										labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
									}

									colcount++;
									//** input column **
									abuf.append("\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(!inf.isActionTag()) {
										if(inf.isKey()) {
											//** PREFIELD(fsKey[params...]) **
											//** generate primary key value text(visible/hidden) **
											inp.setName(inf.getName());
											String astr = inp.parseInput((isIgnoreBean() ? null : ("fs" + beanName)));
											abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
											abuf.append("\t\t\t\t" + instr + LF);
											abuf.append("\t\t\t<%} else { %>" + LF);
											abuf.append("\t\t\t\t" + astr + LF);		//** key value param
											//**label id
											inhat.put("labelname", inf.getName() + "_inputlabel");

											abuf.append("\t\t\t\t" + inf.parseLabel((isIgnoreBean() ? null : ("fs" + beanName))) + LF);		//** label is key value
											inhat.remove("labelname");
											abuf.append("\t\t\t<%}%>" + LF);
											labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean() ? null : ("fs" + beanName))) + LF);
										}
										else {
											//** generate INPUT TAG code(input[params...] or inlabel[params...]) **
											abuf.append("\t\t\t"+instr+LF);
										}
									}
									else {
										//** action input tag(link-button[params...]) **
										// *** generate action input tag code(actiontag[params...])
										abuf.append("\t\t\t"+instr+LF);

										//** for FunctionKey (hotkey="fkey") **
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null)
											fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
									}
									//** td... */
									abuf.append("\t\t</td>" + LF);
								}
								else if(type == 99) {	//** input tag(id:fkey) on KEY **
									//** input tag hotkey ignore on DETAIL **
									if(!tagName.equalsIgnoreCase("detail")) {
										colcount++;
										//** input column **
										abuf.append("\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
										if(ialign != null)
											abuf.append(" align=\"" + ialign + "\"");
										abuf.append(">" + LF);
										// *** generate input tag code(input[params...]
										abuf.append("\t\t\t"+instr+LF);
										//** td... */
										abuf.append("\t\t</td>" + LF);

										//** for FunctionKey (hotkey="fkey") **
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null)
											fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
									}
								}
							}
						}
						//** OUTPUT TR **
						String rowclass = (String)rowhat.get("rowclass");		//** row class **
						if(rowclass == null)
							rowclass = getDefault("rowclass");		//** default row class **
						if(!abuf.toString().equals("")) {
							buf.append("\t" + "<tr" + ((rowclass != null)? (" class=\"" + rowclass + "\"") : "") + ">" + LF);
							buf.append(abuf.toString());
							buf.append("\t" + "</tr>" + LF);
						}
						if(maxcount < colcount)
							maxcount = colcount;

						if (btnvec != null) {
							abuf = new StringBuffer();

							String btclass = (String)rowhat.get("class");
							String btrclass = (String)rowhat.get("subrowclass");

							ialign = (String)rowhat.get("inputalign");

							abuf.append("\t\t<td");
							if(maxcount > 0)
								abuf.append(" colspan=\"" + maxcount + "\"");
							abuf.append(">" + LF);
							abuf.append("\t\t<table");
							if(btclass != null)
								abuf.append(" class=\"" + btclass + "\"");
							abuf.append(" cellspacing=\"0\"");
							abuf.append(">" + LF);
							abuf.append("\t\t\t<tr");
							if(btrclass != null)
								abuf.append(" class=\"" + btrclass + "\"");
							abuf.append(">" + LF);

							int ksz = btnvec.size();
							for(int k = 0; k < ksz; k++) {
								inhat = (Hashtable)btnvec.elementAt(k);

								//** xml bypass **
								xmltag = (String)inhat.get("XMLTAG");
								if((xmltag != null) && xmltag.equals("bypass")) {
									xmlbypass = (String)inhat.get("XMLBYPASS");
									if(xmlbypass != null)
										abuf.append(xmlbypass+LF);
									continue;
								}

								inf = new BeanInput(inhat);

								//** set label/input column class **
								if(lbhat != null)
									lclass = (String)lbhat.get(k+"");
								if(lclass == null) lclass = lbclass;
								if(ichat != null)
									iclass = (String)ichat.get(k+"");
								if(iclass == null) iclass = inpclass;

								if(inf == null) continue;

								int type = inf.getActionType();
								if(inf.getSQLType() != 0)
									flist.addElement(inf);

								instr = inf.parseInput((isIgnoreBean() ? null : ("fs" + beanName)));

								if(instr == null)
									continue;

								if(type == 98) {	//** IN Action Parameter(hidden) **
									//** label **
									if(inf.getLabel() != null) {
										//** label column **
										abuf.append("\t\t\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.getLabel());
										abuf.append("</td>" + LF);
									}

									//** input column **
									abuf.append("\t\t\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(inf.isKey()) {
										//** PREFIELD(fsKey[params...]) **
										//** generate primary key value text(readOnly:hidden) **
										inp.setName(inf.getName());
										String astr = inp.parseInput((isIgnoreBean()? null : ("fs" + beanName)));
										abuf.append("\t\t\t\t\t" + inf.parseLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);		//** label is key value
										abuf.append("\t\t\t\t\t" + astr + LF);		//** key value param
										labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);
									}
									else
										abuf.append("\t\t\t\t\t" + instr + LF);		//** in-hidden param ***
									abuf.append("\t\t\t\t</td>" + LF);
								}
								else if(type == 97) {	//** label(out parameter on KEY) **
									if(!isTag) {
										//** label skip on NO-TAG(text) **
										continue;
									}

									//** label **
									if(inf.getLabel() != null) {
										//** label column **
										abuf.append("\t\t\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.parseLabel());		//** label is key value
										abuf.append("</td>" + LF);
										labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
									}

									//** input column **
									abuf.append("\t\t\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(!inf.isActionTag()) {
										if(inf.isKey()) {
											//** PREFIELD(fsKey[params...]) **
											//** generate primary key value text(visible/hidden) **
											inp.setName(inf.getName());
											String astr = inp.parseInput((isIgnoreBean()? null : ("fs" + beanName)));
											abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
											abuf.append("\t\t\t\t\t\t" + instr + LF);
											abuf.append("\t\t\t\t\t<%} else { %>" + LF);
											abuf.append("\t\t\t\t\t\t" + astr + LF);		//** key value param

											//**label id
											inhat.put("labelname", inf.getName() + "_inputlabel");

											abuf.append("\t\t\t\t\t\t" + inf.parseLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);		//** label is key value
											inhat.remove("labelname");
											abuf.append("\t\t\t\t\t<%}%>" + LF);
											labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);
										}
										else {
											//** generate INPUT TAG code(input[params...] or inlabel[params...]) **
											abuf.append("\t\t\t\t\t"+instr+LF);
										}
									}
									else {
										//** action input tag(link-button[params...]) **
										// *** generate action input tag code(actiontag[params...])
										abuf.append("\t\t\t\t\t\t\t"+instr+LF);

										//** for FunctionKey (hotkey="fkey") **
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null)
											fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
									}
									//** td... */
									abuf.append("\t\t\t\t</td>" + LF);
								}
								else if(type == 99) {	//** input tag(id:fkey) on KEY **
									//** input column **
									abuf.append("\t\t\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
										// *** generate input tag code(input[params...]
										abuf.append("\t\t\t\t\t"+instr+LF);
									//** td... */
									abuf.append("\t\t\t\t</td>" + LF);

									//** for FunctionKey (hotkey="fkey") **
									String hotkey = (String)inhat.get("hotkey");
									if(hotkey != null)
										fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
								}
							}

							abuf.append("\t\t\t</tr>" + LF);
							abuf.append("\t\t</table>" + LF);
							abuf.append("\t\t</td>" + LF);

							//** OUTPUT TR **
							if(!abuf.toString().equals("")) {
								buf.append("\t" + "<tr" + ((rowclass != null)? (" class=\"" + rowclass + "\"") : "") + ">" + LF);
								buf.append(abuf.toString());
								buf.append("\t" + "</tr>" + LF);
							}
						}

					}

					buf.append("</tbody>" + LF);
					buf.append("</form>" + LF);
					buf.append("</table>" + LF);
				}
			}

			return buf;
		}


}
