package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements Serializable,
		ConfirmInterface {

	private static String LF;

	protected StringBuffer generateEnquiryScreen(Vector scrlist,
			String mainBeanName, String tagName, String mainPage) {
		if (scrlist == null) {
			return null;
		}
		StringBuffer buf = null;
		int chapter = 0;
		if (scrlist.size() > 0) {
			// debug
			System.out.println("generate enquiry screen ... " + tagName);
			Hashtable fnamehat = new Hashtable();
			// only the first screen definition is used
			int i = 0;
			Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
			if (scrhat == null) {
				return buf;
			}
			Vector scrvec = (Vector) scrhat.get(tagName);
			if (scrvec == null) {
				return buf;
			}
			try {
				chapter = Integer.parseInt((String) scrhat.get("chapter"));
			} catch (Exception e) {
			}
			buf = new StringBuffer();
			if (scrvec.size() > 0) {
				buf.append("<fs:datagrid name=\"fsDetailTable");
				buf.append(i + 1);
				buf.append("\"");
				buf.append(" cellSpacing=\"0\"");
				String tclass = (String) scrhat.get("detclass");
				if (tclass == null) {
					tclass = (String) scrhat.get("class");
				}
				if (tclass == null) {
					tclass = getDefault("detailtableclass");
				}
				if (tclass != null) {
					buf.append(" styleClass=\"" + tclass + "\"");
				}
				buf.append(" var=\"fs" + mainBeanName + "\" items=\"${"
						+ mainBeanName + "}\"");
				buf.append(" requestPath=\"" + mainPage + "\">" + LF);

				buf.append("\t<header show=\"true\"");
				String headclass = (String) scrhat.get("headclass");
				String rowclass = (String) scrhat.get("rowclass");
				if (rowclass == null) {
					rowclass = getDefault("rowclass");
				}
				if (headclass == null) {
					headclass = rowclass;
				}
				if (headclass != null) {
					buf.append(" styleClass=\"" + headclass + "\"");
				}
				buf.append("/>" + LF);
				buf.append("\t<columns>" + LF);
				int jsz = scrvec.size();
				for (int j = 0; j < jsz; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat != null) {
						String rxmltag = (String) rowhat.get("XMLTAG");
						if (rxmltag != null && rxmltag.equals("bypass")) {
							String xmlbypass = (String) rowhat
									.get("XMLBYPASS");
							if (xmlbypass != null) {
								buf.append(xmlbypass + LF);
							}
						}

						Vector rowvec = (Vector) rowhat.get("input");
						if (rowvec != null) {
							String lclass = (String) rowhat
									.get("labelcolclass");
							if (lclass == null) {
								lclass = "detheader";
							}
							String iclass = (String) rowhat
									.get("inputcolclass");
							if (iclass == null) {
								iclass = "cclass";
							}
							String ialign = (String) rowhat.get("itemalign");
							String order = (String) rowhat.get("order");
							StringBuffer buf1 = new StringBuffer();
							int ksz = rowvec.size();
							for (int k = 0; k < ksz; k++) {
								Hashtable inhat = (Hashtable) rowvec
										.elementAt(k);
								String xmltag = (String) inhat.get("XMLTAG");
								if (xmltag != null && xmltag.equals("bypass")) {
									String xmlbypass = (String) inhat
											.get("XMLBYPASS");
									if (xmlbypass != null) {
										buf1.append(xmlbypass + LF);
									}
								} else {
									BeanInput inf = new BeanInput(inhat);
									if (inf != null) {
										String showing = inf.get("show");
										if (showing != null
												&& showing
														.equalsIgnoreCase("false")) {
											continue;
										}
										if (inf.getActionType() == 99) {
											continue;
										}

										if (fnamehat.get(inf.getName()) == null) {
											String fieldset = (String) rowhat
													.get("fieldset");
											if (fieldset == null
													|| fieldset.trim().equals(
															"")) {
												buf1.append("\t\t\t<header value=\""
														+ inf.getLabel()
														+ "\" ");
												buf1.append("styleClass=\""
														+ lclass + "\"/>" + LF);

												buf1.append("\t\t\t<item value=\""
														+ inf.getName()
														+ "\" ");
												if (ialign != null) {
													buf1.append("hAlign=\""
															+ ialign + "\" ");
												}
												buf1.append("styleClass=\""
														+ iclass + "\"/>" + LF);
											} else {
												buf1.append("\t\t\t<header value=\""
														+ fieldset + "\" ");
												buf1.append("styleClass=\""
														+ lclass + "\"/>" + LF);

												buf1.append("\t\t\t<item value=\""
														+ inf.getName()
														+ "\" ");
												if (ialign != null) {
													buf1.append("hAlign=\""
															+ ialign + "\" ");
												}
												buf1.append("styleClass=\""
														+ iclass + "\"/>" + LF);
											}
										}
									}
								}
							}
							if (!buf1.toString().equals("")) {
								buf.append("\t\t<column");
								if (order != null) {
									buf.append(" order=\"" + order + "\"");
								}
								buf.append(">" + LF);
								buf.append(buf1.toString());
								buf.append("\t\t</column>" + LF);
							}
						}
					}
				}
				buf.append("\t</columns>" + LF);
				buf.append("\t<rows");
				if (rowclass != null) {
					buf.append(" styleClass=\"" + rowclass + "\"");
				}
				buf.append("/>" + LF);
				buf.append("\t<paging nextUrlVar=\"next\" previousUrlVar=\"previous\"");
				if (chapter > 0) {
					buf.append(" size=\"" + chapter + "\"");
				}
				buf.append("/>" + LF);
				buf.append("\t<footer styleClass=\"footerClass\" show=\"false\"/>"
						+ LF);
				buf.append("\t<data>" + LF);
				buf.append("\t\t<%=fs" + mainBeanName + ".toXMLData()%>"
						+ LF);
				buf.append("\t</data>" + LF);
				buf.append("</fs:datagrid>" + LF);
			}
		}
		return buf;
	}
}
