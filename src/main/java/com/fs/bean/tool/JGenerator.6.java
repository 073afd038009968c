package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is parsing DD in xml to generate pair jsp for every bean
 *
 */
public class JGenerator extends VersionAdapter implements ConfirmInterface, Serializable {
  static private String LF;
  private class KeyPair {
    public String key;
    public String value;
    public String align = "left";
    public String editor;
    public String sorting = "str"; // str, int, date
    public BeanInput input;
    public KeyPair(String key,String value,String editor) {
      this.key = key;
      this.value = value;
      this.editor = editor;
      if("date".equalsIgnoreCase(editor)) {
        this.sorting = "date";
      }
      if("float".equalsIgnoreCase(editor)) {
        this.sorting = "int";
      }
    }
  }

  protected void createControlGridFile(Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,String mainForwarder,boolean resumeFlag,boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag,Map labelMap,StringBuffer xmldata,StringBuffer datacells) throws Exception {
    int pid = 60000;
    boolean isTag = isTag();

    System.out.println("saving "+filename);
    File file = new File(filename);
    if(file.exists()) file.delete();
    FileWriter fout = new FileWriter(file);

    fout.write("<%@ page info=\"SCCS id: $Id");fout.write("$\"%>"+LF);
    fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
    if(getServerVersion().equals("4")) fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>"+LF);
     else fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
    if(isTrimDirective()) {
      fout.write("<%@ page trimDirectiveWhitespaces=\"true\"%>"+LF);
    }
    fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
    if(getPackage() != null && !getPackage().equals("")) {
      fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
    }
    if(encflag) {
      fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>"+LF);
    }
    fout.write("<%!"+LF);
    fout.write("//#it's strong enough to break into another grid here"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);

    pid = 50000;
    fout.write("<%"+LF);
    fout.write("//#scrape & keeping say something anyway"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
    fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
    fout.write("<% fsAccessor.validate(); %>"+LF);
    fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
    fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"request\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
    fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
    if(beanName != null && !beanName.equals("")) {
      fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
    }
    if(mainName != null && !mainName.equals("") && !mainName.equals(beanName)) {
      fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
    }
    if(encflag) {
      fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>"+LF);
    }
    fout.write("<%"+LF);
    if(encflag) {//init smart
      fout.write("fsSmartUpload.initialize(pageContext);"+LF);
      fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);"+LF);
    }
    pid = 10000;
    fout.write("//#import and uses wherever you will go"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    if(encflag) {//obtain values from the uploaded request
      fout.write("fsSmartUpload.upload();"+LF);
      fout.write("fsAccessor.obtain(fsSmartUpload);"+LF);
      fout.write("fsGlobal.obtain(fsSmartUpload);"+LF);
      fout.write("fs"+beanName+".obtain(fsSmartUpload);"+LF);
    }

    pid = 15000;
    fout.write("//#if the condition come to me"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("boolean fsIsJSON = fsGlobal.isJson();"+LF);
    fout.write("boolean fsIsXML = fsGlobal.isXml();"+LF);
    fout.write("boolean fsIsAjax = fsGlobal.isAjax();"+LF);
    fout.write("boolean fsIsXMLData = fsGlobal.isXmldata();"+LF);
    fout.write("boolean fsIsJSONData = fsGlobal.isJsondata();"+LF);
    fout.write("fsGlobal.setFsProg(\""+getProgramName()+"\");"+LF);
    fout.write("fsGlobal.isAllowable(fsAccessor);"+LF);
    fout.write("fsGlobal.setFsSection(null);"+LF);
    if(gridFlag) {
      fout.write("String fs_forwarder = \"/"+mainForwarder+"\";"+LF);
    } else {
      fout.write("String fs_forwarder = \"/"+forwarder+"\";"+LF);
    }
    fout.write("try {"+LF);
    if(labelMap != null && !labelMap.isEmpty()) {
      fout.write("\tjava.util.Properties fs_props = new java.util.Properties();"+LF);
      fout.write("\tfs_props.setProperty(\"1\",\"fsAction\");"+LF);
      int idx = 0;
      //label scanning
      for(Iterator it = labelMap.keySet().iterator();it.hasNext();) {
        idx++;
        Integer key = (Integer)it.next();
        KeyPair kp = (KeyPair)labelMap.get(key);
        fout.write("\tfs_props.setProperty(\""+(idx+1)+"\",\""+kp.key+"\");"+LF);
      }
      if(!encflag) fout.write("\tfs"+beanName+".obtain(request,fs_props);"+LF);
    }

    pid = 20000;
    fout.write("\tfs"+beanName+".obtain(session,request);"+LF);
    fout.write("\t//#initialize & assigned variables sitting down here"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    if(gridFlag) {
      fout.write("\tif(fsGlobal.insertMode()) {"+LF);
      fout.write("\t\tfs"+mainName+".removeAlls();"+LF);
      fout.write("\t\tfs"+mainName+".obtain(request);"+LF);
      fout.write("\t\tif(fsGlobal.bufferMode()) {"+LF);
      fout.write("\t\t\tfs"+mainName+".add(fs"+beanName+");"+LF);
      fout.write("\t\t}"+LF);
      fout.write("\t} else if(fsGlobal.deleteMode()) {"+LF);
      fout.write("\t\tfs"+mainName+".removeAt(fsGlobal.getFsNumber()-1);"+LF);
      fout.write("\t}"+LF);
      pid = 50000;
      fout.write("\t//#make a little time to understand code begin"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat != null) {
        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
        if(pbuf != null) fout.write(pbuf.toString());
        pidhat.remove(pid+"");
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);
      beanName = mainName;
      mainName = null;
    }

    fout.write("\tfsGlobal.setFsAction(GlobalBean.UPDATE_MODE);"+LF);
    if(activityFlag) {
      fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
    }
    if(mainName != null) {
      fout.write("\tint fs_action = fsGlobal.parseAction();"+LF);
    }
    fout.write("\tfsGlobal.obtain(fsAccessor);"+LF);
    fout.write("\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+beanName+");"+LF);

    pid = 25000;
    fout.write("\t//#do you remember to obtain the transporter result"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    fout.write("\tif(!fsGlobal.isException()) {"+LF);
    fout.write("\t\tTheTransportor.handle(fsGlobal,fs"+beanName+");"+LF);
    if(mainName != null) {
      if(mainForwarder == null) mainForwarder = forwarder;
      if(hasTarget) fout.write("\t\tif(!fsGlobal.hasTarget()) {"+LF);
      fout.write("\t\t\tif(GlobalBean.refreshMode(fs_action)) {"+LF);
      fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
      fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
      fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
      fout.write("\t\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
      fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
      fout.write("\t\t\t}"+LF);
      if(hasTarget) {
        if(resumeFlag) {
          fout.write("\t\t} else {"+LF);
          fout.write("\t\t\tif(fsGlobal.resumeMode(fs_action)) {"+LF);
          fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
          fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
          fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
          fout.write("\t\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
          fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
          fout.write("\t\t\t}"+LF);
        }
        fout.write("\t\t}"+LF);
      }
      fout.write("\t\tif(fsGlobal.changeMode(fs_action)) {"+LF);
      fout.write("\t\t\tfs_forwarder = \"/"+mainForwarder+"\";"+LF);
      fout.write("\t\t\tfsGlobal.reviseMode();"+LF);
      fout.write("\t\t}"+LF);
    }
    fout.write("\t}"+LF);
    fout.write("\tif(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());"+LF);
    fout.write("\tfs"+beanName+".shadowMasters();"+LF);

    pid = 30000;
    fout.write("\t//#mode handle & other values never be the same again"+LF);
    fout.write("\t//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("\t//#("+pid+") programmer code end;"+LF);

    fout.write("} catch(Throwable ex) {"+LF);
    fout.write("\tTrace.error(fsAccessor,ex);"+LF);
    if(isTag) {
      fout.write("\tfsGlobal.setThrowable(ex);"+LF);
      fout.write("\tint fs_errorcode = fsGlobal.parseErrorcode();"+LF);
      fout.write("\tString fs_errormessage = fsGlobal.getFsMessage();"+LF);
      pid = 32500;
      fout.write("\t//#what error found when it over"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat != null) {
        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
        if(pbuf != null) fout.write(pbuf.toString());
        pidhat.remove(pid+"");
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);

      fout.write("\tif(fsIsAjax) {"+LF);
      fout.write("\t\tfsGlobal.createResponseStatus(out, response, fs_errorcode, fs_errormessage);"+LF);
      fout.write("\t\treturn;"+LF);
      fout.write("\t}"+LF);
    } else {
      fout.write("\tString fs_errormessage = (ex.getMessage()==null)||(ex.getMessage().trim().length()==0)?ex.getClass().getName():ex.getMessage();"+LF);
      pid = 32500;
      fout.write("\t//#what error found when it over"+LF);
      fout.write("\t//#("+pid+") programmer code begin;"+LF);
      if(pidhat != null) {
        StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
        if(pbuf != null) fout.write(pbuf.toString());
        pidhat.remove(pid+"");
      }
      fout.write("\t//#("+pid+") programmer code end;"+LF);

      fout.write("\tRequestDispatcher rd = application.getRequestDispatcher(\"/"+getJSPPath()+"/errorPage.jsp?message=\"+ex.getMessage());"+LF);
      fout.write("\trd.forward(request,response);"+LF);
      fout.write("\t\treturn;"+LF);
    }
    fout.write("}"+LF);
    pid = 35000;
    fout.write("//#before handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    fout.write("fs"+beanName+".obtain(session,request);"+LF);
    fout.write("if(fsIsJSONData) {"+LF);
    fout.write("\tout.print(fs"+beanName+".toJSONData(\"rows\"));"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);
    fout.write("if(fsIsJSON) {"+LF);
    fout.write("\tout.print(fs"+beanName+".toJSON());"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);
    if(xmldata != null) {
      fout.write("if(fsIsXMLData) {"+LF);
      fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\""+getXmlEncoding()+"\\\"?>\");"+LF);
      fout.write("\tout.print(fs"+beanName+".toXMLDatas(\"rows\",\"row\",\"cell\",new String[] {"+xmldata.toString()+"},\""+(datacells==null?"":datacells.toString())+"\"));"+LF);
      fout.write("\treturn;"+LF);
      fout.write("}"+LF);
    }
    fout.write("if(fsIsXML) {"+LF);
    fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\""+getXmlEncoding()+"\\\"?>\");"+LF);
    fout.write("\tout.print(fs"+beanName+".toXML());"+LF);
    fout.write("\treturn;"+LF);
    fout.write("}"+LF);

    pid = 40000;
    fout.write("//#born to try handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid+"");
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*"+LF);
      for(Enumeration els = pidhat.keys();els.hasMoreElements();) {
        String key = (String)els.nextElement();
        StringBuffer pbuf = (StringBuffer)pidhat.get(key);
        if(pbuf != null) {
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
