package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class JGenerator extends VersionAdapter implements ConfirmInterface
                                                 ,Serializable {
  private static String LF;

/**
 * Writes the JSP page that exports the browse bean as PDF, keeping the
 * programmer code blocks found in the pid table.
 *
 * @param pidhat dictionary of programmer codes keyed by pid
 *        ( User code identification - PID)
 * @param filename create jsp file name
 * @param beanName create bean name for data entry point
 * @param forwarder html forwarder for reposition
 * @param mainName create bean name for browse & inquiry
 * @param mainForwarder html forwarder for browse & inquiry
 * @param resumeFlag resume or erase un-saving entry data
 * @param activityFlag write the accessor activity from the global action or not
 * @param hasTarget has an iframe/frame
 * @param gridFlag the columns of grid's form changeable or not
 * @param encflag flag the data be transferred as encrypted form or not
 * @param showFields fields selected to display in the export
 * @exception throw out exception if error.
 **/
  protected void createControlPdfFile(Hashtable pidhat,String filename,String beanName, String forwarder, String mainName, String mainForwarder, boolean resumeFlag, boolean activityFlag,boolean hasTarget, boolean gridFlag,boolean encflag,Vector showFields) throws Exception {

    int pid = 60000;
    System.out.println("saving "+filename);
    File file = new File(filename);
    if(file.exists()) file.delete();

    FileWriter fout = new FileWriter(file);
    fout.write("<?xml version=\"1.0\" encoding=\""+getXmlEncoding()+"\"?>"+LF);
    fout.write("<%@ page info=\"SCCS id: $Id");
    fout.write("$\"%>"+LF);
    fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
    fout.write("<%@ page contentType=\"application/pdf\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
    fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
    if(getPackage()!=null && !getPackage().equals("")) {
      fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
    }
    fout.write("<%@ page import=\"com.fs.dev.exim.*\"%>"+LF);

    fout.write("<%!"+LF);
    fout.write("//#it's strong enough to break into another activities here"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    pid = 50000;
    fout.write("<%"+LF);
    fout.write("//#scrape & keeping say something anyway"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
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

    if(beanName!=null && !beanName.equals("")) {
      if(mainName!=null && !mainName.equals("")) {
        fout.write("<% session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
      } else {
        fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
      }
      fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
      fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
    }
    if(mainName!=null && !mainName.equals("")) {
      fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
    }

    fout.write("<%"+LF);
    pid = 10000;
    fout.write("//#import and uses wherever you will go"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);

    pid = 15000;
    fout.write("//#if the condition come to me"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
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
    fout.write("	fs"+mainName+".obtain(session,request);"+LF);
    pid = 20000;
    fout.write("	//#initialize & assigned variables sitting down here"+LF);
    fout.write("	//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("	//#("+pid+") programmer code end;"+LF);
    if(activityFlag) {
      fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
    }
    fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
    fout.write("	fsGlobal.obtain(fsAccessor);"+LF);
    if(mainName!=null && !mainName.equals("")) {
      if(showFields!=null) {
        StringBuffer buf = new StringBuffer();
        int isz = showFields.size();
        for(int i=0;i<isz;i++) {
          BeanInput inf = (BeanInput)showFields.elementAt(i);
          if(inf==null) continue;
          if(!buf.toString().equals("")) buf.append(",");
          buf.append("\""+inf.getName()+"\"");
        }
        fout.write("	String[] fs_fields = new String[] {"+buf.toString()+"};"+LF);
      } else {
        fout.write("	String[] fs_fields = null;"+LF);
      }
      fout.write("	PDFWriter fs_writer = new PDFWriter();"+LF);

      if(showFields!=null) {
        int isz = showFields.size();
        for(int i=0;i<isz;i++) {
          BeanInput inf = (BeanInput)showFields.elementAt(i);
          if(inf==null) continue;
          fout.write("	fs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");"+LF);
        }
      }

      pid = 22500;
      fout.write("	//#color of the wind"+LF);
      fout.write("	//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null) {
          fout.write(pbuf.toString());
        }
        pidhat.remove(""+pid);
      }
      fout.write("	//#("+pid+") programmer code end;"+LF);
      fout.write("	PageUtility.createExportSchema(fs_writer,fsGlobal,request,fs_fields);"+LF);

      pid = 25000;
      fout.write("	//#handle array fields"+LF);
      fout.write("	//#("+pid+") programmer code begin;"+LF);
      if(pidhat!=null) {
        StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
        if(pbuf!=null) {
          fout.write(pbuf.toString());
        }
        pidhat.remove(""+pid);
      }
      fout.write("	//#("+pid+") programmer code end;"+LF);
      fout.write("	if(fsIsXML) {"+LF);
      fout.write("		out.println(\"<root>\");"+LF);
      fout.write("		out.println(fs"+mainName+".toXMLData(BeanUtility.NATIVE,fs_fields));"+LF);
      fout.write("		out.println(\"</root>\");"+LF);
      fout.write("	} else {"+LF);
      fout.write("		if(fs"+mainName+".size()>0) {"+LF);
      if(!isServletExport()) {
        fout.write("			fs_writer.execute(request,response,\""+getCaption()+"\",fs"+mainName+".iteratorElements());"+LF);
      } else {
        fout.write("			String fs_forwarder = (String)GlobalVariable.getVariable(\"PDF_EXPORT_SERVLET\");"+LF);
        fout.write("			if(fs_forwarder==null || fs_forwarder.equals(\"\")) fs_forwarder = \"/servlet/excel\";"+LF);
        fout.write("			request.setAttribute(\"progid\",\""+getProgramName()+"\");"+LF);
        fout.write("			request.setAttribute(\"bean\",fs"+mainName+");"+LF);
        fout.write("			request.setAttribute(\"writer\",fs_writer);"+LF);
        fout.write("			RequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);"+LF);
        fout.write("			rd.forward(request,response);"+LF);
        fout.write("			return;"+LF);
      }
      fout.write("		} else {"+LF);
      fout.write("			fs_writer.process(request,response,\""+getCaption()+"\",\"Records not found\");"+LF);
      fout.write("		}"+LF);
      fout.write("	}"+LF);
    }
    pid = 30000;
    fout.write("	//#mode handle & other values never be the same again"+LF);
    fout.write("	//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("	//#("+pid+") programmer code end;"+LF);
    fout.write("	return;"+LF);
    fout.write("} catch(Throwable ex) {"+LF);
    fout.write("	fsGlobal.setThrowable(ex);"+LF);
    fout.write("	Trace.error(fsAccessor,ex);"+LF);
    fout.write("}"+LF);
    pid = 35000;
    fout.write("//#before handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("if(fsGlobal.isException()) {"+LF);
    fout.write("	fs_type = \"error\";"+LF);
    fout.write("	fs_result.append(\"<body>\");"+LF);
    fout.write("	fs_result.append(fsGlobal.getFsMessage());"+LF);
    fout.write("	fs_result.append(\"</body>\");"+LF);
    fout.write("}"+LF);
    pid = 40000;
    fout.write("//#born to try handle forward page"+LF);
    fout.write("//#("+pid+") programmer code begin;"+LF);
    if(pidhat!=null) {
      StringBuffer pbuf =(StringBuffer)pidhat.get(""+pid);
      if(pbuf!=null) {
        fout.write(pbuf.toString());
      }
      pidhat.remove(""+pid);
    }
    fout.write("//#("+pid+") programmer code end;"+LF);
    fout.write("%>"+LF);
    fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
    fout.write("<%=fs_result.toString()%>"+LF);
    fout.write("</message>"+LF);

    // keep programmer code of unknown pids inside a comment block
    if(pidhat!=null && !pidhat.isEmpty()) {
      fout.write("<%/*"+LF);
      Enumeration els = pidhat.keys();
      while(els.hasMoreElements()) {
        String key = (String)els.nextElement();
        StringBuffer pbuf =(StringBuffer)pidhat.get(key);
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
