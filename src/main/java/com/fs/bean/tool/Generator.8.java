package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Generator extends VersionAdapter implements Serializable {

	private static String LF;
	private Hashtable fhat = null;
	protected void createLookupFile(String filename, String para, String name, String sql) throws Exception {
		if(filename==null || filename.equals(""))
			return;
		int pid = 10000;

		// programmer code blocks of the existing file, keyed by their id, are carried over into the new file
		BeanReader rd = new BeanReader();
		Hashtable pidhat = rd.read(filename);

		System.out.println("saving "+filename);

		File filed = new File(filename);
		if(filed.exists()) {
			filed.delete();
		}
		FileWriter fout = new FileWriter(filed);
		
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		if(getServerVersion().equals("4"))
			fout.write("<%@ include file = \"/jsp/lookupctx.jsp\"%>"+LF);
		else
			fout.write("<%@ page contentType=\"" + this.getLookupContent() + "\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.lookup.*\" %>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"page\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsBeanCustomLookup\" scope=\"page\" class=\"com.fs.bean.lookup.BeanCustomLookup\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsBeanCustomLookup\" property=\"*\"/>"+LF);
		fout.write("<%"+LF);
		fout.write("\tString fs_section = \""+name+"\";"+LF);
		fout.write("\t//#initialize variable stand by me"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);
		fout.write("\tfsAccessor.validate();"+LF);

		if(para!=null && !para.equals(""))
			fout.write("\tString "+para+" = request.getParameter(\""+para+"\");"+LF);
		fout.write("\tString fs_xml = (String)ResultManager.get(fs_section);"+LF);
		fout.write("\tif(fs_xml==null) {"+LF);

		fout.write("\t\tStringBuffer SQL = new StringBuffer();"+LF);
		if(sql!=null && !sql.equals(""))
			fout.write("\t\tSQL.append(\""+sql+"\");"+LF);
		pid = 15000;

		fout.write("\t\t//#changing statement here"+LF);
		fout.write("\t\t//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t\t//#("+pid+") programmer code end;"+LF);

		fout.write("\t\tfsBeanCustomLookup.setSQL(SQL.toString());"+LF);

		fout.write("\t\tfsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);

		fout.write("\t\tGlobalBean fsGlobalBean = (GlobalBean)fsGlobal.clone();"+LF);
		fout.write("\t\tfsGlobalBean.obtain(fsAccessor);"+LF);
		fout.write("\t\tfsGlobalBean.setFsSection(null);"+LF);

		pid = 20000;
		fout.write("\t\t//#changing variables one by one"+LF);
		fout.write("\t\t//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t\t//#("+pid+") programmer code end;"+LF);

		fout.write("\t\ttry {\t\t"+LF);
		fout.write("\t\t\tfsGlobalBean.setFsAction(GlobalBean.RETRIEVE_MODE);"+LF);
		fout.write("\t\t\tTheTransportor.transport(fsGlobalBean,fsBeanCustomLookup);"+LF);

		pid = 30000;
		fout.write("\t\t\t//#believing you can revise it again"+LF);
		fout.write("\t\t\t//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t\t\t//#("+pid+") programmer code end;"+LF);

		fout.write("\t\t} catch(Throwable ex) {"+LF);
		fout.write("\t\t\tfsGlobalBean.setThrowable(ex);"+LF);
		fout.write("\t\t\tTrace.error(fsAccessor,ex);"+LF);
		fout.write("\t\t}"+LF);
		fout.write("\t} else {"+LF);
		fout.write("\t\tString fs_value = "+(para!=null && para.length()>0 ? para : "null")+";"+LF);
		fout.write("\t\tString fs_forwarder = (String)GlobalVariable.getVariable(\"LOOKUP_SERVLET\");"+LF);
		fout.write("\t\tif(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/gather\";"+LF);
		fout.write("\t\tTrace.debug(\"forward to \"+fs_forwarder+\" with \"+fs_section+\" for \"+fs_value);"+LF);
		fout.write("\t\trequest.setAttribute(\"section\",fs_section);"+LF);
		fout.write("\t\trequest.setAttribute(\"value\",fs_value);"+LF);

			pid = 35000;
		fout.write("\t\t//#i just wanna be your everything"+LF);
		fout.write("\t\t//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
		StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(""+pid);
		}
		fout.write("\t\t//#("+pid+") programmer code end;"+LF);

		fout.write("\t\tRequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"+LF);
		fout.write("\t\trd.forward(request,response);"+LF);
		fout.write("\t\treturn;"+LF);
		fout.write("\t}"+LF);

		pid = 40000;
		fout.write("\t//#everything all right?"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);

		fout.write("%>"+LF);
		fout.write("<?xml version=\"1.0\" encoding=\"<%=GlobalVariable.getEncoding()%>\"?>"+LF);
		fout.write("<root>"+LF);
		fout.write("\t<%=fsBeanCustomLookup.getXML()%>"+LF);
		fout.write("</root>"+LF);

		// blocks left over from the old file are kept inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)pidhat.get(key);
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
protected void createMain() throws Exception {

	setProgramName((String)fhat.get("name"));
	setCaption((String)fhat.get("desc"));
	setBeanName((String)fhat.get("bean"));
	
	setTagLib((String)fhat.get("taglib"));
	String fsep = System.getProperty("file.separator");

	String afolder = getFolder();
	if(afolder==null || afolder.trim().equals(""))
		afolder = isLowerFolder() ? getProgramName().toLowerCase() : getProgramName().toUpperCase();
	String dir = getDirectory()+fsep+afolder;
	String bdir = getBeanDirectory();
	if(bdir==null) {
		bdir = convertString(getPackage(),'.',fsep.charAt(0));
		bdir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+bdir;
	}

	BeanReader rd = new BeanReader();
	Hashtable mpidhat = rd.read(dir+fsep+getProgramName()+"_main.jsp");

	dir = getDirectory();
	dir += fsep + afolder;
	File filed = new File(dir);
	if(!filed.exists()) filed.mkdirs();


	String filename = dir+fsep+getProgramName()+"_main.jsp";
	createMainFile(mpidhat,filename,getCaption(),getProgramName()+"_h.html",getProgramName()+".jsp?clear=true<%=fs_pager%>");
}
}
