package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Creator extends VersionAdapter implements Serializable {
	private static String LF;

	/**
	 * Writes the generated control JSP file: page directives, bean declarations
	 * and the programmer code blocks taken from the supplied table.
	 */
	protected void createControlFile(
		Hashtable pidhat,
		String filename,
		String beanName,
		String forwarder,
		String mainName,
		String mainForwarder,
		boolean resumeFlag,
		boolean activityFlag,
		boolean hasTarget,
		boolean gridFlag,
		boolean encflag) throws Exception {

		int pid = 60000;
		boolean isTag = isTag();
		System.out.println("saving " + filename);
		FileWriter fout = new FileWriter(filename);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>" + LF);
		fout.write(
			"<%@ page errorPage=\"/" + getJSPPath() + "/errorpage.jsp\"%>" + LF);
		if (getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>" + LF);
		} else {
			fout.write(
				"<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
		}
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
		if (getPackage() != null && !getPackage().equals("")) {
			fout.write("<%@ page import=\"" + getPackage() + ".*\" %>" + LF);
		}

		if (encflag) {
			fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>" + LF);
		}
		/*
		 * variables and utilities area
		 */
		fout.write("<%!" + LF); //#(60000) begin
		fout.write("//#it's strong enough to break into another method here" + LF);
		fout.write("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("//#(" + pid + ") programmer code end;" + LF);
		fout.write("%>" + LF); //#(60000) end

		pid = 50000;
		fout.write("<%" + LF); //#(50000) begin
		fout.write("//#scrape & keeping say something anyway" + LF);
		fout.write("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("//#(" + pid + ") programmer code end;" + LF);
		fout.write("%>" + LF); //#(50000) end
		fout.write(
			"<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"
				+ LF);
		fout.write(
			"<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" + LF);
		fout.write("<% fsAccessor.validate(); %>" + LF);
		fout.write("<% session.removeValue(\"fsGlobal\"); %>" + LF);
		fout.write(
			"<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"
				+ LF);
		fout.write(
			"<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>" + LF);

		if (beanName != null && !beanName.equals("")) {
			if (mainName != null && !mainName.equals("")) {
				fout.write(
					"<% session.removeValue(\"fs"
						+ beanName
						+ "\"); %>"
						+ LF);
			} else {
				fout.write(
					"<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeValue(\"fs"
						+ beanName
						+ "\"); %>"
						+ LF);
			}
			fout.write(
				"<jsp:useBean id=\"fs"
					+ beanName
					+ "\" scope=\"session\" class=\""
					+ getPackage()
					+ "."
					+ beanName
					+ "\"/>"
					+ LF);
			fout.write(
				"<jsp:setProperty name=\"fs"
					+ beanName
					+ "\" property=\"*\"/>"
					+ LF);
		}
		if (mainName != null && !mainName.equals("")) {
			fout.write(
				"<jsp:useBean id=\"fs"
					+ mainName
					+ "\" scope=\"session\" class=\""
					+ getPackage()
					+ "."
					+ mainName
					+ "\"/>"
					+ LF);
		}

		if (encflag) {
			fout.write(
				"<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>"
					+ LF);
		}
		fout.write("<%" + LF);
		if (encflag) {
			fout.write("fsSmartUpload.initialize(pageContext);" + LF);
			fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);" + LF);
		}
		/*
		 * before action area, begin with some try
		 */

		pid = 10000;
		fout.write(
			"//#import and uses wherever you will go"
				+ LF); //#(10000) begin
		fout.write("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("//#(" + pid + ") programmer code end;" + LF);
		if (encflag) {
			fout.write("fsSmartUpload.upload();" + LF);
			fout.write("fsAccessor.obtain(fsSmartUpload);" + LF);
			fout.write("fsGlobal.obtain(fsSmartUpload);" + LF);
			fout.write("fs" + beanName + ".obtain(fsSmartUpload);" + LF);
		}

		pid = 15000;
		fout.write(
			"//#if the condition come to me"
				+ LF); //#(15000) begin
		fout.write("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("//#(" + pid + ") programmer code end;" + LF);
		fout.write("boolean fsIsXML = fsGlobal.isXml();" + LF);
		fout.write(
			"fsGlobal.setFsProg(\""
				+ getProgramName()
				+ "\");"
				+ LF);
		fout.write("fsGlobal.isAllowable(fsAccessor);" + LF);
		fout.write("fsGlobal.setFsSection(null);" + LF);

		if (gridFlag) {
			fout.write(
				"String fs_forwarder = \"/"
					+ mainForwarder
					+ "\";"
					+ LF);
		} else {
			fout.write(
				"String fs_forwarder = \"/" + forwarder + "\";" + LF);
		}
		fout.write("try {" + LF);

		pid = 20000;
		fout.write(
			"\t//#initialize & assigned variables sitting down here"
				+ LF); //#(20000) begin
		fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("\t//#(" + pid + ") programmer code end;" + LF);
		if (gridFlag) {
			fout.write("\tif(fsGlobal.insertMode()) {" + LF);
			fout.write(
				"\t\tfs" + mainName + ".removeAlls();" + LF);
			fout.write(
				"\t\tfs" + mainName + ".obtain(request);" + LF);
			fout.write("\t\tif(fsGlobal.bufferMode()) {" + LF);
			fout.write(
				"\t\t\tfs"
					+ mainName
					+ ".add(fs"
					+ beanName
					+ ");"
					+ LF);
			fout.write("\t\t}" + LF);
			fout.write("\t} else if(fsGlobal.deleteMode()) {" + LF);
			fout.write(
				"\t\tfs"
					+ mainName
					+ ".removeAt(fsGlobal.getFsNumber()-1);"
					+ LF);
			fout.write("\t}" + LF);

			pid = 50000;
			fout.write(
				"\t//#make a little time to understand code begin"
					+ LF); //#(50000) begin
			fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
			if (pidhat != null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
				if (pbuf != null)
					fout.write(pbuf.toString());
				pidhat.remove(pid + "");
			}
			fout.write("\t//#(" + pid + ") programmer code end;" + LF);
			beanName = mainName;
			mainName = null;
		}
		if (activityFlag) {
			fout.write(
				"\tfsAccessor.setFsActivity(fsGlobal.getFsAction());"
					+ LF);
		}
		if (mainName != null) {
			fout.write(
				"\tint fs_action = fsGlobal.parseAction();" + LF);
		}
		fout.write("\tfsGlobal.obtain(fsAccessor);" + LF);
		fout.write(
			"\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"
				+ beanName
				+ ");"
				+ LF);

		pid = 25000;
		fout.write(
			"\t//#do you remember to obtain the transporter result"
				+ LF); //#(25000) begin
		fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("\t//#(" + pid + ") programmer code end;" + LF);
		fout.write("\tif(!fsGlobal.isException()) {" + LF);
		fout.write(
			"\t\tTheTransportor.handle(fsGlobal,fs"
				+ beanName
				+ ");"
				+ LF);
		if (mainName != null) {
			if (hasTarget) {
				fout.write("\t\tif(!fsGlobal.hasTarget()) {" + LF);
			}
			fout.write(
				"\t\t\tif(GlobalBean.refreshMode(fs_action)) {" + LF);
			fout.write(
				"\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"
					+ LF);
			fout.write(
				"\t\t\t\tTheTransportor.transport(fsGlobal,fs"
					+ mainName
					+ ");"
					+ LF);
			fout.write(
				"\t\t\t\tTheTransportor.handle(fsGlobal,fs"
					+ mainName
					+ ");"
					+ LF);
			fout.write(
				"\t\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
			fout.write("\t\t\t\tfsGlobal.reviseMode();" + LF);
			fout.write("\t\t\t}" + LF);
			if (hasTarget) {
				if (resumeFlag) {
					fout.write("\t\t} else {" + LF);
					fout.write(
						"\t\t\tif(fsGlobal.resumeMode(fs_action)) {"
							+ LF);
					fout.write(
						"\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"
							+ LF);
					fout.write(
						"\t\t\t\tTheTransportor.transport(fsGlobal,fs"
							+ mainName
							+ ");"
							+ LF);
					fout.write(
						"\t\t\t\tTheTransportor.handle(fsGlobal,fs"
							+ mainName
							+ ");"
							+ LF);
					fout.write(
						"\t\t\t\tfs_forwarder = \"/"
							+ mainForwarder
							+ "\";"
							+ LF);
					fout.write("\t\t\t\tfsGlobal.reviseMode();" + LF);
					fout.write("\t\t\t}" + LF);
				}
				fout.write("\t\t}" + LF);
			}
			fout.write(
				"\t\tif(fsGlobal.changeMode(fs_action)) {" + LF);
			fout.write(
				"\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
			fout.write("\t\t\tfsGlobal.reviseMode();" + LF);
			fout.write("\t\t}" + LF);
		}
		fout.write("\t}" + LF);
		fout.write(
			"\tif(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());"
				+ LF);

		pid = 30000;
		fout.write(
			"\t//#mode handle & other values never be the same again"
				+ LF); //#(30000) begin
		fout.write("\t//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("\t//#(" + pid + ") programmer code end;" + LF);
		fout.write("} catch(Exception ex) {" + LF);
		if (isTag) {
			fout.write("\tfsGlobal.setThrowable(ex);" + LF);
		} else {
			fout.write(
				"\tRequestDispatcher rd = application.getRequestDispatcher(\"/"
					+ getJSPPath()
					+ "/errorPage.jsp?message=\"+ex.getMessage());"
					+ LF);
			fout.write("\trd.forward(request,response);" + LF);
			fout.write("\t\treturn;" + LF);
		}
		fout.write("}" + LF);

		pid = 35000;
		fout.write(
			"//#before handle forward page"
				+ LF); //#(35000) begin
		fout.write("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("//#(" + pid + ") programmer code end;" + LF);
		fout.write("if(fsIsXML) {" + LF);
		fout.write(
			"\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\"windows-874\\\"?>\");"
				+ LF);
		fout.write(
			"\tout.print(fs" + beanName + ".toXML());" + LF);
		fout.write("\treturn;" + LF);
		fout.write("}" + LF);

		pid = 40000;
		fout.write(
			"//#born to try handle forward page"
				+ LF); //#(40000) begin
		fout.write("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null)
				fout.write(pbuf.toString());
			pidhat.remove(pid + "");
		}
		fout.write("//#(" + pid + ") programmer code end;" + LF);
		fout.write(
			"RequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"
				+ LF);
		fout.write("rd.forward(request,response);" + LF);
		fout.write("%>" + LF);
		if (pidhat != null && !pidhat.isEmpty()) {
			fout.write("<%/*" + LF);
			Enumeration els = pidhat.keys();
			while (els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if (pbuf != null) {
					fout.write(
						"//#("
							+ key
							+ ") programmer code begin;"
							+ LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;" + LF);
				}
			}
			fout.write("*/%>" + LF);
		}

		fout.close();
	}


}
