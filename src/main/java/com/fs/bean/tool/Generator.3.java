package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Generator
    extends VersionAdapter
    implements Serializable {
  private static String LF;//next line
  private class KeyPair {

    public String key; //varname
    public String value;
    public String editor;
    public String align = "left";
    public String sorting = "str"; //if date change it;
    public BeanInput input;

    public KeyPair(String k, String v, String e) {
      key = k;
      value = v;
      editor = e;
      if (editor.equalsIgnoreCase("date")) {
        sorting = "date";
      }
    }
  }

  protected void createControlGridFile(Hashtable pidhat, String fname,
                                       String beanName, String forward,
                                       String mainName, String mainForward,
                                       boolean saveFlag,
                                       boolean activityFlag, boolean rollbackFlag,
                                       boolean gridFlag, boolean encflag,
                                       Map labelMap) throws Exception {
    int pid = 60000;
    boolean isTag = this.isTag();

    System.out.println("saving " + fname);
    File file = new File(fname);
    if (file.exists()) {
      file.delete();
    }
    FileWriter fout = new FileWriter(file);
    fout.write("<%@ page info=\"SCCS id: $Id");
    fout.write("$\"%>" + LF);
    fout.write("<%@ page errorPage=\"/" + this.getJSPPath() +
               "/errorpage.jsp\"%>" + LF);
    if (getServerVersion().equals("4")) {
      fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>" + LF);
    } else {
      fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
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
    fout.write("<%!" + LF);
    fout.write("//#it's strong enough to break into another method here" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    pid = 50000;
    fout.write("<%" + LF);
    fout.write("//#scrape & keeping say something anyway" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.write(
        "<% com.fs.bean.util.PageUtility.initialPage(request,response); %>" +
        LF);
    fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" +
               LF);
    fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" +
               LF);
    fout.write("<% fsAccessor.validate(); %>" + LF);
    fout.write("<% session.removeAttribute(\"fsGlobal\"); %>" + LF);
    fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>" +
               LF);
    fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>" + LF);
    if (beanName != null && !beanName.equals("")) {
      fout.write("<jsp:useBean id=\"fs" + beanName + "\" scope=\"session\" class=\"" +
                 this.getPackage() + "." + beanName + "\"/>" + LF);
    }
    if (mainName != null && !mainName.equals("") &&
        !mainName.equals(beanName)) {
      fout.write("<jsp:useBean id=\"fs" + mainName + "\" scope=\"session\" class=\"" +
                 this.getPackage() + "." + mainName + "\"/>" + LF);
    }
    if (encflag) {
      fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>" +
                 LF);
    }

    fout.write("<%" + LF);
    if (encflag) {
      fout.write("fsSmartUpload.initialize(pageContext);" + LF);
      fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);" + LF);
    }
    pid = 10000;
    fout.write("//#import and uses wherever you will go" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    if (encflag) {
      fout.write("fsSmartUpload.upload();" + LF);
      fout.write("fsAccessor.obtain(fsSmartUpload);" + LF);
      fout.write("fsGlobal.obtain(fsSmartUpload);" + LF);
      fout.write("fs"+beanName+".obtain(fsSmartUpload);" + LF);
    }
    pid = 15000;
    fout.write("//#if the condition come to me" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("fsGlobal.setFsProg(\"" + this.getProgramName() +
               "\");" + LF);
    fout.write("fsGlobal.isAllowable(fsAccessor);" + LF);
    fout.write("fsGlobal.setFsSection(null);" + LF);
    if (gridFlag) {
      fout.write("String fs_forwarder = \"/" + mainForward + "\";" + LF);
    } else {
      fout.write("String fs_forwarder = \"/" + forward + "\";" + LF);
    }
    fout.write("try {" + LF);
    if (labelMap != null && !labelMap.isEmpty()) {
      fout.write("	java.util.Properties fs_props = new java.util.Properties();" + LF);
      fout.write("	fs_props.setProperty(\"1\",\"fsAction\");" + LF);
      int idx = 0;
      for (Iterator it = labelMap.keySet().iterator(); it.hasNext(); ) {
        idx++;
        Integer key = (Integer) it.next();
        KeyPair kp = (KeyPair) labelMap.get(key);

        fout.write("	fs_props.setProperty(\"" + (idx + 1) + "\",\"" + kp.key +
                   "\");" + LF);
      }
      fout.write("	fs" + beanName + ".obtain(request,fs_props);" + LF);
    }
    pid = 20000;
    fout.write("	//#initialize & assigned variables sitting down here" + LF);
    fout.write("	//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("	//#(" + pid + ") programmer code end;" + LF);
    if (gridFlag) {
      fout.write("	if(fsGlobal.insertMode()) {" + LF);
      fout.write("		fs" + mainName + ".removeAlls();" + LF);
      fout.write("		fs" + mainName + ".obtain(request);" + LF);
      fout.write("		if(fsGlobal.bufferMode()) {" + LF);
      fout.write("			fs" + mainName + ".add(fs" + beanName + ");" + LF);
      fout.write("		}" + LF);
      fout.write("	} else if(fsGlobal.deleteMode()) {" + LF);
      fout.write("		fs" + mainName + ".removeAt(fsGlobal.getFsNumber()-1);" + LF);
      fout.write("	}" + LF);
      pid = 50000;
      fout.write("	//#make a little time to understand code begin" + LF);
      fout.write("	//#(" + pid + ") programmer code begin;" + LF);
      if (pidhat != null) {
        StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
        if (pbuf != null) {
          fout.write(pbuf.toString());
        }
        pidhat.remove(pid + "");
      }
      fout.write("	//#(" + pid + ") programmer code end;" + LF);
      beanName = mainName;
      mainName = null;
    }
    fout.write("	fsGlobal.setFsAction(GlobalBean.UPDATE_MODE);" + LF);
    if (activityFlag) {
      fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());" + LF);
    }
    if (mainName!=null) {
      fout.write("	int fs_action = fsGlobal.parseAction();" + LF);
    }
    fout.write("	fsGlobal.obtain(fsAccessor);" + LF);
    fout.write("	BeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs" +
               beanName + ");" + LF);
    pid = 25000;
    fout.write(
        "	//#do you remember to obtain the transporter result" + LF);
    fout.write("	//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("	//#(" + pid + ") programmer code end;" + LF);
    fout.write("	if(!fsGlobal.isException()) {" + LF);
    fout.write("		TheTransportor.handle(fsGlobal,fs" + beanName + ");" + LF);
    if (mainName!=null) {
      if (mainForward==null) mainForward = forward;
      if(rollbackFlag) fout.write("		if(!fsGlobal.hasTarget()) {" + LF);
      fout.write("			if(GlobalBean.refreshMode(fs_action)) {" + LF);
      fout.write("				fsGlobal.setFsAction(GlobalBean.COLLECT_MODE);" + LF);
      fout.write("				TheTransportor.transport(fsGlobal,fs"+mainName+");" + LF);
      fout.write("				TheTransportor.handle(fsGlobal,fs"+mainName+");" + LF);
      fout.write("				fs_forwarder = \""+"/" + mainForward + "\";" + LF);
      fout.write("				fsGlobal.reviseMode();" + LF);
      fout.write("			}" + LF);
      if (rollbackFlag) {
        if (saveFlag) {
          fout.write("		} else {" + LF);
          fout.write("			if(fsGlobal.resumeMode(fs_action)) {" + LF);
          fout.write("				fsGlobal.setFsAction(GlobalBean.COLLECT_MODE);" + LF);
          fout.write("				TheTransportor.transport(fsGlobal,fs"+mainName+");" + LF);
          fout.write("				TheTransportor.handle(fsGlobal,fs"+mainName+");" + LF);
          fout.write("				fs_forwarder = \""+"/" + mainForward + "\";" + LF);
          fout.write("				fsGlobal.reviseMode();" + LF);
          fout.write("			}" + LF);
        }
        fout.write("		}" + LF);
      }
      fout.write("		if(fsGlobal.changeMode(fs_action)) {" + LF);
      fout.write("			fs_forwarder = \"" + "/" + mainForward + "\";" +
                 LF);
      fout.write("			fsGlobal.reviseMode();" + LF);
      fout.write("		}" + LF);
    }
    fout.write("	}" + LF);
    fout.write("	if(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());" + LF);
    fout.write("	fs" + beanName + ".shadowMasters();" + LF);
    pid = 30000;
    fout.write("	//#mode handle & other values never be the same again" +
               LF);
    fout.write("	//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("	//#(" + pid + ") programmer code end;" + LF);
    fout.write("} catch(Exception ex) {" + LF);
    fout.write("	Trace.error(fsAccessor,ex);" + LF);
    if(isTag) {
      fout.write("	fsGlobal.setThrowable(ex);" + LF);
    } else {
      fout.write("	RequestDispatcher rd = application.getRequestDispatcher(\"/" + this.getJSPPath() +
                 "/errorPage.jsp?message=\"+ex.getMessage());" + LF);
      fout.write("	rd.forward(request,response);" + LF);
      fout.write("		return;" + LF);
    }
    fout.write("}" +
               LF);
    pid = 40000;
    fout.write("//#born to try handle forward page" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.write("<html>" + LF);
    fout.write("<title></title>");
    fout.write("<head>" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("function fs_talkToParent() {" + LF);
    pid = 70000;
    fout.write("//#get the party started" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("	try{" + LF);
    fout.write("		window.parent.fsShowContents(fs_XMLDocs);" + LF);
    fout.write("	}catch(ex) { }" + LF);
    fout.write("}" +
               LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write(
        "<XML id=\"fs_XMLDocs\">" + LF);
    fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>" +
               LF);
    fout.write("<%=fs" + beanName + ".toXML()%>" + LF);
    fout.write("</XML>" +
               LF);
    fout.write("<body onload=\"fs_talkToParent()\">" + LF);
    pid = 80000;
    fout.write("<%" + LF);
    fout.write("//#2 sides 2 every story" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if (pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if (pbuf != null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(pid + "");
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("%>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    // keep programmer code whose block id no longer exists, commented out
    if (pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      for (Enumeration els = pidhat.keys();
           els.hasMoreElements(); ) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if (pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString());
          fout.write("//#(" + key + ") programmer code end;" + LF);
        }
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }

}
