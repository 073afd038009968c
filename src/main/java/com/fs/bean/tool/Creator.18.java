package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/*
 * Builds the lookup functions for a grid and the script block that focuses the target window.
 */
public class Creator extends VersionAdapter implements Serializable{
	private static String LF;
	
	private class KeyPair {
		public String key;
		public String value;
		public String editor;
		public String align = "left";
		public String sorting = "str";
		public BeanInput input;
		public KeyPair(String key,String value,String editor) {
			this.key = key;
			this.value = value;
			this.editor = editor;
			if(editor.equalsIgnoreCase("date")) {
				this.sorting = "date";
			}
		}
	}
	
	protected void generateLookupGrid(int fixedNum,int sid,Hashtable pidhat,Hashtable jshat,Map labelMap,String filedir,StringBuffer sbuf,StringBuffer vbuf,String gridname) throws Exception{
		int idex = fixedNum;
		String lkname = null;
		Iterator it = labelMap.keySet().iterator();
		while(it.hasNext()) {
			idex++;
			Integer key = (Integer)it.next();
			KeyPair kp = (KeyPair)labelMap.get(key);
			BeanInput bf = kp.input;
			if(bf.isLookup()) {
				String fnname = bf.getFunction();
				if(fnname==null||fnname.equals("")) {
					fnname = bf.getName()+"lookup";
				}
				String sql = bf.get("sql");
				boolean genlookupfile = false;
				lkname = bf.get("lookupname");
				if(lkname==null||lkname.equals("")){
					//default lookup page
					lkname = "../lookup/lookup";
				} else {
					genlookupfile = true;
				}
				String lktype = bf.get("lookuptype");
				if(lktype==null){
					lktype = "";
				}
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function "+fnname+"(cell,rowid,colid,value,src,desc) {"+LF);
				if(sql==null||sql.equals("")) {
					if(genlookupfile) {
						sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
						sbuf.append("\txmldocs.async=\"false\";\t"+LF);
						
						int idx = lkname.lastIndexOf(".");
						if(idx>0&&lkname.substring(idx+1).equalsIgnoreCase("xml")) {//*.xml
							urlbuf.append("\tvar url = \""+lkname+"\";"+LF);
							genlookupfile = false;
						} else {
							urlbuf.append("\tvar value = convert(src.value);"+LF);
							urlbuf.append("\tvar url = \""+lkname+".jsp?"+bf.getName()+"=\"+value;"+LF);
						}
						sbuf.append(urlbuf.toString());
						sid+=100;
						sbuf.append("\t//#one more try to be a good function"+LF);
						sbuf.append("\t//#("+fnname+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
							if(pbuf!=null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t//#("+fnname+") programmer code end;"+LF);
						
						sbuf.append("\txmldocs.load(url);"+LF);
						sbuf.append("\ttry {"+LF);
						sbuf.append("\t\tcell.assign(xmldocs);"+LF);
						sbuf.append("\t\tcell.lookup(src,desc);"+LF);
						sbuf.append("\t} catch(ex) {}"+LF);
					} else if(!lktype.equals("")) {
						sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
						sbuf.append("\txmldocs.async=\"false\";\t"+LF);
						urlbuf.append("\tvar url = \""+lkname+".jsp?type="+lktype+"\";"+LF);
						urlbuf.append("\tvar value = convert(src.value);"+LF);
						urlbuf.append("\turl += \"&"+bf.getName()+"=\"+value;"+LF);
						
						sbuf.append(urlbuf.toString());
						
						sid+=100;
						sbuf.append("\t//#same old brand new you work around"+LF);
						sbuf.append("\t//#("+fnname+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
							if(pbuf!=null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t//#("+fnname+") programmer code end;"+LF);
						sbuf.append("\txmldocs.load(url);"+LF);
						sbuf.append("\ttry {"+LF);
						sbuf.append("\t\tcell.assign(xmldocs);"+LF);
						sbuf.append("\t\tcell.lookup(src,desc);"+LF);
						sbuf.append("\t} catch(ex) {}"+LF);
					} else {
						sid+=100;
						sbuf.append("\t//#script this words get in the way"+LF);
						sbuf.append("\t//#("+fnname+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
							if(pbuf!=null) {
								sbuf.append(pbuf.toString());
							}
							pidhat.remove(fnname);
						}
						sbuf.append("\t//#("+fnname+") programmer code end;"+LF);
					}
				} else {
					sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
					sbuf.append("\txmldocs.async=\"false\";\t"+LF);
					urlbuf.append("\tvar url = \""+lkname+".jsp?type="+lktype+"\";"+LF);
					urlbuf.append("\tvar value = convert(src.value);"+LF);
					urlbuf.append("\turl += \"&"+bf.getName()+"=\"+value;"+LF);
					if(!genlookupfile) {
						// the default lookup page receives the SQL itself
						urlbuf.append("\tvar sql = convert(\""+sql+"\");"+LF);
						urlbuf.append("\turl += \"&SQL=\"+sql;"+LF);
					}
					sbuf.append(urlbuf.toString());
					
					sid+=100;
					sbuf.append("\t//#get it right coding"+LF);
					sbuf.append("\t//#("+fnname+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
						if(pbuf!=null) {
							sbuf.append(pbuf.toString());
						}
						pidhat.remove(fnname);
					}
					sbuf.append("\t//#("+fnname+") programmer code end;"+LF);

					sbuf.append("\txmldocs.load(url);"+LF);
					sbuf.append("\ttry {"+LF);
					sbuf.append("\t\tcell.assign(xmldocs);"+LF);
					sbuf.append("\t\tcell.lookup(src,desc);"+LF);
					sbuf.append("\t} catch(ex) {}"+LF);
				}
				sbuf.append("}"+LF);
				vbuf.append("\t"+gridname+".setOnLookup("+idex+","+fnname+");"+LF);
			}
		}
	}
	
	private StringBuffer generateMainBuffer() {
		StringBuffer buf = new StringBuffer();
		buf.append("<%if(fsGlobal.hasTarget()) { %>"+LF);
		buf.append("<script language=\"JavaScript\">"+LF);
		buf.append("\twindow.attachEvent(\"onload\",showTargetWindow);"+LF);
		buf.append("\tfunction showTargetWindow() {"+LF);
		buf.append("\t\ttry {"+LF);
		buf.append("\t\t\tvar fs_window = window.parent.getWindowByName(\"<%=fsGlobal.getFsTarget()%>\");"+LF);
		buf.append("\t\t\tif(fs_window) fs_window.focus();"+LF);
		buf.append("\t\t} catch(ex) { }"+LF);
		buf.append("\t}"+LF);
		buf.append("</script>"+LF);
		buf.append("<%}%>"+LF);
		return buf;
	}
	
}
