package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Creator extends VersionAdapter implements Serializable {

	static private String LF;
	
	protected void createControlXmlFile(Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,
		String mainForwarder,boolean resumeFlag,boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag) throws Exception {
		int pid = 60000;
		System.out.println("saving "+filename);
		FileWriter fout = new FileWriter(filename);
		fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
		if(getServerVersion().equals("4")) fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>"+LF);
		else fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		if(getPackage()!=null && !getPackage().equals("")) 
			fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);	
		if(encflag) fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>"+LF);	
		fout.write("<%!"+LF);
		fout.write("//#it's strong enough to break into another method here"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		pid = 50000;
		fout.write("<%"+LF);
		fout.write("//#scrape & keeping say something anyway"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		fout.write("<%"+" "+"fsAccessor.validate();"+" "+"%>"+LF);
		fout.write("<%"+" "+"session.removeValue(\"fsGlobal\");"+" "+"%>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
		if(beanName!=null && !beanName.equals("")) {
			if(mainName!=null && !mainName.equals(""))
				fout.write("<%"+" "+"session.removeValue(\"fs"+beanName+"\");"+" "+"%>"+LF);
			else fout.write("<%"+"if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeValue(\"fs"+beanName+"\");"+" "+"%>"+LF);
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
			fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
		}
		if(mainName!=null && !mainName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
		}
		if(encflag) fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>"+LF);
		fout.write("<%"+LF);
		if(encflag) {
			fout.write("fsSmartUpload.initialize(pageContext);"+LF);
			fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);"+LF);
		}
		pid = 10000;
		fout.write("//#import and uses wherever you will go"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		if(encflag) {
			fout.write("fsSmartUpload.upload();"+LF);
			fout.write("fsAccessor.obtain(fsSmartUpload);"+LF);
			fout.write("fsGlobal.obtain(fsSmartUpload);"+LF);
			fout.write("fs"+beanName+".obtain(fsSmartUpload);"+LF);
		}
		pid = 15000;
		fout.write("//#if the condition come to me"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("String fs_type = \"result\";"+LF);
		fout.write("String fs_code = \"\";"+LF);
		fout.write("StringBuffer fs_result = new StringBuffer();"+LF);
		fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
		fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
		fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
		fout.write("fsGlobal.setFsSection(null);"+LF);
		fout.write("try {"+LF);
		pid = 20000;
		fout.write("	//#initialize & assigned variables sitting down here"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);
		if(gridFlag) {
			fout.write("	if(fsGlobal.insertMode()) {"+LF);
			fout.write("		fs"+mainName+".removeAlls();"+LF);
			fout.write("		fs"+mainName+".obtain(request);"+LF);
			fout.write("		if(fsGlobal.bufferMode()) {"+LF);
			fout.write("			fs"+mainName+".add(fs"+beanName+");"+LF);
			fout.write("		}"+LF);
			fout.write("	} else if(fsGlobal.deleteMode()) {"+LF);
			fout.write("		fs"+mainName+".removeAt(fsGlobal.getFsNumber()-1);"+LF);
			fout.write("	}"+LF);
			pid = 50000;
			fout.write("	//#make a little time to understand code begin"+LF);
			fout.write("	//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
				if(pbuf!=null) fout.write(pbuf.toString());
				pidhat.remove(""+pid);
			}
			fout.write("	//#("+pid+") programmer code end;"+LF);
			beanName = mainName;
			mainName = null;
		}
		if(activityFlag) {
			fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
		}
		fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
		fout.write("	fsGlobal.obtain(fsAccessor);"+LF);
		fout.write("	BeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+beanName+");"+LF);
		pid = 25000;
		fout.write("	//#do you remember to obtain the transporter result"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);
		fout.write("	if(!fsGlobal.isException()) {"+LF);
		fout.write("		TheTransportor.handle(fsGlobal,fs"+beanName+");"+LF);
		if(mainName!=null) {
			if(hasTarget) fout.write("		if(!fsGlobal.hasTarget()) {"+LF);
			fout.write("			if(GlobalBean.refreshMode(fs_action)) {"+LF);
			fout.write("				fsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
			fout.write("				TheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
			fout.write("				TheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
			fout.write("				fsGlobal.reviseMode();"+LF);
			fout.write("			}"+LF);
			if(hasTarget) {
				if(resumeFlag) {
					fout.write("		} else {"+LF);
					fout.write("			if(fsGlobal.resumeMode(fs_action)) {"+LF);
					fout.write("				fsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
					fout.write("				TheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
					fout.write("				TheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
					fout.write("				fsGlobal.reviseMode();"+LF);
					fout.write("			}"+LF);
				}
				fout.write("		}"+LF);
			}
			fout.write("		if(fsGlobal.changeMode(fs_action)) {"+LF);
			fout.write("			fsGlobal.reviseMode();"+LF);
			fout.write("		}"+LF);
		}
		fout.write("	}"+LF);
		fout.write("	if(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());"+LF);
		pid = 25000;
		fout.write("	//#white love story handle process"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);
		fout.write("	if(fsIsXML && GlobalBean.retrieveMode(fs_action)) {"+LF);
		fout.write("		out.println(\"<root type=\\\"result\\\">\");"+LF);
		fout.write("		out.println(fs"+beanName+".toXMLData());"+LF);
		fout.write("		out.println(\"</root>\");"+LF);
		fout.write("		return;"+LF);
		fout.write("	}"+LF);
		pid = 30000;
		fout.write("	//#mode handle & other values never be the same again"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);
		fout.write("} catch(Throwable ex) {"+LF);
		fout.write("	fsGlobal.setThrowable(ex);"+LF);
		fout.write("}"+LF);
		pid = 35000;
		fout.write("//#before handle forward page"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("if(fsGlobal.isException()) {"+LF);
		fout.write("	fs_type = \"error\";"+LF);
		fout.write("	fs_result = new StringBuffer();"+LF);
		fout.write("	fs_result.append(\"<body>\");"+LF);
		fout.write("	fs_result.append(fsGlobal.getFsMessage());"+LF);
		fout.write("	fs_result.append(\"</body>\");"+LF);
		fout.write("}"+LF);
		pid = 40000;
		fout.write("//#born to try handle forward page"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
		fout.write("<%=fs_result.toString()%>"+LF);
		fout.write("</message>"+LF);
		// programmer code whose section was not written above is kept inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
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
