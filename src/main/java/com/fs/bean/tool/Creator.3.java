package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Creator extends VersionAdapter implements Serializable {

	private static String LF;

	/**
	 * A column entry: its key, value and editor, with alignment and sorting hints.
	 */
	private class KeyPair { 
		public KeyPair(String key, String value, String editor) {
			this.key = key; this.value = value; this.editor = editor;
			if(editor.equalsIgnoreCase("date")) { sorting = "date"; }
		}
		public String key, value, editor, align = "left", sorting = "str"; 
		public BeanInput input;
	}

	/**
	 * Protected routine which creates a JSP control file for the bean source. 
	 * It accepts a hashtable of the contents of the file, if it is merged. 
	 * The contexts of the programmer code tags are moved to their new locations. 
	 * @param pidhat        Hashcontents of existing file
	 * @param jspfn         JSP filename
	 * @param beanName      the bean name to be replaced
	 * @param forwarder     the forwarder name if needed
	 * @param mainName      the main bean name to be replaced
	 * @param mainForwarder the forwarder name if needed
	 * @param resumeFlag   whether a resume block is written when a target exists
	 * @param activityFlag whether to set fsActivity
	 * @param hasTarget    whether has target like editors
	 * @param gridFlag     whether has grid area
	 * @param encflag	   whether the upload file is included	
	 * @param labelMap     a map contains columns
	 * Programmer code sections left over in pidhat are written at the end inside a comment.
	 */
	protected void createControlGridFile(Hashtable pidhat, String jspfn, String beanName, String forwarder, String mainName, String mainForwarder, boolean resumeFlag, boolean activityFlag, boolean hasTarget, boolean gridFlag, boolean encflag, Map labelMap)
	throws Exception {
		int pid = 60000;
		boolean isTag = isTag();
		System.out.println("saving "+jspfn);
		FileWriter fout = new FileWriter(jspfn);
		fout.write("<%@ page info=\"SCCS id: $Id"); fout.write("$\"%>" +LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>" +LF);
		if(getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>" +LF);
		} else {
			fout.write("<%@ page contentType=\""+getContentType()+"\"%>" +LF);
		}
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" +LF);
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>" +LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" +LF);
		if(getPackage()!=null && !getPackage().equals("")) {
			fout.write("<%@ page import=\""+getPackage()+".*\" %>" +LF);
		}
		if(encflag) { fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>" +LF); }
		fout.write("<%!"+LF);
		fout.write("//#it's strong enough to break into another method here" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		fout.write("%>" +LF);
		pid = 50000;
		fout.write("<%"+LF);
		fout.write("//#scrape & keeping say something anyway" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		fout.write("%>" +LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" +LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" +LF);
		fout.write("<% fsAccessor.validate(); %>" +LF);
		fout.write("<% session.removeValue(\"fsGlobal\"); %>" +LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>" +LF);
		fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>" +LF);
		if(beanName!=null && !beanName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>" +LF);
		}
		if(mainName!=null && !mainName.equals("") && !mainName.equals(beanName)) {
			fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>" +LF);
		}
		if(encflag) { fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>" +LF); }
		fout.write("<%"+LF);
		if(encflag) {
			fout.write("fsSmartUpload.initialize(pageContext);" +LF);
			fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);" +LF);
		}
		pid = 10000;
		fout.write("//#import and uses wherever you will go" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		if(encflag) {
			fout.write("fsSmartUpload.upload();" +LF);
			fout.write("fsAccessor.obtain(fsSmartUpload);" +LF);
			fout.write("fsGlobal.obtain(fsSmartUpload);" +LF);
			fout.write("fs"+beanName+".obtain(fsSmartUpload);" +LF);
		}
		pid = 15000;
		fout.write("//#if the condition come to me" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");" +LF);
		fout.write("fsGlobal.isAllowable(fsAccessor);" +LF);
		fout.write("fsGlobal.setFsSection(null);" +LF);
		if(gridFlag) {
			fout.write("String fs_forwarder = \"/"+mainForwarder+"\";" +LF);
		} else {
			fout.write("String fs_forwarder = \"/"+forwarder+"\";" +LF);
		}
		fout.write("try {" +LF);
		if(labelMap!=null && !labelMap.isEmpty()) {
			fout.write("\tjava.util.Properties fs_props = new java.util.Properties();" +LF);
			fout.write("\tfs_props.setProperty(\"1\",\"fsAction\");" +LF);
			int idx = 0;
			Iterator it = labelMap.keySet().iterator();
			while(it.hasNext()) {
				idx++;
				Integer key = (Integer)it.next();
				KeyPair kp = (KeyPair)labelMap.get(key);
				fout.write("\tfs_props.setProperty(\""+(idx+1)+"\",\""+kp.key+"\");" +LF);
			}
			fout.write("\tfs"+beanName+".obtain(request,fs_props);" +LF);
		}
		pid = 20000;
		fout.write("\t//#initialize & assigned variables sitting down here" +LF);
		fout.write("\t//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;" +LF);
		if(gridFlag) {
			fout.write("\tif(fsGlobal.insertMode()) {" +LF);
			fout.write("\t\tfs"+mainName+".removeAlls();" +LF);
			fout.write("\t\tfs"+mainName+".obtain(request);" +LF);
			fout.write("\t\tif(fsGlobal.bufferMode()) {" +LF);
			fout.write("\t\t\tfs"+mainName+".add(fs"+beanName+");" +LF);
			fout.write("\t\t}" +LF);
			fout.write("\t} else if(fsGlobal.deleteMode()) {" +LF);
			fout.write("\t\tfs"+mainName+".removeAt(fsGlobal.getFsNumber()-1);" +LF);
			fout.write("\t}" +LF);
			pid = 50000; // extra section
			fout.write("\t//#make a little time to understand code begin" +LF);
			fout.write("\t//#("+pid+") programmer code begin;" +LF);
			// extract the pid tags
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null) { fout.write(pbuf.toString()); }
				pidhat.remove(""+pid);
			}
			fout.write("\t//#("+pid+") programmer code end;" +LF);
			beanName = mainName; mainName = null; 
		}
		fout.write("\tfsGlobal.setFsAction(GlobalBean.UPDATE_MODE);" +LF);
		if(activityFlag) {
			fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());" +LF);
		}
		if(mainName!=null) {
			fout.write("\tint fs_action = fsGlobal.parseAction();" +LF);
		}
		fout.write("\tfsGlobal.obtain(fsAccessor);" +LF);
		fout.write("\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+beanName+");" +LF);
		pid = 25000;
		fout.write("\t//#do you remember to obtain the transporter result" +LF);
		fout.write("\t//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;" +LF);
		fout.write("\tif(!fsGlobal.isException()) {" +LF);
		fout.write("\t\tTheTransportor.handle(fsGlobal,fs"+beanName+");" +LF);
		if(mainName!=null) {
			if (mainForwarder == null) { mainForwarder = forwarder; }
			if (hasTarget) {
				fout.write("\t\tif(!fsGlobal.hasTarget()) {" + LF);
			}
			fout.write("\t\t\tif(GlobalBean.refreshMode(fs_action)) {" +LF);
			fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);" +LF);
			fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs" + mainName + ");" + LF);
			fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs" + mainName + ");" + LF);
			fout.write("\t\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
			fout.write("\t\t\t\tfsGlobal.reviseMode();" + LF);
			fout.write("\t\t\t}" + LF);
			if (hasTarget) {
				if(resumeFlag) {
					fout.write("\t\t} else {" +LF);
					fout.write("\t\t\tif(fsGlobal.resumeMode(fs_action)) {" +LF);
					fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);" +LF);
					fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs" + mainName + ");" + LF);
					fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs" + mainName + ");" + LF);
					fout.write("\t\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
					fout.write("\t\t\t\tfsGlobal.reviseMode();" + LF);
					fout.write("\t\t\t}" + LF);
				}
				fout.write("\t\t}" +LF);
			}
			fout.write("\t\tif(fsGlobal.changeMode(fs_action)) {" +LF);
			fout.write("\t\t\tfs_forwarder = \"/"+ mainForwarder+"\";" +LF);
			fout.write("\t\t\tfsGlobal.reviseMode();" +LF);
			fout.write("\t\t}" +LF);
		}
		fout.write("\t}" +LF);
		fout.write("\tif(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());" +LF);
		fout.write("\tfs"+beanName+".shadowMasters();" +LF);
		pid = 30000;
		fout.write("\t//#mode handle & other values never be the same again" +LF);
		fout.write("\t//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;" +LF);
		fout.write("} catch(Exception ex) {" +LF);
		if(isTag) {
			fout.write("\tfsGlobal.setThrowable(ex);" +LF);
		} else {
			fout.write("\tRequestDispatcher rd = application.getRequestDispatcher(\"/"+getJSPPath()+"/errorPage.jsp?message=\"+ex.getMessage());" +LF);
			fout.write("\trd.forward(request,response);" +LF);
			fout.write("\t\treturn;" +LF);
		}
		fout.write("}" +LF);
		pid = 40000;
		fout.write("//#born to try handle forward page" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		fout.write("%>" +LF);
		fout.write("<html>" +LF);
		fout.write("<title></title>");
		fout.write("<head>" +LF);
		fout.write("<script language=\"JavaScript\">" +LF);
		fout.write("function fs_talkToParent() {" +LF);
		pid = 70000;
		fout.write("//#get the party started" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		fout.write("\ttry{" +LF);
		fout.write("\t\twindow.parent.fsShowContents(fs_XMLDocs);" +LF);
		fout.write("\t}catch(ex) { }" +LF);
		fout.write("}" +LF);
		fout.write("</script>" +LF);
		fout.write("</head>" +LF);
		fout.write("<XML id=\"fs_XMLDocs\">" +LF);
		fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>" +LF);
		fout.write("<%=fs"+beanName+".toXML()%>" +LF);
		fout.write("</XML>" +LF);
		fout.write("<body onload=\"fs_talkToParent()\">" +LF);
		pid = 80000;
		fout.write("<%"+LF);
		fout.write("//#2 sides 2 every story" +LF);
		fout.write("//#("+pid+") programmer code begin;" +LF);
		// extract the pid tags
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null) { fout.write(pbuf.toString()); }
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;" +LF);
		fout.write("%>" +LF);
		fout.write("</body>" +LF);
		fout.write("</html>" +LF);
		// extract the remaining pid tags as a comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*" +LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)pidhat.get(key);
				if(pbuf!=null) {
					fout.write("//#("+key+") programmer code begin;" +LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;" +LF);
				}
			}
			fout.write("*/%>" +LF);
		}
		fout.close();
	}

}
