package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class Generator extends VersionAdapter implements Serializable {
	private static String LF;
	private boolean generateValidateAccount = true;
	protected void generateLookup(int sid,Hashtable pidhat,Hashtable jshat,Vector flist,TreeMap orderhat,
			String filedir,String formname,StringBuffer sbuf,StringBuffer vbuf) throws Exception {
		int isz = flist.size();
		for(int i=0;i<isz;i++) {
			BeanInput bf = (BeanInput)flist.elementAt(i);
			if(bf==null) continue;
			if(bf.isValidate()) {
				boolean accountLookup = isAccountTag(bf.getTag());
				int seq = getOrderKey(bf.getID(),orderhat);
				if(seq>=0) {
					sid += 100;
					vbuf.append(seq+",valid"+bf.getName()+"(),"+bf.getValidateMessage()+";"+LF);
					sbuf.append("function valid"+bf.getName()+"() {"+LF);
					String showdesc = bf.get("showdescription");
					String descname = bf.get("descname");
					if(descname == null) {
						descname = bf.getName()+"desc";
					}
					if(isAutoFillDescription()) {
						if(showdesc!= null && showdesc.equalsIgnoreCase("true")) {
							sbuf.append("	var "+descname+"_text = \"\";"+LF);
						}
					}
					sbuf.append("	//#make a little time to valid this action"+LF);
					sbuf.append("	//#(valid"+bf.getName()+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get("valid"+bf.getName());
						if(pbuf!=null) sbuf.append(pbuf.toString());
						pidhat.remove("valid"+bf.getName());			
					}
					if(jshat!=null) {
						StringBuffer pbuf = (StringBuffer)jshat.get("valid"+bf.getName());
						if(pbuf!=null) sbuf.append(pbuf.toString());
						jshat.remove("valid"+bf.getName());			
					}
					sbuf.append("	//#(valid"+bf.getName()+") programmer code end;"+LF);
					if(accountLookup && generateValidateAccount) {
						sbuf.append("	//#try to display & clear description start;"+LF);
						sbuf.append("	if("+formname+"."+bf.getName()+".value!=\"\") {"+LF);
						sbuf.append("		var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
						sbuf.append("		xmldocs.async=\"false\";	"+LF);
						sbuf.append("		var url = \"../lookup/getaccount.jsp?account\";"+LF);
						sbuf.append("		var value = convert("+formname+"."+bf.getName()+".value);"+LF);
						sbuf.append("		url+= \"=\"+value;"+LF);
						sbuf.append("		var reply = xmldocs.load(url);"+LF);
						sbuf.append("		if(reply) {"+LF);
						sbuf.append("			var anode = xmldocs.getElementsByTagName(\"title\").item(0);"+LF);
						sbuf.append("			var bnode = xmldocs.getElementsByTagName(\"name\").item(0);"+LF);
						sbuf.append("			var cnode = xmldocs.getElementsByTagName(\"surname\").item(0);"+LF);
						sbuf.append("			var adescription = \"\";"+LF);
						sbuf.append("			if(anode) adescription += anode.text;"+LF);
						sbuf.append("			if(bnode) adescription += \" \"+bnode.text;"+LF);
						sbuf.append("			if(cnode) adescription += \" \"+cnode.text;"+LF);
						sbuf.append("			try { window."+descname+".innerHTML = adescription; } catch(ex) { }"+LF);
						sbuf.append("			}"+LF);
						sbuf.append("	} else {"+LF);
						sbuf.append("		try { window."+descname+".innerHTML = \"\"; } catch(ex) { }"+LF);	
						sbuf.append("	}"+LF);
						sbuf.append("	//#try to display & clear description finish;"+LF);
					}
					if(bf.getTag().equals("money")) {
						sbuf.append("	validNumeric("+formname+"."+bf.getName()+");"+LF);
					} else if(isAutoFillDescription() &&
							(showdesc!= null && showdesc.equalsIgnoreCase("true"))) {
						sbuf.append("	fs_setDescription("+descname+","+descname+"_text);"+LF);
					}
					sbuf.append("	return true;"+LF);
					sbuf.append("}"+LF);
				}
			}
			if(bf.isLookup()) {
				String fnname = bf.getFunction();
				if(fnname == null || fnname.equals("")) {
					fnname = bf.getName()+"lookup";
				}
				String sql = bf.get("sql");
				String lkwidth = bf.get("lookupwidth");
				boolean genlookupfile = false;
				String lkname = bf.get("lookupname");
				if(lkname!=null&&!lkname.equals("")) {
					genlookupfile = true;			
				} else {
					lkname = "../lookup/lookup";
				}
				String lktype = bf.get("lookuptype");
				if(lktype==null) lktype="";
				boolean singleShow = bf.get("singleshow")!=null 
					&& bf.get("singleshow").equals("true");
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function "+fnname+"(src,desc) {"+LF);
				if(sql!=null && !sql.equals("")) {
					sbuf.append("	var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
					sbuf.append("	xmldocs.async=\"false\";	"+LF);
					urlbuf.append("	var url = \""+lkname+".jsp?type="+lktype+"\";"+LF);
					urlbuf.append("	var value = convert(src.value);"+LF);
					urlbuf.append("	url += \"&"+bf.getName()+"=\"+value;"+LF);
					if(!genlookupfile) {
						urlbuf.append("	var sql = convert(\""+sql+"\");"+LF);
						urlbuf.append("	url += \"&SQL=\"+sql;"+LF);
					}
					sbuf.append(urlbuf.toString());
					sid += 100;
					sbuf.append("	//#get it right coding"+LF);
					sbuf.append("	//#("+fnname+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
						if(pbuf!=null) sbuf.append(pbuf.toString());
						pidhat.remove(fnname);			
					}
					if(jshat!=null) {
						StringBuffer pbuf = (StringBuffer)jshat.get(fnname);
						if(pbuf!=null) sbuf.append(pbuf.toString());
						jshat.remove(fnname);			
					}
					sbuf.append("	//#("+fnname+") programmer code end;"+LF);
					sbuf.append("	xmldocs.load(url);"+LF);
					sbuf.append("	try {"+LF);
					sbuf.append("		xmlLookup(xmldocs");
					if(lkwidth!=null&&!lkwidth.trim().equals(""))
						sbuf.append(","+lkwidth);
					sbuf.append(");"+LF);			
					sbuf.append("		lookup(src,desc"+(singleShow?",true":"")+");"+LF);
					sbuf.append("	} catch(ex) {}"+LF);
				} else {
					if(genlookupfile) {
						sbuf.append("	var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
						sbuf.append("	xmldocs.async=\"false\";	"+LF);
						int idx = lkname.lastIndexOf(".");
						if(idx>0 && lkname.substring(idx+1).equalsIgnoreCase("xml")) {
							urlbuf.append("	var url = \""+lkname+"\";"+LF);
							genlookupfile = false;
						} else {
							urlbuf.append("	var value = convert(src.value);"+LF);
							urlbuf.append("	var url = \""+lkname+".jsp?"+bf.getName()+"=\"+value;"+LF);
						}
						sbuf.append(urlbuf.toString());
						sid += 100;
						sbuf.append("	//#one more try to be a good function"+LF);
						sbuf.append("	//#("+fnname+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
							if(pbuf!=null) sbuf.append(pbuf.toString());
							pidhat.remove(fnname);			
						}
						if(jshat!=null) {
							StringBuffer pbuf = (StringBuffer)jshat.get(fnname);
							if(pbuf!=null) sbuf.append(pbuf.toString());
							jshat.remove(fnname);			
						}
						sbuf.append("	//#("+fnname+") programmer code end;"+LF);
						sbuf.append("	xmldocs.load(url);"+LF);
						sbuf.append("	try {"+LF);
						sbuf.append("		xmlLookup(xmldocs");
						if(lkwidth!=null&&!lkwidth.trim().equals(""))
							sbuf.append(","+lkwidth);
						sbuf.append(");"+LF);			
						sbuf.append("		lookup(src,desc"+(singleShow?",true":"")+");"+LF);
						sbuf.append("	} catch(ex) {}"+LF);					
					} else {
						if(!lktype.equals("")) {
							sbuf.append("	var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
							sbuf.append("	xmldocs.async=\"false\";	"+LF);
							urlbuf.append("	var url = \""+lkname+".jsp?type="+lktype+"\";"+LF);
							urlbuf.append("	var value = convert(src.value);"+LF);
							urlbuf.append("	url += \"&"+bf.getName()+"=\"+value;"+LF);
							sbuf.append(urlbuf.toString());
							sid += 100;
							sbuf.append("	//#same old brand new you work around"+LF);
							sbuf.append("	//#("+fnname+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
								if(pbuf!=null) sbuf.append(pbuf.toString());
								pidhat.remove(fnname);			
							}
							if(jshat!=null) {
								StringBuffer pbuf = (StringBuffer)jshat.get(fnname);
								if(pbuf!=null) sbuf.append(pbuf.toString());
								jshat.remove(fnname);			
							}
							sbuf.append("	//#("+fnname+") programmer code end;"+LF);
							sbuf.append("	xmldocs.load(url);"+LF);
							sbuf.append("	try {"+LF);
							sbuf.append("		xmlLookup(xmldocs");
							if(lkwidth!=null&&!lkwidth.trim().equals(""))
								sbuf.append(","+lkwidth);
							sbuf.append(");"+LF);			
							sbuf.append("		lookup(src,desc"+(singleShow?",true":"")+");"+LF);
							sbuf.append("	} catch(ex) {}"+LF);														
						} else {
							sid += 100;
							sbuf.append("	//#script this words get in the way"+LF);
							sbuf.append("	//#("+fnname+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(fnname);
								if(pbuf!=null) sbuf.append(pbuf.toString());
								pidhat.remove(fnname);			
							}
							if(jshat!=null) {
								StringBuffer pbuf = (StringBuffer)jshat.get(fnname);
								if(pbuf!=null) sbuf.append(pbuf.toString());
								jshat.remove(fnname);			
							}
							sbuf.append("	//#("+fnname+") programmer code end;"+LF);				
						}
					}
				}
				sbuf.append("}"+LF);
				// auto complete function
				String autocom = bf.get("autocomplete");
				if(autocom!=null&&!autocom.trim().equals("")) {
					sbuf.append("function "+autocom+"(src,desc,iskey) {"+LF);
					if(!urlbuf.toString().equals("")) {
						sbuf.append(urlbuf.toString());
						sbuf.append("	//#("+autocom+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(autocom);
							if(pbuf!=null) sbuf.append(pbuf.toString());
							pidhat.remove(autocom);			
						}
						if(jshat!=null) {
							StringBuffer pbuf = (StringBuffer)jshat.get(autocom);
							if(pbuf!=null) sbuf.append(pbuf.toString());
							jshat.remove(autocom);			
						}
						sbuf.append("	//#("+autocom+") programmer code end;"+LF);	
						sbuf.append("	fs_AutoComplete(src,desc,url,iskey);"+LF);
					} else {
						sbuf.append("	var url = null;"+LF);
						sbuf.append("	fs_AutoComplete(src,desc,url,iskey);"+LF);					
					}
					sbuf.append("}"+LF);
				}
				if(genlookupfile) {
					String section = bf.get("section");
					if(section==null||section.trim().equals("")) {
						section = fnname;
					}
					if (!isCreateJSFile()) {
						// the lookup jsp page is written only when no separate js file is created
						createLookupFile(filedir + lkname + ".jsp", bf.getName(),
								section, sql);
					}
				}
			}
		}
	}
}
