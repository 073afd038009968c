package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class JGenerator extends VersionAdapter implements ConfirmInterface,
		Serializable {

	private static String LF;

	private class KeyPair {
		public String key;

		public String value;

		public String editor;

		public String align = "left";

		/**
		 * Sort type of the column: str, date or int.
		 */
		public String sorting = "str";

		public BeanInput input;

		public KeyPair(String key, String value, String editor) {
			this.key = key;
			this.value = value;
			this.editor = editor;
			if ("date".equalsIgnoreCase(editor)) {
				sorting = "date";
			}
			if ("float".equalsIgnoreCase(editor)) {
				sorting = "int";
			}
		}
	}

	protected void generateLookupGrid(int fixedNum, int sid, Map pidhat,
			Map jshat, Map labelMap, String filedir, StringBuffer sbuf,
			StringBuffer vbuf, String gridname) throws Exception {
		int idex = fixedNum;
		Iterator it = labelMap.keySet().iterator();
		while (it.hasNext()) {
			idex++;
			Integer key = (Integer) it.next();
			KeyPair kp = (KeyPair) labelMap.get(key);
			BeanInput bf = kp.input;
			if (bf.isLookup()) {
				String fnname = bf.getFunction();
				if (fnname == null || fnname.equals("")) {
					fnname = bf.getName() + "lookup";
				}
				String sql = bf.get("sql");

				boolean genlookupfile = false;
				String lkname = bf.get("lookupname");
				if (lkname != null && !lkname.equals("")) {
					genlookupfile = true;
				} else {
					lkname = "../lookup/lookup";
				}
				String lktype = bf.get("lookuptype");
				if (lktype == null) {
					lktype = "";
				}
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function ").append(fnname).append(
						"(cell,rowid,colid,value,src,desc) {").append(LF);
				if (sql == null || sql.equals("")) {
					if (genlookupfile) {
						int idx = lkname.lastIndexOf(".");
						if (idx > 0
								&& lkname.substring(idx + 1)
										.equalsIgnoreCase("xml")) {
							urlbuf.append("\tvar fs_url = \"").append(lkname)
									.append("\";").append(LF);
							genlookupfile = false;
						} else {
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\tvar fs_url = \"").append(lkname)
									.append(".jsp?").append(bf.getName())
									.append("=\"+value;").append(LF);
						}

						sbuf.append(urlbuf.toString());

						sbuf.append("\tcell.lookupbox(src,{").append(LF);
						sbuf.append("\t\turl : fs_url,").append(LF);
						sbuf.append("\t\tdataType : \"xml\"\t").append(LF);
						sid += 100;
						sbuf
								.append(
										"\t\t//#one more try to be a good function")
								.append(LF);
						sbuf.append("\t\t//#(").append(fnname).append(
								") programmer code begin;").append(LF);
						// re-insert code kept between the programmer code markers
						if (pidhat != null) {
							StringBuffer pbuf = (StringBuffer) pidhat
									.get(fnname);
							if (pbuf != null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t\t//#(").append(fnname).append(
								") programmer code end;").append(LF);
						sbuf.append("\t});").append(LF);
					} else {
						if (lktype.equals("")) {
							sid += 100;
							sbuf
									.append(
											"\t//#script this words get in the way")
									.append(LF);
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code end;").append(LF);
						} else {
							urlbuf.append("\tvar fs_url = \"").append(lkname)
									.append(".jsp?type=").append(lktype)
									.append("\";").append(LF);
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\tfs_url += \"&").append(
									bf.getName()).append("=\"+value;").append(
									LF);

							sbuf.append(urlbuf.toString());

							sbuf.append("\tcell.lookupbox(src,{").append(LF);
							sbuf.append("\t\turl : fs_url,").append(LF);
							sbuf.append("\t\tdataType : \"xml\"\t").append(
									LF);
							sid += 100;
							sbuf
									.append(
											"\t\t//#same old brand new you work around")
									.append(LF);
							sbuf.append("\t\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t\t//#(").append(fnname).append(
									") programmer code end;").append(LF);
							sbuf.append("\t});").append(LF);
						}
					}
				} else {
					urlbuf.append("\tvar fs_url = \"").append(lkname).append(
							".jsp?type=").append(lktype).append("\";").append(
							LF);
					urlbuf
							.append("\tvar value = convert(src.value);")
							.append(LF);
					urlbuf.append("\tfs_url += \"&").append(bf.getName())
							.append("=\"+value;").append(LF);
					if (!genlookupfile) {
						urlbuf.append("\tvar sql = convert(\"").append(sql)
								.append("\");").append(LF);
						urlbuf.append("\tfs_url += \"&SQL=\"+sql;").append(LF);
					}
					sbuf.append(urlbuf.toString());
					sbuf.append("\tcell.lookupbox(src,{").append(LF);
					sbuf.append("\t\turl : fs_url,").append(LF);
					sbuf.append("\t\tdataType : \"xml\"\t").append(LF);
					sid += 100;
					sbuf.append("\t\t//#get it right coding").append(LF);
					sbuf.append("\t\t//#(").append(fnname).append(
							") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							sbuf.append(pbuf.toString());
						}
						pidhat.remove(fnname);
					}
					sbuf.append(
							"\t\t//#(" + fnname + ") programmer code end;")
							.append(LF);
					sbuf.append("\t});").append(LF);

				}
				sbuf.append("}").append(LF);
				vbuf.append("\t").append(gridname).append(".setOnLookup(")
						.append(idex).append(",").append(fnname).append(");")
						.append(LF);
			}
		}
	}

	protected void generateLookupGrid1(int fixedNum, int sid, Hashtable pidhat,
			Hashtable jshat, Map labelMap, String filedir, StringBuffer sbuf,
			StringBuffer vbuf, String gridname) throws Exception {

		int idex = fixedNum;
		Iterator it = labelMap.keySet().iterator();
		while (it.hasNext()) {
			idex++;
			Integer key = (Integer) it.next();
			KeyPair kp = (KeyPair) labelMap.get(key);
			BeanInput bf = kp.input;
			if (bf.isLookup()) {
				String fnname = bf.getFunction();
				if (fnname == null || fnname.equals("")) {
					fnname = bf.getName() + "lookup";
				}
				String sql = bf.get("sql");

				boolean genlookupfile = false;
				String lkname = bf.get("lookupname");
				if (lkname != null && !lkname.equals("")) {
					genlookupfile = true;
				} else {
					lkname = "../lookup/lookup";
				}
				String lktype = bf.get("lookuptype");
				if (lktype == null) {
					lktype = "";
				}
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function ").append(fnname).append(
						"(cell,rowid,colid,value,src,desc) {").append(LF);
				if (sql == null || sql.equals("")) {
					if (genlookupfile) {
						sbuf
								.append(
										"\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");")
								.append(LF);
						sbuf.append("\txmldocs.async=\"false\";\t").append(LF);

						int idx = lkname.lastIndexOf(".");
						if (idx > 0
								&& lkname.substring(idx + 1)
										.equalsIgnoreCase("xml")) {
							urlbuf.append("\tvar url = \"").append(lkname)
									.append("\";").append(LF);
							genlookupfile = false;
						} else {
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\tvar url = \"").append(lkname)
									.append(".jsp?").append(bf.getName())
									.append("=\"+value;").append(LF);
						}
						sbuf.append(urlbuf.toString());
						sid += 100;
						sbuf
								.append(
										"\t//#one more try to be a good function")
								.append(LF);
						sbuf.append("\t//#(").append(fnname).append(
								") programmer code begin;").append(LF);
						if (pidhat != null) {
							StringBuffer pbuf = (StringBuffer) pidhat
									.get(fnname);
							if (pbuf != null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t//#(").append(fnname).append(
								") programmer code end;").append(LF);
						sbuf.append("\txmldocs.load(url);").append(LF);
						sbuf.append("\ttry {").append(LF);
						sbuf.append("\t\tcell.assign(xmldocs);")
								.append(LF);
						sbuf.append("\t\tcell.lookup(src,desc);").append(LF);
						sbuf.append("\t} catch(ex) {}").append(LF);
					} else {
						if (lktype.equals("")) {
							sid += 100;
							sbuf
									.append(
											"\t//#script this words get in the way")
									.append(LF);
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code end;").append(LF);
						} else {
							sbuf
									.append(
											"\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");")
									.append(LF);
							sbuf.append("\txmldocs.async=\"false\";\t")
									.append(LF);
							urlbuf.append("\tvar url = \"").append(lkname)
									.append(".jsp?type=").append(lktype)
									.append("\";").append(LF);
							urlbuf.append(
									"\tvar value = convert(src.value);")
									.append(LF);
							urlbuf.append("\turl += \"&").append(
									bf.getName()).append("=\"+value;").append(
									LF);

							sbuf.append(urlbuf.toString());
							sid += 100;
							sbuf
									.append(
											"\t//#same old brand new you work around")
									.append(LF);
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code begin;").append(LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer) pidhat
										.get(fnname);
								if (pbuf != null) {
									sbuf.append(pbuf.toString());
								}
								pidhat.remove(fnname);
							}
							sbuf.append("\t//#(").append(fnname).append(
									") programmer code end;").append(LF);

							sbuf.append("\txmldocs.load(url);").append(LF);
							sbuf.append("\ttry {").append(LF);
							sbuf.append("\t\tcell.assign(xmldocs);").append(
									LF);
							sbuf.append("\t\tcell.lookup(src,desc);")
									.append(LF);
							sbuf.append("\t} catch(ex) {}").append(LF);
						}
					}
				} else {
					sbuf
							.append(
									"\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");")
							.append(LF);
					sbuf.append("\txmldocs.async=\"false\";\t").append(LF);
					urlbuf.append("\tvar url = \"").append(lkname).append(
							".jsp?type=").append(lktype).append("\";").append(
							LF);
					urlbuf
							.append("\tvar value = convert(src.value);")
							.append(LF);
					urlbuf.append("\turl += \"&").append(bf.getName())
							.append("=\"+value;").append(LF);
					if (!genlookupfile) {
						urlbuf.append("\tvar sql = convert(\"").append(sql)
								.append("\");").append(LF);
						urlbuf.append("\turl += \"&SQL=\"+sql;").append(LF);
					}
					sbuf.append(urlbuf.toString());
					sid += 100;
					sbuf.append("\t//#get it right coding").append(LF);
					sbuf.append("\t//#(").append(fnname).append(
							") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
						if (pbuf != null) {
							sbuf.append(pbuf.toString());
						}
						pidhat.remove(fnname);
					}
					sbuf.append(
							"\t//#(" + fnname + ") programmer code end;")
							.append(LF);
					sbuf.append("\txmldocs.load(url);").append(LF);
					sbuf.append("\ttry {").append(LF);
					sbuf.append("\t\tcell.assign(xmldocs);")
							.append(LF);
					sbuf.append("\t\tcell.lookup(src,desc);").append(LF);
					sbuf.append("\t} catch(ex) {}").append(LF);
				}
				sbuf.append("}").append(LF);
				vbuf.append("\t").append(gridname).append(".setOnLookup(")
						.append(idex).append(",").append(fnname).append(");")
						.append(LF);
			}
		}
	}

}
