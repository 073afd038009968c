package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Creator extends VersionAdapter implements Serializable {
	private static String LF;
	private Hashtable fhat;
	protected void createLookupFile(String lookupFile,String lookupValue,String lookupSection,String lookupSQL) throws Exception  {
		if(lookupFile==null || lookupFile.equals("") ) return;
		int pid = 10000; // variable id
		BeanReader reader = new BeanReader();
		Hashtable pidhat = reader.read(lookupFile);
		System.out.println("saving "+lookupFile );
		FileWriter fout = new FileWriter(lookupFile);
		// header
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		if(getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/lookupctx.jsp\"%>"+LF);
		} else {
			fout.write("<%@ page contentType=\""+getLookupContent()+"\"%>"+LF);
		}
		// import
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.lookup.*\" %>"+LF);
		// object creation
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"page\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsBeanCustomLookup\" scope=\"page\" class=\"com.fs.bean.lookup.BeanCustomLookup\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsBeanCustomLookup\" property=\"*\"/>"+LF);
		fout.write("<%"+LF);
		fout.write("\tString fs_section = \""+lookupSection+"\";"+LF);
		// business area for customing
		fout.write("\t//#initialize variable stand by me"+LF);
		fout.write("\t//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("\t//#("+(pid)+") programmer code end;"+LF);
		// check permission
		fout.write("\tfsAccessor.validate();"+LF);
		if(lookupValue!=null && !lookupValue.equals("")) {
			fout.write("\tString "+lookupValue+" = request.getParameter(\""+lookupValue+"\");"+LF);
		}
		fout.write("\tString fs_xml = (String)ResultManager.get(fs_section);"+LF);
		fout.write("\tif(fs_xml==null) {"+LF);
		// construct select SQL with lookupValue
		fout.write("\t\tStringBuffer SQL = new StringBuffer();"+LF);
		if(lookupSQL!=null && !lookupSQL.equals("")) {
			fout.write("\t\tSQL.append(\""+lookupSQL+"\");"+LF);
		}
		pid = 15000; // variable id
		fout.write("\t\t//#changing statement here"+LF);
		fout.write("\t\t//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("\t\t//#("+(pid)+") programmer code end;"+LF);
		// cook the value and form
		fout.write("\t\tfsBeanCustomLookup.setSQL(SQL.toString());"+LF);
		fout.write("\t\tfsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
		fout.write("\t\tGlobalBean fsGlobalBean = (GlobalBean)fsGlobal.clone();"+LF);
		fout.write("\t\tfsGlobalBean.obtain(fsAccessor);"+LF);
		fout.write("\t\tfsGlobalBean.setFsSection(null);"+LF);
		pid = 20000; // variable id
		fout.write("\t\t//#changing variables one by one"+LF);
		fout.write("\t\t//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("\t\t//#("+(pid)+") programmer code end;"+LF);
		fout.write("\t\ttry {\t\t"+LF);
		fout.write("\t\t\tfsGlobalBean.setFsAction(GlobalBean.RETRIEVE_MODE);"+LF);
		fout.write("\t\t\tTheTransportor.transport(fsGlobalBean,fsBeanCustomLookup);"+LF);
		pid = 30000; // variable id
		fout.write("\t\t\t//#believing you can revise it again"+LF);
		fout.write("\t\t\t//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("\t\t\t//#("+(pid)+") programmer code end;"+LF);
		fout.write("\t\t} catch(Exception ex) {"+LF);
		fout.write("\t\t\tfsGlobalBean.setThrowable(ex);"+LF);
		fout.write("\t\t}"+LF);
		fout.write("\t} else {"+LF);
		// add value to request object and forward to the lookup servlet
		fout.write("\t\tString fs_value = "+((lookupValue!=null && lookupValue.length()>0)? lookupValue:"null")+";"+LF);
		fout.write("\t\tString fs_forwarder = (String)GlobalVariable.getVariable(\"LOOKUP_SERVLET\");"+LF);
		fout.write("\t\tif(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/gather\";"+LF);
		fout.write("\t\tTrace.debug(\"forward to \"+fs_forwarder+\" with \"+fs_section+\" for \"+fs_value);"+LF);
		fout.write("\t\trequest.setAttribute(\"section\",fs_section);"+LF);
		fout.write("\t\trequest.setAttribute(\"value\",fs_value);"+LF);
		pid = 35000; // variable id
		fout.write("\t\t//#i just wanna be your everything"+LF);
		fout.write("\t\t//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("\t\t//#("+(pid)+") programmer code end;"+LF);
		fout.write("\t\tRequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"+LF);
		fout.write("\t\trd.forward(request,response);"+LF);
		fout.write("\t\treturn;"+LF);
		fout.write("\t}"+LF);
		pid = 40000; // variable id
		fout.write("\t//#everything all right?"+LF);
		fout.write("\t//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("\t//#("+(pid)+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<?xml version=\"1.0\" encoding=\"<%=GlobalVariable.getEncoding()%>\"?>"+LF);
		fout.write("<root>"+LF);
		fout.write("\t<%=fsBeanCustomLookup.getXML()%>"+LF);
		fout.write("</root>"+LF);
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String)els.nextElement();
				java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(key);
				if(pbuf!=null) {
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			fout.write("*/%>"+LF);
		}
		fout.close();
	}
	
	protected void createMain() throws Exception  {
		setProgramName((String)fhat.get("name"));
		setCaption((String)fhat.get("desc"));
		setBeanName((String)fhat.get("bean"));
		setTagLib((String)fhat.get("taglib"));
		String fsep = System.getProperty("file.separator");
		String afolder = getFolder();
		if(afolder==null || afolder.trim().equals("")) 
			afolder = isLowerFolder() ? getProgramName().toLowerCase():getProgramName().toUpperCase();
		String fdir = getDirectory()+fsep+afolder;
		String bdir = getBeanDirectory();
		if(bdir==null) {
			String pk = convertString(getPackage(),'.',fsep.charAt(0));
			bdir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
		}
		BeanReader reader = new BeanReader();
		Hashtable mpidhat = reader.read(fdir+fsep+getProgramName()+"_main.jsp");
		String dir = getDirectory()+fsep+afolder;
		java.io.File file = new java.io.File(dir);
		if(!file.exists()) file.mkdirs();
		String filename = dir+fsep+getProgramName()+"_main.jsp";
		createMainFile(mpidhat,filename,getCaption(),getProgramName()+"_h.html",
			getProgramName()+".jsp?clear=true");
	}
	
	protected void createMainFile(Hashtable pidhat,String mainFile,String pagetitle,
		String headFile,String mainPage) throws Exception  {
		int pid = 10000; // variable id
		System.out.println("saving "+mainFile );
		FileWriter fout = new FileWriter(mainFile);
		// header
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/jsp/errorpage.jsp\"%>"+LF);
		if(getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
		} else {
			fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
		}
		// import
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		// object creation and check permission
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		// check permission
		fout.write("<jsp:useBean id=\"fsPermission\" scope=\"page\" class=\"com.fs.bean.util.PermissionBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsPermission\" property=\"*\"/>"+LF);
		fout.write("<%"+LF);
		fout.write("\tfsPermission.setProgram(\""+getProgramName()+"\");"+LF);
		fout.write("\tfsAccessor.addPermission(fsPermission);"+LF);
		fout.write("\tString fs_lang = (String)session.getAttribute(\"default_language\");"+LF);
		fout.write("\tif(fs_lang==null) fs_lang = (String)GlobalVariable.getVariable(\"MESSAGE_LANGUAGE\");"+LF);
		fout.write("\tif(fs_lang==null) fs_lang = \"EN\";"+LF);
		fout.write("%>"+LF);
		// beginning of jsp main template
		fout.write("<html>"+LF);
		fout.write("<title>"+pagetitle+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<SCRIPT LANGUAGE=\"JavaScript\" src=\"../js/xmlCache.js\"></SCRIPT>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("var point = \"main\";"+LF);
		fout.write("var fs_winary = new Array();"+LF);
		fout.write("function getWindowByName(winname) {"+LF);
		fout.write("\tif(!winname) return null;"+LF);
		fout.write("\tvar ex;"+LF);
		fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);
		fout.write("\t\ttry\t{"+LF);
		fout.write("\t\t\tif(fs_winary[i]) {"+LF);
		fout.write("\t\t\t\tif(fs_winary[i].name == winname) return fs_winary[i];"+LF);
		fout.write("\t\t\t}"+LF);
		fout.write("\t\t}catch (ex)\t{ \t}"+LF);
		fout.write("\t}"+LF);
		fout.write("\treturn null;"+LF);
		fout.write("}"+LF);
		fout.write("function closeChildWindows() {"+LF);
		fout.write("\tvar ex;"+LF);
		fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);
		fout.write("\t\ttry\t{"+LF);
		fout.write("\t\t\tif(fs_winary[i]) fs_winary[i].close();"+LF);
		fout.write("\t\t}catch(ex) { }"+LF);
		fout.write("\t}"+LF);
		fout.write("}"+LF);
		fout.write("function addWindow(awindow) {"+LF);
		fout.write("\tif(!awindow) return;"+LF);
		fout.write("\tfs_winary.push(awindow);"+LF);
		fout.write("}"+LF);
		fout.write("var xmlCache = null;"+LF);
		fout.write("function buildCache() {"+LF);
		fout.write("\ttry {"+LF);
		fout.write("\t\txmlCache = new XMLCache();"+LF);
		fout.write("\t\txmlCache.loadXML(\"../xml/messages.xml\");"+LF);
		fout.write("\t\treturn xmlCache;"+LF);
		fout.write("\t} catch(ex) { }"+LF);
		fout.write("}"+LF);
		fout.write("try {"+LF);
		fout.write("\tvar msgInfo = new MessageInfo();"+LF);
		fout.write("\tmsgInfo.lang = '<%=fs_lang%>';"+LF);
		fout.write("\tmsgInfo.sendType= '<%=(String)GlobalVariable.getVariable(\"SEND_MAIL\")%>';"+LF);
		fout.write("\tmsgInfo.from = '<%=(String)GlobalVariable.getVariable(\"FROM\")%>';"+LF);
		fout.write("\tmsgInfo.itMail = '<%=(String)GlobalVariable.getVariable(\"IT_MAIL\")%>';"+LF);
		fout.write("\tmsgInfo.freewillMail = '<%=(String)GlobalVariable.getVariable(\"FREEWILL_MAIL\")%>';"+LF);
		fout.write("\tmsgInfo.subject = '<%=(String)GlobalVariable.getVariable(\"SUBJECT\")%>';"+LF);
		fout.write("}catch(ex) { }"+LF);
		// business area for customing
		fout.write("//#script and function definition anything for you"+LF);
		fout.write("//#("+(pid)+") programmer code begin;"+LF);
		if(pidhat!=null) {
			java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(pid+"");
		}
		fout.write("//#("+(pid)+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">"+LF);
		fout.write("  <frame src=\""+headFile+"\" name=\"headframe\"></frame>"+LF);
		fout.write("  <frame src=\""+mainPage+"\" name=\"mainframe\"></frame>"+LF);
		fout.write("</frameset>"+LF);
		fout.write("<body>"+LF);
		fout.write("</body>"+LF);
		// end of jsp main template
		fout.write("</html>"+LF);
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String)els.nextElement();
				java.lang.StringBuffer pbuf = (java.lang.StringBuffer)pidhat.get(key);
				if(pbuf!=null) {
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			fout.write("*/%>"+LF);
		}
		fout.close();
	}
}
