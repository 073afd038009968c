package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import com.fs.bean.util.GlobalVariable;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import org.w3c.dom.Node;
import java.util.Collections;
import com.fs.bean.gener.BeanSchemaInterface;
import java.sql.ResultSetMetaData;
import com.fs.bean.util.BeanUtility;
import java.io.IOException;
import java.io.OutputStreamWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.NodeList;

public class Generator extends VersionAdapter implements Serializable {

    private class KeyPair {

        public String key;
        public String value;
        public String editor;
        public String align = "left";
        public String sorting = "str";
        public BeanInput input;

        public KeyPair(String key, String value, String editor) {
            this.key = key;
            this.value = value;
            this.editor = editor;
            if (editor.equalsIgnoreCase("date")) sorting = "date";
        }
    }

    private static Hashtable dclass;
    private static Hashtable dfield;
    private static String LF = System.getProperty("line.separator");
    private static Properties prop = new Properties();
    private static Properties tprop = new Properties();
    static final String outputEncoding = "UTF-8";

    static {
        dclass = new Hashtable();
        dclass.put("anchorclass", "anclass");
        dclass.put("tableclass", "tclass");
        dclass.put("labelclass", "lclass");
        dclass.put("inputclass", "iclass");
        dclass.put("rowclass", "rclass");
        dclass.put("columnclass", "cclass");
        dclass.put("inputcolclass", "inclass");
        dclass.put("labelcolclass", "lbclass");
        dclass.put("detailtableclass", "detclass");
        dclass.put("fsclass", "fsclass");
        dclass.put("ftclass", "ftclass");
        dclass.put("frclass", "frclass");

        dfield = new Hashtable();
        dfield.put("decimal", "3");
        dfield.put("money", "3");
        dfield.put("int", "4");
        dfield.put("integer", "4");
        dfield.put("string", "12");
        dfield.put("date", "91");
        dfield.put("time", "92");
        dfield.put("timestamp", "93");
        dfield.put("datetime", "93");
        dfield.put("save", "102");
        dfield.put("cancel", "103");
        dfield.put("button", "101");
        dfield.put("submit", "102");
        dfield.put("reset", "103");
        dfield.put("reference", "2006");
        dfield.put("checkbox", "104");
        dfield.put("radio", "105");
        dfield.put("text", "12");
        dfield.put("file", "107");
    }

    private static class DOMErrorHandler implements ErrorHandler {
        private PrintWriter out;

        DOMErrorHandler(PrintWriter out) {
            this.out = out;
        }

        private String getParseExceptionInfo(SAXParseException spe) {
            String systemId = spe.getSystemId();

            if (systemId == null) {
                systemId = "null";
            }

            String info = "URI=" + systemId + " Line=" + spe.getLineNumber()
                    + ": " + spe.getMessage();
            return info;
        }

        public void warning(SAXParseException spe) throws SAXException {
            out.println("Warning: " + getParseExceptionInfo(spe));
        }

        public void error(SAXParseException spe) throws SAXException {
            String message = "Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }

        public void fatalError(SAXParseException spe) throws SAXException {
            String message = "Fatal Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }
    }

    private static String[] ACCOUNT_LIST = { "mktaccount", "teamaccount",
            "tradeaccount" };

    private Vector     scrlist            = null;
    private Vector     detlist            = null;
    private Vector     ctrlist            = null;
    private Vector     maslist            = null;
    private Vector     sublist            = null;
    private int        depth              = 0;
    private Hashtable  fhat               = null;
    private String     beanName           = null;
    private static String progName        = null;
    private String    caption            = null;
    private String    fileName           = null;
    private String    directory          = "";
    private String    folder             = null;
    private Document   doc                = null;
    private Hashtable  hash               = new Hashtable();
    private String     whereJSP           = "jsp";
    private boolean    mainflag           = false;
    private String beanDirectory      = null;
    private boolean    ctinclude          = false;
    private String     contentType        = "text/html; charset=windows-874";
    private String     lookupContentType  = "text/xml; charset=windows-874";
    private String     serverVersion      = "5";
    private boolean    autoFillDesc       = false;
    private String     taglib             = null;
    private boolean    debug              = false;
    private boolean    tagflag            = false;
    private String     packing            = "com.fs.bean";
    private boolean    ignoreBean         = false;
    private String     detailBeanName     = null;
    private String     masterBeanName     = null;
    private String     subBeanName        = null;
    private boolean    forceCompile       = false;
    private String     detailTitle        = null;
    private String     masterTitle        = null;
    private String     subTitle           = null;
    private boolean    labelflag          = false;
    private boolean    ignorePath         = false;
    private boolean    xmlControler       = false;
    private int        chapter            = 0;
    private String     target             = null;
    private boolean    demoMode           = false;
    private String     subTarget          = null;
    private boolean    detailFlag         = false;
    private boolean    nativeFlag         = false;
    private int        limit              = 0;
    private boolean    jsfileflag         = false;
    private boolean    unicodeFlag        = false;
    private String     detailPrefix       = "fs";
    private boolean    lowerFlag          = true;
    private boolean    bypassFlag         = true;
    private boolean    gridEntryFlag      = false;
    private String     formName           = null;
    private boolean    generateValidateAccount = true;
    private String     enctype            = null;
public Generator() {
    System.out.println(getClass().getName()+" "+new Version().getVersion());
    initialize();
}
public StringBuffer aggregate(String text, String bean) {
        if(text==null) return null;
        StringBuffer buf = new StringBuffer();
        StringTokenizer tok = new StringTokenizer(text,"(+-*/)",true);
        boolean fflag = true;
        boolean dflag = false;
        while(tok.hasMoreTokens()) {
            String data = tok.nextToken();
            if(data.equals("(")||data.equals(")")||data.equalsIgnoreCase("sum")) {}
            else if(data.equals("+")) buf.append(".add(");
            else if(data.equals("-")) buf.append(".subtract(");
            else if(data.equals("*")) buf.append(".multiply(");
            else if(data.equals("/")) {buf.append(".devide("); dflag=true;}
            else {
                buf.append(bean+".getFieldByName(\""+data+"\").asBigDecimal()");
                if(!fflag) {
                    if(dflag) buf.append(",16,java.math.BigDecimal.ROUND_HALF_UP");
                    buf.append(")");
                }
                fflag = false;
                dflag = false;
            }
        }
        return buf;
}
public static String convertString(String text, char in, char out) {
    if(text==null) return text;
    String tmp = null;
    tmp = text;
    int iid = tmp.indexOf(in+"");
    while(iid >= 0) {
        tmp = tmp.replace(in,out);
        iid = tmp.indexOf(in+"");
    }
    return tmp;
}
public void convertToNative(boolean flag) {
    nativeFlag = flag;
}
public void convertToUnicode(boolean flag) {
    unicodeFlag = flag;
}
protected void createControlExcelFile(Hashtable pidhat, String fname, String sclass
       , String progname, String dclass, String progdname
       , boolean collectFlag, boolean flag, boolean pagingFlag,boolean gridFlag
       ,boolean msFlag,Vector showFields) throws Exception {
   int pid = 60000;
   System.out.println("saving "+fname);
   File file = new File(fname);
   if(file.exists())
      file.delete();
   FileWriter fout = new FileWriter(file);
   fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
   fout.write("<%@ page info=\"SCCS id: $Id");
   fout.write("$\"%>"+LF);
   fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
   String contentType = "application/vnd.ms-excel";
   fout.write("<%@ page contentType=\""+contentType+"\"%>"+LF);
   fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
   fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
   fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
   if(getPackage()!=null&&!getPackage().equals("")) {
      fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
   }
   fout.write("<%@ page import=\"com.fs.dev.exim.*\"%>"+LF);
   fout.write("<%!"+LF);
   fout.write("//#it's strong enough to break into another method here"+LF);
   fout.write("//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("//#("+pid+") programmer code end;"+LF);
   fout.write("%>"+LF);
   pid = 50000;
   fout.write("<%"+LF);
   fout.write("//#scrape & keeping say something anyway"+LF);
   fout.write("//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("//#("+pid+") programmer code end;"+LF);
   fout.write("%>"+LF);
   fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
   fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
   fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
   fout.write("<% fsAccessor.validate(); %>"+LF);
   fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
   fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
   fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
   if(sclass!=null&&!sclass.equals("")) {
      if(dclass!=null&&!dclass.equals(""))
         fout.write("<% session.removeAttribute(\"fs"+sclass+"\"); %>"+LF);
      else fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs"+sclass+"\"); %>"+LF);
      fout.write("<jsp:useBean id=\"fs"+sclass+"\" scope=\"session\" class=\""+getPackage()+"."+sclass+"\"/>"+LF);
      fout.write("<jsp:setProperty name=\"fs"+sclass+"\" property=\"*\"/>"+LF);
   }
   if(dclass!=null&&!dclass.equals("")) {
               fout.write("<jsp:useBean id=\"fs"+dclass+"\" scope=\"session\" class=\""+getPackage()+"."+dclass+"\"/>"+LF);
   }
   fout.write("<%"+LF);
   pid = 10000;
   fout.write("//#import and uses wherever you will go"+LF);
   fout.write("//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("//#("+pid+") programmer code end;"+LF);
   pid = 15000;
   fout.write("//#if the condition come to me"+LF);
   fout.write("//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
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
   fout.write("\t//#initialize & assigned variables sitting down here"+LF);
   fout.write("\t//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("\t//#("+pid+") programmer code end;"+LF);
   if(flag) {
      fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
   }
   fout.write("\tint fs_action = fsGlobal.parseAction();"+LF);
   fout.write("\tfsGlobal.obtain(fsAccessor);"+LF);
   if(dclass!=null&&!dclass.equals("")) {
        if(showFields!=null)  {
           StringBuffer buf = new StringBuffer();
           int isz = showFields.size();
           for(int i=0; i<isz; i++) {
              BeanInput inf = (BeanInput)showFields.elementAt(i);
              if(inf!=null) {
                 if(!buf.toString().equals(""))
                    buf.append(",");
                 buf.append("\""+inf.getName()+"\"");
              }
           }
           fout.write("\tString[] fs_fields = new String[] {"+buf.toString()+"};"+LF);
        } else  {
           fout.write("\tString[] fs_fields = null;"+LF);
        }
         fout.write("\tExcelWriter fs_writer = new ExcelWriter();"+LF);
         if(showFields!=null) {
            int isz = showFields.size();
            for(int i=0; i<isz; i++) {
               BeanInput inf = (BeanInput)showFields.elementAt(i);
               if(inf!=null) {
                  fout.write("\tfs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");"+LF);
               }
            }
         }
         pid = 22500;
         fout.write("\t//#color of the wind"+LF);
         fout.write("\t//#("+pid+") programmer code begin;"+LF);
         if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null)
               fout.write(pbuf.toString());
            pidhat.remove(pid+"");
         }
         fout.write("\t//#("+pid+") programmer code end;"+LF);
         fout.write("\tPageUtility.createExportSchema(fs_writer,fsGlobal,request,fs_fields);"+LF);
         pid = 25000;
	 fout.write("\t//#handle array fields"+LF);
         fout.write("\t//#("+pid+") programmer code begin;"+LF);
         if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
            if(pbuf!=null)
               fout.write(pbuf.toString());
            pidhat.remove(pid+"");
         }
         fout.write("\t//#("+pid+") programmer code end;"+LF);
         fout.write("\tif(fsIsXML) {"+LF);
         fout.write("\t\tout.println(\"<root>\");"+LF);
         fout.write("\t\tout.println(fs"+dclass+".toXMLData(BeanUtility.NATIVE,fs_fields));"+LF);
         fout.write("\t\tout.println(\"</root>\");"+LF);
         fout.write("\t} else {"+LF);
         fout.write("\t\tif(fs"+dclass+".size()>0) {"+LF);
         fout.write("\t\t\tfs_writer.execute(response.getOutputStream(),\""+getProgramName()+"\",fs"+dclass+".iteratorElements());"+LF);
         fout.write("\t\t}"+LF);
         fout.write("\t}"+LF);
   }
   pid = 30000;
   fout.write("\t//#mode handle & other values never be the same again"+LF);
   fout.write("\t//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("\t//#("+pid+") programmer code end;"+LF);
   fout.write("\treturn;"+LF);
   fout.write("} catch(Throwable ex) {"+LF);
   fout.write("\tfsGlobal.setThrowable(ex);"+LF);
   fout.write("\tTrace.error(fsAccessor,ex);"+LF);
   fout.write("}"+LF);
   pid = 35000;
   fout.write("//#before handle forward page"+LF);
   fout.write("//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("//#("+pid+") programmer code end;"+LF);
   fout.write("if(fsGlobal.isException()) {"+LF);
   fout.write("\tfs_type = \"error\";"+LF);
   fout.write("\tfs_result.append(\"<body>\");"+LF);
   fout.write("\tfs_result.append(fsGlobal.getFsMessage());"+LF);
   fout.write("\tfs_result.append(\"</body>\");"+LF);
   fout.write("}"+LF);
   pid = 40000;
   fout.write("//#born to try handle forward page"+LF);
   fout.write("//#("+pid+") programmer code begin;"+LF);
   if(pidhat!=null) {
      StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
      if(pbuf!=null)
         fout.write(pbuf.toString());
      pidhat.remove(pid+"");
   }
   fout.write("//#("+pid+") programmer code end;"+LF);
   fout.write("%>"+LF);
   fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
   fout.write("<%=fs_result.toString()%>"+LF);
   fout.write("</message>"+LF);
   if(pidhat!=null&&!pidhat.isEmpty()) {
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

	 
 


	/*
	 * Writes the generated control JSP: page header, bean declarations,
	 * the programmer code blocks kept in pidhat, and the forwarding logic.
	 */
	protected void createControlFile(Hashtable pidhat
		,String filename,String beanName,String forwarder,
		 String mainName,String mainForwarder,boolean resumeFlag,boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag) throws Exception{
		// #each control name must begin with "fs"
		int pid = 60000;
		StringBuffer pbuf;
		boolean isTag = isTag();
		System.out.println("saving "+filename);

		File file = new File(filename);

		if (file.exists()){
			file.delete();
		}

		FileWriter fout = new FileWriter(file);

		fout.write ("<%@ page info=\"SCCS id: $Id");
		fout.write ("$\"%>" + LF);

		fout.write("<%@ page errorPage=\"/" + getJSPPath() + "/errorpage.jsp\"%>" + LF);

		if (getServerVersion().equals("4")){
			fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>" + LF);
		}else{
			fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
		}

		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);// #GLOBALBEAN...
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>" + LF);// #bean...
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);

		if (getPackage()==null||getPackage().equals("")){

		}else{
			fout.write("<%@ page import=\"" + getPackage() + ".*\" %>" + LF);
		}

		if (encflag){
			fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>" + LF);
		}

		fout.write("<%!"+ LF);
		fout.write("//#it's strong enough to break into another method here" + LF);
		fout.write("//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("//#(" + pid + ") programmer code end;"+ LF);
		fout.write("%>"+ LF);

		pid = 50000;
		fout.write("<%"+ LF);
		fout.write("//#scrape & keeping say something anyway" + LF);
		fout.write("//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("//#(" + pid + ") programmer code end;"+ LF);
		fout.write("%>"+ LF);

		//#init & all page thing
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>" + LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" + LF);
		fout.write("<% fsAccessor.validate(); %>" + LF);
		fout.write("<% session.removeAttribute(\"fsGlobal\"); %>" + LF);

		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>" + LF);
		fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>" + LF);

		if(beanName==null||beanName.equals("")){

		}else{
			if(mainName==null || mainName.equals("")){
				fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs" + beanName + "\"); %>" + LF);
			}else{
				fout.write("<% session.removeAttribute(\"fs" + beanName + "\"); %>" + LF);
			}
			fout.write("<jsp:useBean id=\"fs" + beanName + "\" scope=\"session\" class=\"" +
			getPackage() + "." + beanName + "\"/>" + LF);
			fout.write("<jsp:setProperty name=\"fs" + beanName + "\" property=\"*\"/>" + LF);
		}

		if(mainName==null || mainName.equals("")){

		}else{
			fout.write("<jsp:useBean id=\"fs" + mainName + "\" scope=\"session\" class=\"" +
			getPackage() + "." + mainName + "\"/>" + LF);
		}

		if (encflag){
			fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>" + LF);
		}

		fout.write("<%"+ LF);

		if (encflag){
			fout.write("fsSmartUpload.initialize(pageContext);" + LF);
			fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);" + LF); //1GB
		}

		pid = 10000;
		fout.write("//#import and uses wherever you will go" + LF);
		fout.write("//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("//#(" + pid + ") programmer code end;"+ LF);

		if (encflag){
			fout.write("fsSmartUpload.upload();" + LF); //smartupload do the assignment !!!
			fout.write("fsAccessor.obtain(fsSmartUpload);" + LF); //for safe
			fout.write("fsGlobal.obtain(fsSmartUpload);" + LF); //for safe
			fout.write("fs" + beanName +".obtain(fsSmartUpload);" + LF); //for safe
		}

		pid = 15000;
		fout.write("//#if the condition come to me" + LF);
		fout.write("//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("//#(" + pid + ") programmer code end;"+ LF);

		fout.write("boolean fsIsXML = fsGlobal.isXml();"+ LF);
		fout.write("fsGlobal.setFsProg(\"" + getProgramName() + "\");"+ LF);
		fout.write("fsGlobal.isAllowable(fsAccessor);"+ LF);
		fout.write("fsGlobal.setFsSection(null);"+ LF);
		fout.write("fsGlobal.obtain(session);" + LF);


		if (gridFlag){
			fout.write("String fs_forwarder = \"/" + mainForwarder + "\";" + LF);
		}else{
			fout.write("String fs_forwarder = \"/" + forwarder + "\";" + LF);
		}

		fout.write("try {" + LF);
		pid = 20000;
		fout.write("\t//#initialize & assigned variables sitting down here" + LF);
		fout.write("\t//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("\t//#(" + pid + ") programmer code end;"+ LF);

		if (gridFlag){
			fout.write("\tif(fsGlobal.insertMode()) {" + LF);
			fout.write("\t\tfs" + mainName + ".removeAlls();" + LF);
			fout.write("\t\tfs" + mainName + ".obtain(request);" + LF);
			fout.write("\t\tif(fsGlobal.bufferMode()) {" + LF);
			fout.write("\t\t\tfs" + mainName + ".add(fs" + beanName + ");" + LF);
			fout.write("\t\t}" + LF);
			fout.write("\t} else if(fsGlobal.deleteMode()) {" + LF);
			fout.write("\t\tfs" + mainName + ".removeAt(fsGlobal.getFsNumber()-1);" + LF);
			fout.write("\t}" + LF);

			pid = 50000;
			fout.write("\t//#make a little time to understand code begin" + LF);
			fout.write("\t//#(" + pid + ") programmer code begin;"+ LF);

			if(pidhat != null) {
				pbuf = (StringBuffer)pidhat.get(pid+"");
				if (pbuf != null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			}

			fout.write("\t//#(" + pid + ") programmer code end;"+ LF);

			// the grid's main bean is transported from here on
			beanName = mainName;
			mainName = null;
		}

		if (activityFlag){
			fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());" + LF);
		}

		if (mainName!=null){
			fout.write("\tint fs_action = fsGlobal.parseAction();" + LF);
		}

		fout.write("\tfsGlobal.obtain(fsAccessor);" + LF);
		fout.write("\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs" + beanName + ");" + LF);
		pid = 25000;
		fout.write("\t//#do you remember to obtain the transporter result" + LF);
		fout.write("\t//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("\t//#(" + pid + ") programmer code end;"+ LF);

		fout.write("\tif(!fsGlobal.isException()) {" + LF);
		fout.write("\t\tTheTransportor.handle(fsGlobal,fs" + beanName + ");" + LF);

		//#some last string to add
		if (mainName==null){

		}else{
			if (hasTarget){
				fout.write("\t\tif(!fsGlobal.hasTarget()) {" + LF);
			}

			fout.write("\t\t\tif(GlobalBean.refreshMode(fs_action)) {" + LF);
			fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);" + LF);
			fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs" + mainName + ");" + LF);
			fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs" + mainName + ");" + LF);
			fout.write("\t\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
			fout.write("\t\t\t\tfsGlobal.reviseMode();" + LF);
			fout.write("\t\t\t}" + LF);

			if (hasTarget){

				if(resumeFlag){
					fout.write("\t\t} else {" + LF);
					fout.write("\t\t\tif(fsGlobal.resumeMode(fs_action)) {" + LF);
					fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);" + LF);
					fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs" + mainName + ");" + LF);
					fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs" + mainName + ");" + LF);
					fout.write("\t\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
					fout.write("\t\t\t\tfsGlobal.reviseMode();" + LF);
					fout.write("\t\t\t}" + LF);
				}

				fout.write("\t\t}" + LF);
			}
			//#create,insert,edit after backhome
			fout.write("\t\tif(fsGlobal.changeMode(fs_action)) {" + LF);
			fout.write("\t\t\tfs_forwarder = \"/" + mainForwarder + "\";" + LF);
			fout.write("\t\t\tfsGlobal.reviseMode();" + LF);
			fout.write("\t\t}" + LF);
		}

		fout.write("\t}" + LF);
		fout.write("\tif(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());" + LF);
		pid = 30000;
		fout.write("\t//#mode handle & other values never be the same again" + LF);
		fout.write("\t//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("\t//#(" + pid + ") programmer code end;"+ LF);

		fout.write("} catch(Exception ex) {" + LF);

		fout.write("\tTrace.error(fsAccessor,ex);" + LF);

		if (isTag){
			fout.write("\tfsGlobal.setThrowable(ex);" + LF);
			pid = 32500;
			fout.write("\t//#what error found when it over" + LF);
			fout.write("\t//#(" + pid + ") programmer code begin;"+ LF);

			if(pidhat != null) {
				pbuf = (StringBuffer)pidhat.get(pid+"");
				if (pbuf != null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			}

			fout.write("\t//#(" + pid + ") programmer code end;"+ LF);

		}else{
			pid = 32500;
			fout.write("\t//#what error found when it over" + LF);
			fout.write("\t//#(" + pid + ") programmer code begin;"+ LF);

			if(pidhat != null) {
				pbuf = (StringBuffer)pidhat.get(pid+"");
				if (pbuf != null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(""+pid);
			}

			fout.write("\t//#(" + pid + ") programmer code end;"+ LF);

			fout.write("\tRequestDispatcher rd = application.getRequestDispatcher(\"/" + getJSPPath() +
			"/errorPage.jsp?message=\"+ex.getMessage());" + LF);
			fout.write("\trd.forward(request,response);" + LF);
			fout.write("\t\treturn;" + LF);
		}

		fout.write("}" + LF);
		pid = 35000;
		fout.write("//#before handle forward page" + LF);
		fout.write("//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("//#(" + pid + ") programmer code end;"+ LF);

		fout.write("if(fsIsXML) {" + LF);
		fout.write("\tout.print(\"<?xml version=\\\"1.0\\\" encoding=\\\"windows-874\\\"?>\");" + LF);
		fout.write("\tout.print(fs" + beanName + ".toXML());" + LF);
		fout.write("\treturn;" + LF);
		fout.write("}" + LF);

		pid = 40000;
		fout.write("//#born to try handle forward page" + LF);
		fout.write("//#(" + pid + ") programmer code begin;"+ LF);

		if(pidhat != null) {
			pbuf = (StringBuffer)pidhat.get(pid+"");
			if (pbuf != null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(""+pid);
		}

		fout.write("//#(" + pid + ") programmer code end;"+ LF);
		fout.write("RequestDispatcher rd = application.getRequestDispatcher(fs_forwarder);" + LF);
		fout.write("rd.forward(request,response);" + LF);
		fout.write("%>" + LF);

		if(pidhat == null || pidhat.isEmpty()) {

		}else{
			// leftover programmer code blocks are kept inside a JSP comment
			fout.write("<%/*" + LF);
			Enumeration els = pidhat.keys();
			String key;

			while(els.hasMoreElements()){
				key = (String)els.nextElement();
				pbuf = (StringBuffer)pidhat.get(key);
				if (pbuf != null) {
					fout.write("//#(" + key + ") programmer code begin;"+ LF);
					fout.write(pbuf.toString());
					fout.write("//#(" + key + ") programmer code end;"+ LF);
				}
			}

			fout.write("*/%>" + LF);

		}

		fout.close();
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


	/**
	 * Writes the JSP source that exports the main bean as PDF (or XML), keeping the
	 * programmer-code sections found in pidhat; sections left over are written at the end
	 * inside a comment block.
	 */
	protected void createControlPdfFile(Hashtable pidhat,String filename,String beanName,String forwarder,String mainName,String mainForwarder, boolean resumeFlag,boolean activityFlag,boolean hasTarget, boolean gridFlag, boolean encflag, Vector showFields) throws Exception {
		int pid = 60000;
		System.out.println("saving "+filename);

		File file = new File(filename);
		if(file.exists())
			file.delete();

		FileWriter fout = new FileWriter(file);
		fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
		fout.write("<%@ page contentType=\"application/pdf\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);				
		fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);						
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);	
		if(getPackage()!=null && !getPackage().equals("")) fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);				
		fout.write("<%@ page import=\"com.fs.dev.exim.*\"%>"+LF);	
		
		fout.write("<%!"+LF);
		fout.write("//#it's strong enough to break into another method here"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);		

		pid = 50000;
		fout.write("<%"+LF);
		fout.write("//#scrape & keeping say something anyway"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
		}
		fout.write("//#("+pid+") programmer code end;"+LF);		
		fout.write("%>"+LF);
			
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		fout.write("<% fsAccessor.validate(); %>"+LF);
		fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);	
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);

		if(beanName!=null && !beanName.equals("")) {					
			if(mainName!=null && !mainName.equals(""))
				fout.write("<% session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);
			else	
				fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeAttribute(\"fs"+beanName+"\"); %>"+LF);			
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
			fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
		}

		if(mainName!=null && !mainName.equals(""))
			fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);

		fout.write("<%"+LF);
		pid = 10000;
		fout.write("//#import and uses wherever you will go"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
		}
		fout.write("//#("+pid+") programmer code end;"+LF);	

	 	pid = 15000;
		fout.write("//#if the condition come to me"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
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
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);	
		if(activityFlag)
			fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
		
		fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
		fout.write("	fsGlobal.obtain(fsAccessor);"+LF);		

		if(mainName!=null && !mainName.equals("")) {
			if(showFields!=null) {
				StringBuffer buf = new StringBuffer();							
				int isz = showFields.size();
				for(int i=0;i<isz;i++) {
					BeanInput inf = (BeanInput)showFields.elementAt(i);
					if(inf!=null) {
						if(!buf.toString().equals("")) buf.append(",");
						buf.append("\""+inf.getName()+"\"");
					}
				}
				fout.write("	String[] fs_fields = new String[] {"+buf.toString()+"};"+LF);
			} else
				fout.write("	String[] fs_fields = null;"+LF);
			fout.write("	PDFWriter fs_writer = new PDFWriter();"+LF);
			if(showFields!=null) {
				int isz = showFields.size();
				for(int i=0;i<isz;i++) {
					BeanInput inf = (BeanInput)showFields.elementAt(i);
					if(inf!=null) 
						fout.write("	fs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");"+LF);
				}
			}	
			
			pid=22500;
			fout.write("	//#color of the wind"+LF);
			fout.write("	//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null)
					fout.write(pbuf.toString());
				pidhat.remove(pid+"");						
			}
			fout.write("	//#("+pid+") programmer code end;"+LF);					
			fout.write("	PageUtility.createExportSchema(fs_writer,fsGlobal,request,fs_fields);"+LF);
			
			pid=25000;
			fout.write("	//#handle array fields"+LF);
			fout.write("	//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
				if(pbuf!=null)
					fout.write(pbuf.toString());
				pidhat.remove(pid+"");						
			}
			fout.write("	//#("+pid+") programmer code end;"+LF);					
			fout.write("	if(fsIsXML) {"+LF);
			fout.write("		out.println(\"<root>\");"+LF);
			fout.write("		out.println(fs"+mainName+".toXMLData(BeanUtility.NATIVE,fs_fields));"+LF);
			fout.write("		out.println(\"</root>\");"+LF);
			
			fout.write("	} else {"+LF);
			fout.write("		if(fs"+mainName+".size()>0) {"+LF);												
			fout.write("			fs_writer.execute(response.getOutputStream(),\""+getCaption()+"\",fs"+mainName+".iteratorElements());"+LF);
			fout.write("		}"+LF);			
			fout.write("	}"+LF);
		}


		pid = 30000;
		fout.write("	//#mode handle & other values never be the same again"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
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
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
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
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if(pbuf!=null)
				fout.write(pbuf.toString());
			pidhat.remove(pid+"");						
		}
		fout.write("//#("+pid+") programmer code end;"+LF);							
		fout.write("%>"+LF);
		fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
		fout.write("<%=fs_result.toString()%>"+LF);
		fout.write("</message>"+LF);
		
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


	protected void createControlXmlFile(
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
		int pid;
	    System.out.println("saving "+filename);
	    File file = new File(filename);
	    if (file.exists()) file.delete();
	    FileWriter fout = new FileWriter(file);
	    	fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
	    	fout.write("<%@ page info=\"SCCS id: $Id");
	    	fout.write("$\"%>"+LF);
	    	fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
    		if (getServerVersion().equals("4")) {
		    		fout.write("<%@ include file = \"/jsp/controlctx.jsp\"%>"+LF);
	    		} else {
	    			fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
    			}
	    	fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
	    	fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
	    	fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
	    	if (getPackage()!=null && !getPackage().equals("")) fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
	    	if (encflag) fout.write("<%@ page import=\"com.jspsmart.upload.*\"%>"+LF);
		
	    	pid = 60000;
	    	fout.write("<%!"+LF);
	    	fout.write("//#it's strong enough to break into another method here"+LF);
    		fout.write("//#("+pid+") programmer code begin;"+LF);
    		if (pidhat!=null) {
    			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
    			if (pbuf!=null) fout.write(pbuf.toString());
    			pidhat.remove(""+pid);
    		}
    		fout.write("//#("+pid+") programmer code end;"+LF);
	    	fout.write("%>"+LF);
	    	
	    	pid = 50000;
		fout.write("<%"+LF);
		fout.write("//#scrape & keeping say something anyway"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		fout.write("<% fsAccessor.validate(); %>"+LF);
		fout.write("<% session.removeAttribute(\"fsGlobal\"); %>"+LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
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
		if (encflag) fout.write("<jsp:useBean id=\"fsSmartUpload\" scope=\"page\" class=\"com.jspsmart.upload.SmartUpload\"/>"+LF);
		fout.write("<%"+LF);
		if (encflag) {
				fout.write("fsSmartUpload.initialize(pageContext);"+LF);
				fout.write("fsSmartUpload.setTotalMaxFileSize(1000000000);"+LF);
		}
			pid = 10000;
			fout.write("//#import and uses wherever you will go"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if (pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
				if (pbuf!=null) fout.write(pbuf.toString());
				pidhat.remove(""+pid);
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
		if (encflag) {
			fout.write("fsSmartUpload.upload();"+LF);
			fout.write("fsAccessor.obtain(fsSmartUpload);"+LF);
			fout.write("fsGlobal.obtain(fsSmartUpload);"+LF);
			fout.write("fs"+beanName+".obtain(fsSmartUpload);"+LF);
		}
			pid = 15000;
			fout.write("//#if the condition come to me"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if (pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
				if (pbuf!=null) fout.write(pbuf.toString());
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
		fout.write("fsGlobal.obtain(session);"+LF);
		fout.write("try {"+LF);
		pid = 20000;
		fout.write("\t//#initialize & assigned variables sitting down here"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);
		if (gridFlag) {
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
				if (pidhat!=null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf!=null) fout.write(pbuf.toString());
					pidhat.remove(""+pid);
				}
				fout.write("\t//#("+pid+") programmer code end;"+LF);
			//the grid bean is transported from here on instead of the detail bean
			beanName = mainName;
			mainName = null;
		}
		
		if (activityFlag) fout.write("\tfsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
		fout.write("\tint fs_action = fsGlobal.parseAction();"+LF);
		fout.write("\tfsGlobal.obtain(fsAccessor);"+LF);
		fout.write("\tBeanTransport fsTransport = TheTransportor.transport(fsGlobal,fs"+beanName+");"+LF);
		pid = 25000;
		fout.write("\t//#do you remember to obtain the transporter result"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);
		fout.write("\tif(!fsGlobal.isException()) {"+LF);
		fout.write("\t\tTheTransportor.handle(fsGlobal,fs"+beanName+");"+LF);
		if (mainName!=null) {
			if (hasTarget) fout.write("\t\tif(!fsGlobal.hasTarget()) {"+LF);
				fout.write("\t\t\tif(GlobalBean.refreshMode(fs_action)) {"+LF);
				fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
				fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
				fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
				fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
				fout.write("\t\t\t}"+LF);
			if (hasTarget) {
				if (resumeFlag) {
					fout.write("\t\t} else {"+LF);
					fout.write("\t\t\tif(fsGlobal.resumeMode(fs_action)) {"+LF);
					fout.write("\t\t\t\tfsGlobal.setFsAction(GlobalBean.COLLECT_MODE);"+LF);
					fout.write("\t\t\t\tTheTransportor.transport(fsGlobal,fs"+mainName+");"+LF);
					fout.write("\t\t\t\tTheTransportor.handle(fsGlobal,fs"+mainName+");"+LF);
					fout.write("\t\t\t\tfsGlobal.reviseMode();"+LF);
					fout.write("\t\t\t}"+LF);
				}
				fout.write("\t\t}"+LF);
			}
			fout.write("\t\tif(fsGlobal.changeMode(fs_action)) {"+LF);
			fout.write("\t\t\tfsGlobal.reviseMode();"+LF);
			fout.write("\t\t}"+LF);
		}
		fout.write("\t}"+LF);
		fout.write("\tif(fsTransport!=null) fsGlobal.setSuccess(fsTransport.isSuccess());"+LF);
		pid = 25000;
		fout.write("\t//#white love story handle process"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);
		fout.write("\tif(fsIsXML && GlobalBean.retrieveMode(fs_action)) {"+LF);
		fout.write("\t\tout.println(\"<root type=\\\"result\\\">\");"+LF);
		fout.write("\t\tout.println(fs"+beanName+".toXMLData());"+LF);
		fout.write("\t\tout.println(\"</root>\");"+LF);
		fout.write("\t\treturn;"+LF);
		fout.write("\t}"+LF);
		pid = 30000;
		fout.write("\t//#mode handle & other values never be the same again"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);
		fout.write("} catch(Throwable ex) {"+LF);
		fout.write("\tfsGlobal.setThrowable(ex);"+LF);
		fout.write("\tTrace.error(fsAccessor,ex);"+LF);
		pid = 32500;
		fout.write("\t//#what error found when it over"+LF);
		fout.write("\t//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("\t//#("+pid+") programmer code end;"+LF);
		fout.write("}"+LF);
		pid = 35000;
		fout.write("//#before handle forward page"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("if(fsGlobal.isException()) {"+LF);
		fout.write("\tfs_type = \"error\";"+LF);
		fout.write("\tfs_result = new StringBuffer();"+LF);
		fout.write("\tfs_result.append(\"<body>\");"+LF);
		fout.write("\tfs_result.append(fsGlobal.getFsMessage());"+LF);
		fout.write("\tfs_result.append(\"</body>\");"+LF);
		fout.write("}"+LF);
		pid = 40000;
		fout.write("//#born to try handle forward page"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if (pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
			if (pbuf!=null) fout.write(pbuf.toString());
			pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
			fout.write("<%=fs_result.toString()%>"+LF);
		fout.write("</message>"+LF);
		//programmer code with no matching section is kept inside a comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
    			Enumeration els = pidhat.keys();
    			for (;els.hasMoreElements();) {
    				String key = (String)els.nextElement();
					StringBuffer pbuf = (StringBuffer)pidhat.get(key);
					if (pbuf!=null) {
						fout.write("//#("+key+") programmer code begin;"+LF);
						fout.write(pbuf.toString());
						fout.write("//#("+key+") programmer code end;"+LF);
					}
				}
			fout.write("*/%>"+LF);
			}
		fout.close();
	}

    
    protected void createEntryFile(Hashtable pidhat,
                                   Hashtable jshat,
                                   Vector flist,
                                   StringBuffer fnmap,
                                   TreeMap orderhat,
                                   String filename,
                                   String beanName,
                                   StringBuffer scrtext,
                                   String[]  includeFile,
                                   String title,
                                   String filedir,
                                   StringBuffer addon1,
                                   StringBuffer addon2,
                                   boolean footer,
                                   boolean mainflag,
                                   String formname) throws Exception {

        // set the generation data
        String linkstyle = (String)fhat.get("linkstyle");
        String script    = (String)fhat.get("script");
      
        // prepare the encloser script
        StringBuffer sbuf = new StringBuffer();
        StringBuffer vbuf = new StringBuffer();
        int sid = 10000;
        
        // generate the enclose script and building javascript
        String fsep = System.getProperty("file.separator");
        String fname = filename.substring(filename.lastIndexOf(fsep)+1);
        String jsfile = filename.substring(0,filename.lastIndexOf("."))+".js";
        String jsfilename = fname.substring(0,fname.lastIndexOf("."))+".js";
                                   
        // enclose lookup
        generateLookup(sid,pidhat,jshat,flist,orderhat,filedir,formname,sbuf,vbuf);
                
        // flag for tag version
        boolean isTag = isTag();
        
        // building javascript
        System.out.println("saving "+filename);
        System.out.println("saving "+jsfile);
        File jfile = new File(jsfile);
        if(jfile.exists()) jfile.delete();
        FileWriter jout = new FileWriter(jfile);
        
        // write SCCS Id
        jout.write("/* SCCS Id: $Id");
        jout.write("$ */"+LF);
        
        // building jsp
        File file = new File(filename);
        if(file.exists()) file.delete();
        Version v = new Version();
        FileWriter fout = new FileWriter(file);
        
        // write SCCS Id
        fout.write("<%@ page info=\"SCCS id: $Id");
        fout.write("$ ["+v.getSubversion()+"]\"%>"+LF);
        
        // write code page
        fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/errorpage.jsp\"%>"+LF);
        if(getServerVersion().equals("4")) {
            fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
        } else {
            fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>"+LF);
        } 
      
        // import java
        fout.write("<%@ page import=\"java.util.*\"%>" +LF);
        fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>" +LF);
        fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" +LF);
        fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" +LF);     
        if(getPackage() != null && !getPackage().equals("")) {
            fout.write("<%@ page import=\""+getPackage()+".*\" %>" +LF);
        }
        if(isTag) {
            fout.write("<%@ taglib uri=\""+getTagLib()+"\" prefix=\"fs\"%>"+LF);
        }
        // write session
        fout.write("<%session.setAttribute(\"progname\",\""+title+"\");%>"+LF);
        fout.write("<%session.setAttribute(\"progid\",\""+getProgramName()+"\");%>"+LF);
        fout.write("<%session.setAttribute(\"progrelease\",\"$Release$\");%>"+LF);
        if(mainflag) {
            StringBuffer version = new StringBuffer("$");
            version.append("Revision$");
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get("revision");
                if(pbuf != null) version = new StringBuffer(pbuf.toString());
                pidhat.remove("revision");
            }
            fout.write("<%session.setAttribute(\"progversion\",\""+version.toString()+"\");%>"+LF);
        }
        // clear session beans on request
        fout.write("<%if(request.getParameter(\"clear\")!=null) {"+LF);
        fout.write("\tsession.removeAttribute(\"fsGlobal\"); "+LF);
        if(beanName!= null && !beanName.equals("")) {
            fout.write("\tsession.removeAttribute(\"fs"+beanName+"\");"+LF);
        }
        fout.write("}%>"+LF);
        
        // programmer declaration code
        int pid = 5000;
        fout.write("<%!"+LF);
        fout.write("//#it's strong enough to break into another method here"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
             
        // set bean name
        fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
        fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
        fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
        if(beanName!= null && !beanName.equals(""))
            fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
      
        // initialize values
        pid = 10000;
        fout.write("<%"+LF);
        fout.write("//#initialize & assignment always and forever"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
            fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        fout.write("<% fsAccessor.validate(); %>"+LF);
        
        // write html
        fout.write("<html>"+LF);
        fout.write("<meta http-equiv=\"content-type\" content=\"text/html; charset=windows-874\" />"+LF);
        fout.write("<title>"+title+"</title>"+LF);
        fout.write("<head>"+LF);
        
        pid = 12500;
        fout.write("<%"+LF);
        fout.write("//#import style with it own"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // link style
        if(linkstyle != null) {
            StringTokenizer token = new StringTokenizer(linkstyle,",");
            while(token.hasMoreTokens()) {
                String linker = token.nextToken();
                fout.write("<link href=\""+linker+"\" rel=\"stylesheet\" type=\"text/css\" />"+LF);   
            }
        }
        
        fout.write("<%=PageUtility.createLinkStyles(fsAccessor,null)%>"+LF);
        // load style
        fout.write("<%"+LF);
        pid = 15000;
        fout.write("//#always be my styles"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // script java
        fout.write("<%=PageUtility.createScripts(request,response,true,false)%>"+LF);
        if(isTag) {
            if(script != null) {
                fout.write("<fs:importJS>"+script+"</fs:importJS>"+LF);
            }
            // generate script
            fout.write("<fs:genscript>lookup,util</fs:genscript>"+LF);
            
            // fs:taborder
            fout.write("<fs:taborder>" + LF);
            fout.write(getOrderFields(orderhat) + LF);
            fout.write("</fs:taborder>" + LF);
            
            fout.write("<fs:validmap>"+LF);
            fout.write(vbuf.toString());
            fout.write("</fs:validmap>"+LF);
            fout.write("<fs:fnmap>"+LF);
            
            // fn-map tag
            if(fnmap != null) {
                fout.write(fnmap.toString());
            }
            fout.write("</fs:fnmap>"+LF);
            
            // save confirmation message
            fout.write("<fs:savecmsg>Save Transaction?</fs:savecmsg>"+LF);
            
            pid = 16000;
            fout.write("<%"+LF);
            fout.write("//#always be my scripting"+LF);
            fout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    fout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            fout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("%>"+LF);
            fout.write("<%=PageUtility.createScripts(request,response,false,false)%>"+LF);
            fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
        
            jout.write(sbuf.toString());
            pid = 20000;
            if(addon1 != null) {
               jout.write(addon1.toString());
            }
            pid = 30000;
            jout.write("//#script as need so amazing"+LF);
            jout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    jout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            if(jshat != null) {
                StringBuffer pbuf = (StringBuffer)jshat.get(""+pid);
                if(pbuf != null)
                jout.write(pbuf.toString());
                jshat.remove(""+pid);
            }
            jout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("</head>"+LF);
            fout.write("<fs:ctrlbody>"+LF);
        } else {
            pid = 16000;
            fout.write("<%"+LF);
            fout.write("//#always be my scripting"+LF);
            fout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    fout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            fout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("%>"+LF);
            fout.write("<%=PageUtility.createScripts(request,response,false)%>"+LF);
            fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>"+LF);
        
            jout.write(sbuf.toString());
            if(addon1 != null) {
               jout.write(addon1.toString());
            }

            fout.write("</head>"+LF);
            fout.write("<body>"+LF);

        }
        
        // create application
        fout.write("<%=PageUtility.createApplication(request,response)%>"+LF);
        
        // assign values
        fout.write("<%"+LF);
        pid = 40000;
        fout.write("//#values assigned & display run to me"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // exception message before header
        fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,true)%>"+LF);
        
        // header div
        fout.write("<%if(PageUtility.includeHeader(request)) {%>"+LF);
        fout.write("<%@ include file = \"/"+getJSPPath()+"/header.jsp\"%>"+LF);
        fout.write("<%}%>"+LF);
        
        // util msg
        fout.write("<%=PageUtility.createExceptionMessage(fsGlobal,false)%>"+LF);
        
        // set code here
        fout.write("<%"+LF);
        pid = 45000;
        fout.write("//#wind of change can lose yourself"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // execute rule mapping
        fout.write(scrtext.toString());
        
        // include any file to facility dev. support
        boolean found = false;
        if(includeFile != null) {
            for(int i=0;i < includeFile.length; i++) {
                String inFile =  includeFile[i];
                if(inFile != null) {
                    found = true;
                    pid = 60000 + (i*10000);
                    fout.write("<%"+LF);
                    fout.write("//#addon include file here"+LF);
                    fout.write("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat != null) {
                        StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                        if(pbuf != null)
                            fout.write(pbuf.toString());
                        pidhat.remove(""+pid);
                    }
                    fout.write("//#("+pid+") programmer code end;"+LF);
                    fout.write("%>"+LF);                  
                    fout.write("<%@ include file=\""+inFile+"\"%>"+LF);
                }
            }                            
        } 
        if(!found) {
            pid = 60000;
            fout.write("<%"+LF);
            fout.write("//#include any file addon here"+LF);
            fout.write("//#("+pid+") programmer code begin;"+LF);
            if(pidhat != null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                if(pbuf != null)
                    fout.write(pbuf.toString());
                pidhat.remove(""+pid);
            }
            fout.write("//#("+pid+") programmer code end;"+LF);
            fout.write("%>"+LF);
        }
        // smooth
        pid = 55000;
        fout.write("<%"+LF);
        fout.write("//#smooth operator"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        
        // footer divs
        if(footer) {
            fout.write("<%if(PageUtility.includeFooter(request)) {%>"+LF);
            fout.write("<%@ include file = \"/"+getJSPPath()+"/footer.jsp\"%>"+LF);
            fout.write("<%}%>"+LF);
        }
        pid = 50000;
        fout.write("<%"+LF);
        fout.write("//#script and function every time you go away"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        if(addon2 != null) {
            fout.write(addon2.toString());
        }
        
        // alert msg
        fout.write("<%=PageUtility.createAlertMessage(fsGlobal)%>"+LF);
        
        // finally
        pid = 65000;
        fout.write("<%"+LF);
        fout.write("//#25 minutes to late"+LF);
        fout.write("//#("+pid+") programmer code begin;"+LF);
        if(pidhat != null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
            if(pbuf != null)
                fout.write(pbuf.toString());
            pidhat.remove(""+pid);
        }
        fout.write("//#("+pid+") programmer code end;"+LF);
        fout.write("%>"+LF);
        if(isTag)  
            fout.write("</fs:ctrlbody>"+LF);
        else
            fout.write("</body>"+LF);
        fout.write("</html>"+LF);
         
        // remaining comment call
        if(pidhat != null && !pidhat.isEmpty()) {
            fout.write("<%/*"+LF);
            Enumeration els = pidhat.keys();
            while(els.hasMoreElements()) {
                String key = (String)els.nextElement();
                StringBuffer pbuf = (StringBuffer)pidhat.get(key);
                if(pbuf != null && pbuf.toString().length() > 0) {
                    fout.write("//#("+key+") programmer code begin;"+LF);
                    fout.write(pbuf.toString());
                    fout.write("//#("+key+") programmer code end;"+LF);
                }
            }
            fout.write("*/%>"+LF);
        }
        fout.close();
        
        if(jshat != null && !jshat.isEmpty()) {
            jout.write("/*"+LF);
            Enumeration els = jshat.keys();
            while(els.hasMoreElements()) {
               String key = (String)els.nextElement();
               StringBuffer pbuf = (StringBuffer)jshat.get(key);
               if(pbuf != null && pbuf.toString().length() > 0) {
                   jout.write("//#("+key+") programmer code begin;"+LF);
                   jout.write(pbuf.toString());
                   jout.write("//#("+key+") programmer code end;"+LF);
                }
            }
            jout.write("*/"+LF);
        }
        jout.close();
   }

	protected void createExportBuffer(String progname,StringBuffer headBuffer,StringBuffer tailBuffer)
	{
		headBuffer.append("<div id=\"fsExportLayer\" style=\"display:none; position:absolute; left:1px; top:1px; \">").append(LF);
		headBuffer.append("\t<table id=\"fsExportTable\" border=\"0\">").append(LF);
		headBuffer.append("\t\t<tr>").append(LF);
		headBuffer.append("\t\t\t<td align=\"right\" width=\"22px\"><a class=\"exportclass excellinkclass\" onclick=\"try { exportExcelHandler(); } catch(ex) {}\"><img id=\"excelImage\" class=\"exportimgclass excelimgclass\" src=\"../images/excel.jpg\" width=\"20px\" height=\"20px\" alt=\"Excel\"></img></a></td>").append(LF);		
		headBuffer.append("\t\t\t<td align=\"right\" width=\"22px\"><a class=\"exportclass pdflinkclass\" onclick=\"try { exportPdfHandler(); } catch(ex) {}\"><img id=\"pdfImage\" class=\"exportimgclass pdfimgclass\" src=\"../images/pdf.jpg\" width=\"20px\" height=\"20px\" alt=\"Pdf\"></img></a></td>").append(LF);		
		headBuffer.append("\t\t\t<td align=\"center\" width=\"20px\"><a class=\"exportclass closelinkclass\" onclick=\"try { fsExportLayer.style.display='none'; } catch(ex) {}\"><img id=\"closeImage\" class=\"exportimgclass closeimgclass\" src=\"../images/close.gif\" width=\"12px\" height=\"12px\" alt=\"Close\"></img></a></td>").append(LF);		
		headBuffer.append("\t\t</tr>").append(LF);
		headBuffer.append("\t</table>").append(LF);
		headBuffer.append("</div>").append(LF);
		
		tailBuffer.append("<script language=\"JavaScript\">").append(LF);
		tailBuffer.append("function fsTableMouseOver(src) {").append(LF);
		tailBuffer.append("\ttry {").append(LF);
		tailBuffer.append("\t\tfsExportLayer.style.top = src.offsetTop - 30;").append(LF);
		tailBuffer.append("\t\tfsExportLayer.style.left = src.offsetLeft;").append(LF);
		tailBuffer.append("\t\tfsExportLayer.style.display = \"\";").append(LF);
		tailBuffer.append("\t}catch(ex) { }").append(LF);
		tailBuffer.append("}").append(LF);
		tailBuffer.append("function exportExcelHandler() {").append(LF);
		tailBuffer.append("\topenWindow(\"").append(progname).append("_dex.jsp?file=").append(progname).append("_dex.xls\",\"").append(progname).append("_excel_window\");").append(LF);
		tailBuffer.append("}").append(LF);
		tailBuffer.append("function exportPdfHandler() {").append(LF);
		tailBuffer.append("\topenWindow(\"").append(progname).append("_dpf.jsp?file=").append(progname).append("_dpf.pdf\",\"").append(progname).append("_pdf_window\");").append(LF);
		tailBuffer.append("}").append(LF);
		tailBuffer.append("</script>").append(LF);		
	}

	protected void createHeaderFile(Hashtable pidhat,String filename,String title) throws Exception
	{
        int pid = 10000;
		System.out.println("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();
		FileWriter fout = new FileWriter(file);
		fout.write("<html>"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<meta name=\"Description\" content=\"SCCS id: $Id");
		fout.write("$\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("function closeChildWindows() {"+LF);
		fout.write("\ttry\t{"+LF);
		fout.write("\t\twindow.parent.closeChildWindows();"+LF);
		fout.write("\t}catch (ex)\t{ \t}"+LF);
		fout.write("}"+LF);
		fout.write("function closeWindow() {"+LF);
		fout.write("\twindow.close();"+LF);
		fout.write("}"+LF);
		fout.write("//#script and function definition just the way you are"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf != null){
				fout.write(pbuf.toString());
			}//if
			pidhat.remove(""+pid);
		}//if
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		fout.write("<body onunload=\"closeChildWindows()\">"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("\ttry {"+LF);
		fout.write("\t\tif(window.parent.opener) {"+LF);
		fout.write("\t\t\twindow.parent.opener.attachEvent(\"onunload\",closeWindow);"+LF);
		fout.write("\t\t}"+LF);
		fout.write("} catch(ex) { }\t"+LF);		
		fout.write("</script>"+LF);
		fout.write("</body>"+LF);
		fout.write("</html>"+LF);
		// keep the remaining programmer code blocks inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if(pbuf != null){
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}//if
			}//while
			fout.write("*/%>"+LF);
		}//if
		fout.close();
	}

	
	protected void createHTMLFile(Hashtable pidhat,String filename,String title,String headfile,String mainfile) throws Exception
	{
		int pid = 10000;
		System.out.println("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();
		FileWriter fout = new FileWriter(file);
		fout.write("<html>"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<meta name=\"Description\" content=\"SCCS id: $Id");
		fout.write("$\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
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
			
		fout.write("//#script and function definition anything for you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
			if(pbuf != null){
				fout.write(pbuf.toString());
			}//if
			pidhat.remove(""+pid);
		}//if
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">"+LF);

		fout.write("  <frame src=\""+headfile+"\" name=\"headframe\"></frame>"+LF);
		fout.write("  <frame src=\""+mainfile+"\" name=\"mainframe\"></frame>"+LF);	
		fout.write("</frameset>"+LF);

		fout.write("<body>"+LF);
		fout.write("</body>"+LF);
		fout.write("</html>"+LF);
		// keep the remaining programmer code blocks inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*"+LF);
			Enumeration els = pidhat.keys();
			while(els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if(pbuf != null){
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}//if
			}//while
			fout.write("*/%>"+LF);
		}//if
		
		fout.close();		
	}

	
	protected void createJsFile(Hashtable pidhat,Hashtable jshat,Vector flist,StringBuffer fnmap,TreeMap orderhat,String filename,String beanName,StringBuffer scrtext,String[] includeFile,String title,String filedir,StringBuffer addon1,StringBuffer addon2,boolean footer,boolean mainflag,String formname) throws Exception
	{	
		StringBuffer sbuf = new StringBuffer();
		StringBuffer vbuf = new StringBuffer();
		int sid = 10000;
		int pid = 5000;

		String jsfile = filename.substring(0,filename.lastIndexOf("."))+".js";
		
		generateLookup(sid,pidhat,jshat,flist,orderhat,filedir,formname,sbuf,vbuf);
		boolean isTag = isTag();
		
		System.out.println("saving "+jsfile);
		File jfile = new File(jsfile);
		if(jfile.exists()) jfile.delete();
		FileWriter jout = new FileWriter(jfile);
		jout.write("/* SCCS Id: $Id: Generator.java,v 1.39 2010-09-22 17:03:25+07 devuser Exp $ */"+LF);
		if(isTag) {
			jout.write(sbuf.toString());
			pid = 20000;
			if(addon1!=null) jout.write(addon1.toString());
			pid = 30000;
			jout.write("//#script as need so amazing"+LF);
			jout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer) pidhat.get(""+pid);
				if(pbuf != null){
					jout.write(pbuf.toString());
				}//if
				pidhat.remove(""+pid);
			}//if
			if(jshat!=null) {
				StringBuffer pbuf = (StringBuffer) jshat.get(""+pid);
				if(pbuf != null){
					jout.write(pbuf.toString());
				}//if
				jshat.remove(""+pid);
			}//if
			jout.write("//#("+pid+") programmer code end;"+LF);
		}else{
			jout.write(sbuf.toString());
			if(addon1!=null) jout.write(addon1.toString());
		}//if
		// keep the remaining non-empty script blocks inside a block comment
		if(jshat!=null && !jshat.isEmpty()) {
			jout.write("/*"+LF);
			Enumeration els = jshat.keys();
			while(els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) jshat.get(key);
				if(pbuf != null && pbuf.toString().length()>0){
					jout.write("//#("+key+") programmer code begin;"+LF);
					jout.write(pbuf.toString());
					jout.write("//#("+key+") programmer code end;"+LF);
				}//if
			}//while
			jout.write("*/"+LF);
		}//if
		jout.close();
	}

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

	protected void createMainFile(Hashtable pidhat,String filename,String title,
		String headfile,String mainfile) throws Exception
	{
		System.out.println ("saving "+filename);
		File file = new File(filename);
		if(file.exists()) file.delete();

		int pid;
		FileWriter fout = new FileWriter(file);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>"+LF);
		fout.write("<%@ page errorPage=\"/jsp/errorpage.jsp\"%>"+LF);
		if(this.getServerVersion().equals("4")) {
		  fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>"+LF);
		}
		else {
		  fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>"+LF);
		}

		fout.write("<%@ page import=\"com.fs.dev.servlet.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
		fout.write("<% com.fs.bean.util.PageUtility.initialPage(request,response); %>"+LF);
		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
		fout.write("<jsp:useBean id=\"fsPermission\" scope=\"page\" class=\"com.fs.bean.util.PermissionBean\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fsPermission\" property=\"*\"/>"+LF);

		fout.write("<%"+LF);
		fout.write("	String fs_pager = PageUtility.createParameters(\"&\",request,response);"+LF);
		fout.write("	String fs_target = request.getParameter(\"target\");"+LF);
		fout.write("	TheLauncher.launchApplication(session,\""+this.getProgramName()+"\",fs_target!=null,request);"+LF);
		fout.write("	fsPermission.setProgram(\""+this.getProgramName()+"\");"+LF);
		fout.write("	fsAccessor.addPermission(fsPermission);"+LF);
		fout.write("	String fs_lang = PageUtility.getDefaultLanguage(request);"+LF);
		pid = 5000;
		fout.write("	//#get the party started"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("	//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<html>"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<head>"+LF);
		fout.write("<%=PageUtility.createMainScript(fsAccessor)%>"+LF);
		fout.write("<script language=\"JavaScript\">"+LF);
		fout.write("var point = \"main\";"+LF);
		fout.write("var fs_winary = new Array();"+LF);
		fout.write("function getWindowByName(winname) {"+LF);
		fout.write("	if(!winname) return null;"+LF);
		fout.write("	var ex;"+LF);
		fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);
		fout.write("		try	{"+LF);
		fout.write("			if(fs_winary[i]) {"+LF);
		fout.write("				if(fs_winary[i].name == winname) return fs_winary[i];"+LF);
		fout.write("			}"+LF);
		fout.write("		}catch (ex)	{ 	}"+LF);
		fout.write("	}"+LF);
		fout.write("	return null;"+LF);
		fout.write("}"+LF);
		fout.write("function closeChildWindows() {"+LF);
		fout.write("	var ex;"+LF);
		fout.write("	for(var i=0,isz=fs_winary.length;i<isz;i++) {"+LF);
		fout.write("		try	{"+LF);
		fout.write("			if(fs_winary[i]) fs_winary[i].close();"+LF);
		fout.write("		}catch(ex) { }"+LF);
		fout.write("	}"+LF);
		fout.write("}"+LF);
		fout.write("function addWindow(awindow) {"+LF);
		fout.write("	if(!awindow) return;"+LF);
		fout.write("	fs_winary.push(awindow);"+LF);
		fout.write("}"+LF);
		fout.write("var xmlCache = null;"+LF);
		fout.write("function buildCache() {"+LF);
		fout.write("	try {"+LF);
		fout.write("		xmlCache = new XMLCache();"+LF);
		fout.write("		xmlCache.loadXML(\"../xml/messages.xml\");"+LF);
		fout.write("		return xmlCache;"+LF);
		fout.write("	} catch(ex) { }"+LF);
		fout.write("}"+LF);
		fout.write("try {"+LF);
		fout.write("	var msgInfo = new MessageInfo();"+LF);
		fout.write("	msgInfo.lang = '<%=fs_lang%>';"+LF);
		fout.write("	msgInfo.sendType= '<%=(String)GlobalVariable.getVariable(\"SEND_MAIL\")%>';"+LF);
		fout.write("	msgInfo.from = '<%=(String)GlobalVariable.getVariable(\"FROM\")%>';"+LF);
		fout.write("	msgInfo.itMail = '<%=(String)GlobalVariable.getVariable(\"IT_MAIL\")%>';"+LF);
		fout.write("	msgInfo.freewillMail = '<%=(String)GlobalVariable.getVariable(\"FREEWILL_MAIL\")%>';"+LF);
		fout.write("	msgInfo.subject = '<%=(String)GlobalVariable.getVariable(\"SUBJECT\")%>';"+LF);
		fout.write("}catch(ex) { }"+LF);
		pid = 10000;
		fout.write("//#script and function definition anything for you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("</script>"+LF);
		fout.write("</head>"+LF);
		pid = 20000;
		fout.write("<%"+LF);
		fout.write("//#you'll be in my heart"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">"+LF);
		fout.write("  <frame src=\""+headfile+"\" name=\"headframe\"></frame>"+LF);
		pid = 30000;
		fout.write("<%"+LF);
		fout.write("//#remember me this way"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("  <frame src=\""+mainfile+"\" name=\"mainframe\"></frame>"+LF);
		pid = 40000;
		fout.write("<%"+LF);
		fout.write("//#nothing gonna change my love for you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("</frameset>"+LF);
		pid = 50000;
		fout.write("<%"+LF);
		fout.write("//#i wanna be with you"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null)
		{
		  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
		  if(pbuf!=null) fout.write(pbuf.toString());
		  pidhat.remove(""+pid);
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>"+LF);
		fout.write("<body>"+LF);
		fout.write("</body>"+LF);
		fout.write("</html>"+LF);
		// programmer code without a known place is kept inside a JSP comment
		if(pidhat!=null && !pidhat.isEmpty())
		{
		  fout.write("<%/*"+LF);
		  Enumeration els = pidhat.keys();
		  while(els.hasMoreElements())
		  {
			String key = (String)els.nextElement();
			StringBuffer pbuf = (StringBuffer)pidhat.get(key);
			if(pbuf!=null)
			{
			  fout.write("//#("+key+") programmer code begin;"+LF);
		  	  fout.write(pbuf.toString());
			  fout.write("//#("+key+") programmer code end;"+LF);
			}
		  }
		  fout.write("*/%>"+LF);
		}
		fout.close();
	}

    
    protected void execute() throws Exception
    {
        setProgramName((String) fhat.get("name"));
        setCaption((String) fhat.get("desc"));
        setBeanName((String) fhat.get("bean"));
        setTagLib((String) fhat.get("taglib"));
        
        String fsep = System.getProperty("file.separator");
        String afolder = getFolder();
        if(afolder == null || afolder.trim().equals(""))
            afolder = isLowerFolder() ? getProgramName().toLowerCase() : getProgramName().toUpperCase();
        
        String fdir = getDirectory() + fsep + afolder;
        String bdir = getBeanDirectory();
        if(bdir == null)
        {
            String pk = convertString(getPackage(), '.', fsep.charAt(0));
            bdir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
        }
        
        String dettarget = null;
        String dbeanName = null;
        if(detlist.size() > 0)
        {
            Hashtable scrhat = (Hashtable) detlist.elementAt(0);
            if(scrhat != null)
            {
                dbeanName = (String) scrhat.get("bean");
                dettarget = (String) scrhat.get("target");
                if(dettarget != null && dettarget.equalsIgnoreCase("true"))
                    dettarget = getProgramName() + "detailwindow";
            }
        }
        String mainPage = getProgramName() + ".jsp";
        
        StringBuffer scraddonbuf = new StringBuffer();
        StringBuffer sfbuf = new StringBuffer();
        BeanReader reader = new BeanReader();
        Hashtable mdpidhat = reader.read(fdir + fsep + getProgramName() + "_md.jsp");
        Hashtable mepidhat = reader.read(fdir + fsep + getProgramName() + "_me.jsp");
        Hashtable mcpidhat = reader.read(fdir + fsep + getProgramName() + "_mc.jsp");
        Hashtable jmepidhat = reader.read(fdir + fsep + getProgramName() + "_me.js");
        StringBuffer labelbuf = new StringBuffer();
        
        StringBuffer maddonbuf = new StringBuffer();
        StringBuffer mfbuf = new StringBuffer();
        Vector mflist = new Vector();
        TreeMap morderhat = new TreeMap();
        StringBuffer mfnmap = new StringBuffer();
        boolean gmflag = false;
        Vector masdetFields = new Vector();
        StringBuffer masdetscrtext = generateDetailScreen(mdpidhat, maslist, getBeanName(), "master",
            getProgramName() + "_mc.jsp" , maddonbuf, null , false, mainPage, labelbuf, masdetFields);
        gmflag = gridEntryFlag;
        
        String mastarget = target;
        setMasterBean(getDetailBean());
        setMasterTitle(getDetailTitle());
        StringBuffer masscrtext = generateScreen(mepidhat, jmepidhat, maslist, mflist, morderhat, mfnmap, getProgramName() + "_mc.jsp", getMasterBean(),
            "master", null, null, mfbuf, mastarget, false, labelbuf, null);
        String masscrFormName = formName;
        String masEnctype = enctype;
        
        StringBuffer mbeantext = generateBean(mcpidhat, getMasterBean(), mflist, null, null);
        
        Hashtable sdpidhat = reader.read(fdir + fsep + getProgramName() + "_sd.jsp");
        Hashtable sepidhat = reader.read(fdir + fsep + getProgramName() + "_se.jsp");
        Hashtable scpidhat = reader.read(fdir + fsep + getProgramName() + "_sc.jsp");
        Hashtable jsepidhat = reader.read(fdir + fsep + getProgramName() + "_se.js");
        StringBuffer subaddonbuf = new StringBuffer();
        StringBuffer subfbuf = new StringBuffer();
        Vector subflist = new Vector();
        TreeMap suborderhat = new TreeMap();
        StringBuffer subfnmap = new StringBuffer();
        boolean gsflag = false;
        Vector subdetFields = new Vector();
        StringBuffer subdetscrtext = generateDetailScreen(sdpidhat, sublist, dbeanName, "subdetail",
            getProgramName() + "_sc.jsp" , subaddonbuf, dettarget, true, getProgramName() + "_de.jsp", labelbuf, subdetFields);
        gsflag = gridEntryFlag;
        subTarget = target;
        String atarget = subTarget;
        if(atarget == null || atarget.trim().equals(""))
            atarget = dettarget;
        setSubBean(getDetailBean());
        setSubTitle(getDetailTitle());
        StringBuffer subscrtext = generateScreen(sepidhat, jsepidhat, sublist, subflist, suborderhat, subfnmap, getProgramName() + "_sc.jsp", getSubBean(),
            "subdetail", null, null, subfbuf, atarget, true, labelbuf, null);
        String subscrFormName = formName;
        String subEnctype = enctype;
        
        Hashtable sbpidhat = reader.read(bdir + fsep + getSubBean() + ".java");
        StringBuffer subbeantext = generateBean(sbpidhat, getSubBean(), subflist, null, null);
        
        Hashtable ddpidhat = reader.read(fdir + fsep + getProgramName() + "_d.jsp");
        Hashtable depidhat = reader.read(fdir + fsep + getProgramName() + "_de.jsp");
        Hashtable dcpidhat = reader.read(fdir + fsep + getProgramName() + "_dc.jsp");
        Hashtable dxpidhat = reader.read(fdir + fsep + getProgramName() + "_dx.jsp");
        Hashtable dexpidhat = reader.read(fdir + fsep + getProgramName() + "_dex.jsp"); //excel
        Hashtable dpfpidhat = reader.read(fdir + fsep + getProgramName() + "_dpf.jsp"); //pdf
        Hashtable jdepidhat = reader.read(fdir + fsep + getProgramName() + "_de.js");
        String subdefmode = null;
        StringBuffer detaddonbuf = new StringBuffer();
        StringBuffer addonbuf = new StringBuffer();
        StringBuffer dfbuf = new StringBuffer();
        Vector dflist = new Vector();
        TreeMap dorderhat = new TreeMap();
        StringBuffer dfnmap = new StringBuffer();
        boolean gdflag = false;
        Vector detFields = new Vector();
        StringBuffer detscrtext = generateDetailScreen(ddpidhat, detlist, getBeanName(), "detail",
            getProgramName() + "_dc.jsp" , addonbuf, null , false, mainPage, labelbuf, detFields);
        gdflag = gridEntryFlag;
        dettarget = target;
        if(dettarget == null || dettarget.trim().equals(""))
            dettarget = subTarget;
        StringBuffer dscrtext = generateScreen(depidhat, jdepidhat, detlist, dflist, dorderhat, dfnmap, getProgramName() + "_dc.jsp", getDetailBean(),
            "detail", subdefmode, detaddonbuf, dfbuf, dettarget, false, labelbuf, null);
        String dscrFormName = formName;
        String dscrEnctype = enctype;
        
        Hashtable dbpidhat = reader.read(bdir + fsep + getDetailBean() + ".java");
        StringBuffer dbeantext = generateBean(dbpidhat, getDetailBean(), dflist, getSubBean(), null);
        
        Hashtable xcpidhat = reader.read(fdir + fsep + getProgramName() + "_xc.jsp");
        Vector flist = new Vector();
        StringBuffer exfnmap = new StringBuffer();
        StringBuffer ctrtext = generateExecutiveScreen(ctrlist, getProgramName() + "_xc.jsp", getBeanName(), "control", null, flist, exfnmap, labelbuf);
        
        Hashtable aepidhat = reader.read(fdir + fsep + getProgramName() + ".jsp");
        Hashtable acpidhat = reader.read(fdir + fsep + getProgramName() + "_c.jsp");
        Hashtable cxpidhat = reader.read(fdir + fsep + getProgramName() + "_cx.jsp");
        Hashtable cexpidhat = reader.read(fdir + fsep + getProgramName() + "_cex.jsp");
        Hashtable cpfpidhat = reader.read(fdir + fsep + getProgramName() + "_cpf.jsp");
        Hashtable jaepidhat = reader.read(fdir + fsep + getProgramName() + ".js");
        Hashtable searchFieldHat = new Hashtable();
        
        String defmode = null;
        if(detscrtext != null)
            defmode = "collect";
            
        TreeMap orderhat = new TreeMap();
        StringBuffer fnmap = new StringBuffer();
        StringBuffer scrtext = generateScreen(aepidhat, jaepidhat, scrlist, flist, orderhat, fnmap, getProgramName() + "_c.jsp", getBeanName(),
            "screen", defmode, scraddonbuf, sfbuf, dettarget, false, labelbuf, searchFieldHat);
        String scrFormName = formName;
        String scrEnctype = enctype;
        
        Hashtable abpidhat = reader.read(bdir + fsep + getBeanName() + ".java");
        StringBuffer beantext = generateBean(abpidhat, getBeanName(), flist, getDetailBean(), getMasterBean());
        
        TreeMap lbMap = new TreeMap();
        Hashtable xgridhat = new Hashtable();
        boolean xgridflag = false;
        // a detail screen marked "xgrid" is rebuilt as a grid screen
        if(detscrtext != null && detscrtext.toString().equals("xgrid"))
        {
            xgridflag = true;
            detscrtext = generateDetailGridScreen(ddpidhat, jaepidhat, detlist, getBeanName(), "detail",
                getProgramName() + "_dc.jsp" , addonbuf, null , false, mainPage, labelbuf, scrFormName, searchFieldHat, lbMap);
            xgridhat = reader.read(fdir + fsep + getProgramName() + "_gc.jsp");
        }
        
        Hashtable ahpidhat = reader.read(fdir + fsep + getProgramName() + "_h.html");
        Hashtable hpidhat = reader.read(fdir + fsep + getProgramName() + ".html");
        Hashtable mpidhat = reader.read(fdir + fsep + getProgramName() + "_main.jsp");
        
        if(!isCreateLabelFile())
        {
            if(scrtext != null)
            {
                String dir = getDirectory() + fsep + afolder;
                File file = new File(dir);
                if(!file.exists())
                    file.mkdirs();
                    
                if(!isXmlControler() && !isDetailGenerator())
                {
                    if(!isCreateJSFile())
                    {
                        String filename = dir + fsep + getProgramName() + "_h.html";
                        createHeaderFile(ahpidhat, filename, getCaption());
                        filename = dir + fsep + getProgramName() + ".html";
                        createHTMLFile(hpidhat, filename, getCaption(), getProgramName() + "_h.html", getProgramName() + ".jsp?clear=true");
                        filename = dir + fsep + getProgramName() + "_main.jsp";
                        createMainFile(mpidhat, filename, getCaption(), getProgramName() + "_h.html", getProgramName() + ".jsp?clear=true<%=fs_pager%>");
                    }
                    
                    String masterFile = null;
                    String includeFile = null;
                    String executiveFile = null;
                    if(masdetscrtext != null)
                        masterFile = getProgramName() + "_md.jsp";
                    if(detscrtext != null)
                        includeFile = getProgramName() + "_d.jsp";
                    if(ctrtext != null)
                        executiveFile = getProgramName() + "_xd.jsp";
                    StringBuffer mainbuf = null;
                    if(target != null && !target.trim().equals(""))
                    {
                        mainbuf = generateMainBuffer();
                        addonbuf.append(scraddonbuf);
                    }
                    String filename = dir + fsep + getProgramName() + ".jsp";
                    boolean footer = true;
                    if(sfbuf.toString().equalsIgnoreCase("false"))
                        footer = false;
                    if(!isCreateJSFile())
                    {
                        createEntryFile(aepidhat, jaepidhat, flist, fnmap, orderhat, filename, getBeanName(), scrtext,
                            new String[] { masterFile, includeFile, executiveFile }, getCaption(), dir + fsep, addonbuf, mainbuf, footer, true, scrFormName);
                    }
                    else
                    {
                        createJsFile(aepidhat, jaepidhat, flist, fnmap, orderhat, filename, getBeanName(), scrtext,
                            new String[] { masterFile, includeFile, executiveFile }, getCaption(), dir + fsep, addonbuf, mainbuf, footer, true, scrFormName);
                    }
                }
                String mainForwarder = afolder + "/" + getProgramName() + ".jsp";
                String filename = dir + fsep + getProgramName() + "_c.jsp";
                boolean encflag = scrEnctype != null && !scrEnctype.equals("");
                if(!isCreateJSFile() && !isDetailGenerator())
                {
                    if(!isXmlControler())
                        createControlFile(acpidhat, filename, getBeanName(), mainForwarder, null, null, false, false, true, false, encflag);
                    filename = dir + fsep + getProgramName() + "_cx.jsp";
                    createControlXmlFile(cxpidhat, filename, getBeanName(), mainForwarder, null, null, false, false, true, false, encflag);
                    filename = dir + fsep + getProgramName() + "_cex.jsp";
                    createControlExcelFile(cexpidhat, filename, getBeanName(), mainForwarder, getBeanName(), mainForwarder,
                        false, false, true, false, encflag, flist);
                    filename = dir + fsep + getProgramName() + "_cpf.jsp";
                    createControlPdfFile(cpfpidhat, filename, getBeanName(), mainForwarder, getBeanName(), mainForwarder,
                        false, false, true, false, encflag, flist);
                }
                
                if(!isCreateJSFile() && !isXmlControler())
                {
                    if(xgridflag && !isDetailGenerator())
                    {
                        String filename1 = dir + fsep + getProgramName() + "_gc.jsp";
                        boolean encflag1 = scrEnctype != null && !scrEnctype.equals("");
                        createControlGridFile(xgridhat, filename1, getBeanName(), mainForwarder, getBeanName(), null, false, false, true, false, encflag1, lbMap);
                    }
                    if(detscrtext != null)
                    {
                        StringBuffer headbuf = new StringBuffer();
                        StringBuffer tailbuf = new StringBuffer();
                        createExportBuffer(getProgramName(), headbuf, tailbuf);
                        String filename1 = dir + fsep + getProgramName() + "_d.jsp";
                        System.out.println("saving " + filename1);
                        File jfile = new File(filename1);
                        if(jfile.exists())
                            jfile.delete();
                        FileWriter fout = new FileWriter(jfile);
                        if(isIncludeContent())
                            fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                        fout.write("<%//SCCS id: $Id");
                        fout.write("$%>" + LF);
                        fout.write(headbuf.toString());
                        fout.write(detscrtext.toString());
                        fout.write(tailbuf.toString());
                        fout.close();
                    }
                }
                
                if(dflist.size() > 0)
                {
                    boolean resumeFlag = false;
                    boolean activityFlag = false;
                    if(!isXmlControler() && !isDetailGenerator())
                    {
                        String includeFile = null;
                        if(subdetscrtext != null)
                            includeFile = getProgramName() + "_sd.jsp";
                        StringBuffer detbuf = null;
                        if(target != null && !target.trim().equals(""))
                            detbuf = generateDetailBuffer(depidhat, true);
                        StringBuffer deaddonbuf = new StringBuffer();
                        if(subTarget != null && !subTarget.trim().equals(""))
                        {
                            detbuf = generateMainBuffer();
                            deaddonbuf.append(detaddonbuf);
                            resumeFlag = true;
                            activityFlag = true;
                        }
                        String filename1 = dir + fsep + getProgramName() + "_de.jsp";
                        boolean footer = true;
                        if(dfbuf.toString().equalsIgnoreCase("false"))
                            footer = false;
                        if(!isCreateJSFile())
                        {
                            createEntryFile(depidhat, jdepidhat, dflist, dfnmap, dorderhat, filename1, getDetailBean(), dscrtext,
                                new String[] { includeFile }, getDetailTitle(), dir + fsep, deaddonbuf, detbuf, footer, false, dscrFormName);
                        }
                        else
                        {
                            createJsFile(depidhat, jdepidhat, dflist, dfnmap, dorderhat, filename1, getDetailBean(), dscrtext,
                                new String[] { includeFile }, getDetailTitle(), dir + fsep, deaddonbuf, detbuf, footer, false, dscrFormName);
                        }
                    }
                    String detailForwarder = afolder + "/" + getProgramName() + "_de.jsp";
                    
                    if(!isCreateJSFile())
                    {
                        String filename1 = dir + fsep + getProgramName() + "_dc.jsp";
                        boolean encflag1 = dscrEnctype != null && !dscrEnctype.equals("");
                        if(!isDetailGenerator())
                        {
                            if(!isXmlControler())
                                createControlFile(dcpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder, resumeFlag,
                                    activityFlag, true, gdflag, encflag1);
                            filename1 = dir + fsep + getProgramName() + "_dx.jsp";
                            createControlXmlFile(dxpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder,
                                resumeFlag, activityFlag, true, gdflag, encflag1);
                            filename1 = dir + fsep + getProgramName() + "_dex.jsp";
                            createControlExcelFile(dexpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder,
                                resumeFlag, activityFlag, true, gdflag, encflag1, detFields);
                            filename1 = dir + fsep + getProgramName() + "_dpf.jsp";
                            createControlPdfFile(dpfpidhat, filename1, getDetailBean(), detailForwarder, getBeanName(), mainForwarder,
                                resumeFlag, activityFlag, true, gdflag, encflag1, detFields);
                        }
                    }
                    if(!isXmlControler())
                    {
                        if(!isCreateJSFile() && subdetscrtext != null)
                        {
                            String filename1 = dir + fsep + getProgramName() + "_sd.jsp";
                            System.out.println("saving " + filename1);
                            File jfile = new File(filename1);
                            if(jfile.exists())
                                jfile.delete();
                            FileWriter fout = new FileWriter(jfile);
                            if(isIncludeContent())
                                fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                            fout.write("<%//SCCS id: $Id");
                            fout.write("$%>" + LF);
                            fout.write(subdetscrtext.toString());
                            fout.close();
                        }
                        if(subflist.size() > 0 && !isDetailGenerator())
                        {
                            resumeFlag = true;
                            boolean hasTarget = true;
                            if(dettarget != null && !dettarget.trim().equals(""))
                                hasTarget = false;
                            StringBuffer subdetbuf = null;
                            if(subTarget != null && !subTarget.trim().equals(""))
                            {
                                subdetbuf = generateDetailBuffer(sepidhat, true);
                                resumeFlag = false;
                                hasTarget = true;
                            }
                            String filename1 = dir + fsep + getProgramName() + "_se.jsp";
                            boolean footer = true;
                            if(subfbuf.toString().equalsIgnoreCase("false"))
                                footer = false;
                            if(!isCreateJSFile())
                            {
                                createEntryFile(sepidhat, jsepidhat, subflist, subfnmap, suborderhat, filename1, getSubBean(), subscrtext,
                                    null, getSubTitle(), dir + fsep, null, subdetbuf, footer, false, subscrFormName);
                            }
                            else
                            {
                                createJsFile(sepidhat, jsepidhat, subflist, subfnmap, suborderhat, filename1, getSubBean(), subscrtext,
                                    null, getSubTitle(), dir + fsep, null, subdetbuf, footer, false, subscrFormName);
                            }
                            if(!isCreateJSFile())
                            {
                                String filename2 = dir + fsep + getProgramName() + "_sc.jsp";
                                String forwarder = afolder + "/" + getProgramName() + "_se.jsp";
                                boolean encflag1 = subEnctype != null && !subEnctype.equals("");
                                createControlFile(scpidhat, filename2, getSubBean(), forwarder, getDetailBean(), detailForwarder, resumeFlag, false, hasTarget, gsflag, encflag1);
                            }
                        }
                    }
                }
                
                if(!isXmlControler())
                {
                    if(!isCreateJSFile() && masdetscrtext != null)
                    {
                        String filename1 = dir + fsep + getProgramName() + "_md.jsp";
                        System.out.println("saving " + filename1);
                        File jfile = new File(filename1);
                        if(jfile.exists())
                            jfile.delete();
                        FileWriter fout = new FileWriter(jfile);
                        if(isIncludeContent())
                            fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                        fout.write("<%//SCCS id: $Id");
                        fout.write("$%>" + LF);
                        fout.write(masdetscrtext.toString());
                        fout.close();
                    }
                    if(mflist.size() > 0 && isDetailGenerator())
                    {
                        StringBuffer mdetbuf = null;
                        if(target != null && !target.trim().equals(""))
                            mdetbuf = generateDetailBuffer(mepidhat, true);
                        String filename1 = dir + fsep + getProgramName() + "_me.jsp";
                        boolean footer = true;
                        if(mfbuf.toString().equalsIgnoreCase("false"))
                            footer = false;
                        if(!isCreateJSFile())
                        {
                            createEntryFile(mepidhat, jmepidhat, mflist, mfnmap, morderhat, filename1, getMasterBean(), masscrtext,
                                null, getMasterTitle(), dir + fsep, null, mdetbuf, footer, false, masscrFormName);
                        }
                        else
                        {
                            createJsFile(mepidhat, jmepidhat, mflist, mfnmap, morderhat, filename1, getMasterBean(), masscrtext,
                                null, getMasterTitle(), dir + fsep, null, mdetbuf, footer, false, masscrFormName);
                        }
                        if(!isCreateJSFile())
                        {
                            String filename2 = dir + fsep + getProgramName() + "_mc.jsp";
                            String forwarder = afolder + "/" + getProgramName() + "_me.jsp";
                            boolean encflag1 = masEnctype != null && !masEnctype.equals("");
                            createControlFile(mcpidhat, filename2, getMasterBean(), forwarder, getBeanName(), mainForwarder, false, false, true, gmflag, encflag1);
                        }
                    }
                    
                    if(!isCreateJSFile() && ctrlist != null && ctrlist.size() > 0 && !isDetailGenerator())
                    {
                        if(ctrtext != null)
                        {
                            String filename1 = dir + fsep + getProgramName() + "_xd.jsp";
                            System.out.println("saving " + filename1);
                            File jfile = new File(filename1);
                            if(jfile.exists())
                                jfile.delete();
                            FileWriter fout = new FileWriter(jfile);
                            if(isIncludeContent())
                                fout.write("<%@ page contentType=\"" + getContentType() + "\"%>" + LF);
                            fout.write("<%//SCCS id: $Id");
                            fout.write("$%>" + LF);
                            fout.write(ctrtext.toString());
                            fout.close();
                        }
                        
                        String filename1 = dir + fsep + getProgramName() + "_xc.jsp";
                        createControlFile(xcpidhat, filename1, getBeanName(), mainForwarder, null, null, false, false, true, false, false);
                    }
                }
            }
            
            if(!isCreateJSFile() && !isXmlControler() && !isDetailGenerator())
            {
                if(dbeantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getDetailBean() + ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(dbeantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = new ProcessBuilder("javac", filename).inheritIO().start();
                        process.waitFor();
                    }
                }
                if(mbeantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getMasterBean()+ ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(mbeantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = new ProcessBuilder("javac", filename).inheritIO().start();
                        process.waitFor();
                    }
                }
                if(subbeantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getSubBean()+ ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(subbeantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = new ProcessBuilder("javac", filename).inheritIO().start();
                        process.waitFor();
                    }
                }
                if(beantext != null)
                {
                    String dir = getBeanDirectory();
                    if(dir == null)
                    {
                        String pk = convertString(getPackage(), '.', fsep.charAt(0));
                        dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes" + fsep + pk;
                        File file = new File(dir);
                        if(!file.exists())
                            file.mkdirs();
                    }
                    String filename = dir + fsep + getBeanName()+ ".java";
                    System.out.println("saving " + filename);
                    File jfile = new File(filename);
                    if(jfile.exists())
                        jfile.delete();
                    FileWriter fout = new FileWriter(jfile);
                    fout.write(beantext.toString());
                    fout.close();
                    if(isCompile())
                    {
                        System.out.println("javac " + filename);
                        Process process = new ProcessBuilder("javac", filename).inheritIO().start();
                        process.waitFor();
                    }
                }
            }
        }
        
        if(!isCreateJSFile() && !isXmlControler() && !isDetailGenerator() && !labelbuf.toString().equals(""))
        {
            String dir = getDirectory();
            if(!isIgnorePath())
            {
                dir = getDirectory() + fsep + "WEB-INF" + fsep + "classes";
                File file = new File(dir);
                if(!file.exists())
                    file.mkdirs();
            }
            String filename = dir + fsep + getProgramName().toLowerCase() + ".xml";
            File file = new File(filename);
            if(file.exists())
            {
                BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
                String reply = "";
                do
                {
                    System.out.print(filename + " is existing. overwrite? [y/n] ");
                    reply = rd.readLine();
                }
                  while(!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
                if(reply.equalsIgnoreCase("n"))
                    return;
            }
            System.out.println("saving " + filename);
            File jfile = new File(filename);
            if(jfile.exists())
                jfile.delete();
            OutputStreamWriter fout = new OutputStreamWriter(new java.io.FileOutputStream(jfile), GlobalVariable.getEncoding());
            fout.write("<?xml version=\"1.0\" encoding=\"" + GlobalVariable.getEncoding() + "\"?>" + LF);
            fout.write("<configs>" + LF);
            fout.write("\t<!-- SCCS id: $Id");
            fout.write("$ -->" + LF);
            fout.write("\t<config language=\"EN\">" + LF);
            fout.write(labelbuf.toString());
            fout.write("\t</config>" + LF);
            fout.write("</configs>" + LF);
            fout.close();
        }
    }


  public Vector extractContent(Node doc) {
    if(doc == null)
      return null;
    Vector result = new Vector();
    hash = new Hashtable();
    readContent(doc,getDepth(),result,hash);
    return result;
  }


  @Override
  public String fetchVersion() {
    return new StringBuilder(String.valueOf(super.fetchVersion())).append(Generator.class).append("=$Revision: TSO-20110729-164959$\n").toString();
  }


  public void generate() throws Exception {
    if(getFileName() == null || getFileName().equals("")) {
      throw new Exception("Input file is not defined");
    }
	InputStream ins = new FileInputStream(getFileName());
	if(isBypass()) {
	  BeanCleaner cleaner = new BeanCleaner(ins);
	  System.out.println(new StringBuilder("cleaning ").append(getFileName()).toString());
	  ins = cleaner.cleanup();
	}
	if(nativeFlag) {
	  convertToNative(true);
  	} else if(unicodeFlag) {
	  convertToUnicode(true);
  	}
	loadXML(ins);
	fhat = getRootAttributes();
    scrlist = getElementsByTagName("screen",2);
    detlist = getElementsByTagName("detail",2);
    ctrlist = getElementsByTagName("control",2);
    maslist = getElementsByTagName("master",2);
    sublist = getElementsByTagName("subdetail",2);
    if(isDebug()) {
      System.out.println(new StringBuilder("root : ").append(fhat).toString());
      int isz = scrlist.size();
      for(int i=0; i< isz; i++) {
        System.out.println(new StringBuilder("screen(").append(i).append(") : ").append(scrlist.elementAt(i)).toString());
        Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
        if(scrhat != null) {
 	      Vector scrvec = (Vector) scrhat.get("screen");
 	      if(scrvec != null) {
 	        int jsz = scrvec.size();
 	        for(int j=0; j<jsz; j++) {
   	          System.out.println(new StringBuilder("\t row(").append(j).append(") : ").append(scrvec.elementAt(j)).toString());
 	          Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
 	          if(rowhat != null) {
 	            Vector rowvec = (Vector) rowhat.get("input");
 	            Vector pasvec = (Vector) rowhat.get("bypass");
 	  	        if(rowvec != null) {
 	  	          int ksz = rowvec.size();
 	  	          for(int k=0; k< ksz; k++) {
 	    	        System.out.println(new StringBuilder("\t\t input(").append(k).append(") : ").append(rowvec.elementAt(k)).toString());
 	  	          }
 	  	          if(pasvec != null) {
 	  	          	ksz = pasvec.size();
 	  	          	for(int k=0; k< ksz; k++) {
 	    	          System.out.println(new StringBuilder("\t\t bypass(").append(k).append(") : ").append(pasvec.elementAt(k)).toString());
 	  	          	}
 	  	          }
 	  	        }
          	}
 	      }
 	    }
      }
      }
      isz = detlist.size();
      for(int i=0; i< isz; i++) {
        System.out.println(new StringBuilder("detail(").append(i).append(") : ").append(detlist.elementAt(i)).toString());
        Hashtable scrhat = (Hashtable) detlist.elementAt(i);
        if(scrhat != null) {
 	      Vector scrvec = (Vector) scrhat.get("detail");
 	      System.out.println(new StringBuilder("bean : ").append((String) scrhat.get("bean")).toString());
 	      System.out.println(new StringBuilder("form : ").append((String) scrhat.get("name")).toString());
 	      if(scrvec != null) {
 	        int jsz = scrvec.size();
 	        for(int j=0; j<jsz; j++) {
   	          System.out.println(new StringBuilder("\t col(").append(j).append(") : ").append(scrvec.elementAt(j)).toString());
 	          Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
 	          if(rowhat != null) {
 	            Vector rowvec = (Vector) rowhat.get("input");
 	  	        if(rowvec != null) {
 	  	          int ksz = rowvec.size();
 	  	          for(int k=0; k< ksz; k++) {
 	    	        System.out.println(new StringBuilder("\t\t input(").append(k).append(") : ").append(rowvec.elementAt(k)).toString());
 	  	          }
 	  	        }
          	}
 	      }
 	    }
      }
      }
    }
    if(isCreateMain()) {
      createMain();
    } else {
      execute();
    }
  }


  public void generate(String xml) throws Exception {
    if(xml == null || xml.equals("")) {
      throw new Exception("XML source is not defined");
    }
	InputStream ins = new ByteArrayInputStream(xml.getBytes());
	if(isBypass()) {
 	  BeanCleaner cleaner = new BeanCleaner(ins);
	  System.out.println("cleaning stream ...");
	  ins = cleaner.cleanup();
	}
	if(nativeFlag) {
	  convertToNative(true);
	} else if(unicodeFlag) {
	  convertToUnicode(true);
  	}
	loadXML(ins);
	fhat = getRootAttributes();
    scrlist = getElementsByTagName("screen",2);
    detlist = getElementsByTagName("detail",2);
    ctrlist = getElementsByTagName("control",2);
    maslist = getElementsByTagName("master",2);
    sublist = getElementsByTagName("subdetail",2);
    execute();
  }


  protected StringBuffer generateBean(Hashtable pidhat,String bname,Vector flist,String collectClass,String containClass)
                                      throws Exception {
    if(bname == null || bname.equals("")) {
      return null;
    }
    if(flist == null || flist.size() == 0) {
      return null;
    }
    int pid = 10000;
    System.out.println(new StringBuilder("generate bean ... ").append(bname).toString());
    StringBuffer buf = new StringBuffer();
    if(getPackage() != null && !getPackage().equals("")) {
      buf.append("package ");
      buf.append(getPackage());
      buf.append(new StringBuilder(";").append(LF).toString());
      buf.append(LF);
 	}
    buf.append(new StringBuilder("/*").append(LF).toString());
    buf.append(" * SCCS id: $");
    buf.append(new StringBuilder("Id$").append(LF).toString());
    buf.append(new StringBuilder(" * System Name: Internet Securities Backoffice System").append(LF).toString());
    buf.append(new StringBuilder(" * Copyright: Acme Systems Inc.").append(LF).toString());
    buf.append(" * Program id: $");
    buf.append(new StringBuilder("RCSfile$").append(LF).toString());
    buf.append(new StringBuilder(" * Description: Bean generate class").append(LF).toString());
    buf.append(" * Version: $");
    buf.append(new StringBuilder("Revision$").append(LF).toString());
    buf.append(" * Programmer: $");
    buf.append(new StringBuilder("Author$").append(LF).toString());
    buf.append(" * Creation date: ");
    buf.append(new Date() + LF);
    buf.append(new StringBuilder(" */").append(LF).toString());
    buf.append(LF);
    buf.append(new StringBuilder("import com.fs.bean.misc.*;").append(LF).toString());
    buf.append(new StringBuilder("import com.fs.bean.gener.*;").append(LF).toString());
    buf.append(new StringBuilder("import com.fs.bean.util.*;").append(LF).toString());
    buf.append(new StringBuilder("//#everybody in love").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append("public class ");
    buf.append(bname);
    buf.append(new StringBuilder(" extends BeanSchema {").append(LF).toString());
    buf.append(LF);
    buf.append(new StringBuilder("//#member & declaration remember me this way").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
    buf.append("public ");
    buf.append(bname);
    buf.append(new StringBuilder("() {").append(LF).toString());
    buf.append(new StringBuilder("\tsuper();").append(LF).toString());
    buf.append(new StringBuilder("}").append(LF).toString());
    buf.append(new StringBuilder("protected void initialize() {").append(LF).toString());
    buf.append(new StringBuilder("\tsuper.initialize();").append(LF).toString());
    Hashtable namehat = new Hashtable();
    int isz = flist.size();
    for(int i =0; i < isz; i++) {
      BeanInput inf = (BeanInput) flist.elementAt(i);
      if(inf != null) {
        String ftype = inf.parseType();
        if(ftype != null) {
          if(inf.getName() == null || inf.getName().trim().equals("")) {
            throw new Exception("Name is undefined");
          }
          if(namehat.get(inf.getName()) == null) {
            buf.append("\taddSchema(\"");
            buf.append(inf.getName());
            buf.append("\",");
            buf.append(BeanInput.parseSQLType(inf.getSQLType()));
            buf.append(",");
            buf.append("\"");
            buf.append((inf.getLabel() != null && !inf.getLabel().trim().equals("")) ? inf.getLabel() : inf.getName());
            buf.append("\"");
            buf.append(new StringBuilder(");").append(LF).toString());
          }
          namehat.put(inf.getName(),inf.getName());
        }
      }
    }
    if(collectClass != null) {
      buf.append("\tcollectClass(");
      if(getPackage() != null && !getPackage().equals("")) {
        buf.append(getPackage());
        buf.append(".");
      }
      buf.append(collectClass);
      buf.append(new StringBuilder(".class);").append(LF).toString());
    }
    if(containClass != null) {
      buf.append("\tcontainClass(");
      if(getPackage() != null && !getPackage().equals("")) {
        buf.append(getPackage());
        buf.append(".");
      }
      buf.append(containClass);
      buf.append(new StringBuilder(".class);").append(LF).toString());
    }
    pid = 20000;
    buf.append(new StringBuilder("\t//#initialize & assigned always somewhere").append(LF).toString());
    buf.append(new StringBuilder("\t//#(").append(pid).append(") programmer code begin;").append(LF).toString());
	if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("\t//#(").append(pid).append(") programmer code end;").append(LF).toString());
  	buf.append(new StringBuilder("}").append(LF).toString());
    buf.append(new StringBuilder("public String fetchVersion() {").append(LF).toString());
    buf.append(new StringBuilder("\treturn super.fetchVersion()+").append(bname).append(".class+\"=$Revision").toString());
    buf.append(new StringBuilder("$\\n\";").append(LF).toString());
    buf.append(new StringBuilder("}").append(LF).toString());
    namehat.clear();
    for(int i =0; i < isz; i++) {
      BeanInput inf = (BeanInput) flist.elementAt(i);
      if(inf != null) {
        String ftype = "String";
        if(ftype != null) {
          if(namehat.get(inf.getName()) == null) {
            String fname = inf.getName();
            String ch = new StringBuilder(String.valueOf(fname.charAt(0))).toString().toUpperCase();
            String newfname = new StringBuilder(String.valueOf(ch)).append(fname.substring(1)).toString();
            buf.append("public ");
            buf.append(ftype);
            buf.append(" get");
            buf.append(newfname);
            buf.append(new StringBuilder("() {").append(LF).toString());
            buf.append("\treturn getMember(\"");
            buf.append(fname);
            buf.append(new StringBuilder("\");").append(LF).toString());
            buf.append(new StringBuilder("}").append(LF).toString());
            buf.append("public void set");
            buf.append(newfname);
            buf.append("(");
            buf.append(ftype);
            buf.append(" new");
            buf.append(newfname);
            buf.append(new StringBuilder(") {").append(LF).toString());
            buf.append(new StringBuilder("\tsetMember(\"").append(fname).append("\",new").toString());
            buf.append(newfname);
            buf.append(new StringBuilder(");").append(LF).toString());
            buf.append(new StringBuilder("}").append(LF).toString());
          }
          namehat.put(inf.getName(),inf.getName());
        }
      }
    }
    pid = 30000;
    buf.append(new StringBuilder("//#methods defined everything will flow").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
    if(pidhat != null) {
      StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
    // any programmer code left unplaced is kept inside a block comment
    if(pidhat != null && !pidhat.isEmpty()) {
      buf.append(new StringBuilder("/*").append(LF).toString());
      for (Enumeration els = pidhat.keys (); els.hasMoreElements ();) {
        String key = (String) els.nextElement ();
  		StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          buf.append(new StringBuilder(String.valueOf(pbuf.toString().trim())).append(LF).toString());
        }
     }
     buf.append(new StringBuilder("*/").append(LF).toString());
    }
    buf.append(new StringBuilder("}").append(LF).toString());
    return buf;
  }


  private StringBuffer generateDetailBuffer(Hashtable pidhat,boolean insertFlag) {
    int pid = 60000;
    StringBuffer buf = new StringBuffer();
    buf.append(new StringBuilder("<%if(fsGlobal.isSuccess()) {%>").append(LF).toString());
    buf.append(new StringBuilder("<script language=\"JavaScript\">").append(LF).toString());
    buf.append(new StringBuilder("\ttry {").append(LF).toString());
    buf.append(new StringBuilder("\t\tvar action = '<%=fsAccessor.getFsActivity()==null?\"\":fsAccessor.getFsActivity().replace(\"\\\\\",\"\\\\\\\\\").replace(\"'\",\"\\\\'\").replace(\"<\",\"\\\\x3C\").replace(\">\",\"\\\\x3E\").replace(\"\\r\",\"\\\\r\").replace(\"\\n\",\"\\\\n\")%>';").append(LF).toString());
    buf.append(new StringBuilder("\t\twindow.opener.refresh(window.name,action);").append(LF).toString());
    buf.append(new StringBuilder("\t} catch(ex) { }").append(LF).toString());
  	if(insertFlag) {
      buf.append(new StringBuilder("<%if(!fsGlobal.insertMode() && fsGlobal.updateMode()) {%>").append(LF).toString());
      buf.append(new StringBuilder("\ttry {").append(LF).toString());
      buf.append(new StringBuilder("\t\twindow.close();").append(LF).toString());
      buf.append(new StringBuilder("\t}catch(ex) { }").append(LF).toString());
      buf.append(new StringBuilder("<%}%>").append(LF).toString());
    }
	buf.append(new StringBuilder("</script>").append(LF).toString());
    buf.append(new StringBuilder("<%").append(LF).toString());
    buf.append(new StringBuilder("//#have i told you lately that it success").append(LF).toString());
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code begin;").append(LF).toString());
	if(pidhat != null) {
	  StringBuffer pbuf = (StringBuffer) pidhat.get(new StringBuilder().append(pid).toString());
      if(pbuf != null) {
        buf.append(pbuf.toString());
      }
      pidhat.remove(new StringBuilder().append(pid).toString());
    }
    buf.append(new StringBuilder("//#(").append(pid).append(") programmer code end;").append(LF).toString());
  	buf.append(new StringBuilder("%>").append(LF).toString());
    buf.append(new StringBuilder("<%} else {").append(LF).toString());
    buf.append(new StringBuilder("\tif(fsGlobal.changeMode()) {%>").append(LF).toString());
    buf.append(new StringBuilder("<script language=\"JavaScript\">").append(LF).toString());
    buf.append(new StringBuilder("\ttry {").append(LF).toString());
    buf.append(new StringBuilder("\t\twindow.close();").append(LF).toString());
    buf.append(new StringBuilder("\t}catch(ex) { }").append(LF).toString());
    buf.append(new StringBuilder("</script>").append(LF).toString());
  	buf.append(new StringBuilder("\t<%}").append(LF).toString());
  	buf.append(new StringBuilder("}%>").append(LF).toString());
  	return buf;
  }


  /**
   * Generates the detail grid screen of the first detail layer.
   * <OL>
   *  <LI>create a grid form
   *  <LI>output detform scripts
   * </OL>
   */
  protected StringBuffer generateDetailGridScreen (Hashtable pidhat,Hashtable jshat,Vector layerlist,String beanName,String detailTag,String controller,StringBuffer actbuf,String mainTarget,boolean activityFlag,String mainPage,StringBuffer langbuf,String mainFormName,Hashtable fieldCodeHat,Map labelMap) throws Exception
  {
    if(layerlist==null) return null;
    formName = null;
    StringBuffer outbuf = null;
    chapter = 0;
    limit = 0;
    int sid = 10000;
    if(layerlist.size()>0) {
      StringBuffer buf1,buf2,buf3,buf8;
      gridEntryFlag = false;
      System.out.println("generate page ... "+detailTag);
      Hashtable fnamehat = new Hashtable();
      int i = 0;
      Hashtable scrhat = (Hashtable)layerlist.elementAt(i);
      if(scrhat==null) return outbuf;
      setDetailTitle((String)scrhat.get("title"));
      setDetailBean((String)scrhat.get("bean"));
      Vector list = (Vector)scrhat.get(detailTag);
      if(list==null) return outbuf;
      String formname = (String)scrhat.get("name");
      if(formname==null || formname.equals("")) {
        formname = "detform"+(i+1);
      }
      formName = formname;
      try { chapter = Integer.parseInt((String)scrhat.get("chapter")); }catch(Exception e) {}
      try { limit = Integer.parseInt((String)scrhat.get("limit")); }catch(Exception e) {}
      String grouper = (String)scrhat.get("grouper");
      target = (String)scrhat.get("target");
      String seqnoflag = (String)scrhat.get("seqno");
      StringBuffer targetbuf = new StringBuffer();
      if(target!=null) {
        if(!target.trim().equals("")) {
          String tw = (String)scrhat.get("targetwidth");
          String th = (String)scrhat.get("targetheight");
          if(target.equalsIgnoreCase("true")) {
            target = getProgramName()+detailTag+"window";
          }
          targetbuf.append("luanchWindow('"+target+"'");
          if(tw!=null) if(!tw.equals("")) targetbuf.append(","+tw);
          if(th!=null) if(!th.equals("")) {
            if(tw==null) targetbuf.append(",0");
            else if(tw.equals("")) targetbuf.append(",0");
            targetbuf.append(","+th);
          }
          targetbuf.append(")");
        }
      }
      String insert = (String)scrhat.get("insert");
      String insclass = (String)scrhat.get("insertclass");
      String instclass = (String)scrhat.get("instableclass");
      String insrclass = (String)scrhat.get("insrowclass");
      String inscclass = (String)scrhat.get("inscolclass");
      if(instclass==null) instclass = "instableclass";
      if(insrclass==null) insrclass = "insrowclass";
      if(inscclass==null) inscclass = "inscolclass";
      String addon = (String)scrhat.get("addontable");
      String defmode = (String)scrhat.get("defaultmode");
      if(defmode==null) defmode = "add";
      else if(defmode.trim().equals("")) defmode = "add";
      int defrows = 0;
      try {
        defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
      }catch(Exception e) {}
      //
      // header
      //
      buf1 = new StringBuffer();
      buf2 = new StringBuffer();
      buf3 = new StringBuffer();
      buf8 = new StringBuffer();
      outbuf = new StringBuffer();
      outbuf.append("<input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input>"+LF);
      outbuf.append("<input type=\"button\" name=\"fsRemoveButton\" value=\"Delete\" class=\"buttonremove\" onclick=\"fsDeleteRecord()\"></input>"+LF);
      outbuf.append("<input type=\"button\" name=\"fsPostButton\" value=\"Post\" class=\"buttonsave\" onclick=\"fsPostRecords()\"></input>"+LF);
      String insformname = "fs_"+formname;
      //
      // table header
      //
      boolean found = false;
      boolean iflag = false;
      int totalcol = 0;
      if(list.size()>0) {
        StringBuffer headerbuf;
        StringBuffer rowbuf = new StringBuffer();
        StringBuffer columnbuf = new StringBuffer();
        headerbuf = new StringBuffer();
        // check if action is ok
        if(grouper!=null) {
          if(!grouper.trim().equals("")) {
            columnbuf.append("<fieldset class=\"fstclass\">"+LF);
            columnbuf.append("<legend>"+grouper+"</legend>"+LF);
          }
        }
        columnbuf.append("<table cellspacing=\"0\">"+LF);
        int jsz = list.size();
        for(int j=0;j<jsz;j++) {
          Hashtable rowhat = (Hashtable)list.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("action");
          if(rowvec==null) continue;
          found = true;
          columnbuf = new StringBuffer();
          String rowclass = (String)rowhat.get("rowclass");
          if(rowclass==null) rowclass = getDefault("rowclass");
          String colclass = (String)rowhat.get("colclass");
          if(colclass==null) colclass = getDefault("columnclass");
          String tclass = (String)rowhat.get("dclass");
          if(tclass==null) tclass = getDefault("tableclass");
          if(grouper!=null) {
            if(!grouper.trim().equals("")) {
              columnbuf.append("<fieldset class=\"fstclass\">"+LF);
              columnbuf.append("<legend>"+grouper+"</legend>"+LF);
            }
          }
          columnbuf.append("<table cellspacing=\"0\"");
          if(tclass!=null)
            columnbuf.append(" class=\""+tclass+"\"");
          if(addon!=null) {
            if(!addon.trim().equals("")) {
              columnbuf.append(" "+addon);
            }
          }
          columnbuf.append(">"+LF);
          columnbuf.append("<tr><td>"+LF);
          rowbuf.append("	<tr");
          if(rowclass!=null)
            rowbuf.append(" class=\""+rowclass+"\"");
          rowbuf.append(">"+LF);
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if(xmltag!=null) if(xmltag.equals("bypass")){
              String xmlbypass = (String)inhat.get("XMLBYPASS");
              if(xmlbypass==null) continue;
              rowbuf.append(xmlbypass+LF);
              continue;
            }
            BeanInput inf = new BeanInput(inhat);
            if(inf==null) continue;
            int type = inf.getActionType();
            // 99: plain html item, 97: action item
            if(type==99) {
              String instr = inf.parseInput();
              rowbuf.append("	<td");
              if(colclass!=null)
                { rowbuf.append(" class=\""); rowbuf.append(colclass); rowbuf.append("\""); }
              rowbuf.append(">"+LF);
              rowbuf.append("		"+instr+LF);
              rowbuf.append("	</td>"+LF);
            }
            else if(type==97 && inf.isActionTag()) {
              String instr = inf.parseInput();
              rowbuf.append("	<td");
              if(colclass!=null)
                { rowbuf.append(" class=\""); rowbuf.append(colclass); rowbuf.append("\""); }
              rowbuf.append(">"+LF);
              rowbuf.append("			"+instr+LF);
              rowbuf.append("	</td>"+LF);
            }
          }
          rowbuf.append(	"	</tr>"+LF);
          break;
        }
        // found it
        if(found) {
          iflag = true;
          BeanInput hidden = new BeanInput("fsAction");
          hidden.setTag("hidden");
          hidden.setType("string");
          buf1.append(columnbuf.toString());
          buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
          if(target!=null) {
            if(!target.trim().equals("")) {
              buf1.append(" target=\""+target+"\" onsubmit=\""+targetbuf.toString()+"\"");
            }
          }
          buf1.append(">"+LF);
          // action
          hidden.setCode(defmode);
          String actstr = hidden.parseInput();
          buf1.append("	"+actstr+LF);
          hidden.setCode(null);
          // activity accessor
          if(activityFlag) {
            hidden.setName("fsActivity");
            actstr = hidden.parseInput("fsAccessor");
            buf1.append("	"+actstr+LF);
          }
          // mode ..
          if(sublist.size()>0) {
            hidden.setName("fsMode");
            hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
            actstr = hidden.parseInput();
            buf1.append("	"+actstr+LF);
          }
          if(chapter>0) {
            hidden.setName("fsChapter");
            hidden.setCode(""+chapter);
            actstr = hidden.parseInput();
            buf1.append("	"+actstr+LF);
            hidden.setName("fsPage");
            hidden.setCode(null);
            actstr = hidden.parseInput("fsGlobal");
            buf1.append("	"+actstr+LF);
            if(limit>0) {
              hidden.setName("fsLimit");
              hidden.setCode(""+limit);
              actstr = hidden.parseInput();
              buf1.append("	"+actstr+LF);
            }
          }
          if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
            hidden.setName("fsTarget");
            hidden.setCode(target!=null && !target.trim().equals("")?target:mainTarget);
            actstr = hidden.parseInput();
            buf1.append("	"+actstr+LF);
          }
          sid = 120000;
          buf1.append("<%"+LF);
          buf1.append("//#try to control this action yourself"+LF);
          buf1.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf1.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf1.append("//#("+sid+") programmer code end;"+LF);
          buf1.append("%>"+LF);
          buf1.append(rowbuf.toString());
          sid = 130000;
          buf1.append("<%"+LF);
          buf1.append("//#try to control this action yourself"+LF);
          buf1.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf1.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf1.append("//#("+sid+") programmer code end;"+LF);
          buf1.append("%>"+LF);
        }
        // otherwise an insert button form, if any
        else {
          if(insert!=null) {
            if(!insert.equals("")) {
              iflag = true;
              BeanInput hidden = new BeanInput("fsAction");
              hidden.setTag("hidden");
              hidden.setType("string");
              if(grouper!=null) {
                if(!grouper.trim().equals("")) {
                  buf1.append("<fieldset class=\"fstclass\">"+LF);
                  buf1.append("<legend>"+grouper+"</legend>"+LF);
                }
              }
              buf1.append("<table cellspacing=\"0\"");
              if(instclass!=null)
                buf1.append(" class=\""+instclass+"\"");
              buf1.append(">"+LF);
              buf1.append("<tr><td>"+LF);
              buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
              if(target!=null) {
                if(!target.trim().equals("")) {
                  buf1.append(" target=\""+target+"\" onsubmit=\""+targetbuf.toString()+"\"");
                }
              }
              buf1.append(">"+LF);
              // action
              hidden.setCode(defmode);
              String actstr = hidden.parseInput();
              buf1.append("	"+actstr+LF);
              // mode ..
              hidden.setName("fsMode");
              hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
              actstr = hidden.parseInput();
              buf1.append("	"+actstr+LF);
              hidden.setCode(null);
              // activity accessor
              if(activityFlag) {
                hidden.setName("fsActivity");
                actstr = hidden.parseInput("fsAccessor");
                buf1.append("	"+actstr+LF);
              }
              if(chapter>0) {
                hidden.setName("fsChapter");
                hidden.setCode(""+chapter);
                actstr = hidden.parseInput();
                buf1.append("	"+actstr+LF);
                hidden.setName("fsPage");
                hidden.setCode(null);
                actstr = hidden.parseInput("fsGlobal");
                buf1.append("	"+actstr+LF);
                if(limit>0) {
                  hidden.setName("fsLimit");
                  hidden.setCode(""+limit);
                  actstr = hidden.parseInput();
                  buf1.append("	"+actstr+LF);
                }
              }
              if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
                hidden.setName("fsTarget");
                hidden.setCode(target!=null && !target.trim().equals("")?target:mainTarget);
                actstr = hidden.parseInput();
                buf1.append("	"+actstr+LF);
              }
              // insert button
              Hashtable bhat1 = new Hashtable();
              bhat1.put("name","insertButton");
              bhat1.put("type","submit");
              bhat1.put("label",insert);
              bhat1.put("action",defmode);
              if(insclass!=null) bhat1.put("class",insclass);
              BeanInput btn1 = new BeanInput(bhat1);
              buf1.append("	<tr");
              if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
              buf1.append(">"+LF);
              buf1.append("		<td");
              if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
              buf1.append(">"+LF);
              buf1.append("			"+btn1.parseInput()+LF);
              buf1.append("		</td>"+LF);
              buf1.append("	</tr>"+LF);
            }
          }
        }
        if(!iflag) {
          if(grouper!=null) {
            if(!grouper.trim().equals("")) {
              headerbuf.append("<fieldset class=\"fstclass\">"+LF);
              headerbuf.append("<legend>"+grouper+"</legend>"+LF);
            }
          }
        }
        headerbuf.append("<table id=\"fsDetailTable"+(i+1)+"\"");
        String tclass = (String)scrhat.get("detclass");
        if(tclass==null) tclass = (String)scrhat.get("class");
        if(tclass==null) tclass = getDefault("detailtableclass");
        if(tclass!=null)
          { headerbuf.append(" class=\""); headerbuf.append(tclass); headerbuf.append("\""); }
        String addont = (String)scrhat.get("addondettable");
        if(addont==null) addont = addon;
        if(addont!=null) {
          if(!addont.trim().equals("")) {
            headerbuf.append(" "+addont);
          }
        }
        headerbuf.append(" cellspacing=\"0\"");
        headerbuf.append(">"+LF);
        headerbuf.append("<tbody id=\"fsDetailTableBody"+(i+1)+"\">"+LF);
        //
        // table row
        //
        headerbuf.append("<tr");
        String headclass = (String)scrhat.get("headclass");
        String rowclass = (String)scrhat.get("rowclass");
        if(rowclass==null) rowclass = getDefault("rowclass");
        if(headclass==null) headclass = rowclass;
        if(headclass!=null)
          { headerbuf.append(" class=\""); headerbuf.append(headclass); headerbuf.append("\""); }
        headerbuf.append(">"+LF);
        String thclass = (String)scrhat.get("thclass");
        if(thclass==null) thclass = "dhclass";
        //
        // table header
        //
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",getDefault("labelclass"),getProgramName(),null,null,false);
            langbuf.append("		"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
            headerbuf.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
            totalcol++;
          }
        }
        if(labelMap==null) labelMap = new TreeMap(); // keep labels
        boolean orderFlag = false;
        int index = 0;
        int jsz1 = list.size();
        for(int j=0;j<jsz1;j++) {
          Hashtable rowhat = (Hashtable)list.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          String order = (String)rowhat.get("order");
          if(order!=null) if(order.trim().equals("true")) orderFlag = true;
          if(rowvec==null) continue;
          String showcol = (String)rowhat.get("show");
          if(showcol!=null) if(showcol.equalsIgnoreCase("false")) continue;
          String hiding = (String)rowhat.get("hidden");
          boolean hflag = hiding!=null?hiding.equalsIgnoreCase("true"):false;
          String grouping = (String)rowhat.get("grouping");
          String ialign = (String)rowhat.get("itemalign");
          boolean gflag = grouping!=null?!grouping.equalsIgnoreCase("false"):true;
          if(gflag) if(!hflag) headerbuf.append("	<th class=\""+thclass+"\">");
          boolean bflag = false;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {
            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if(xmltag!=null) if(xmltag.equals("bypass")) continue;
            BeanInput inf = new BeanInput(inhat);
            if(inf==null) continue;
            String hide = inf.get("hidden");
            if(hide!=null && hide.equalsIgnoreCase("true")) {
              bflag = true;
              fnamehat.put(inf.getName(),inf.getName());
              continue;
            }
            String showing = inf.get("show");
            if(showing!=null) if(showing.equalsIgnoreCase("false")) continue;
            if(inf.getActionType()!=99 && fnamehat.get(inf.getName())==null) {
              String label = inf.getLabel();
              String htitle = inf.get("title");
              if(htitle!=null && !htitle.trim().equals("")) {
                label = htitle;
              }
              else if(label==null || label.trim().equals("")) {
                if(inf.get("caption")!=null) label = inf.get("caption");
              }
              //
              // collect all labels for grid
              //
              KeyPair kp = new KeyPair(inf.getName(),label,inf.getEditor());
              kp.input = inf;
              if(ialign!=null) if(!ialign.trim().equals("")) kp.align = ialign;
              labelMap.put(new Integer(index++),kp);
              String fieldset = (String)rowhat.get("fieldset");
              if(fieldset!=null) if(!fieldset.trim().equals("")) label = fieldset;
              if(order!=null && order.trim().equals("true")) {
                if(!gflag) headerbuf.append("	<th class=\""+thclass+"\">");
                headerbuf.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
                if(chapter>0) {
                  headerbuf.append("&fsPage=<%=fsGlobal.getFsPage()%>");
                }
                String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null,null,false);
                langbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                headerbuf.append("\">"+labeltag+"</a>");
                if(!gflag) {
                  headerbuf.append("</th>"+LF);
                  totalcol++;
                }
                bflag = true;
              }
              else {
                if(!gflag) headerbuf.append("	<th class=\""+thclass+"\">");
                String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null,null,false);
                langbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                headerbuf.append(labeltag);
                if(!gflag) {
                  headerbuf.append("</th>"+LF);
                  totalcol++;
                }
                bflag = true;
              }
            }
            fnamehat.put(inf.getName(),inf.getName());
          }
          if(!bflag) headerbuf.append("&nbsp;");
          if(gflag && !hflag) {
            headerbuf.append("</th>"+LF);
            totalcol++;
          }
        }
        sid = 30000;
        headerbuf.append("<%"+LF);
        headerbuf.append("//#you've got a way to add header"+LF);
        headerbuf.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) headerbuf.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        headerbuf.append("//#("+sid+") programmer code end;"+LF);
        headerbuf.append("%>"+LF);
        headerbuf.append("</tr>"+LF);
        // add table contents first for default rows
        if(defrows>0) buf2.append(headerbuf.toString());
        //
        // table contens
        //
        buf2.append("<%"+LF);
        buf2.append("{"+LF);
        sid = 40000;
        buf2.append("//#initialize code begin standing still"+LF);
        buf2.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf2.append("//#("+sid+") programmer code end;"+LF);
        if(defrows>0) {
          buf2.append("int fsLines = 0;"+LF);
        }
        // check bean
        String belement = "elements";
        String bvar = "fsElements";
        if(detailTag.equals("master")) {
          belement = "masters";
          bvar = "fsMasters";
        }
        buf2.append("Enumeration "+bvar+" = fs"+beanName+"."+belement+"();"+LF);
        buf2.append("if("+bvar+"!=null) { "+LF);
        sid = 50000;
        buf2.append("	//#assign value to variables what took you so long?"+LF);
        buf2.append("	//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf2.append("	//#("+sid+") programmer code end;"+LF);
        if(orderFlag) {
          buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
          buf2.append("	if(fsSorter!=null) {"+LF);
          buf2.append("		fs"+beanName+".sort(fsSorter);"+LF);
          if(chapter>0) {
            buf2.append("		fsGlobal.obtainPage(request);"+LF);
          }
          buf2.append("	}"+LF);
        }
        if(defrows<=0) {
          buf2.append("%>"+LF);
          buf2.append(headerbuf.toString());
          buf2.append("<%"+LF);
          buf2.append("	int fsLines = 0;"+LF);
        }
        if(chapter>0 || (seqnoflag!=null && (seqnoflag.equalsIgnoreCase("true"))))
          buf2.append("	int fsRows = 0;"+LF);
        buf2.append("	String fsRowclass = \"\";"+LF);
        buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
        // define element
        String abean = "fs"+getDetailBean();
        buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
        if(chapter>0 || (seqnoflag!=null && (seqnoflag.equalsIgnoreCase("true")))) {
          buf2.append("		fsRows++;"+LF);
        }
        if(chapter>0) {
          buf2.append("		if(fsGlobal.nextChapter(fsRows)) continue;"+LF);
        }
        // only non-null elements
        buf2.append("		if("+abean+"!=null) {"+LF);
        // fsRowclass
        buf3.append("			fsLines++;"+LF);
        buf3.append("			fsRowclass = \"odd\";"+LF);
        buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
        sid = 60000;
        buf3.append("			//#increase instruction supreme"+LF);
        buf3.append("			//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("			//#("+sid+") programmer code end;"+LF);
        buf3.append("%>"+LF);
        buf8.append("<tr");
        if(rowclass!=null)
          { buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\""); }
        buf8.append(">"+LF);
        buf8.append("	<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
        if(target!=null) {
          if(!target.trim().equals("")) {
            buf8.append(" target=\""+target+"\" onsubmit=\""+targetbuf.toString()+"\"");
          }
        }
        buf8.append(">"+LF);
        BeanInput hidden = new BeanInput("fsAction");
        hidden.setTag("hidden");
        hidden.setType("string");
        // each record row posts an edit action
        hidden.setCode("edit");
        // action
        String actstr = hidden.parseInput();
        buf8.append("	"+actstr+LF);
        // activity accessor
        hidden.setCode(null);
        if(activityFlag) {
          hidden.setName("fsActivity");
          actstr = hidden.parseInput("fsAccessor");
          buf8.append("	"+actstr+LF);
        }
        if(chapter>0) {
          hidden.setName("fsChapter");
          hidden.setCode(""+chapter);
          actstr = hidden.parseInput();
          buf8.append("	"+actstr+LF);
          hidden.setName("fsPage");
          hidden.setCode(null);
          actstr = hidden.parseInput("fsGlobal");
          buf8.append("	"+actstr+LF);
          if(limit>0) {
            hidden.setName("fsLimit");
            hidden.setCode(""+limit);
            actstr = hidden.parseInput();
            buf8.append("	"+actstr+LF);
          }
        }
        if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
          hidden.setName("fsTarget");
          hidden.setCode(target!=null && !target.trim().equals("")?target:mainTarget);
          actstr = hidden.parseInput();
          buf8.append("	"+actstr+LF);
        }
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
          }
        }
        //
        // table tuples
        //
        fnamehat.clear();
        int jsz2 = list.size();
        for(int j=0;j<jsz2;j++) {
          Hashtable rowhat = (Hashtable)list.elementAt(j);
          if(rowhat==null) continue;
          Vector rowvec = (Vector)rowhat.get("input");
          if(rowvec==null) continue;
          String showcol = (String)rowhat.get("show");
          String grouping = (String)rowhat.get("grouping");
          boolean gflag = grouping!=null?!grouping.equalsIgnoreCase("false"):true;
          String colclass = (String)rowhat.get("dcolclass");
          if(colclass==null) colclass = getDefault("columnclass");
          String ialign = (String)rowhat.get("itemalign");
          StringBuffer abuf = new StringBuffer();
          boolean hideflag = false;
          int ksz = rowvec.size();
          for(int k=0;k<ksz;k++) {

            Hashtable inhat = (Hashtable)rowvec.elementAt(k);
            String xmltag = (String)inhat.get("XMLTAG");
            if(xmltag!=null) if(xmltag.equals("bypass")) continue;

            BeanInput inf = new BeanInput(inhat);
            if(inf==null) continue;

            hideflag = false;
            String hide = inf.get("hidden");
            if(hide!=null && hide.equalsIgnoreCase("true")) {
              hideflag = true;
              BeanInput hinput = new BeanInput();
              hinput.setTag("hidden");
              hinput.setType("string");
              hinput.setName(inf.getName());
              String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
              buf2.append("			"+bstr+LF);
              String code = "<%=fs_"+inf.getName()+"%>";
              hinput.setCode(code);
              String astr = hinput.parseInput();
              abuf.append("	"+astr+LF);
            }
            else {
              boolean display = true;
              String showing = inf.get("show");
              if(showing!=null) if(showing.equalsIgnoreCase("false")) display = false;
              int type = inf.getActionType();
              if(type==99) {

                String instr = inf.parseInput();
                // a column that is not shown skips the item entirely
                if(showcol!=null) if(showcol.equalsIgnoreCase("false")) continue;
                if(display) abuf.append("		"+instr+LF);

              }
              else
              if(type==98) {

                if(fnamehat.get(inf.getName())!=null) continue;
                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                buf2.append("			"+bstr+LF);
                String code = "<%=fs_"+inf.getName()+"%>";
                String astr = inf.parseInput(null,true);
                buf1.append("	"+astr+LF);
                inf.setCode(code);
                String instr = inf.parseInput(null,true);
                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                  buf8.append("	"+instr+LF);
                }
                else {
                  abuf.append("		"+instr+LF);
                  if(display) abuf.append("		"+code+LF);
                }

              }
              else
              if(type==97) {

                if(fnamehat.get(inf.getName())!=null) continue;
                hidden.setName(inf.getName());
                hidden.setTag("hidden");
                hidden.setCode(null);
                String astr = hidden.parseInput();
                buf1.append("	"+astr+LF);
                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                buf2.append("			"+bstr+LF);
                String code = "<%=fs_"+inf.getName()+"%>";
                hidden.setCode(code);
                String instr = hidden.parseInput();
                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                  buf8.append("	"+instr+LF);
                }
                else {
                  abuf.append("		"+instr+LF);
                  if(display) {
                    inf.setLabel(code);
                    boolean required = inf.isRequired();
                    inf.setRequired(false);
                    if(inf.getTag().equals("checkbox")) {
                      Hashtable bhat = new Hashtable();
                      bhat.put("value",inf.get("value"));
                      bhat.put("caption"," ");
                      BeanInput box = new BeanInput(bhat);
                      box.setName(inf.getName()+"_box");
                      box.setTag(inf.getTag());
                      box.setCode(code);
                      instr = box.parseInput();
                    }
                    else {
                      if(inf.getAction()!=null && !inf.getAction().equals("")) {
                        String addonclick = (String)inhat.get("addonclick");
                        if(addonclick==null) inhat.put("addonclick","submit();");
                        instr = inf.parseAnchor(null,null,"_detlabel");
                        if(addonclick==null) inhat.remove("addonclick");
                      }
                      else {
                        instr = inf.parseLabel(null,null,"_detlabel");
                      }
                    }
                    abuf.append("		"+instr+LF);
                    inf.setRequired(required);
                  }
                }

              }
            }
            fnamehat.put(inf.getName(),inf.getName());
            // ungrouped items get a column each
            if(!gflag) {
              if(!abuf.toString().equals("")) {
                if(!hideflag) {
                  buf8.append("	<td");
                  if(colclass!=null)
                    { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                  if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                  buf8.append(">"+LF);
                  buf8.append(abuf.toString());
                  buf8.append("	</td>"+LF);
                }
                else {
                  buf8.append(abuf.toString());
                }
                abuf = new StringBuffer();
              }
            }
          }
          // grouped items share one column
          if(gflag) {
            if(!abuf.toString().equals("")) {
              if(!hideflag) {
                buf8.append("	<td");
                if(colclass!=null)
                  { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                buf8.append(">"+LF);
                buf8.append(abuf.toString());
                buf8.append("	</td>"+LF);
              }
              else {
                buf8.append(abuf.toString());
              }
            }
          }
        }
        buf3.append(buf8.toString());
        //
        // an extra for the future expansion
        //
        buf3.append("<%"+LF);
        sid = 70000;
        buf3.append("//#may it be any columns"+LF);
        buf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("//#("+sid+") programmer code end;"+LF);
        buf3.append("%>"+LF);
        buf3.append("	</form>"+LF);
        buf3.append("</tr>"+LF);
        buf3.append("	<%}%>"+LF);
        buf3.append("<%}%>"+LF);
        // default add rows for ready-to-update
        if(defrows>0) {
          int arows = defrows;
          if(chapter>0) { if(defrows>chapter || defrows<chapter) arows = chapter; }
          buf3.append("<%int fsDefaultLines = "+arows+";"+LF);
          buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {"+LF);
          buf3.append("	fsRowclass = \"odd\";"+LF);
          buf3.append("	if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
          buf3.append("%>"+LF);
          buf3.append("<tr");
          if(rowclass!=null)
            { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
          buf3.append(">"+LF);
          buf3.append("	<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
          buf3.append("	<td>&nbsp;</td>"+LF);
          buf3.append("	<%}%>"+LF);
          buf3.append("</tr>"+LF);
          buf3.append("<%}%>"+LF);
        }
        buf3.append("<%"+LF);
        sid = 80000;
        buf3.append("//#even if you need more rows"+LF);
        buf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("//#("+sid+") programmer code end;"+LF);
        buf3.append("%>"+LF);
        buf3.append("</tbody>"+LF);
        buf3.append("</td></tr>"+LF);
        buf3.append("</table>"+LF);
        if(grouper!=null) {
          if(!grouper.trim().equals("")) {
            buf3.append("</fieldset>"+LF);
          }
        }
        if(chapter>0) {
          buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
          buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
          buf3.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\" autocomplete=\"off\">"+LF);
          buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
          buf3.append("	<center>"+LF);
          buf3.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
          buf3.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
          buf3.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
          if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
            String atarget = target!=null && !target.trim().equals("")?target:mainTarget;
            buf3.append("		<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
          }
          if(activityFlag) {
            hidden.setCode(null);
            hidden.setName("fsActivity");
            actstr = hidden.parseInput("fsAccessor");
            buf3.append("		"+actstr+LF);
          }
          if(limit>0) buf3.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
          buf3.append("	<%int fsPageNumber = 0;"+LF);
          if(limit>0) {
            buf3.append("	int fsPageNo = 0;"+LF);
            buf3.append("	int fsTotalPage = 0;"+LF);
            buf3.append("	if(fsGlobal.getFsLimit()>0) {"+LF);
            buf3.append("		fsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
            buf3.append("		if((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
            buf3.append("		if(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
            buf3.append("		<%}"+LF);
            buf3.append("	}"+LF);
          }
          buf3.append("	for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
          buf3.append("		fsPageNumber++;"+LF);
          if(limit>0) {
            buf3.append("		if(fsGlobal.getFsLimit()>0) {"+LF);
            buf3.append("			if(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
            buf3.append("			fsPageNo++;"+LF);
            buf3.append("			if(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
            buf3.append("				<%break;"+LF);
            buf3.append("			}"+LF);
            buf3.append("		}"+LF);
          }
          buf3.append("		String fsStyle = \"\";"+LF);
          buf3.append("		if(fsGlobal.getFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";"+LF);
          buf3.append("	%>"+LF);
          buf3.append("		<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
          buf3.append("	<%}%>"+LF);
          if(limit>0) {
            buf3.append("	<%if(fsGlobal.getFsLimit()<fsPageNo) {"+LF);
            buf3.append("		fsPageNumber = 0;"+LF);
            buf3.append("		for(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>"+LF);
            buf3.append("		<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>"+LF);
            buf3.append("	<%}%>"+LF);
          }
          buf3.append("	</center>"+LF);
          buf3.append("	</td></tr>"+LF);
          buf3.append("	</form>"+LF);
          buf3.append("</table>"+LF);
          buf3.append("<%}%>"+LF);
        }
        buf3.append("<%"+LF);
        sid = 90000;
        buf3.append("//#any suggestion when it's over"+LF);
        buf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf3.append("//#("+sid+") programmer code end;"+LF);
        // default for no rows
        buf3.append("}");
        if(defrows>0) {
          int arows = defrows;
          if(chapter>0) { if(defrows>chapter || defrows<chapter) arows = chapter; }
          buf3.append(" else {"+LF);
          buf3.append("	for(int i=0;i<"+arows+";i++) {"+LF);
          buf3.append("		String fsRowclass = \"odd\";"+LF);
          buf3.append("		if((i%2)==0) fsRowclass = \"event\";%>"+LF);
          buf3.append("<tr");
          if(rowclass!=null)
            { buf3.append(" class=\""); buf3.append("<%=fsRowclass%> "); buf3.append(rowclass); buf3.append("\""); }
          buf3.append(">"+LF);
          buf3.append("		<%for(int j=0;j<"+totalcol+";j++) {%>"+LF);
          buf3.append("	<td>&nbsp;</td>"+LF);
          buf3.append("		<%}%>"+LF);
          buf3.append("	<%}%>"+LF);
          buf3.append("</tbody>"+LF);
          buf3.append("</td></tr>"+LF);
          buf3.append("</table>"+LF);
          if(grouper!=null) {
            if(!grouper.trim().equals("")) {
              buf3.append("</fieldset>"+LF);
            }
          }
          buf3.append("<%"+LF);
          sid = 100000;
          buf3.append("//#what would you like to do when you say nothing at all"+LF);
          buf3.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf3.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf3.append("//#("+sid+") programmer code end;"+LF);
          buf3.append("}");
        }
        else {
          buf3.append(" else {"+LF);
          sid = 100000;
          buf3.append("//#what would you like to do when you say nothing at all"+LF);
          buf3.append("//#("+sid+") programmer code begin;"+LF);
          if(pidhat!=null) {
            StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
            if(pbuf!=null) buf3.append(pbuf.toString());
            pidhat.remove(""+sid);
          }
          buf3.append("//#("+sid+") programmer code end;"+LF);
          buf3.append("}");
        }
        buf3.append("}");
        buf3.append("%>"+LF);
        //
        // close form and table
        //
        sid = 20000;
        buf1.append("<%"+LF);
        buf1.append("//#any action command controller right here waiting"+LF);
        buf1.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf1.append("//#("+sid+") programmer code end;"+LF);
        buf1.append("%>"+LF);
        buf1.append(" </form>"+LF);
        buf1.append("</table>"+LF); // grouper table
        sid = 110000;
        buf1.append("<%"+LF);
        buf1.append("//#try to control this form yourself"+LF);
        buf1.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) buf1.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        buf1.append("//#("+sid+") programmer code end;"+LF);
        buf1.append("%>"+LF);
        //
        // scripts
        //
        sid = 10000;
        outbuf.append("<%"+LF);
        outbuf.append("//#header awaiting we've got it going on"+LF);
        outbuf.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) outbuf.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        outbuf.append("//#("+sid+") programmer code end;"+LF);
        outbuf.append("%>"+LF);
        if(iflag) outbuf.append(buf1.toString());
        StringBuffer grdbuf1 = new StringBuffer();
        StringBuffer grdbuf2 = new StringBuffer();
        StringBuffer grdbuf3 = new StringBuffer();
        //
        // XSL stylesheet
        //
        grdbuf1.append("<XML id=\"fs_gXSLDocs\">"+LF);
        grdbuf1.append("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
        grdbuf1.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"+LF);
        grdbuf1.append("<xsl:template match=\"/\">"+LF);
        grdbuf1.append("<rows>"+LF);
        grdbuf1.append("<xsl:for-each select=\"schema/collects/row\">"+LF);
        grdbuf1.append("<row>"+LF);
        grdbuf1.append("<xsl:attribute name=\"id\"><xsl:value-of select=\"position() - 1\"/></xsl:attribute>"+LF);
        StringBuffer gbuf1 = new StringBuffer(); // header
        StringBuffer gbuf2 = new StringBuffer(); // align
        StringBuffer gbuf3 = new StringBuffer(); // type
        StringBuffer gbuf4 = new StringBuffer(); // sorting
        StringBuffer gbuf5 = new StringBuffer(); // width
        StringBuffer gbuf7 = new StringBuffer(); // extra scripts
        int fixedRow = 0;
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            grdbuf1.append("<cell><xsl:value-of select=\"position()\"/></cell>"+LF);
            gbuf1.append("#"); gbuf2.append("right"); gbuf3.append("cntr"); gbuf4.append("na"); gbuf5.append("30");
            fixedRow = 1;
          }
        }
        grdbuf1.append("<cell></cell>"+LF); // gridentry row
        if(!gbuf1.toString().equals("")) { gbuf1.append(","); }
        if(!gbuf2.toString().equals("")) { gbuf2.append(","); }
        if(!gbuf3.toString().equals("")) { gbuf3.append(","); }
        if(!gbuf4.toString().equals("")) { gbuf4.append(","); }
        if(!gbuf5.toString().equals("")) { gbuf5.append(","); }
        gbuf1.append(" "); gbuf2.append("center"); gbuf3.append("ed"); gbuf4.append("na"); gbuf5.append("30");
        // add data fields
        int idx = 0;
        Iterator it = labelMap.keySet().iterator();
        for(;it.hasNext();) {
          idx++;
          Integer key = (Integer)it.next();
          KeyPair kp = (KeyPair)labelMap.get(key);
          if(!gbuf1.toString().equals("")) { gbuf1.append(","); }
          if(!gbuf2.toString().equals("")) { gbuf2.append(","); }
          if(!gbuf3.toString().equals("")) { gbuf3.append(","); }
          if(!gbuf4.toString().equals("")) { gbuf4.append(","); }
          if(!gbuf5.toString().equals("")) { gbuf5.append(","); }
          gbuf1.append(kp.value);
          gbuf2.append(kp.align);
          gbuf3.append(kp.editor);
          gbuf4.append(kp.sorting);
          gbuf5.append("150");
          grdbuf1.append("<cell><xsl:value-of select=\""+kp.key+"\"/></cell>"+LF);
          String pic = (String)kp.input.get("picture");
          if(pic!=null) {
            gbuf7.append("	fsgrid.setPicture("+(idx+fixedRow)+",\""+pic+"\");"+LF);
          }
          String decimal = (String)kp.input.get("decimal");
          if(decimal!=null) {
            gbuf7.append("	fsgrid.setDecimal("+(idx+fixedRow)+","+decimal+");"+LF);
          }
        }
        StringBuffer sbuf = new StringBuffer();
        StringBuffer vbuf = new StringBuffer();
        {
          String filedir = "";
          generateLookupGrid(fixedRow,170000,pidhat,jshat,labelMap,filedir,sbuf,vbuf,"fsgrid");
        }
        grdbuf1.append("</row>"+LF);
        grdbuf1.append("</xsl:for-each>"+LF);
        grdbuf1.append("</rows>"+LF);
        grdbuf1.append("</xsl:template>"+LF);
        grdbuf1.append("</xsl:stylesheet>"+LF);
        grdbuf1.append("</XML>"+LF);
        //
        // JavaScript
        //
        grdbuf2.append("var fs_gxmldocs = new ActiveXObject(\"MSXML.DOMDocument\");"+LF);
        grdbuf2.append("fs_gxmldocs.async = false; "+LF);
        grdbuf2.append("var fsgrid = null; "+LF);
        grdbuf2.append("function fsCreateGrid() {"+LF);
        grdbuf2.append("	fsgrid = new dhtmlXGridObject('gridbox');"+LF);
        grdbuf2.append("	fsgrid.setImagePath(\"../xgrid/images/\");"+LF);
        grdbuf2.append("	fsgrid.setHeader(\""+gbuf1.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setSkin(\"xp\");"+LF);
        grdbuf2.append("	fsgrid.enableAlterCss(\"event\",\"odd\");"+LF);
        grdbuf2.append("	fsgrid.setColAlign(\""+gbuf2.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setColTypes(\""+gbuf3.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setColSorting(\""+gbuf4.toString()+"\");"+LF);
        grdbuf2.append("	fsgrid.setInitWidths(\""+gbuf5.toString()+"\");"+LF);
        if(chapter>0) {
          if(limit<=0) limit = 5;
          grdbuf2.append("	fsgrid.enablePaging(true,"+chapter+","+limit+",\"pagingArea\",true,\"recinfoArea\");"+LF);
        }
        grdbuf2.append("	fsgrid.pagesPrefix = \"\";"+LF);
        grdbuf2.append("	fsgrid.recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";"+LF);
        grdbuf2.append("	fsgrid.setEditable(true);"+LF);
        grdbuf2.append("	fsgrid.enableEditEvents(true,true,false);"+LF);
        grdbuf2.append("	fsgrid.setDateFormat(\"d/m/y\");"+LF);
        if(seqnoflag!=null) {
          if(seqnoflag.equalsIgnoreCase("true")) {
            grdbuf2.append("	fsgrid.setOnGridReconstructedHandler(function(){"+LF);
            grdbuf2.append("		for(var i=0;i<fsgrid.getRowsNum();i++){"+LF);
            grdbuf2.append("			fsgrid.cells2(i,0).setValue();"+LF);
            grdbuf2.append("		}"+LF);
            grdbuf2.append("	});"+LF);
          }
        }
        grdbuf2.append("	fsgrid.setOnEditCellHandler(fsDoOnCellEdit);"+LF);
        grdbuf2.append(gbuf7.toString());
        grdbuf2.append(vbuf.toString());
        sid = 140000;
        grdbuf2.append("<%"+LF);
        grdbuf2.append("//#initialize grid black or white"+LF);
        grdbuf2.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) grdbuf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        grdbuf2.append("//#("+sid+") programmer code end;"+LF);
        grdbuf2.append("%>"+LF);
        grdbuf2.append("	fsgrid.init();"+LF);
        grdbuf2.append("}"+LF);
        // search information
        StringBuffer gbuf6 = new StringBuffer();
        {
          Enumeration enf = fieldCodeHat.keys();
          for(;enf.hasMoreElements();) {
            String key = (String)enf.nextElement();
            if(!gbuf6.toString().equals("")) gbuf6.append("+\"");
            gbuf6.append("&"+key+"=\"+convert("+mainFormName+"."+key+".value)");
          }
        }
        grdbuf2.append("function fsSearchInformation() {"+LF);
        grdbuf2.append("	var url = "+mainFormName+".action+\"?fsAction=collect&fsXml=true");
        if(!fieldCodeHat.isEmpty()) grdbuf2.append(gbuf6.toString());
        grdbuf2.append(LF);
        grdbuf2.append("	fs_gxmldocs.load(url);"+LF);
        grdbuf2.append("	return fsShowContents(fs_gxmldocs);"+LF);
        grdbuf2.append("}"+LF);
        grdbuf2.append("function fsShowContents(fs_gxmldocs) {"+LF);
        grdbuf2.append("	if(handleException(fs_gxmldocs)) {"+LF);
        grdbuf2.append("		var xml = fs_gxmldocs.transformNode(fs_gXSLDocs);"+LF);
        grdbuf2.append("		fsgrid.clearAll();"+LF);
        grdbuf2.append("		fsgrid.loadXMLString(xml);"+LF);
        grdbuf2.append("		try{ fsgrid.selectCell(0,2); }catch(ex) { }"+LF);
        grdbuf2.append("	}"+LF);
        grdbuf2.append("	return false;"+LF);
        grdbuf2.append("}"+LF);
        grdbuf2.append("function fsSubmiting() {"+LF);
        grdbuf2.append("	fs_enabling = true;"+LF);
        grdbuf2.append("	return fsSearchInformation();"+LF);
        grdbuf2.append("}"+LF);
        // when loading
        grdbuf2.append("function fsLoading() {"+LF);
        grdbuf2.append("	window."+mainFormName+".attachEvent(\"onsubmit\",fsSubmiting);"+LF);
        grdbuf2.append("	fsCreateGrid();"+LF);
        grdbuf2.append("	try { fsLoadContents(); }catch(ex) { }"+LF);
        grdbuf2.append("}"+LF);
        //
        // when edit cell value
        //
        grdbuf2.append("function fsDoOnCellEdit(stage,rowIdx,colIdx,newValue,oldValue) {"+LF);
        grdbuf2.append("	if(stage==0) {"+LF);
        grdbuf2.append("		if(colIdx<="+(fixedRow)+") return false;"+LF);
        grdbuf2.append("	} else if(stage==2) {"+LF);
        grdbuf2.append("		if(colIdx>"+(fixedRow)+") {"+LF);
        grdbuf2.append("			if(!fsgrid.callEvent(\"onCellValidate\",[rowIdx,colIdx,newValue,oldValue])) {"+LF);
        grdbuf2.append("				return false;"+LF);
        grdbuf2.append("			}"+LF);
        grdbuf2.append("			if(newValue!=oldValue) {"+LF);
        grdbuf2.append("				var cell = fsgrid.cells(rowIdx,1);"+LF);
        grdbuf2.append("				if(cell && cell.getValue()==\"\") cell.setValue(\"*\");"+LF);
        grdbuf2.append("			}"+LF);
        grdbuf2.append("		}"+LF);
        grdbuf2.append("	}"+LF);
        grdbuf2.append("	return true;"+LF);
        grdbuf2.append("}"+LF);
        //
        // add record
        //
        grdbuf2.append("function fsAddRecord() {"+LF);
        grdbuf2.append("	var rowIdx = fsgrid.getRowsNum();"+LF);
        grdbuf2.append("	fsgrid.addRow(rowIdx);"+LF);
        grdbuf2.append("		var cell = fsgrid.cells(rowIdx,1);"+LF);
        grdbuf2.append("	if(cell) cell.setText(\"+\");"+LF);
        grdbuf2.append("}"+LF);
        //
        // delete record
        //
        grdbuf2.append("function fsDeleteRecord() {"+LF);
        grdbuf2.append("	var rowIdx = fsgrid.getRowIndex(fsgrid.getSelectedId());"+LF);
        grdbuf2.append("	var colIdx = fsgrid.getSelectedCellIndex();"+LF);
        grdbuf2.append("	var cell = fsgrid.cells(rowIdx,1);"+LF);
        grdbuf2.append("	if(cell) {"+LF);
        grdbuf2.append("		if(cell.getValue()==\"+\") {"+LF);
        grdbuf2.append("			fsgrid.deleteRow(rowIdx);"+LF);
        grdbuf2.append("			return;"+LF);
        grdbuf2.append("		} else if(cell.getValue()==\"-\") {"+LF);
        grdbuf2.append("			cell.setText(\"\");"+LF);
        grdbuf2.append("			return;"+LF);
        grdbuf2.append("		}"+LF);
        grdbuf2.append("		cell.setText(\"-\");"+LF);
        grdbuf2.append("	}"+LF);
        grdbuf2.append("}"+LF);
        //
        // update records
        //
        grdbuf2.append("function fsPostRecords() {"+LF);
        grdbuf2.append("	fsgrid.parentFormOnSubmit();"+LF);
        grdbuf2.append("	window.fs_gridform.submit();"+LF);
        grdbuf2.append("}"+LF);
        //
        // more extra scripts
        //
        grdbuf2.append(sbuf.toString());
        sid = 160000;
        grdbuf2.append("//#a new day has come"+LF);
        grdbuf2.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) grdbuf2.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        grdbuf2.append("//#("+sid+") programmer code end;"+LF);
        //
        // HTML
        //
        grdbuf3.append("<table id=\"recinfotable\" border=\"0\" class=\"recinfotableclass\" width=\"100%\">"+LF);
        grdbuf3.append("<tr><td id=\"recinfoArea\"></td></tr></table>"+LF);
        grdbuf3.append("<table width=\"100%\">"+LF);
        grdbuf3.append("<form name=\"fs_gridform\" target=\"fs_resultwindow\" action=\""+getProgramName()+"_gc.jsp\" autocomplete=\"off\">"+LF);
        grdbuf3.append("<tr><td>");
        grdbuf3.append("<div id=\"gridbox\" width=\"100%\" height=\"350px\"></div>"+LF);
        grdbuf3.append("</td></tr></form></table>"+LF);
        grdbuf3.append("<table id=\"pagingtable\" border=\"0\" class=\"pagingtableclass\" width=\"100%\">"+LF);
        grdbuf3.append("<tr><td id=\"pagingArea\" width=\"100%\" align=\"center\"></td></tr></table>"+LF);
        grdbuf3.append("<script language=\"JavaScript\">"+LF);
        grdbuf3.append("	window.attachEvent(\"onload\",fsLoading);"+LF);
        grdbuf3.append("</script>"+LF);
        grdbuf3.append("<div style=\"display:none\">"+LF);
        grdbuf3.append("<iframe id=\"fs_resultwindow\" name=\"fs_resultwindow\" width=\"600px\" height=\"200px\"></iframe>"+LF);
        grdbuf3.append("</div>"+LF);
        sid = 150000;
        grdbuf3.append("<%"+LF);
        grdbuf3.append("//#the end of the world?"+LF);
        grdbuf3.append("//#("+sid+") programmer code begin;"+LF);
        if(pidhat!=null) {
          StringBuffer pbuf = (StringBuffer)pidhat.get(""+sid);
          if(pbuf!=null) grdbuf3.append(pbuf.toString());
          pidhat.remove(""+sid);
        }
        grdbuf3.append("//#("+sid+") programmer code end;"+LF);
        grdbuf3.append("%>"+LF);
        //
        // all done ..
        //
        outbuf.append(grdbuf1.toString());
        outbuf.append("<script language=\"JavaScript\">"+LF);
        outbuf.append(grdbuf2.toString());
        outbuf.append("</script>"+LF);
        outbuf.append(grdbuf3.toString());
        return outbuf;
      }
    }
    return outbuf;
  }


  /*
   * Builds the JSP markup of the detail screen from the first screen entry: the action or insert form,
   * the header row, the data rows and the paging, with the programmer code blocks taken from pidhat by id.
   */
  protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields) throws Exception {
    if(scrlist==null) return null;
    
    formName = null;
    StringBuffer buf = null;

    chapter = 0;
    limit = 0;
    int pid = 10000;
    
    if(scrlist.size()>0) {
       gridEntryFlag = false;
       System.out.println("generate page ... "+tagName);
       Hashtable fnamehat = new Hashtable();
       int i = 0;
         Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
         if(scrhat==null) return buf;
         setDetailTitle((String)scrhat.get("title"));
         setDetailBean((String)scrhat.get("bean"));
           Vector scrvec = (Vector)scrhat.get(tagName);            
           if(scrvec==null) return buf;
           StringBuffer qbuf = null;

           String atype = (String)scrhat.get("type");
           String formname = (String)scrhat.get("name");
           if(formname==null || formname.equals("")) formname = "detform"+(i+1);
           formName = formname;
           String seqnoflag = (String)scrhat.get("seqno");

           String grouper = (String)scrhat.get("grouper");
           target = (String)scrhat.get("target");
           StringBuffer tbuf = new StringBuffer();
           if(target!=null && !target.trim().equals("")) {
             String tw = (String)scrhat.get("targetwidth");
             String th = (String)scrhat.get("targetheight");
             if(target.equalsIgnoreCase("true")) 
             target = getProgramName()+tagName+"window";
             tbuf.append("luanchWindow('"+target+"'");
             if(tw!=null && !tw.equals("")) tbuf.append(","+tw);
             if(th!=null && !th.equals("")) {
               if(tw==null || tw.equals("")) tbuf.append(",0");
               tbuf.append(","+th);
             }
             tbuf.append(")");
           }
           if(atype!=null) {
             if(atype.equalsIgnoreCase("enquiry")) {
                qbuf = generateEnquiryScreen(scrlist,mainBeanName,tagName,mainPage);
             } else if(atype.equalsIgnoreCase("entrygrid")) {
                return generateGridScreen(pidhat,scrlist,mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
             } else if(atype.equalsIgnoreCase("xgrid")) {
                return new StringBuffer("xgrid");
             }
           }

           try { chapter = Integer.parseInt((String)scrhat.get("chapter")); } catch(Exception ex) {}
           try { limit = Integer.parseInt((String)scrhat.get("limit")); } catch (Exception ex) {}

           String insert = (String)scrhat.get("insert");  
           String insclass = (String)scrhat.get("insertclass"); 
           String instclass = (String)scrhat.get("instableclass");
           String insrclass = (String)scrhat.get("insrowclass");
           String inscclass = (String)scrhat.get("inscolclass");
           if(instclass==null) instclass = "instableclass";
           if(insrclass==null) insrclass = "insrowclass";
           if(inscclass==null) inscclass = "inscolclass";
           String addon = (String)scrhat.get("addontable");
           String defmode = (String)scrhat.get("defaultmode");
           if(defmode==null || defmode.trim().equals(""))defmode = "add";
           int defrows = 0;
           try { defrows = Integer.parseInt((String)scrhat.get("defaultrow")); } catch(Exception ex) {}

           buf = new StringBuffer();
           StringBuffer buf1 = new StringBuffer();
           StringBuffer buf2 = new StringBuffer();
           StringBuffer buf3 = new StringBuffer();
           StringBuffer buf8 = new StringBuffer();
           
           String insformname = "fs_"+formname;
 
           boolean found = false;
           boolean iflag = false;
           int totalcol = 0;

           if(scrvec.size()>0) {

              StringBuffer buf4 = new StringBuffer();
              StringBuffer buf5 = new StringBuffer();
              StringBuffer buf6 = new StringBuffer();
              if(grouper!=null && !grouper.trim().equals("")) {
                buf5.append("<fieldset class=\"fstclass\">"+LF);
                buf5.append("<legend>"+grouper+"</legend>"+LF);
              }
              buf5.append("<table cellspacing=\"0\">"+LF);
              for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("action");
                   if(rowvec!=null) {
                     found = true;
                     buf5 = new StringBuffer();

                     String rowclass = (String)rowhat.get("rowclass");
                     if(rowclass==null) rowclass = getDefault("rowclass");
                     String colclass = (String)rowhat.get("colclass");
                     if(colclass==null) colclass = getDefault("columnclass");
                     String tclass = (String)rowhat.get("dclass");
                     if(tclass==null) tclass = getDefault("tableclass");

                     if(grouper!=null && !grouper.trim().equals("")) {
                        buf5.append("<fieldset class=\"fstclass\">"+LF);
                        buf5.append("<legend>"+grouper+"</legend>"+LF);
                     }
                     buf5.append("<table cellspacing=\"0\"");
                     if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
                     if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
                     buf5.append(">"+LF);
                     buf5.append("<tr><td>"+LF); 

                     buf4.append("\t<tr");
                     if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
                     buf4.append(">"+LF);
                     for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                       Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                       String xmltag = (String)inhat.get("XMLTAG");
                       if(xmltag!=null && xmltag.equals("bypass")) {
                         String xmlbypass = (String)inhat.get("XMLBYPASS");
                         if(xmlbypass!=null) buf4.append(xmlbypass+LF);
                         continue;
                       } 
                       BeanInput inf = new BeanInput(inhat);
                       if(inf!=null) {
                          int type = inf.getActionType();
                          if(type==99) {
                            String instr = inf.parseInput();
                            buf4.append("\t<td");
                            if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
                            buf4.append(">"+LF);
                            buf4.append("\t\t"+instr+LF);
                            buf4.append("\t</td>"+LF);
                          } else if(type==97 && inf.isActionTag()) {
                            String instr = inf.parseInput();
                            buf4.append("\t<td");
                            if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
                            buf4.append(">"+LF);
                            buf4.append("\t\t\t"+instr+LF);
                            buf4.append("\t</td>"+LF);
                          }
                       }
                     }
                     
                     buf4.append("\t</tr>"+LF);
                     break;
                   }
                 }
              }
 
              if(found) {
                iflag = true;

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");

                buf1.append(buf5.toString());

                buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
                if(target!=null && !target.trim().equals("")) 
                buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
                buf1.append(">"+LF);
                hidden.setCode(defmode);
                String actstr = hidden.parseInput();
                buf1.append("\t"+actstr+LF);
                hidden.setCode(null);
                if(activityFlag) {
                  hidden.setName("fsActivity");
                  actstr = hidden.parseInput("fsAccessor");
                  buf1.append("\t"+actstr+LF);
                }
                if(sublist.size()>0) {
                  hidden.setName("fsMode");
                  hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);

                }
                if(chapter>0) {
                  hidden.setName("fsChapter");
                  hidden.setCode(chapter+"");
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);

                  hidden.setName("fsPage");
                  hidden.setCode(null);
                  actstr = hidden.parseInput("fsGlobal");
                  buf1.append("\t"+actstr+LF);
                  if(limit>0) {
                    hidden.setName("fsLimit");
                    hidden.setCode(limit+"");
                    actstr = hidden.parseInput();
                    buf1.append("\t"+actstr+LF);
                  }
                }

                if((target!=null && !target.trim().equals("")) ||
                   (mainTarget!=null && !mainTarget.trim().equals(""))) {
                  hidden.setName("fsTarget");
                  hidden.setCode((target!=null && !target.trim().equals("")?target:mainTarget));
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);
                }
                
                pid = 120000;
                buf1.append("<%"+LF);
                buf1.append("//#try to control this action yourself"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                  if(pbuf!=null) {
                    buf1.append(pbuf.toString());
                  }
                  pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);

                buf1.append(buf4.toString());

                pid = 130000;
                buf1.append("<%"+LF);
                buf1.append("//#try to control this action yourself"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                  if(pbuf!=null) {
                    buf1.append(pbuf.toString());
                  }
                  pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);

              } else if(insert!=null && !insert.equals("")) {
                iflag = true;
                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
               
                if(grouper!=null && !grouper.trim().equals("")) {
                  buf1.append("<fieldset class=\"fstclass\">"+LF);
                  buf1.append("<legend>"+grouper+"</legend>"+LF);
                }
                buf1.append("<table cellspacing=\"0\"");
                if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
                buf1.append(">"+LF);
                buf1.append("<tr><td>"+LF); 

                buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
                if(target!=null && !target.trim().equals("")) 
                buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
                else buf1.append(" onsubmit=\"try{return fs_submittingform(this);}catch(ex){}\"");
                buf1.append(">"+LF);
                hidden.setCode(defmode);
                String actstr = hidden.parseInput();
                buf1.append("\t"+actstr+LF);
                hidden.setName("fsMode");
                hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
                actstr = hidden.parseInput();
                buf1.append("\t"+actstr+LF);
                hidden.setCode(null);
                if(activityFlag) {
                  hidden.setName("fsActivity");
                  actstr = hidden.parseInput("fsAccessor");
                  buf1.append("\t"+actstr+LF);
                }

                if(chapter>0) {
                  hidden.setName("fsChapter");
                  hidden.setCode(chapter+"");
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);

                  hidden.setName("fsPage");
                  hidden.setCode(null);
                  actstr = hidden.parseInput("fsGlobal");
                  buf1.append("\t"+actstr+LF);
                  if(limit>0) {
                    hidden.setName("fsLimit");
                    hidden.setCode(limit+"");
                    actstr = hidden.parseInput();
                    buf1.append("\t"+actstr+LF);
                  }
                }

                if((target!=null && !target.trim().equals("")) ||
                   (mainTarget!=null && !mainTarget.trim().equals(""))) {
                  hidden.setName("fsTarget");
                  hidden.setCode((target!=null && !target.trim().equals("")?target:mainTarget));
                  actstr = hidden.parseInput();
                  buf1.append("\t"+actstr+LF);
                }
                
                Hashtable bhat1 = new Hashtable();
                bhat1.put("name","insertButton");
                bhat1.put("type","submit");
                bhat1.put("label",insert);
                bhat1.put("action",defmode);
                if(insclass!=null) bhat1.put("class",insclass);
                BeanInput btn1 = new BeanInput(bhat1);

                buf1.append("\t<tr");
                if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
                buf1.append(">"+LF);
                buf1.append("\t\t<td");
                if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
                buf1.append(">"+LF);
                buf1.append("\t\t\t"+btn1.parseInput()+LF); 
                buf1.append("\t\t</td>"+LF);
                buf1.append("\t</tr>"+LF);
              }
              if(!iflag) {
                if(grouper!=null && !grouper.trim().equals("")) {
                  buf6.append("<fieldset class=\"fstclass\">"+LF);
                  buf6.append("<legend>"+grouper+"</legend>"+LF);
                }
              }
              buf6.append("<table id=\"fsDetailTable"); 
              buf6.append(i+1);
              buf6.append("\"");
              String tclass = (String)scrhat.get("detclass");
              if(tclass==null) tclass = (String)scrhat.get("class");
              if(tclass==null) tclass = getDefault("detailtableclass");
              if(tclass!=null) { buf6.append(" class=\""); buf6.append(tclass); buf6.append("\""); }
              String addont = (String)scrhat.get("addondettable");
              if(addont==null) addont = addon;
              if(addont!=null && !addont.trim().equals("")) {
                 buf6.append(" "+addont);
              }
              buf6.append(" cellspacing=\"0\"");
              buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
              buf6.append(">"+LF);
              buf6.append("<tbody id=\"fsDetailTableBody");
              buf6.append(i+1);
              buf6.append("\">"+LF);
              buf6.append("<tr");

              String headclass = (String)scrhat.get("headclass");
              String rowclass = (String)scrhat.get("rowclass");
              if(rowclass==null) rowclass = getDefault("rowclass");
              if(headclass==null) headclass = rowclass;
              if(headclass!=null) { buf6.append(" class=\""); buf6.append(headclass); buf6.append("\""); }
              buf6.append(">"+LF);

              String thclass = (String)scrhat.get("thclass");
              if(thclass==null) thclass = "dhclass";
              if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                String labeltag = BeanInput.parseSpanTag("#","seqno_headerlabel",getDefault("labelclass"),getProgramName(),null, null,false);
                labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
                buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
                totalcol++;
              }
           
              Hashtable parenthat = null;
              boolean orderFlag = false;

              System.out.println("sorting ....");
              
              // flatten the inputs of all rows so they can be sorted, each input remembering its row
              Vector invecs = new Vector();
              for(int j=0,jsz=scrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("input");
                   String grouping = (String)rowhat.get("grouping");
                   boolean gflag = (grouping==null || !grouping.equalsIgnoreCase("false"));
                   if(rowvec!=null) { 
                     for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                       Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                       if(inhat!=null) {
                         Hashtable arowhat = new Hashtable();
                         arowhat.putAll(rowhat);                       
                         if(!gflag) {
                           arowhat.remove("input");
                           Vector vec = new Vector();
                           vec.addElement(inhat);
                           arowhat.put("input",vec);
                         }
                         inhat.put("parent",arowhat);                         
                         invecs.addElement(inhat);
                       }
                     }
                   }
                 }
              }

              Collections.sort(invecs,new InputComparator());

              Vector ascrvec = new Vector();
              for(int j=0,jsz=invecs.size();j<jsz;j++) {
                Hashtable inhat = (Hashtable)invecs.elementAt(j);
                if(inhat!=null) {
                  Hashtable rowhat = (Hashtable)inhat.get("parent");
                  if(rowhat!=parenthat) ascrvec.addElement(rowhat);
                  parenthat = rowhat;
                }
              }

              for(int j=0,jsz=ascrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)ascrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("input");
                   String order = (String)rowhat.get("order");
                   if(order!=null && order.trim().equals("true")) orderFlag = true;
                   if(rowvec!=null) { 
                     String showcol = (String)rowhat.get("show");
                     if(showcol==null || !showcol.equalsIgnoreCase("false")) {
                       String hiding = (String)rowhat.get("hidden");
                       boolean hflag = (hiding!=null && hiding.equalsIgnoreCase("true"));
                       String grouping = (String)rowhat.get("grouping");
                       boolean gflag = (grouping==null || !grouping.equalsIgnoreCase("false"));

                       if(gflag && !hflag) {
                         buf6.append("\t<th class=\""+thclass+"\">");
                       }
                       boolean bflag = false; 
                       for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                         Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                         inhat.remove("parent");
                         String xmltag = (String)inhat.get("XMLTAG");
                         if(xmltag!=null && xmltag.equals("bypass")) continue;
                         BeanInput inf = new BeanInput(inhat);
                         if(inf!=null) {
                           String hide = inf.get("hidden");
                           if(hide!=null && hide.equalsIgnoreCase("true")) {
                             bflag = true;
                             fnamehat.put(inf.getName(),inf.getName());
                           } else {
                             String showing = inf.get("show");
                             if(showing==null || !showing.equalsIgnoreCase("false")) {
                               if(inf.getActionType()!=99 && fnamehat.get(inf.getName())==null) {
                                 String label = inf.getLabel();
                                 String htitle = inf.get("title");
                                 if(htitle!=null && !htitle.trim().equals("")) label = htitle;
                                 else if((label==null || label.trim().equals("")) && inf.get("caption")!=null) label = inf.get("caption");
                                 String fieldset = (String)rowhat.get("fieldset");
                                 if(fieldset!=null && !fieldset.trim().equals("")) {
                                   String labeled = (String)rowhat.get("fieldsetlabeled");
                                   if(labeled==null || !"false".equalsIgnoreCase(labeled)) label = fieldset;
                                 }
                                 if(order!=null && order.trim().equals("true")) {
                                    if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                    buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
                                    if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
                                    String labeltag = BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null, null,false);
                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                    buf6.append("\">"+labeltag+"</a>");
                                    if(!gflag) {
                                      buf6.append("</th>"+LF);
                                      totalcol++;
                                    }
                                    bflag = true;
                                    showFields.addElement(inf);
                                 } else {
                                    if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                    String labeltag = BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",getDefault("labelclass"),getProgramName(),null, null,false);
                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                    buf6.append(labeltag);
                                    if(!gflag) {
                                      buf6.append("</th>"+LF);
                                      totalcol++;
                                    }
                                    bflag = true;
                                    showFields.addElement(inf);
                                 }
                               }
                               fnamehat.put(inf.getName(),inf.getName());
                             }
                           }
                         }
                       } 
                       if(gflag && !hflag) {
                         if(!bflag) buf6.append("&nbsp;");
                         buf6.append("</th>"+LF);
                         totalcol++;
                       }
                     }
                   }
                 }
              }
              
              buf6.append("<%"+LF);
              pid = 30000;
              buf6.append("//#you've got a way to add header"+LF);
              buf6.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf6.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf6.append("//#("+pid+") programmer code end;"+LF);
              buf6.append("%>"+LF);
              buf6.append("</tr>"+LF);
              if(defrows>0) buf2.append(buf6.toString());

              buf2.append("<%"+LF);
              buf2.append("{"+LF);
              buf2.append("int fsColumns = "+totalcol+";"+LF);
              pid = 40000;
              buf2.append("//#initialize code begin standing still"+LF);
              buf2.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf2.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf2.append("//#("+pid+") programmer code end;"+LF);
              if(defrows>0) buf2.append("int fsLines = 0;"+LF);
              String belement = "elements";
              String bvar = "fsElements";
              if(tagName.equals("master")) {
                belement = "masters";
                bvar = "fsMasters";
              }
               
              buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
              buf2.append("if("+bvar+"!=null) { "+LF);
              pid = 50000;
              buf2.append("\t//#assign value to variables what took you so long?"+LF);
              buf2.append("\t//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf2.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf2.append("\t//#("+pid+") programmer code end;"+LF);

              if(orderFlag) {
                buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
                buf2.append("\tif(fsSorter!=null) {"+LF);
                pid = 55000;
                buf2.append("\t\t//#sorting that what friends are for"+LF);
                buf2.append("\t\t//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                  StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                  if(pbuf!=null) {
                    buf2.append(pbuf.toString());
                  }
                  pidhat.remove(""+pid);
                }
                buf2.append("\t\t//#("+pid+") programmer code end;"+LF);
                buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);

                if(chapter>0) {
                  buf2.append("\t\tfsGlobal.obtainPage(request);"+LF);
                }
 
                buf2.append("\t}"+LF);
              }
              
              if(defrows<=0) {
                buf2.append("%>"+LF);
                buf2.append(buf6.toString());
                buf2.append("<%"+LF);
                buf2.append("\tint fsLines = 0;"+LF);
              }

              if(chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) 
                buf2.append("\tint fsRows = 0;"+LF);
              
              buf2.append("\tString fsRowclass = \"\";"+LF);
              buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
             
              String abean = getDetailPrefix()+getDetailBean();
              buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
              if(chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) 
                buf2.append("\t\tfsRows++;"+LF);
              if(chapter>0) {
                buf2.append("\t\tif(fsGlobal.nextChapter(fsRows)) continue;"+LF);
              }
              buf2.append("\t\tif("+abean+"!=null) {"+LF);

              buf3.append("\t\t\tfsLines++;"+LF);
              buf3.append("\t\t\tfsRowclass = \"odd\";"+LF); 
              buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF); 
              buf3.append("\t\t\tString fs_formname = \""+formname+"\"+fsLines;"+LF); 
              pid = 60000;
              buf3.append("\t\t\t//#increase instruction supreme"+LF);
              buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
              buf3.append("%>"+LF);

              buf8.append("<tr");
              if(rowclass!=null) {
                buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\"");
              }
              buf8.append(">"+LF);
              buf8.append("\t<form name=\"<%=fs_formname%>\" id=\"<%=fs_formname%>\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
              if(target!=null && !target.trim().equals("")) 
              buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
              buf8.append(">"+LF);

              StringBuffer buf9 = new StringBuffer();

              BeanInput hidden = new BeanInput("fsAction");
              hidden.setTag("hidden");
              hidden.setType("string");
              hidden.setCode("edit");
              String actstr = hidden.parseInput();
              buf9.append("\t"+actstr+LF);
              hidden.setCode(null);
              if(activityFlag) {
                hidden.setName("fsActivity");
                actstr = hidden.parseInput("fsAccessor");
                buf9.append("\t"+actstr+LF);
              }
              if(chapter>0) {
                hidden.setName("fsChapter");
                hidden.setCode(chapter+"");
                actstr = hidden.parseInput();
                buf9.append("\t"+actstr+LF);
              
                hidden.setName("fsPage");
                hidden.setCode(null);
                actstr = hidden.parseInput("fsGlobal");
                buf9.append("\t"+actstr+LF);
                if(limit>0) {
                  hidden.setName("fsLimit");
                  hidden.setCode(limit+"");
                  actstr = hidden.parseInput();
                  buf9.append("\t"+actstr+LF);
                }
              }
              if((target!=null && !target.trim().equals("")) ||
                 (mainTarget!=null && !mainTarget.trim().equals(""))) {
                hidden.setName("fsTarget");
                hidden.setCode((target!=null && !target.trim().equals("")?target:mainTarget));
                actstr = hidden.parseInput();
                buf9.append("\t"+actstr+LF);
              }

              if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
              }
              
              fnamehat.clear();
              // the hidden form fields in buf9 go into the first column written
              boolean firstflag = true;
              for(int j=0,jsz=ascrvec.size();j<jsz;j++) {
                 Hashtable rowhat = (Hashtable)ascrvec.elementAt(j);
                 if(rowhat!=null ) {
                   Vector rowvec = (Vector)rowhat.get("input");
                   if(rowvec!=null) {
                     String showcol = (String)rowhat.get("show");
                     String grouping = (String)rowhat.get("grouping");
                     boolean gflag = (grouping==null || !grouping.equalsIgnoreCase("false"));

                     String colclass = (String)rowhat.get("dcolclass");
                     if(colclass==null) colclass = getDefault("columnclass");
                     String ialign = (String)rowhat.get("itemalign");
                     StringBuffer abuf = new StringBuffer();
                     boolean hideflag = false;

                     for(int k=0,ksz=rowvec.size();k<ksz;k++) {
                       Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                       String xmltag = (String)inhat.get("XMLTAG");
                       if(xmltag!=null && xmltag.equals("bypass")) continue;
                       BeanInput inf = new BeanInput(inhat);
                       if(inf!=null) {
                          hideflag = false;
                          String hide = inf.get("hidden");
                          if(hide!=null && hide.equalsIgnoreCase("true")) {
                            hideflag = true;
                            BeanInput hinput = new BeanInput();
                            hinput.setTag("hidden");
                            hinput.setType("string");
                            hinput.setName(inf.getName());
                            String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();"; 
                            buf2.append("\t\t\t"+bstr+LF);
                            String code = "<%=fs_"+inf.getName()+"%>";
                            hinput.setCode(code);
                            String astr = hinput.parseInput(); 
                            abuf.append("\t"+astr+LF);
                          } else {
                            boolean display = true;
                            String showing = inf.get("show");
                            if(showing!=null && showing.equalsIgnoreCase("false")) {
                              display = false;
                            } 
                            String infalign = inf.get("align");
                            if(infalign!=null) ialign = infalign;
                            int type = inf.getActionType();
                            
                            if(type==99) {
                              String instr = inf.parseInput();
                              if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
                              if(display) {
                                abuf.append("\t\t"+instr+LF);
                              }
                            } else if(type==98) { 
                              if(fnamehat.get(inf.getName())==null) {
                                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();"; 
                                buf2.append("\t\t\t"+bstr+LF);
                                String code = "<%=fs_"+inf.getName()+"%>";

                                String astr = inf.parseInput(null, true);
                                buf1.append("\t"+astr+LF); 

                                inf.setCode(code);
                                String instr = inf.parseInput(null, true);
                                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                  buf8.append("\t"+instr+LF);
                                } else { 
                                  abuf.append("\t\t"+instr+LF); 
                                  if(display) {
                                    abuf.append("\t\t"+code+LF); 
                                  }
                                }
                              }
                            } else if(type==97) { 
                              if(fnamehat.get(inf.getName())==null) {
                                hidden.setName(inf.getName());
                                hidden.setTag("hidden");
                                hidden.setCode(null);
                                String astr = hidden.parseInput();
                                buf1.append("\t"+astr+LF);

                                String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();"; 
                                buf2.append("\t\t\t"+bstr+LF);
                                String code = "<%=fs_"+inf.getName()+"%>";

                                String lbname = inf.get("labelname");
                                if(lbname!=null) {
                                   buf2.append("\t\t\tString fs_"+lbname+" = fs_"+inf.getName()+";"+LF);
                                }

                                hidden.setCode(code);
                                String instr = hidden.parseInput(); 
                                if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                  buf8.append("\t"+instr+LF); 
                                } else { 
                                  abuf.append("\t\t"+instr+LF); 
                                  if(display) {
                                    inf.setLabel(code);
                                    boolean required = inf.isRequired(); 
                                    inf.setRequired(false);
                                    if(inf.getTag().equals("checkbox")) {
                                      Hashtable bhat = new Hashtable();
                                      bhat.put("value",inf.get("value"));
                                      bhat.put("caption"," ");
                                      BeanInput box = new BeanInput(bhat);
                                      box.setName(inf.getName()+"_box");
                                      box.setTag(inf.getTag());
                                      box.setCode(code);
                                      instr = box.parseInput();
                                    } else {
                                      if(inf.getAction()!=null && !inf.getAction().equals("")) {
                                        String addonclick = (String)inhat.get("addonclick");
                                        if(addonclick==null) inhat.put("addonclick","if(onsubmit){onsubmit();}else{submit();}");
                                        instr = inf.parseAnchor(null, null, "_detlabel");
                                        if(addonclick==null) inhat.remove("addonclick");
                                      } else {
                                        lbname = inf.get("labelname");
                                        if(lbname!=null) {
                                          lbname = "<%=fs_"+lbname+"%>";
                                          inf.setLabel(lbname);
                                        }
                                        instr =  inf.parseLabel(null, null, "_detlabel");
                                      }
                                    }
                                    abuf.append("\t\t"+instr+LF); 
                                    inf.setRequired(required);
                                  } 
                                }
                              }
                            }
                          }
                          fnamehat.put(inf.getName(),inf.getName());
                       }
                       if(gflag || abuf.toString().equals("")) continue;
                       
                       if(!hideflag) {
                         buf8.append("\t<td");
                         if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                         if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                         buf8.append(">"+LF);
                         if(firstflag) {
                           firstflag = false;
                           buf8.append(buf9.toString());
                         }
                         buf8.append(abuf.toString());
                         buf8.append("\t</td>"+LF);
                       } else {
                         if(firstflag) {
                           firstflag = false;
                           buf8.append(buf9.toString());
                         }
                         buf8.append(abuf.toString());
                       }
                       abuf = new StringBuffer();
                     }
                     if(!gflag || abuf.toString().equals("")) continue;
                       
                     if(!hideflag) {
                       buf8.append("\t<td");
                       if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
                       if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                       buf8.append(">"+LF);
                       if(firstflag) {
                         firstflag = false;
                         buf8.append(buf9.toString());
                       }
                       buf8.append(abuf.toString());
                       buf8.append("\t</td>"+LF);
                     } else {
                       if(firstflag) {
                         firstflag = false;
                         buf8.append(buf9.toString());
                       }
                       buf8.append(abuf.toString());
                     }
                   }
                 }
              }
 
              buf3.append(buf8.toString());
              buf3.append("<%"+LF);
              pid = 70000;
              buf3.append("//#may it be any columns"+LF);
              buf3.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("//#("+pid+") programmer code end;"+LF);
              buf3.append("%>"+LF);
              buf3.append("\t</form>"+LF);
              buf3.append("</tr>"+LF);
 
              buf3.append("\t<%}%>"+LF); 
              buf3.append("<%}%>"+LF); 

              if(defrows>0) {
                int arows = defrows;
                if(chapter>0 && (defrows>chapter || defrows<chapter)) 
                arows = chapter;
                
                buf3.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+",fsColumns)%>"+LF); 
              } 
              buf3.append("<%"+LF);
              pid = 80000;
              buf3.append("//#even if you need more rows"+LF);
              buf3.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("//#("+pid+") programmer code end;"+LF);
              buf3.append("%>"+LF);

              buf3.append("</tbody>"+LF);
              buf3.append("</td></tr>"+LF); 
              buf3.append("</table>"+LF); 
              
              if(grouper!=null && !grouper.trim().equals("")) {
                buf3.append("</fieldset>"+LF);
              }

              if(chapter>0) {
                buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF); 
                buf3.append("\t<center>"+LF);
                buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF); 
                buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
                if(limit>0) {
                  buf3.append("<%=PageUtility.createPageWithLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+","+limit+")%>"+LF); 
                } else {
                  buf3.append("<%=PageUtility.createPageWithNoLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+")%>"+LF); 
                }
                buf3.append("\t</td></tr>"+LF);
                buf3.append("</table>"+LF);
                buf3.append("\t</center>"+LF);
                buf3.append("<%}%>"+LF);
              }
              
              buf3.append("<%"+LF);
              pid = 90000;
              buf3.append("//#any suggestion when it's over"+LF);
              buf3.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf3.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf3.append("//#("+pid+") programmer code end;"+LF);
              buf3.append("}");
             
              if(defrows>0) {
                 int arows = defrows;
                 if(chapter>0 && (defrows>chapter || defrows<chapter)) 
                 arows = chapter;

                 buf3.append(" else {%>"+LF);
                 buf3.append("<%=PageUtility.createDefaultLines(1,"+arows+",fsColumns)%>"+LF); 
            
                 buf3.append("</tbody>"+LF);
                 buf3.append("</td></tr>"+LF); 
                 buf3.append("</table>"+LF); 
              
                 if(grouper!=null && !grouper.trim().equals("")) {
                   buf3.append("</fieldset>"+LF);
                 }

                 buf3.append("<%"+LF);
                 pid = 100000;
                 buf3.append("//#what would you like to do when you say nothing at all"+LF);
                 buf3.append("//#("+pid+") programmer code begin;"+LF);
                 if(pidhat!=null) {
                   StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                   if(pbuf!=null) {
                     buf3.append(pbuf.toString());
                   }
                   pidhat.remove(""+pid);
                 }
                 buf3.append("//#("+pid+") programmer code end;"+LF);
                 buf3.append("}");
              } else {
                 buf3.append(" else {"+LF);
                 pid = 100000;
                 buf3.append("//#what would you like to do when you say nothing at all"+LF);
                 buf3.append("//#("+pid+") programmer code begin;"+LF);
                 if(pidhat!=null) {
                   StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                   if(pbuf!=null) {
                     buf3.append(pbuf.toString());
                   }
                   pidhat.remove(""+pid);
                 }
                 buf3.append("//#("+pid+") programmer code end;"+LF);
                 buf3.append("}");
              }
              buf3.append("}");
              buf3.append("%>"+LF);

              pid = 20000;
              buf1.append("<%"+LF);
              buf1.append("//#any action command controller right here waiting"+LF);
              buf1.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf1.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf1.append("//#("+pid+") programmer code end;"+LF);
              buf1.append("%>"+LF);

              buf1.append(" </form>"+LF);
              buf1.append("</table>"+LF);

              pid = 110000;
              buf1.append("<%"+LF);
              buf1.append("//#try to control this form yourself"+LF);
              buf1.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf1.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf1.append("//#("+pid+") programmer code end;"+LF);
              buf1.append("%>"+LF);

              pid = 10000;

              buf.append("<%"+LF);
              buf.append("//#header awaiting we've got it going on"+LF);
              buf.append("//#("+pid+") programmer code begin;"+LF);
              if(pidhat!=null) {
                StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid); 
                if(pbuf!=null) {
                  buf.append(pbuf.toString());
                }
                pidhat.remove(""+pid);
              }
              buf.append("//#("+pid+") programmer code end;"+LF);
              buf.append("%>"+LF);
              if(iflag) {
                buf.append(buf1.toString());
              }
              if(atype!=null && atype.equals("enquiry")) {
                buf.append(qbuf.toString());
                return buf;
              }
              buf.append(buf2.toString());
              buf.append(buf3.toString());
              return buf;
           }

           buf = generateDetailScreenFromBean(pidhat,scrhat,tagName,addonbuf1,activityFlag,labelbuf); 
    }
    return buf;
  }


	// generate detail screen
	protected StringBuffer generateDetailScreenFromBean(Hashtable pidhat,Hashtable scrhat,
										String tagName,StringBuffer addonbuf1,
										boolean activityFlag,StringBuffer labelbuf) {
		if(scrhat==null) return null;
		System.out.println("generate detail screen from bean for "+tagName+" ...");
		formName = null;
		StringBuffer buf = null;
		String str = null;
		StringBuffer buf1 = null;
		BeanInput inf = null;

		// get bean
		String beanName = (String)scrhat.get("bean");
		if(beanName!=null) {
			int pid = 10000 ;
			int i = 0;
			String formname = (String)scrhat.get("name");
			if(formname==null||formname.equals("")) formname = "detform"+(i+1);
			formName = formname;

			chapter = 0;	// get chapter for each component
			limit = 0;
			try { chapter = Integer.parseInt((String)scrhat.get("chapter")); }
			catch(Exception ex) { }
			try { limit = Integer.parseInt((String)scrhat.get("limit")); }
			catch(Exception ex) { }
			target = (String)scrhat.get("target");
			String seqnoflag = (String)scrhat.get("seqno");
			StringBuffer tbuf = new StringBuffer();
			if(target!=null&&!target.trim().equals("")) {
				String tw = (String)scrhat.get("twidth");
				String th = (String)scrhat.get("theight");
				if(target.equalsIgnoreCase("true")) target = getProgramName()+"window";
				tbuf.append("luanchWindow(\""+target+"\"");
				if(tw!=null&&!tw.equals("")) tbuf.append(","+tw);
				if(th!=null&&!th.equals("")) {
					if(tw==null||tw.equals("")) {
						tbuf.append(",0");
					}
					tbuf.append(","+th);
				}
				tbuf.append(")");
			}
			String controller = (String)scrhat.get("controller");
			if(controller==null||controller.trim().equals("")) controller = getProgramName()+"_dc.jsp";
			String defmode = (String)scrhat.get("defaultmode");
			if(defmode==null||defmode.trim().equals("")) defmode = "add";
			String addon = (String)scrhat.get("addontable");
			int defrows = 0;
			try { defrows = Integer.parseInt((String)scrhat.get("defaultrow")); }
			catch(Exception ex) { }
			int totalcol = 0;
			Class cls = null;
			try {
				cls = Class.forName(getPackage()+"."+beanName);
				if(cls!=null) {
					Object object = cls.newInstance();
					if(object instanceof BeanSchemaInterface) {
						BeanSchemaInterface scm = (BeanSchemaInterface)object;
						ResultSetMetaData met = scm.getMetaData();
						buf = new StringBuffer();
						buf1 = new StringBuffer();
						String insert = (String)scrhat.get("insert");
						String inf1class = (String)scrhat.get("insertclass");
						String inf2class = (String)scrhat.get("instableclass");
						String inf3class = (String)scrhat.get("insrowclass");
						String inf4class = (String)scrhat.get("inscolclass");
						if(inf2class==null) inf2class = "instableclass";
						if(inf3class==null) inf3class = "insrowclass";
						if(inf4class==null) inf4class = "inscolclass";
						inf = new BeanInput("fsAction");
						inf.setTag("hidden");
						inf.setType("string");
						String insformname = "fs_"+formname;
// generate detail screen displays
						if(insert!=null&&!insert.equals("")) {
// generate insert button
							buf.append("<table cellspacing=\"0\"");
							if(inf2class!=null) buf.append(" class=\""+inf2class+"\"");
							buf.append(">"+LF);
							buf.append("\t<form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
							if(target!=null&&!target.trim().equals("")) {
								buf.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
							}
							buf.append(">"+LF);
// writing form hidden commands
							inf.setCode(defmode);
							str = inf.parseInput();
							buf.append("\t\t"+str+LF);
							if(activityFlag) {	// insert activity to detail screen
								inf.setName("fsActivity");
								str = inf.parseInput("fsAccessor");
								buf.append("\t\t"+str+LF);
							}
							if(chapter>0) {
								inf.setName("fsChapter");
								inf.setCode(""+chapter);
								str = inf.parseInput();
								buf.append("\t\t"+str+LF);
								inf.setName("fsPage");
								inf.setCode(null);
								str = inf.parseInput("fsGlobal");
								buf.append("\t\t"+str+LF);
								if(limit>0) {
									inf.setName("fsLimit");
									inf.setCode(""+limit);
									str = inf.parseInput();
									buf.append("\t\t"+str+LF);
								}
							}
							if(target!=null&&!target.trim().equals("")) {
								inf.setName("fsTarget");
								inf.setCode(target);
								str = inf.parseInput();
								buf.append("\t\t"+str+LF);
							}
// given class for button
							Hashtable bhat1 = new Hashtable();
							bhat1.put("name","insertButton");
							bhat1.put("type","submit");
							bhat1.put("label",insert);
							bhat1.put("action",defmode);
							if(inf1class!=null) {
								bhat1.put("class",inf1class);
							}
							BeanInput btn1 = new BeanInput(bhat1);
							buf.append("\t<tr");
							if(inf3class!=null) buf.append(" class=\""+inf3class+"\"");
							buf.append(">"+LF);
							buf.append("\t\t<td");
							if(inf4class!=null) buf.append(" class=\""+inf4class+"\"");
							buf.append(">"+LF);
							buf.append("\t\t\t"+btn1.parseInput()+LF);
							buf.append("\t\t</td>"+LF);
							buf.append("\t</tr>"+LF);
							pid = 20000;
							buf.append("<%"+LF);
							buf.append("//#any action command controller right here waiting"+LF);
							buf.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
								if(pbuf!=null) {
									buf.append(pbuf.toString());
								}
								pidhat.remove(""+pid);
							}
							buf.append("//#("+pid+") programmer code end;"+LF);
							buf.append("%>"+LF);
							buf.append("\t</form>"+LF);
							buf.append("</table>"+LF);
						}	// end of insert
						buf1.append("<table id=\"fsDetailTable");
						buf1.append(i+1);
						buf1.append("\"");
						String tclass = (String)scrhat.get("detclass");
						if(tclass==null) tclass = (String)scrhat.get("class");
						if(tclass==null) tclass = getDefault("detailtableclass");
						if(tclass!=null) {
							buf1.append(" class=\"");
							buf1.append(tclass);
							buf1.append("\"");
						}
						String addont = (String)scrhat.get("addondettable");
						if(addont==null) addont = addon;
						if(addont!=null&&!addont.trim().equals("")) {
							buf1.append(" "+addont);
						}
						buf1.append(" cellspacing=\"0\"");
						buf1.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
						buf1.append(">"+LF);
						buf1.append("<tbody id=\"fsDetailTableBody");
						buf1.append(i+1);
						buf1.append("\">"+LF);
						buf1.append("<tr");
// generate give class for row/column before loop
						String headclass = (String)scrhat.get("headclass");
						String rowclass = (String)scrhat.get("rowclass");
						if(rowclass==null) rowclass = getDefault("rowclass");
						if(headclass==null) headclass = rowclass;
						if(headclass!=null) {
							buf1.append(" class=\"");
							buf1.append(headclass);
							buf1.append("\"");
						}
						buf1.append(">"+LF);
// generate column headers
						if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {	// genearte header #
							buf1.append("\t<th>#</th>"+LF);
							totalcol ++;
						}
						int ksz = met.getColumnCount();
						for(int k=0;k<ksz;k++) {
							String label = met.getColumnLabel(k+1);
							if(label==null) label = "";
							buf1.append("\t<th>");
							buf1.append(label);
							buf1.append("\t&nbsp;</th>"+LF);
							totalcol ++;
						}
						buf1.append("<%"+LF);
						pid = 30000;
						buf1.append("//#you've got a way to add header"+LF);
						buf1.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf1.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf1.append("//#("+pid+") programmer code end;"+LF);
						buf1.append("%>"+LF);
						buf1.append("</tr>"+LF);
// scriptlet block
						pid = 10000;
						buf.append("<%"+LF);
						buf.append("//#header awaiting we've got it going on"+LF);
						buf.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
						if(defrows>0) {
							buf.append(buf1.toString());
						}
						buf.append("<%"+LF);
// Preparation for detail screen
						buf.append("{"+LF);
						buf.append("int fsColumns = "+totalcol+";"+LF);
						pid = 40000;

						buf.append("//#initialize code begin standing still"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code begin;"+LF);
						buf.append("//#("+pid+") programmer code end;"+LF);
						if(defrows>0) {
							buf.append("int fsLines = 0;"+LF);
						}
						String belement = "elements";
						String bvar = "fsEelements";
						if(tagName.equals("master")) {
							belement = "masters";
							bvar = "fsMasters";
						}
						buf.append("Enumeration "+bvar+" = fs"+getBeanName()+"."+belement+"();"+LF);
						buf.append("if("+bvar+"!=null) { "+LF);
						pid = 50000;
						buf.append("\t//#assign value to variables what took you so long?"+LF);
						buf.append("\t//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("\t//#("+pid+") programmer code end;"+LF);
						if(defrows<=0) {
							buf.append("%>"+LF);
							buf.append(buf1.toString());
							buf.append("<%"+LF);
							buf.append("\tint fsLines = 0;"+LF);
						}
						if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
							buf.append("\tint fsRows = 0;"+LF);
						}
						buf.append("\tString fsRowclass = \"\";"+LF);
// writing detail screen fields
						buf.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
						String abean = getDetailPrefix()+beanName;
						buf.append("\t\t"+getPackage()+"."+beanName+" "+abean+" = ("+getPackage()+"."+beanName+")"+bvar+".nextElement();"+LF);
						if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
							buf.append("\t\tfsRows++;"+LF);
						}
						if(chapter>0) {
							buf.append("\t\tif(fsGlobal.nextChapter(fsRows)) continue;"+LF);
						}
						buf.append("\t\tif("+abean+"!=null) {"+LF);
						buf.append("\t\t\tfsLines++;"+LF);
						buf.append("\t\t\tfsRowclass = \"odd\";"+LF);
						buf.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);
						pid = 60000;
						buf.append("\t\t\t//#increase instruction supreme"+LF);
						buf.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("\t\t\t//#("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
// writing row
						buf.append("<tr");
						if(rowclass!=null) {
							buf.append(" class=\"");
							buf.append("<%=fsRowclass%> ");	// generate give class for row/column insite loop
							buf.append(rowclass);
							buf.append("\"");
						}
						buf.append(">"+LF);
						buf.append("\t<form name=\""+formname+"\" method=\"post\"");
						if(controller!=null&&!controller.trim().equals(""))
							buf.append(" action=\""+controller+"\"");
						buf.append(" autocomplete=\"off\">"+LF);
						buf.append("\t<td>"+LF);
						inf = new BeanInput("fsAction");
						inf.setTag("hidden");
						inf.setType("string");
						inf.setCode("edit");
						str = inf.parseInput();
						buf.append("\t"+str+LF);
						if(activityFlag) {	// insert activity to detail screen
							inf.setName("fsActivity");
							str = inf.parseInput("fsAccessor");
							buf.append("\t"+str+LF);
						}
						if(chapter>0) {
							inf.setName("fsChapter");
							inf.setCode(""+chapter);
							str = inf.parseInput();
							buf.append("\t"+str+LF);
							inf.setName("fsPage");
							inf.setCode(null);
							str = inf.parseInput("fsGlobal");
							buf.append("\t"+str+LF);
							if(limit>0) {
								inf.setName("fsLimit");
								inf.setCode(""+limit);
								str = inf.parseInput();
								buf.append("\t"+str+LF);
							}
						}
						if(target!=null&&!target.trim().equals("")) {
							inf.setName("fsTarget");
							inf.setCode(target);
							str = inf.parseInput();
							buf.append("\t\t"+str+LF);
						}
						buf.append("\t</td>"+LF);
// writing seq no to detail screen
						if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
							buf.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
						}
						String colclass = (String)scrhat.get("colclass");
						if(colclass==null) colclass = getDefault("columnclass");
						ksz = met.getColumnCount();
						for(int k=0;k<ksz;k++) {
							String colname = met.getColumnName(k+1);
							buf.append("\t<td");
							if(colclass!=null) {
								buf.append(" class=\"");
								buf.append(colclass);
								buf.append("\"");
							}
							buf.append(">"+LF);
							inf = new BeanInput(colname);
							inf.setName(colname);
							inf.setTag("hidden");
							String code = "<%="+abean+".getFieldByName(\""+colname+"\").asUnicode()%>";
							inf.setCode(code);
							String instr = inf.parseInput();
							buf.append("\t\t"+instr+LF);
							inf.setLabel(code);
							instr = inf.parseLabel(null,null,"_detlabel");
							buf.append("\t\t"+instr+LF);
							buf.append("\t</td>"+LF);
						}	// end of columns
						if(controller!=null&&!controller.trim().equals("")) {
							String editcls = (String)scrhat.get("editclass");
							Hashtable bhat1 = new Hashtable();
							bhat1.put("name","edit");
							bhat1.put("type","submit");
							bhat1.put("label","EDIT");
							bhat1.put("action","view");
							if(editcls!=null)
								bhat1.put("class",editcls);
							BeanInput btn1 = new BeanInput(bhat1);
							Hashtable bhat2 = new Hashtable();
							bhat2.put("name","delete");
							bhat2.put("type","submit");
							bhat2.put("label","DELETE");
							bhat2.put("action","delete");
							String delcls = (String)scrhat.get("delclass");
							if(delcls!=null)
								bhat2.put("class",delcls);
							BeanInput btn2 = new BeanInput(bhat2);
// writing button editor
							buf.append("\t<td>"+LF);
							buf.append("\t\t"+btn1.parseInput()+LF);
							buf.append("\t</td>"+LF);
							buf.append("\t<td>"+LF);
							buf.append("\t\t"+btn2.parseInput()+LF);
							buf.append("\t</td>"+LF);
						}
						buf.append("\t</form>"+LF);
						buf.append("</tr>"+LF);
						buf.append("\t<%}%>"+LF);
						buf.append("<%}%>"+LF);
						if(defrows>0) {
// writing default templates
							int arows = defrows;
							if(chapter>0&&(defrows>chapter||defrows<chapter))
								arows = chapter;
							buf.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+",fsColumns)%>"+LF);
						}
						pid = 70000;
						buf.append("<%"+LF);
						buf.append("//#may it be any columns"+LF);
						buf.append("//("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
						buf.append("<%"+LF);
						pid = 80000;
						buf.append("//#even if you need more rows"+LF);
						buf.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code end;"+LF);
						buf.append("%>"+LF);
// end of <table>
						buf.append("</tbody>"+LF);
						buf.append("</table>"+LF);
// paging checker for detail screen
						if(chapter>0) {
							buf.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
							buf.append("<center>"+LF);
							if(limit>0) {
							buf.append("<%=PageUtility.createPageWithLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+","+limit+")%>"+LF);
							}
							else {
							buf.append("<%=PageUtility.createPageWithNoLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+")%>"+LF);
							}
							buf.append("</center>"+LF);
							buf.append("<%}%>"+LF);
						}
// progmmer part here
						buf.append("<%"+LF);
						pid = 90000;
						buf.append("//#any suggestion when it's over"+LF);
						buf.append("//#("+pid+") programmer code begin;"+LF);
						if(pidhat!=null) {
							StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
							if(pbuf!=null) buf.append(pbuf.toString());
							pidhat.remove(""+pid);
						}
						buf.append("//#("+pid+") programmer code end;"+LF);
						buf.append("}");
						if(defrows>0) {
// content checker
							int arows = defrows;
							if(chapter>0&&(defrows>chapter||defrows<chapter))
								arows = chapter;
							buf.append(" else {%>"+LF);
							buf.append("<%=PageUtility.createDefaultLines(1,"+arows+",fsColumns)%>"+LF);
							buf.append("</tbody>"+LF);
							buf.append("</table>"+LF);
// programmer here
							buf.append("<%"+LF);
							pid = 100000;
							buf.append("//#what would you like to do when you say nothing at all"+LF);
							buf.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
								if(pbuf!=null) buf.append(pbuf.toString());
								pidhat.remove(""+pid);
							}
							buf.append("//#("+pid+") programmer code end;"+LF);
							buf.append("}");
						}
						else {
// no lines displayed
							buf.append(" else {"+LF);
							pid = 100000;
							buf.append("//#what would you like to do when you say nothing at all"+LF);
							buf.append("//#("+pid+") programmer code begin;"+LF);
							if(pidhat!=null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
								if(pbuf!=null) buf.append(pbuf.toString());
								pidhat.remove(""+pid);
							}
							buf.append("//#("+pid+") programmer code end;"+LF);
							buf.append("}");
						}
// end of scriplet block
						buf.append("}"+LF);
						buf.append("%>"+LF);
						return buf;
					}
				}
			}
			catch(Exception ex) { ex.printStackTrace(); }
		}
		return buf;
	}

/**
 *  this class is primarily use by generating the JSP files from a bean file 	
 */


/**
 * Builds the fs:datagrid enquiry markup from the first screen entry of the list.
 * @return java.lang.StringBuffer
 * @param scrlist java.util.Vector
 * @param mainobject java.lang.String
 * @param detailname java.lang.String
 * @param mainpage java.lang.String
 */
protected StringBuffer generateEnquiryScreen(Vector scrlist,String mainobject,String detailname,String mainpage) {
	if (scrlist==null) return null;
	StringBuffer buf = null;
	Vector scrvec;
	int i,j,k,jsz,ksz;
	Hashtable scrhat,rowhat,inhat;
	String xmltag,xmlbypass;
	i=j=k=0; 
	int chapter=0;
	
	if (scrlist.size()>0) { 	
	  System.out.println("generate enquiry screen ... "+detailname);
	  Hashtable fnamehat = new Hashtable();
	
		// only the first screen entry is used
		scrhat = (Hashtable)scrlist.elementAt(i);
		if (scrhat==null) return buf;
			   
		scrvec = (Vector)scrhat.get(detailname);
		if (scrvec==null) return buf;
		
		
		String chap = (String)scrhat.get("chapter");
		try {
		  chapter = Integer.parseInt(chap);
		}catch (Exception ex) { }
		
		buf = new StringBuffer();
 		
		for (int m=0;m<1;m++) { 
			if (scrvec.size()>0) {
		      buf.append("<fs:datagrid name=\"fsDetailTable");
		      buf.append(m+1);
		      buf.append("\"");
			
			  /** font and table related attributes */
			  String tclass = (String)scrhat.get("detclass"); 
			  if (tclass==null) tclass=(String)scrhat.get("class"); 
			  if (tclass==null) tclass = (String)getDefault("detailtableclass");
		 
			  buf.append(" cellSpacing=\"0\""); 
			  if (tclass!=null) {
				buf.append(" styleClass=\"");	
				buf.append(tclass);	
				buf.append("\"");	
			  }
			  buf.append(" var=\"fs"+mainobject+"\" items=\"${"+mainobject+"}\"");
			  buf.append(" requestPath=\""+mainpage+"\">"+LF);
			  buf.append("\t<header show=\"true\"");	
		  
			  /** css class attributes */
			  String headclass = (String)scrhat.get("headclass");
			  String rowclass = (String)scrhat.get("rowclass");
			  if (rowclass==null) rowclass = (String)getDefault("rowclass");
			  if (headclass==null) headclass=rowclass;
			  if (headclass!=null) {
				buf.append(" styleClass=\"");	
				buf.append(headclass);	
				buf.append("\"");	
			  }
			  buf.append("/>"+LF);
			  buf.append("\t<columns>"+LF);
 		
			  jsz = scrvec.size();
			  // one table only
			  for (j=0;j<jsz;j++) {
				rowhat = (Hashtable)scrvec.elementAt(j);
				if (rowhat==null) continue;
				xmltag = (String)rowhat.get("XMLTAG");
				if (xmltag!=null) {
				  if (xmltag.equals("bypass")) {	
					xmlbypass = (String)rowhat.get("XMLBYPASS");
					if (xmlbypass!=null) {
						buf.append(xmlbypass+LF);	// before table appear
					}
				  }
				}
				Vector rowvec = (Vector)rowhat.get("input");
				if(rowvec == null) continue;
			  
			  	/** css class attributes */
			  	String lclass = (String)rowhat.get("labelcolclass");
			 	if (lclass==null) lclass ="detheader";
			  	String iclass = (String)rowhat.get("inputcolclass");
			  	if (iclass==null) iclass = "cclass";
			  
			  	String ialign = (String)rowhat.get("itemalign");
				String order = (String)rowhat.get("order");
				StringBuffer buf1 = new StringBuffer();
				ksz = rowvec.size();
				
				for (k=0;k<ksz;k++) {
				  inhat = (Hashtable)rowvec.elementAt(k);
				  String xmltag1 = (String)inhat.get("XMLTAG");
				  if (xmltag1!=null) {
				    if (xmltag1.equals("bypass")) {	
					  xmlbypass = (String)inhat.get("XMLBYPASS");
					  if (xmlbypass!=null) {
						buf1.append(xmlbypass+LF);
					  }
					  continue;
				    }
				  }
				  BeanInput inf = new BeanInput(inhat);
				  if (inf==null) continue;
				  String showing = inf.get("show");
	      		  if (showing!=null) 
	       		    if (showing.equalsIgnoreCase("false")) continue; 
				  int otype = inf.getActionType();
				  if (otype==99) continue;
				  if (fnamehat.get(inf.getName())!=null) continue;
			
				  String fieldset = (String)rowhat.get("fieldset");
				  if (fieldset==null || fieldset.trim().equals("")) {
				   	buf1.append("\t\t\t<header value=\""+inf.getLabel()+"\" ");
				   	buf1.append("styleClass=\""+lclass+"\"/>"+LF);
				   	buf1.append("\t\t\t<item value=\""+inf.getName()+"\" ");
				   	if (ialign!=null) 
						buf1.append("hAlign=\""+ialign+"\" ");
				   	buf1.append("styleClass=\""+iclass+"\"/>"+LF);	
				  } else {
				  	buf1.append("\t\t\t<header value=\""+fieldset+"\" ");
				   	buf1.append("styleClass=\""+lclass+"\"/>"+LF);
				   	buf1.append("\t\t\t<item value=\""+inf.getName()+"\" ");
				 	if (ialign!=null) 
						buf1.append("hAlign=\""+ialign+"\" ");
				   	buf1.append("styleClass=\""+iclass+"\"/>"+LF);
				  }
				} // end for k vector
				if (!buf1.toString().equals("")) {
		 		   buf.append("\t\t<column");
				   if (order!=null) {
						buf.append(" order=\""+order+"\"");
				   }
				   buf.append(">"+LF);
				   buf.append(buf1.toString());
				   buf.append("\t\t</column>"+LF);
				}
			  }
			  buf.append("\t</columns>"+LF);
			  /** css class attributes */
			  buf.append("\t<rows");
			  if (rowclass!=null) {
				buf.append(" styleClass=\""+rowclass+"\"");
			  }
			  buf.append("/>"+LF);
			  buf.append("\t<paging nextUrlVar=\"next\" previousUrlVar=\"previous\"");
			  if (chapter>0) {
			    buf.append(" size=\""+chapter+"\"");
			  }
			  buf.append("/>"+LF);
			  buf.append("\t<footer styleClass=\"footerClass\" show=\"false\"/>"+LF);
			  buf.append("\t<data>"+LF);		   
			  buf.append("\t\t<%=fs"+mainobject+".toXMLData()%>"+LF);
			  buf.append("\t</data>"+LF);
			  buf.append("</fs:datagrid>"+LF);
			} // end if scrvec size>0
		} // end m loop
	} // end if size>0
	  return buf;
  } //end method



		// *** generate executive control screen
		protected StringBuffer generateExecutiveScreen(Vector scrlist, String progName, String beanName,
							String tagName, String defaultMode, Vector flist, StringBuffer fnmap,
							StringBuffer labelbuf)
							throws Exception {


			if(scrlist == null) return null;
			formName = null;

			BeanInput inf = null;
			StringBuffer abuf = null;
			StringBuffer buf = null;
			String instr = null;
			boolean isTag = isTag();
			
			// *** generate executive screen
			if(scrlist.size() > 0) {
				System.out.println("generate control screen ...");	

				Hashtable scrhat = (Hashtable)scrlist.elementAt(0);
				if(scrhat == null) return buf;
				setDetailTitle((String)scrhat.get("title"));
				Vector scrvec = (Vector)scrhat.get("control");
				if(scrvec == null) return buf;

				String formname = (String)scrhat.get("name");
				if((formname == null) || (formname.equals("")))
					formname = "ctrlform1";
				formName = formname;

				buf = new StringBuffer();
				if(scrvec.size() > 0) {
					buf.append("<table id=\"fsCtrlTable1\"");
					String tclass = (String)scrhat.get("class");
					if(tclass == null)
						tclass = getDefault("tableclass");
					if(tclass != null)
						buf.append(" class=\"" + tclass + "\"");
					buf.append(" cellspacing=\"0\"" + ">" + LF);
					buf.append("<form name=\"" + formname + "\" method=\"post\" action=\"" + progName + "\" autocomplete=\"off\">" + LF);
					buf.append("<tbody id=\"fsCtrlTableBody1\">" + LF);

					//** hidden action value(default)
					BeanInput inp = new BeanInput("fsAction");
					inp.setTag("hidden");
					inp.setType("string");
					inp.setCode(defaultMode);

					String actstr = inp.parseInput("fsGlobal");
					if(defaultMode != null)
						actstr = inp.parseInput();		//** resume fsAction value **
					inp.setCode(null);
					buf.append("<tr><td>" + actstr + "</td></tr>" + LF);

					Hashtable rowhat;
					Hashtable inhat;
					int colcount = 0;
					int maxcount = 0;
					Vector rowvec;
					Vector btnvec;
					String xmltag;
					String xmlbypass;
					for(int j = 0, jsz = scrvec.size(); j < jsz; j++) {
						rowhat = (Hashtable)scrvec.elementAt(j);
						if(rowhat == null) continue;
						
						//** xml bypass **
						xmltag = (String)rowhat.get("XMLTAG");
						if((xmltag != null) && xmltag.equals("bypass")) {
							xmlbypass = (String)rowhat.get("XMLBYPASS");
							if(xmlbypass != null)
								buf.append(xmlbypass+LF);
						}

						rowvec = (Vector)rowhat.get("input");
						btnvec = (Vector)rowhat.get("button");
						if((rowvec == null) && (btnvec == null)) continue;

						String colclass = (String)rowhat.get("colclass");
						if(colclass == null)
							colclass = getDefault("inputcolclass");
						String lbclass = (String)rowhat.get("labelcolclass");
						if(lbclass == null)
							lbclass = getDefault("labelcolclass");
						Hashtable lbhat = tokenString(lbclass);		//** label column(colclass index) **
						if(lbclass == null)
							lbclass = colclass;
						String inpclass = (String)rowhat.get("inputcolclass");
						if(inpclass == null)
							inpclass = colclass;
						Hashtable ichat = tokenString(inpclass);	//** input column(colclass index) **
						String lclass;
						String iclass;
						lclass = lbclass;
						iclass = inpclass;
					
						String ialign = (String)rowhat.get("inputalign");

						abuf = new StringBuffer();
						colcount = 0;
						if(rowvec != null) {
							int ksz = rowvec.size();
							for(int k = 0; k < ksz; k++) {
								inhat = (Hashtable)rowvec.elementAt(k);

								//** xml bypass **
								xmltag = (String)inhat.get("XMLTAG");
								if((xmltag != null) && xmltag.equals("bypass")) {
									xmlbypass = (String)inhat.get("XMLBYPASS");
									if(xmlbypass != null)
										abuf.append(xmlbypass+LF);
									continue;
								}

								inf = new BeanInput(inhat);

								//** set label/input column class **
								if(lbhat != null)
									lclass = (String)lbhat.get(k+"");
								if(lclass == null) lclass = lbclass;
								if(ichat != null)
									iclass = (String)ichat.get(k+"");
								if(iclass == null) iclass = inpclass;

								if(inf == null) continue;

								int type = inf.getActionType();
								if(inf.getSQLType() != 0)
									flist.addElement(inf);

								instr = inf.parseInput((isIgnoreBean()? null : ("fs" + beanName)));

								if(instr == null)
									continue;

								if(type == 98) {	//** IN Action Parameter(hidden) **
									//** label **
									if(inf.getLabel() != null) {
										colcount++;
										//** label column **

										abuf.append("\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.getLabel());
										abuf.append("</td>" + LF);
									}

									//** input column **
									colcount++;
									abuf.append("\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(inf.isKey()) {
										//** PREFIELD(fsKey[params...]) **
										//** generate primary key value text(readOnly:hidden) **
										inp.setName(inf.getName());
										String astr = inp.parseInput((isIgnoreBean()? null : ("fs" + beanName)));
										abuf.append("\t\t\t" + inf.parseLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);		//** label is key value
										abuf.append("\t\t\t" + astr + LF);		//** key value param
										labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);
									}
									else
										abuf.append("\t\t\t" + instr + LF);		//** in-hidden param ***
									abuf.append("\t\t</td>" + LF);
								}
								else if(type == 97) {	//** label(out parameter on KEY) **
									if(!isTag) {
										//** label skip on NO-TAG(text) **
										continue;
									}

									//** label **
									if(inf.getLabel() != null) {
										colcount++;

										//** label column **
										abuf.append("\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.parseLabel());		//** label is key value
										abuf.append("</td>" + LF);
										labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
									}

									colcount++;
									//** input column **
									abuf.append("\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(!inf.isActionTag()) {
										if(inf.isKey()) {
											//** PREFIELD(fsKey[params...]) **
											//** generate primary key value text(visible/hidden) **
											inp.setName(inf.getName());
											String astr = inp.parseInput((isIgnoreBean() ? null : ("fs" + beanName)));
											abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
											abuf.append("\t\t\t\t" + instr + LF);
											abuf.append("\t\t\t<%} else { %>" + LF);
											abuf.append("\t\t\t\t" + astr + LF);		//** key value param
											//**label id
											inhat.put("labelname", inf.getName() + "_inputlabel");

											abuf.append("\t\t\t\t" + inf.parseLabel((isIgnoreBean() ? null : ("fs" + beanName))) + LF);		//** label is key value
											inhat.remove("labelname");
											abuf.append("\t\t\t<%}%>" + LF);
											labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean() ? null : ("fs" + beanName))) + LF);
										}
										else {
											//** generate INPUT TAG code(input[params...] or inlabel[params...]) **
											abuf.append("\t\t\t"+instr+LF);
										}
									}
									else {
										//** action input tag(link-button[params...]) **
										// *** generate action input tag code(actiontag[params...])
										abuf.append("\t\t\t"+instr+LF);

										//** for FunctionKey (hotkey="fkey") **
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null)
											fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
									}
									//** td... */
									abuf.append("\t\t</td>" + LF);
								}
								else if(type == 99) {	//** input tag(id:fkey) on KEY **
									//** input tag hotkey ignore on DETAIL **
									if(!tagName.equalsIgnoreCase("detail")) {
										colcount++;
										//** input column **
										abuf.append("\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
										if(ialign != null)
											abuf.append(" align=\"" + ialign + "\"");
										abuf.append(">" + LF);
										// *** generate input tag code(input[params...]
										abuf.append("\t\t\t"+instr+LF);
										//** td... */
										abuf.append("\t\t</td>" + LF);

										//** for FunctionKey (hotkey="fkey") **
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null)
											fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
									}
								}
							}
						}
						//** OUTPUT TR **
						String rowclass = (String)rowhat.get("rowclass");		//** row class **
						if(rowclass == null)
							rowclass = getDefault("rowclass");		//** default row class **
						if(!abuf.toString().equals("")) {
							buf.append("\t" + "<tr" + ((rowclass != null)? (" class=\"" + rowclass + "\"") : "") + ">" + LF);
							buf.append(abuf.toString());
							buf.append("\t" + "</tr>" + LF);
						}
						if(maxcount < colcount)
							maxcount = colcount;

						if (btnvec != null) {
							abuf = new StringBuffer();

							String btclass = (String)rowhat.get("class");
							String btrclass = (String)rowhat.get("subrowclass");

							ialign = (String)rowhat.get("inputalign");

							abuf.append("\t\t<td");
							if(maxcount > 0)
								abuf.append(" colspan=\"" + maxcount + "\"");
							abuf.append(">" + LF);
							abuf.append("\t\t<table");
							if(btclass != null)
								abuf.append(" class=\"" + btclass + "\"");
							abuf.append(" cellspacing=\"0\"");
							abuf.append(">" + LF);
							abuf.append("\t\t\t<tr");
							if(btrclass != null)
								abuf.append(" class=\"" + btrclass + "\"");
							abuf.append(">" + LF);

							int ksz = btnvec.size();
							for(int k = 0; k < ksz; k++) {
								inhat = (Hashtable)btnvec.elementAt(k);

								//** xml bypass **
								xmltag = (String)inhat.get("XMLTAG");
								if((xmltag != null) && xmltag.equals("bypass")) {
									xmlbypass = (String)inhat.get("XMLBYPASS");
									if(xmlbypass != null)
										abuf.append(xmlbypass+LF);
									continue;
								}

								inf = new BeanInput(inhat);

								//** set label/input column class **
								if(lbhat != null)
									lclass = (String)lbhat.get(k+"");
								if(lclass == null) lclass = lbclass;
								if(ichat != null)
									iclass = (String)ichat.get(k+"");
								if(iclass == null) iclass = inpclass;

								if(inf == null) continue;

								int type = inf.getActionType();
								if(inf.getSQLType() != 0)
									flist.addElement(inf);

								instr = inf.parseInput((isIgnoreBean() ? null : ("fs" + beanName)));

								if(instr == null)
									continue;

								if(type == 98) {	//** IN Action Parameter(hidden) **
									//** label **
									if(inf.getLabel() != null) {
										//** label column **
										abuf.append("\t\t\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.getLabel());
										abuf.append("</td>" + LF);
									}

									//** input column **
									abuf.append("\t\t\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(inf.isKey()) {
										//** PREFIELD(fsKey[params...]) **
										//** generate primary key value text(readOnly:hidden) **
										inp.setName(inf.getName());
										String astr = inp.parseInput((isIgnoreBean()? null : ("fs" + beanName)));
										abuf.append("\t\t\t\t\t" + inf.parseLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);		//** label is key value
										abuf.append("\t\t\t\t\t" + astr + LF);		//** key value param
										labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);
									}
									else
										abuf.append("\t\t\t\t\t" + instr + LF);		//** in-hidden param ***
									abuf.append("\t\t\t\t</td>" + LF);
								}
								else if(type == 97) {	//** label(out parameter on KEY) **
									if(!isTag) {
										//** label skip on NO-TAG(text) **
										continue;
									}

									//** label **
									if(inf.getLabel() != null) {
										//** label column **
										abuf.append("\t\t\t\t<td" + ((lclass != null)? (" class=\"" + lclass + "\"") : "") + ">");
										abuf.append(inf.parseLabel());		//** label is key value
										abuf.append("</td>" + LF);
										labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
									}

									//** input column **
									abuf.append("\t\t\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
									if(!inf.isActionTag()) {
										if(inf.isKey()) {
											//** PREFIELD(fsKey[params...]) **
											//** generate primary key value text(visible/hidden) **
											inp.setName(inf.getName());
											String astr = inp.parseInput((isIgnoreBean()? null : ("fs" + beanName)));
											abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
											abuf.append("\t\t\t\t\t\t" + instr + LF);
											abuf.append("\t\t\t\t\t<%} else { %>" + LF);
											abuf.append("\t\t\t\t\t\t" + astr + LF);		//** key value param

											//**label id
											inhat.put("labelname", inf.getName() + "_inputlabel");

											abuf.append("\t\t\t\t\t\t" + inf.parseLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);		//** label is key value
											inhat.remove("labelname");
											abuf.append("\t\t\t\t\t<%}%>" + LF);
											labelbuf.append("\t\t" + inf.parseXMLLabel((isIgnoreBean()? null : ("fs" + beanName))) + LF);
										}
										else {
											//** generate INPUT TAG code(input[params...] or inlabel[params...]) **
											abuf.append("\t\t\t\t\t"+instr+LF);
										}
									}
									else {
										//** action input tag(link-button[params...]) **
										// *** generate action input tag code(actiontag[params...])
										abuf.append("\t\t\t\t\t\t\t"+instr+LF);

										//** for FunctionKey (hotkey="fkey") **
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null)
											fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
									}
									//** td... */
									abuf.append("\t\t\t\t</td>" + LF);
								}
								else if(type == 99) {	//** input tag(id:fkey) on KEY **
									//** input column **
									abuf.append("\t\t\t\t<td" + ((iclass != null)? (" class=\"" + iclass + "\"") : ""));
									if(ialign != null)
										abuf.append(" align=\"" + ialign + "\"");
									abuf.append(">" + LF);
										// *** generate input tag code(input[params...]
										abuf.append("\t\t\t\t\t"+instr+LF);
									//** td... */
									abuf.append("\t\t\t\t</td>" + LF);

									//** for FunctionKey (hotkey="fkey") **
									String hotkey = (String)inhat.get("hotkey");
									if(hotkey != null)
										fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
								}
							}

							abuf.append("\t\t\t</tr>" + LF);
							abuf.append("\t\t</table>" + LF);
							abuf.append("\t\t</td>" + LF);

							//** OUTPUT TR **
							if(!abuf.toString().equals("")) {
								buf.append("\t" + "<tr" + ((rowclass != null)? (" class=\"" + rowclass + "\"") : "") + ">" + LF);
								buf.append(abuf.toString());
								buf.append("\t" + "</tr>" + LF);
							}
						}

					}

					buf.append("</tbody>" + LF);
					buf.append("</form>" + LF);
					buf.append("</table>" + LF);
				}
			}

			return buf;
		}


	/*
	 * Generate Detail Table
	 */
	protected StringBuffer generateGridScreen(Hashtable pidhat, Vector scrlist, String mainBeanName, String tagName, String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf)
	throws Exception {
		if (scrlist == null) return null;
		
		formName = null;
		
		StringBuffer buf = null;
		this.chapter = 0;
		this.limit = 0;
		
		int pid = 10000;
		
		/*
		 * start
		 */
		if (scrlist.size() > 0) {
			/*
			 * Only buffer single entry
			 */
			this.gridEntryFlag = true;
			System.out.println("generate page ... " + tagName);
			
			Hashtable fnamehat = new Hashtable();
			
			int i = 0;
			Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
			if (scrhat == null) return buf;
			
			setDetailTitle((String)scrhat.get("title"));
			setDetailBean((String)scrhat.get("bean"));
			
			Vector scrvec = (Vector) scrhat.get(tagName);
			if (scrvec == null) return buf;
			
			String formname = (String) scrhat.get("name");
			if (formname == null || formname.equals("")) formname = "detform" + (i+1);
			formName = formname;
			
			try {
				this.chapter = Integer.parseInt((String)scrhat.get("chapter"));
			} catch(Exception e) {  }
			
			try {
				this.limit = Integer.parseInt((String)scrhat.get("limit"));
			} catch(Exception e) {  }
			
			String grouper = (String) scrhat.get("grouper");
			String seqnoflag = (String) scrhat.get("seqno");
			
			String insert = (String) scrhat.get("insert");
			String insclass = (String) scrhat.get("insertclass");
			String instclass = (String) scrhat.get("instableclass");
			String insrclass = (String) scrhat.get("insrowclass");
			String inscclass = (String) scrhat.get("inscolclass");
	        if (instclass == null) instclass = "instableclass";
	        if (insrclass == null) insrclass = "insrowclass";
	        if (inscclass == null) inscclass = "inscolclass";
			String addon = (String) scrhat.get("addontable");
			String defmode = (String) scrhat.get("defaultmode");
			if (defmode == null || defmode.trim().equals("")) defmode = "add";

			int defrows = 0;
			try {
				defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
			} catch(Exception e) {  }
			
			/*
			 * assign buffer
			 */
			buf = new StringBuffer();
			
			StringBuffer buf1 = new StringBuffer();
			StringBuffer buf2 = new StringBuffer();
			StringBuffer buf3 = new StringBuffer();
			
			StringBuffer buf8 = new StringBuffer();
			StringBuffer buf9 = new StringBuffer();
			
			/*
			 * Row Enumeration
			 */
			boolean found = false;
			boolean iflag = false;
			
			if (scrvec.size() > 0) {
				StringBuffer buf4 = new StringBuffer();
				StringBuffer buf5 = new StringBuffer();
				StringBuffer buf6 = new StringBuffer();
				
				if (grouper != null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">").append(LF);
					buf5.append("<legend>").append(grouper).append("</legend>").append(LF);
				}
				
				buf5.append("<table cellspacing=\"0\">").append(LF);
				
				int jsz = scrvec.size();
				for(int j=0; j<jsz; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat == null) continue;
					
					Vector rowvec = (Vector) rowhat.get("action");
					if (rowvec == null) continue;
					
					found = true;
					buf5 = new StringBuffer();
					
					String rowclass = (String) rowhat.get("rowclass");
					if (rowclass == null) rowclass = getDefault("rowclass");
					
					String colclass = (String) rowhat.get("colclass");
                    if (colclass == null) colclass = getDefault("columnclass");
					
					String tclass = (String) rowhat.get("dclass");
                    if (tclass == null) tclass = getDefault("tableclass");

					if (grouper != null && !grouper.trim().equals("")) {
						buf9.append("<fieldset class=\"fstclass\">").append(LF);
						buf9.append("<legend>").append(grouper).append("</legend>").append(LF);
					}
					
					buf5.append("<table cellspacing=\"0\" cellpadding=\"0\"");
					if (tclass != null) buf5.append(" class=\"").append(tclass).append("\"");
	                if (addon != null && !addon.trim().equals("")) buf5.append(" ").append(addon);
	                buf5.append(">").append(LF);
					buf5.append("<tr><td>").append(LF);
					
					buf9.append(buf5.toString());
				
					buf4.append("\t<tr");
					if (rowclass != null) buf4.append(" class=\"").append(rowclass).append("\"");
					buf4.append(">").append(LF);

					int ksz = rowvec.size();
					for(int k=0; k<ksz; k++) {
						Hashtable inhat = (Hashtable) rowvec.elementAt(k);
						
						String xmltag = (String)inhat.get("XMLTAG");
						if (xmltag != null && xmltag.equals("bypass")) {
							String xmlbypass = (String) inhat.get("XMLBYPASS");
							if (xmlbypass != null) buf4.append(xmlbypass).append(LF);
							continue;
						}
						
						BeanInput inf = new BeanInput(inhat);
						if (inf == null) continue;
						
						int type = inf.getActionType();
						
						if (type == 99) {
							/*
							 * Regular Action
							 */
							String instr = inf.parseInput();
							
							buf4.append("\t<td");
							if (colclass != null) { buf4.append(" class=\"").append(colclass).append("\""); }
							buf4.append(">").append(LF);

							buf4.append("\t\t").append(instr).append(LF);
							buf4.append("\t</td>").append(LF);
						} else
						if (type == 97 && inf.isActionTag()) {
							/*
							 * Action Tag
							 */
							String instr = inf.parseInput();
							
							buf4.append("\t<td");
							if (colclass != null) { buf4.append(" class=\"").append(colclass).append("\""); }
							buf4.append(">").append(LF);

							buf4.append("\t\t\t").append(instr).append(LF);
							buf4.append("\t</td>").append(LF);
						}
					}
					
					buf4.append("\t</tr>").append(LF);
					break;
				}

				/*
				 * Form
				 */
				buf9.append("<form name=\"").append(formname).append("\" method=\"post\" action=\"").append(controller).append("\" autocomplete=\"off\"");
				buf9.append(">").append(LF);
				
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode(defmode);
				
				String actstr = hidden.parseInput();
				
				buf9.append(actstr).append(LF);

				hidden.setCode(null);
				hidden.setName("fsNumber");

				actstr = hidden.parseInput();
				
				buf9.append(actstr).append(LF);

				if (activityFlag) {
					hidden.setName("fsActivity");
					
					actstr = hidden.parseInput("fsAccessor");
					
					buf9.append(actstr).append(LF);
				}

				if (this.chapter > 0) {
					hidden.setName("fsChapter");
					hidden.setCode(""+this.chapter);
					
					actstr = hidden.parseInput();
					
					buf9.append(actstr).append(LF);

					hidden.setName("fsPage");
					hidden.setCode(null);

					actstr = hidden.parseInput("fsGlobal");
					
					buf9.append(actstr).append(LF);
					
					if (this.limit > 0) {
						hidden.setName("fsLimit");
						hidden.setCode(""+this.limit);

						actstr = hidden.parseInput();
						
						buf9.append(actstr).append(LF);
					}
				}
					
				/*
				 * Assign Buffer
				 */
				if (found) {
					iflag = true;
					
					buf1.append(buf9.toString());
					
					pid = 120000;
					buf1.append("<%").append(LF);
					buf1.append("//#try to control this action yourself").append(LF);
					buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if (pbuf != null) buf1.append(pbuf.toString());
						
						pidhat.remove(""+pid);
					}
					buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
					buf1.append("%>").append(LF);

					buf1.append(buf5.toString());
					buf1.append(buf4.toString());
				} else
				if (insert != null && !insert.equals("")) {
					iflag = true;

					hidden = new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
						
					if (grouper != null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">").append(LF);
						buf1.append("<legend>").append(grouper).append("</legend>").append(LF);
					}
					
					buf1.append(buf9.toString());

					pid = 15000;
					buf1.append("<%").append(LF);
					buf1.append("//#try to control this action yourself").append(LF);
					buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if (pbuf != null) buf1.append(pbuf.toString());
						
						pidhat.remove(""+pid);
					}
					buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
					buf1.append("%>").append(LF);

					buf1.append("<table cellspacing=\"0\"");
	                    if (instclass != null) buf1.append(" class=\"").append(instclass).append("\"");
	                    buf1.append(">").append(LF);
					
					Hashtable bhat1 = new Hashtable();
					bhat1.put("name", "insertButton");
					bhat1.put("type", "submit");
					bhat1.put("label", insert);
					bhat1.put("action", defmode);
                    
                    if (insclass != null) bhat1.put("class", insclass);
					
					BeanInput btn1 = new BeanInput(bhat1);
					
					buf1.append("\t<tr");
                        if (insrclass != null) buf1.append(" class=\"").append(insrclass).append("\"");
                        buf1.append(">").append(LF);

					buf1.append("\t\t<td");
                        if (inscclass != null) buf1.append(" class=\"").append(inscclass).append("\"");
					    buf1.append(">").append(LF);
					buf1.append("\t\t\t").append(btn1.parseInput()).append(LF);
					buf1.append("\t\t</td>").append(LF);
						
					buf1.append("\t</tr>").append(LF);
				}

				/*
				 * Header
				 */
				if (!iflag && grouper != null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">").append(LF);
					buf6.append("<legend>").append(grouper).append("</legend>").append(LF);
				}
				
				buf6.append("<table id=\"fsDetailTable").append(i+1).append("\"");

				String tclass = (String) scrhat.get("detclass");
				if (tclass == null) tclass = (String) scrhat.get("class");

				if (tclass == null) tclass = getDefault("detailtableclass");
				if (tclass != null) {
					buf6.append(" class=\"").append(tclass).append("\"");
				}
				
				String addont = (String) scrhat.get("addondettable");
				if (addont == null) addont = addon;
				
				if (addont != null && !addont.trim().equals("")) buf6.append(" ").append(addont);
				buf6.append(" cellspacing=\"0\"");
				buf6.append(">").append(LF);

                buf6.append("<tbody id=\"fsDetailTableBody").append(i+1).append("\">").append(LF);
				buf6.append("<tr");
				
				String headclass = (String) scrhat.get("headclass");
				String rowclass = (String) scrhat.get("rowclass");
				if (rowclass == null) rowclass = getDefault("rowclass");
				if (headclass == null) headclass = rowclass;
				if (headclass != null) buf6.append(" class=\"").append(headclass).append("\"");
				buf6.append(">").append(LF);
					
                String thclass = (String) scrhat.get("thclass");
                if (thclass == null) thclass = "dhclass";
                
				if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
				    String labeltag = BeanInput.parseLabelTag("#", "seqno_headerlabel", getDefault("labelclass"), getProgramName(), null, null, false);
			        labelbuf.append("\t\t").append(BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel")).append(LF);
					buf6.append("\t<th class=\"").append(thclass).append("\">").append(labeltag).append("</th>").append(LF);
				}

				boolean orderFlag = false;
				
				int jsz1 = scrvec.size();
				for(int j=0; j<jsz1; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat == null) continue;
					
					Vector rowvec = (Vector) rowhat.get("input");
					
					String order = (String) rowhat.get("order");
					if (order != null && order.trim().equals("true")) { orderFlag = true; }

					if (rowvec == null) continue;
					
					String showcol = (String) rowhat.get("show");
					if (showcol != null && showcol.equalsIgnoreCase("false")) continue;
					
					String grouping = (String) rowhat.get("grouping");
					boolean gflag = (grouping == null || !grouping.equalsIgnoreCase("false"));
					
					if (gflag) buf6.append("\t<th class=\"").append(thclass).append("\">");
					boolean bflag = false;
					
					int ksz = rowvec.size();
					for(int k=0; k<ksz; k++) {
						Hashtable inhat = (Hashtable) rowvec.elementAt(k);

						String xmltag = (String)inhat.get("XMLTAG");
						if (xmltag != null && xmltag.equals("bypass")) continue;

						BeanInput inf = new BeanInput(inhat);
						if (inf == null) continue;
						
						String showing = (String) inf.get("show");
						if (showing != null && showing.equalsIgnoreCase("false")) continue;
						
						// action inputs get no header, but their names are still recorded
						if (inf.getActionType() != 99 && fnamehat.get(inf.getName()) == null) {
							String label = inf.getLabel();
							
							String htitle = (String) inf.get("title");
							if (htitle != null && !htitle.trim().equals("")) label = htitle;
							else if ((label == null || label.trim().equals("")) && inf.get("caption") != null) {
								label = (String) inf.get("caption");
							}
							
							String fieldset = (String) rowhat.get("fieldset");
							if (fieldset != null && !fieldset.trim().equals("")) label = fieldset;
							
							if (order != null && order.trim().equals("true")) {
								if (!gflag) {
									buf6.append("\t<th class=\"").append(thclass).append("\">");
								}
								
								buf6.append("<a href=\"").append(mainPage).append("?fsSorter=").append(inf.getName());
								if (this.chapter > 0) {
								    buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
								}
								
								String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", getDefault("labelclass"), getProgramName(), null, null, false);
	                            labelbuf.append("\t\t").append(BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel")).append(LF);
								buf6.append("\">").append(labeltag).append("</a>");

								if (!gflag) buf6.append("</th>").append(LF);
								bflag = true;
							} else {
								if (!gflag) {
									buf6.append("\t<th class=\"").append(thclass).append("\">");
								}
								
								String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", getDefault("labelclass"), getProgramName(), null, null, false);
	                            labelbuf.append("\t\t").append(BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel")).append(LF);
								buf6.append(labeltag);
								
								if (!gflag) buf6.append("</th>").append(LF);
								bflag = true;
							}
						}

						fnamehat.put(inf.getName(), inf.getName());
					}
					
					if (!bflag) {
						buf6.append("&nbsp;");
					}
					
					if (gflag) buf6.append("</th>").append(LF);
				}

				buf6.append("<%").append(LF);
				pid = 30000;
				buf6.append("//#you've got a way to add header").append(LF);
				buf6.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf6.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf6.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf6.append("%>").append(LF);

				buf6.append("</tr>").append(LF);
					
				if (defrows > 0) buf2.append(buf6.toString());
				
				/*
				 * Body Results
				 */
				buf2.append("<%").append(LF);
				buf2.append("{").append(LF);
				
				pid = 40000;
				buf2.append("//#initialize code begin standing still").append(LF);
				buf2.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf2.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf2.append("//#(").append(pid).append(") programmer code end;").append(LF);

				if (defrows > 0) {
					int arows = defrows;
					if (this.chapter > 0 && (defrows > this.chapter || defrows < this.chapter)) {
						arows = this.chapter;
					}
					
					buf2.append("if(fs").append(mainBeanName).append(".elements()==null) {").append(LF);
					buf2.append("\t").append("int fsSizes = fs"+mainBeanName).append(".size();").append(LF);
					
					buf2.append("\tfor(fsSizes++;fsSizes<=").append(arows).append(";fsSizes++) {").append(LF);
					buf2.append("\t\tfs").append(mainBeanName).append(".add(new ").append(getPackage()).append(".").append(getDetailBean()).append("());").append(LF);
					buf2.append("\t}").append(LF);
					
					buf2.append("}").append(LF);
					buf2.append("int fsLines = 0;").append(LF);
				}
				
				String belement = "elements";
				String bvar = "fsElements";
				if (tagName.equals("master")) {
				    belement = "masters";
				    bvar = "fsMasters";
				}
				
				buf2.append("Enumeration ").append(bvar).append(" = fs").append(mainBeanName).append(".").append(belement).append("();").append(LF);
				buf2.append("if(").append(bvar).append("!=null) { ").append(LF);
				pid = 50000;
				buf2.append("\t//#assign value to variables what took you so long?").append(LF);
				buf2.append("\t//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf2.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf2.append("\t//#(").append(pid).append(") programmer code end;").append(LF);

				if (orderFlag) {
					buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");").append(LF);
					buf2.append("\tif(fsSorter!=null) {").append(LF);
					buf2.append("\t\tfs").append(mainBeanName).append(".sort(fsSorter);").append(LF);
					if (this.chapter > 0) {
					    buf2.append("\t\tfsGlobal.obtainPage(request);").append(LF);
					}
					
					buf2.append("\t}").append(LF);
				}
				
				if (defrows <= 0) {
					buf2.append("%>").append(LF);
					buf2.append(buf6.toString());
					
					buf2.append("<%").append(LF);
					buf2.append("\tint fsLines = 0;").append(LF);
				}
				
				if (this.chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
				    buf2.append("\tint fsRows = 0;").append(LF);
				}

				buf2.append("\tString fsRowclass = \"\";").append(LF);
				
				buf2.append("\tfor(;").append(bvar).append(".hasMoreElements();) {").append(LF);
				String abean = "fs" + getDetailBean();
				buf2.append("\t\t").append(getPackage()).append(".").append(getDetailBean()).append(" ").append(abean).append(" = (").append(getPackage()).append(".").append(getDetailBean()).append(")").append(bvar).append(".nextElement();").append(LF);
				
				if (this.chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
				    buf2.append("\t\tfsRows++;").append(LF);
				}
				
				if (this.chapter > 0) {
				    buf2.append("\t\tif(fsGlobal.nextChapter(fsRows)) continue;").append(LF);
				}
				
				buf2.append("\t\tif(").append(abean).append("!=null) {").append(LF);
				buf2.append("\t\t\t").append("fsLines++;").append(LF);
				
				/*
				 * Iterator Row Updater
				 */
				buf3.append("\t\t\t").append("fsRowclass = \"odd\";").append(LF);
				buf3.append("\t\t\t").append("if((fsLines%2)==0) fsRowclass = \"event\";").append(LF);
				
				pid = 60000;
				buf3.append("\t\t\t//#increase instruction supreme").append(LF);
				buf3.append("\t\t\t//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("\t\t\t//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("%>").append(LF);
				
				buf8.append("<tr");
				if (rowclass != null) buf8.append(" class=\"").append("<%=fsRowclass%> ").append(rowclass).append("\"");
				buf8.append(">").append(LF);
				if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
				    buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>").append(LF);
				}
				
				fnamehat.clear();
				
				Vector btnvec = null;
				StringBuffer btnbuf = new StringBuffer();
				
				int jsz2 = scrvec.size();
				for(int j=0; j<jsz2; j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat == null) continue;
					
					btnvec = (Vector) rowhat.get("button");
					
					Vector rowvec = (Vector) rowhat.get("input");
					
					String showcol = (String) rowhat.get("show");
					String grouping = (String) rowhat.get("grouping");
					boolean gflag = (grouping == null || !grouping.equalsIgnoreCase("false"));
					
					String colclass = (String) rowhat.get("dcolclass");
					if (colclass == null) colclass = getDefault("columnclass");
					
					String ialign = (String) rowhat.get("itemalign");

					StringBuffer abuf = new StringBuffer();

					if (rowvec != null) {
						int ksz = rowvec.size();
						for(int k=0; k<ksz; k++) {
							Hashtable inhat = (Hashtable) rowvec.elementAt(k);
							
							String xmltag = (String)inhat.get("XMLTAG");
							if (xmltag != null && xmltag.equals("bypass")) continue;
							
							BeanInput inf = new BeanInput(inhat);
							if (inf == null) continue;

							boolean display = true;
							
							String showing = (String) inf.get("show");
							if (showing != null && showing.equalsIgnoreCase("false")) {
								display = false;
							}
							
							int type = inf.getActionType();
							
							if (type == 99) {
								/*
								 * Regular Action
								 */
								String instr = "";

								inhat.put("addonclick", "fsNumber.value='<%=fsLines%>';");
								instr = inf.parseInput();
								inhat.remove("addonclick");
								
								if (showcol != null && showcol.equalsIgnoreCase("false")) {
								    continue;
								}
								
								if (display) abuf.append("\t\t").append(instr).append(LF);
							} else
							if (type == 98) {
								/*
								 * Bean Item
								 */
								if (fnamehat.get(inf.getName()) == null) {
									String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
									buf2.append("\t\t\t").append(bstr).append(LF);
									
									String fstr = "String fs_" + inf.getName() + "_cell_name = \"" + inf.getName() + "_\"+fsLines;";
									buf2.append("\t\t\t").append(fstr).append(LF);
									
									String code = "<%=fs_" + inf.getName() + "%>";
									inf.setName("<%=fs_" + inf.getName() + "_cell_name%>");
									inf.setCode(code);
									
									String instr = inf.parseInput(null, true);
									if (showcol != null && showcol.equalsIgnoreCase("false")) {
									    buf8.append("\t").append(instr).append(LF);
									} else {
									    if (display) {
		                                    if (!inf.isEditable()) {
		                                        String istr = "";

		                                        inf.setLabel(code);
		                                        boolean required = inf.isRequired();
		                                        inf.setRequired(false);
		                                        
		                                        if (inf.getAction() != null && !inf.getAction().equals("")) {
		                                            String addonclick = (String) inhat.get("addonclick");
		                                            if (addonclick == null) inhat.put("addonclick", "submit();");
		                                            istr = inf.parseAnchor();
		                                            if (addonclick == null) inhat.remove("addonclick");
		                                        } else {
		                                            istr = inf.parseLabel();
		                                        }
		                                        
		                                        abuf.append("\t\t").append(istr).append(LF);
		                                        inf.setRequired(required);
		                                    } else {
		                                        inf.setCode(code);
		                                        instr = inf.parseInput();
		                                        inf.setCode(null);
		                                    }
									    }
									    
										abuf.append("\t\t").append(instr).append(LF);
									}
								}
							} else if (type == 97) {
								/*
								 * Hidden Bean Item
								 */
								if (fnamehat.get(inf.getName()) == null) {
									hidden.setName("<%=fs_" + inf.getName() + "_cell_name%>");
									hidden.setTag("hidden");
									hidden.setCode(null);
									
									String bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
									buf2.append("\t\t\t").append(bstr).append(LF);
									
									String fstr = "String fs_" + inf.getName() + "_cell_name = \"" + inf.getName() + "_\"+fsLines;";
									buf2.append("\t\t\t").append(fstr).append(LF);

									String lstr = "String fs_" + inf.getName() + "_label_name = \"" + inf.getName() + "_label_\"+fsLines;";
									buf2.append("\t\t\t").append(lstr).append(LF);
									
									String code = "<%=fs_" + inf.getName() + "%>";
									hidden.setCode(code);
									inhat.put("realname", inf.getName());
									
									String labelname = "<%=fs_" + inf.getName() + "_label_name%>";
									inf.setName("<%=fs_" + inf.getName() + "_cell_name%>");

									String instr = hidden.parseInput();
	                                if (showcol != null && showcol.equalsIgnoreCase("false")) {
	                                    buf8.append("\t").append(instr).append(LF);
	                                } else {
	                                    if (display) {
	                                        if (!inf.isEditable()) {
	                                            String istr = "";
	                                            
	                                            inhat.put("labelname", labelname);
	                                            
	                                            inf.setLabel(code);
	                                            boolean required = inf.isRequired();
	                                            inf.setRequired(false);

	                                            if (inf.getAction() != null && !inf.getAction().equals("")) {
	                                                String addonclick = (String) inhat.get("addonclick");
	                                                if (addonclick == null) inhat.put("addonclick", "submit();");
	                                                istr = inf.parseAnchor();
	                                                if (addonclick == null) inhat.remove("addonclick");
	                                            } else {
	                                                istr = inf.parseLabel();
	                                            }
	                                            
	                                            abuf.append("\t\t").append(istr).append(LF);
	                                            inf.setRequired(required);
	                                            inhat.remove("labelname");
	                                        } else {
	                                            inf.setCode(code);
	                                            instr = inf.parseInput();
	                                            inf.setCode(null);
	                                        }
	                                    }
	                                    
										abuf.append("\t\t").append(instr).append(LF);
	                                }
								}
							}
							
							fnamehat.put(inf.getName(), inf.getName());
							
							// ungrouped columns get one cell per item
							if (!gflag && !abuf.toString().equals("")) {
								buf8.append("\t<td");
								if (colclass != null) { buf8.append(" class=\"").append(colclass).append("\""); }
								if (ialign != null) { buf8.append(" align=\"").append(ialign).append("\""); }
								buf8.append(">").append(LF);

								buf8.append(abuf.toString());
								
								buf8.append("\t</td>").append(LF);
								abuf = new StringBuffer();
							}
						}
					}

					if (gflag && !abuf.toString().equals("")) {
						buf8.append("\t<td");
						if (colclass != null) { buf8.append(" class=\"").append(colclass).append("\""); }
						if (ialign != null) { buf8.append(" align=\"").append(ialign).append("\""); }
						buf8.append(">").append(LF);

						buf8.append(abuf.toString());
						
						buf8.append("\t</td>").append(LF);
					}

					if (btnvec != null) {
					    colclass = (String) rowhat.get("colclass");
					    if (colclass == null) {
					        colclass = getDefault("inputcolclass");
					    }

                        String lbclass = (String) rowhat.get("labelcolclass");
                        if (lbclass == null) {
                            lbclass = getDefault("labelcolclass");
                        }

                        Hashtable lbhat = tokenString(lbclass);
                        if (lbclass == null) lbclass = colclass;
                        
                        String inpclass = (String) rowhat.get("inputcolclass");
                        if (inpclass == null) {
                            inpclass = colclass;
                        }
                        Hashtable ichat = tokenString(inpclass);
                        
                        String lclass = lbclass;
                        String iclass = inpclass;
                        
					    String btclass = (String) rowhat.get("class");
					    
					    String btrclass = (String) rowhat.get("subrowclass");
					    ialign = (String) rowhat.get("inputalign");
					    
					    btnbuf.append("<table cellspacing=\"0\"");
					        if (btclass != null) btnbuf.append(" class=\"").append(btclass).append("\"");
					        btnbuf.append(">").append(LF);
					    
					    btnbuf.append("\t<tr");
					        if (btrclass != null) btnbuf.append(" class=\"").append(btrclass).append("\"");
					        btnbuf.append(">").append(LF);
					        
					    int ksz = btnvec.size();
					    for(int k=0; k<ksz; k++) {
					        Hashtable inhat = (Hashtable) btnvec.elementAt(k);

					        String xmltag = (String)inhat.get("XMLTAG");
							if (xmltag != null && xmltag.equals("bypass")) {
					            String xmlbypass = (String) inhat.get("XMLBYPASS");
					            if (xmlbypass != null) {
					                btnbuf.append(xmlbypass).append(LF);
					            }
					            
					            continue;
					        }
					        
					        BeanInput inf = new BeanInput(inhat);
					        if (lbhat != null) {
					            lclass = (String) lbhat.get(""+k);
					        }
					        if (lclass == null) lclass = lbclass;
					        
                            if (ichat != null) {
                                iclass = (String) ichat.get(""+k);
                            }
                            if (iclass == null) iclass = inpclass;
                            
					        if (inf != null) {
					            int type = inf.getActionType();
					            String instr = inf.parseInput();
								if (instr != null && type == 99) {
                                    btnbuf.append("\t\t<td").append(iclass != null ? " class=\"" + iclass + "\"" : "");
                                    if (ialign != null) { 
                                        btnbuf.append(" align=\"").append(ialign).append("\"");
                                    }
                                    btnbuf.append(">").append(LF);
                                    
                                    btnbuf.append("\t\t\t").append(instr).append(LF);
                                    btnbuf.append("\t\t</td>").append(LF);
					            }
					       }
					    }
					   
                        btnbuf.append("\t</tr>").append(LF);
                        btnbuf.append("</table>").append(LF);
					}
				}
				
				buf3.append(buf8.toString());
				
				/*
				 * End Iterator Row
				 */
				pid = 70000;
				buf3.append("<%").append(LF);
				buf3.append("//#may it be any columns").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("%>").append(LF);
				
				buf3.append("</tr>").append(LF);

				buf3.append("\t<%}%>").append(LF);
				buf3.append("<%}%>").append(LF);

				/*
				 * Subject Proper
				 */
				pid = 75000;
				buf3.append("<%").append(LF);
				buf3.append("//#may it be any rows and columns here").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);

				buf3.append("%>").append(LF);
				buf3.append(btnbuf.toString());

				buf3.append("<%").append(LF);
				/*
				 * End Row Results
				 */
				pid = 80000;
				buf3.append("//#even if you need more rows").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("%>").append(LF);

				buf3.append("</tbody>").append(LF);
				buf3.append("</table>").append(LF);
				
				if (this.chapter > 0) {
				    buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>").append(LF);
				    
				    buf3.append("<center>").append(LF);
				    buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\"").append(getProgramName()).append("_c.jsp\" autocomplete=\"off\">").append(LF);
				    buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>").append(LF);
				    buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\"").append(this.chapter).append("\"></input>").append(LF);
				    buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>").append(LF);

					if (activityFlag) {
						hidden.setCode(null);
						hidden.setName("fsActivity");
						
						actstr = hidden.parseInput("fsAccessor");
						
						buf3.append("\t\t").append(actstr).append(LF);
					}

				    if (this.limit > 0) buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\"").append(this.limit).append("\"></input>").append(LF);

				    buf3.append("\t<%int fsPageNumber = 0;").append(LF);
				    
				    if (this.limit > 0) {
				        buf3.append("\tint fsPageNo = 0;").append(LF);
				        buf3.append("\tint fsTotalPage = 0;").append(LF);
				        buf3.append("\tif(fsGlobal.getFsLimit()>0) {").append(LF);
				        buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();").append(LF);
				        buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;").append(LF);
				        buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>").append(LF);
				        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>").append(LF);
				        buf3.append("\t\t<%}").append(LF);
				        buf3.append("\t}").append(LF);
				    }

				    buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {").append(LF);
				    buf3.append("\t\tfsPageNumber++;").append(LF);

				    if (this.limit > 0) {
				        buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {").append(LF);
				        buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;").append(LF);
				        buf3.append("\t\t\tfsPageNo++;").append(LF);
				        buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>").append(LF);
				        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>").append(LF);
				        buf3.append("\t\t\t\t<%break;").append(LF);
				        buf3.append("\t\t\t}").append(LF);
				        buf3.append("\t\t}").append(LF);
				    }

				    buf3.append("\t%>").append(LF);
				    buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>").append(LF);
				    buf3.append("\t<%}%>").append(LF);
				    
				    buf3.append("\t</form>").append(LF);
				    buf3.append("</center>").append(LF);
				    
				    buf3.append("<%}%>").append(LF);
				}
				
				buf3.append("<%").append(LF);
				pid = 90000;
				buf3.append("//#any suggestion when it's over").append(LF);
				buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf3.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf3.append("}");
				
				if (defrows <= 0) {
					buf3.append(" else {").append(LF);
					pid = 100000;
					buf3.append("//#what would you like to do when you say nothing at all").append(LF);
					buf3.append("//#(").append(pid).append(") programmer code begin;").append(LF);
					if (pidhat != null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
						if (pbuf != null) buf3.append(pbuf.toString());
						
						pidhat.remove(""+pid);
					}
					buf3.append("//#(").append(pid).append(") programmer code end;").append(LF);
					buf3.append("}");
				}
			
				buf3.append("}");
				buf3.append("%>").append(LF);
				
				buf3.append("</form>").append(LF);
				buf3.append("</td></tr>").append(LF);
				buf3.append("</table>").append(LF);
				
				if (grouper != null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>").append(LF);
				}
			
				pid = 20000;
				buf1.append("<%").append(LF);
				buf1.append("//#any action command controller right here waiting").append(LF);
				buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf1.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf1.append("%>").append(LF);
				
				buf1.append("</table>").append(LF);

				pid = 110000;
				buf1.append("<%").append(LF);
				buf1.append("//#try to control this form yourself").append(LF);
				buf1.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf1.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf1.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf1.append("%>").append(LF);

				pid = 10000;

				buf.append("<%").append(LF);
				buf.append("//#header awaiting we've got it going on").append(LF);
				buf.append("//#(").append(pid).append(") programmer code begin;").append(LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
					if (pbuf != null) buf.append(pbuf.toString());
					
					pidhat.remove(""+pid);
				}
				buf.append("//#(").append(pid).append(") programmer code end;").append(LF);
				buf.append("%>").append(LF);

				if (iflag) buf.append(buf1.toString());
				else buf.append(buf9.toString());
				
				buf.append(buf2.toString());
				buf.append(buf3.toString());
			}
		}
		
		return buf;
	}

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


	protected void generateLookupGrid(int fixedNum, int sid, Hashtable pidhat
										,Hashtable jshat,Map labelMap,String filedir
										,StringBuffer sbuf,StringBuffer vbuf
										,String gridname) throws Exception {
		BeanInput bf;
		
		int idex  = fixedNum;
		Iterator it = labelMap.keySet().iterator();
		while(it.hasNext()) {
			idex++;
			Integer key = (Integer)it.next();
			KeyPair kp = (KeyPair)labelMap.get(key);
			bf = kp.input;
			
			if(!bf.isLookup()) {
				continue;
			}
			String fnname = bf.getFunction();
			
			if(fnname==null||fnname.equals("")) {
				fnname 	=	bf.getName()+"lookup";
			}
			String sql 			=	bf.get("sql");
			boolean genlookupfile = false;
			String lkname 		= bf.get("lookupname");
			if(lkname!=null&&!lkname.equals("")) {
				genlookupfile = true;
			} else {
				lkname = "../lookup/lookup";
			}
			String lktype 		= bf.get("lookuptype");
			if(lktype==null) {
				lktype = "";
			}
			StringBuffer urlbuf  = new StringBuffer();
			sbuf.append("function "+fnname+"(cell,rowid,colid,value,src,desc) {"+LF);
			if(sql!=null&&!sql.equals("")){
				sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
				sbuf.append("\txmldocs.async=\"false\";\t"+LF);
				urlbuf.append("\tvar url = \""+lkname+".jsp?type="+lktype+"\";"+LF);
				urlbuf.append("\tvar value = convert(src.value);"+LF);
				urlbuf.append("\turl += \"&"+bf.getName()+"=\"+value;"+LF);
				
				if(!genlookupfile) {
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
			} else if(genlookupfile) {
			    sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
				sbuf.append("\txmldocs.async=\"false\";\t"+LF);
				
				int idx = lkname.lastIndexOf(".");
				if(idx > 0&&lkname.substring(idx+1).equalsIgnoreCase("xml")) {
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
			
			sbuf.append("}"+LF);
			vbuf.append("\t"+gridname+".setOnLookup("+idex+","+fnname+");"+LF);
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


    /*
     * Builds the form table markup for the given tag, collecting field order,
     * field list, labels and hotkeys on the way.
     */
    protected StringBuffer generateScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName, String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat) throws Exception {
        if (scrlist == null) return null;

        Hashtable scrhat = null;
        String formname = null;

        formName = null;
        enctype = null;

        final boolean isTag = this.isTag();

        StringBuffer buf = null;
        int pid = 20000;

        if (scrlist.size() > 0) {
            System.out.println("generate page for "+tagName+" ...");

            for (int i=0;i<1; i++) {
                scrhat = (Hashtable)scrlist.elementAt(i);
                if (scrhat == null) continue;
                Vector scrvec = (Vector)scrhat.get(tagName);
                if (scrvec == null) break;

                formname = (String)scrhat.get("name");
                if (formname == null || formname.equals("")) formname = "form"+(i+1);

                formName = formname;
                enctype = (String)scrhat.get("enctype");

                String footer = (String)scrhat.get("footer");
                if (footer != null) footerbuf.append(footer);

                String caption = (String)scrhat.get("caption");

                if (addonbuf != null) {
                	addonbuf.append("function refresh(winname,action) {"+LF);
					addonbuf.append("\tif(winname) {"+LF);
                	addonbuf.append("\t\ttry {"+LF);
                    addonbuf.append("\t\t\t"+formname+".fsTarget.value = winname;"+LF);
                	addonbuf.append("\t\t} catch(ex) { }"+LF);
					addonbuf.append("\t}"+LF);
					if (subTarget != null && !subTarget.trim().equals("")) {
						addonbuf.append("\tif(action) {"+LF);
						addonbuf.append("\t\ttry {"+LF);
						addonbuf.append("\t\t\t"+formname+".fsAction.value = action;"+LF);
						addonbuf.append("\t\t} catch(ex) { }"+LF);
						addonbuf.append("\t}"+LF);
					}
                	addonbuf.append("\t//#script additional let's stay together"+LF);
                	addonbuf.append("\t//#("+pid+") programmer code begin;"+LF);
                	if (pidhat != null) {
                		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                		if (pbuf != null) addonbuf.append(pbuf.toString());
                		pidhat.remove(pid+"");
                	}
                	if (jshat != null) {
                		StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
                		if (pbuf != null) addonbuf.append(pbuf.toString());
                		jshat.remove(pid+"");
                	}
                	addonbuf.append("\t//#("+pid+") programmer code end;"+LF);

                	addonbuf.append("\t"+formname+".submit();"+LF);

					addonbuf.append("}"+LF);
                }

                String addon = (String)scrhat.get("addontable");
                buf = new StringBuffer();

                if (caption != null && !caption.trim().equals("")) {
                    buf.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"corserTableClass\" id=\"fsheadtable"+(i+1)+"\">"+LF);
                    buf.append("<tr class=\"corserRow\">"+LF);
                    buf.append("<td class=\"corserImageColumn\"><img src=\"../images/corser.gif\" class=\"corserImageClass\"></td>"+LF);
                    buf.append("<td class=\"corserCaptionColumn\">"+caption+"</td>"+LF);
                    buf.append("</tr>"+LF);
                    buf.append("</table>"+LF);
                }

                buf.append("<table cellspacing=\"0\" id=\"fstable");
                buf.append(i+1);
                buf.append("\"");
                String tclass = (String)scrhat.get("class");
                if (tclass == null) tclass = getDefault("tableclass");
                if (tclass != null) {
                    buf.append(" class=\"");
                    buf.append(tclass);
                    buf.append("\"");
                }
                if (addon != null && !addon.trim().equals("")) buf.append(" "+addon);
                buf.append(">"+LF);

                if (isTag) {
                    buf.append("<fs:ctrlform ");
                    if (enctype != null && !enctype.trim().equals("")) {
                        buf.append("enctype=\""+enctype+"\" ");
                    }
                    buf.append("name=\""+formname+"\" action=\""+progName+"\">"+LF);
                } else {
                    buf.append("<form ");
                    if (enctype != null && !enctype.trim().equals("")) {
                        buf.append("enctype=\""+enctype+"\" ");
                    }
                    buf.append("name=\""+formname+"\" method=\"post\" action=\""+progName+"\" autocomplete=\"off\">"+LF);
                }
                buf.append("<tbody id=\"fstablebody");
                buf.append(i+1);
                buf.append("\">"+LF);

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
                hidden.setCode(defaultMode);
                String actstr = hidden.parseInput("fsGlobal");

                if (defaultMode != null) {
                    actstr = hidden.parseInput();
                }
                hidden.setCode(null);

                buf.append("\t<tr>"+LF);
                buf.append("\t\t<td>"+LF);
                buf.append("\t\t\t"+actstr+LF);

                if (activityFlag) {
                    // for fsActivity
                    hidden.setName("fsActivity");
                    actstr = hidden.parseInput("fsAccessor");
                    buf.append("\t\t\t"+actstr+LF);
                }

                if (sublist.size() > 0) {
                    hidden.setName("fsMode");
                    actstr = hidden.parseInput("fsGlobal");
                    buf.append("\t\t\t"+actstr+LF);
                }

                if (chapter > 0) {
                    hidden.setName("fsChapter");
                    hidden.setCode(chapter+"");
                    actstr = hidden.parseInput();
                    buf.append("\t\t\t"+actstr+LF);
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
					buf.append("\t\t\t"+actstr+LF);
					if (limit > 0) {
						hidden.setName("fsLimit");
						hidden.setCode(limit+"");
						actstr = hidden.parseInput();
						buf.append("\t\t\t"+actstr+LF);
					}
                }

				if (target != null && !target.trim().equals("")) {
					hidden.setName("fsTarget");
					hidden.setCode(null);
					actstr = hidden.parseInput("fsGlobal");
					buf.append("\t\t\t"+actstr+LF);
				}

                hidden.setName("fsPeriodical");
                hidden.setCode(null);
                actstr = hidden.parseInput("fsGlobal");
                buf.append("\t\t\t"+actstr+LF);

                buf.append("\t\t</td>"+LF);
                buf.append("\t</tr>"+LF);

                int fidx = 0;
                int maxid = 0;

                int colcount = 0, maxcount = 0, counter = 0;
                String rowclass = null;
                String fsclass = null;
                String ftclass = null;
                String frclass = null;

                boolean found = false;

                boolean firstflag = true;

				int maxcolumns = getMaxColumn(scrvec, tagName);

				int jsz = scrvec.size();
                for (int j = 0; j < jsz; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);

                    if (rowhat == null) continue;

                    Vector rowvec = (Vector)rowhat.get("input");
                    String rxmltag = (String)rowhat.get("XMLTAG");
                    if (rxmltag != null) {
                        if (rxmltag.equals("bypass")) {
                            String xmlbypass = (String)rowhat.get("XMLBYPASS");
                            if (xmlbypass != null) buf.append(xmlbypass + LF);
                        } else if (rxmltag.equals("row") && rowvec == null) {
                            String xmlbypass = (String)rowhat.get("XMLBYPASS");
                            if (xmlbypass != null) buf.append(xmlbypass + LF);
                        }
                    }

                    Vector btnvec = (Vector)rowhat.get("button");
                    if (rowvec == null && btnvec == null) continue;

                    String colclass = (String)rowhat.get("colclass");
                    if (colclass == null) colclass = getDefault("inputcolclass");

                    String lbclass = (String)rowhat.get("labelcolclass");
					if (lbclass == null) lbclass = getDefault("labelcolclass");
					Hashtable lbhat = tokenString(lbclass);
                    if (lbclass == null) lbclass = colclass;

                    String inpclass = (String)rowhat.get("inputcolclass");
                    if (inpclass == null) inpclass = colclass;

					Hashtable ichat = tokenString(inpclass);

                    String lclass = lbclass;
                    String iclass = inpclass;

                    String ialign  = (String)rowhat.get("inputalign");
                    StringBuffer abuf = new StringBuffer();

                    String fieldset = (String)rowhat.get("fieldset");
                    boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));

                    colcount = 0;

					String spaning = (String)rowhat.get("span");
					boolean spanflag = (spaning != null && "true".equalsIgnoreCase(spaning));
					String spanclass = (String)rowhat.get("spanclass");
					String spanwidth = (String)rowhat.get("spanwidth");
					boolean spanfirst = true;

                    if (rowvec != null) {

                        int ksz = rowvec.size();   // j:row number, k:col number, ksz:array size

                        for (int k=0; k<ksz; k++) {
                            Hashtable inhat = (Hashtable)rowvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if (xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if (xmlbypass != null) abuf.append(xmlbypass + LF);
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);

							if (lbhat != null) lclass = (String)lbhat.get(k+"");
							if (lclass == null) lclass = lbclass;
							if (ichat != null) iclass = (String)ichat.get(k+"");
							if (iclass == null) iclass = inpclass;

							String spwidth = (String)inhat.get("spanwidth");
                        	String spclass = (String)inhat.get("spanclass");

                            if (inf != null) {
                                int type = inf.getActionType();

                                if (inf.getID() != null) {
                                    Integer seqno = new Integer(inf.getID());

                                    if (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
                                        if (type != 99)
                                            orderhat.put(seqno, inf.getName());
                                        else if (inf.getFieldType() == 101)
                                            orderhat.put(seqno, inf.getName());
                                    } else {
                                        orderhat.put(seqno, inf.getName());
                                    }

                                    if (maxid < seqno.intValue()) {
                                        maxid = seqno.intValue();
                                    }
                                }

                                if (inf.getSQLType() != 0) {
                                    flist.addElement(inf);
                                }

                                String visible = (String)rowhat.get("visible");
                                if (visible != null && visible.equalsIgnoreCase("false")) continue;

                                visible = (String)inhat.get("visible");
                                if (visible != null && visible.equalsIgnoreCase("false")) continue;

                                String hide = (String)inhat.get("hidden");

                                if (hide != null && hide.equalsIgnoreCase("true")) {
                                    BeanInput hinput = new BeanInput();
                                    hinput.setTag("hidden");
                                    hinput.setType("string");
                                    hinput.setName(inf.getName());

                                    String astr = hinput.parseInput(isIgnoreBean()?null:"fs"+beanName);

                                    abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":"")+"></td>"+LF);
                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                    abuf.append(">"+LF);
                                    abuf.append("\t\t\t"+astr+LF);

                                    abuf.append("\t\t</td>"+LF);
                                } else {
                                    String instr = inf.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                    if (instr != null) {

                                        if (type == 98) {
                                            if (inf.getLabel() != null) {
                                                colcount++;
                                                if (!spanflag) {
                                                    abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                    if (inf.getLabelColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                    }
                                                    abuf.append(">");
                                                    abuf.append(inf.getLabel());
                                                    abuf.append("</td>"+LF);
                                                } else {
                                                    if (spanfirst) {
                                                        abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                        if (inf.getLabelColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                        }
                                                        abuf.append(">");
                                                        abuf.append(inf.getLabel());
                                                        abuf.append("</td>"+LF);
                                                    } else {
                                                        abuf.append("\t\t\t<span");
                                                        if (spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                        if (spanclass != null) abuf.append(" class=\""+spanclass+"\"");
                                                        abuf.append("></span>"+LF);
                                                        abuf.append(inf.getLabel());
                                                    }
                                                }
                                            }

                                            colcount++;
                                            if (!spanflag) {
                                                abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                if (inf.getInputColspan() != null) {
                                                    abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                } else if (k == ksz-1 && maxcolumns > colcount) {
                                                    abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                }

                                                abuf.append(">"+LF);
                                            } else {
                                                if (spanfirst) {
                                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                    if (inf.getInputColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                    } else if (k == ksz-1 && maxcolumns > colcount) {
                                                        abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                    }

                                                    abuf.append(">"+LF);
                                                } else {
                                                    abuf.append("\t\t\t<span");
                                                    if (spwidth != null) {
                                                        abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
                                                    } else if (spanwidth != null) {
                                                        abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                    }
                                                    if (spclass != null) {
                                                        abuf.append(" class=\""+spclass+"\"");
                                                    } else if (spanclass != null) {
                                                        abuf.append(" class=\""+spanclass+"\"");
                                                    }
                                                    abuf.append("></span>"+LF);
                                                }
                                            }

                                            if (!inf.isEditable()) {
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                abuf.append("\t\t\t"+astr+LF);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else if (inf.isKey()) {
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                abuf.append("\t\t\t"+astr+LF);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t"+instr+LF);
                                            }
                                            if (!spanflag) abuf.append("\t\t</td>"+LF);

                                            if (fieldHat != null) fieldHat.put(inf.getName(), inf.getLabel());
                                        } else if (type == 97) {
                                            if (isTag) {
                                                if (inf.getLabel() != null) {
                                                    colcount++;
                                                    if (!spanflag) {
                                                        abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                        if (inf.getLabelColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                        }
                                                        abuf.append(">");
                                                        abuf.append(inf.parseLabel());
                                                        abuf.append("</td>"+LF);
                                                        labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
                                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                            String labelid = inf.get("tagid")+"_label";
                                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                        }
                                                    } else {
                                                        if (spanfirst) {
                                                            abuf.append("\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                                            if (inf.getLabelColspan() != null) {
                                                                abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                                            }
                                                            abuf.append(">");
                                                            abuf.append(inf.parseLabel());
                                                            abuf.append("</td>"+LF);
                                                            labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
                                                            if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                                String labelid = inf.get("tagid")+"_label";
                                                                labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                            }
                                                        } else {
                                                            abuf.append("\t\t\t<span");
                                                            if (spanwidth != null) abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                            if (spanclass != null) abuf.append(" class=\""+spanclass+"\"");
                                                            abuf.append("></span>"+LF);
                                                            abuf.append("\t\t\t"+inf.parseLabel()+LF);
                                                            labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
                                                            if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                                String labelid = inf.get("tagid")+"_label";
                                                                labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                            }
                                                        }
                                                    }
                                                }
                                                colcount++;
                                                if (!spanflag) {
                                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                    if (inf.getInputColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                    } else if (k == ksz-1 && maxcolumns > colcount) {
                                                        abuf.append(" colspan=\""+(maxcolumns - colcount +1)+"\"");
                                                    }

                                                    abuf.append(">"+LF);

                                                } else {
                                                    if (spanfirst) {
                                                        abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                        if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                        if (inf.getInputColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                        } else if (k == ksz-1 && maxcolumns > colcount) {
                                                            abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                        }

                                                        abuf.append(">"+LF);
                                                    } else {
                                                        abuf.append("\t\t\t<span");
                                                        if (spwidth != null) {
                                                            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
                                                        } else if (spanwidth != null) {
                                                            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                        }
                                                        if (spclass != null) {
                                                            abuf.append(" class=\""+spclass+"\"");
                                                        } else if (spanclass != null) {
                                                            abuf.append(" class=\""+spanclass+"\"");
                                                        }
                                                        abuf.append("></span>"+LF);
                                                    }
                                                }

                                                if (!inf.isActionTag()) {
                                                    if (!inf.isEditable()) {
                                                        hidden.setName(inf.getName());
                                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                        abuf.append("\t\t\t"+astr+LF);
                                                        String oldname = (String)inhat.get("labelname");
                                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                                        String lstr = inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass");
                                                        if (lstr != null) abuf.append("\t\t\t"+lstr+LF);
                                                        inhat.remove("labelname");
                                                        if (oldname != null) inhat.put("labelname", oldname);
                                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                            String labelid = inf.get("tagid")+"_label";
                                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                        }
                                                    } else if (inf.isKey()) {
                                                        String code = hidden.getCode();
                                                        hidden.setCode(null);
                                                        hidden.setName(inf.getName());
                                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                        abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>"+LF);
                                                        abuf.append("\t\t\t\t"+instr+LF);
                                                        abuf.append("\t\t\t<%} else { %>"+LF);
                                                        abuf.append("\t\t\t\t"+astr+LF);
                                                        String oldname = (String)inhat.get("labelname");
                                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                                        abuf.append("\t\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                        inhat.remove("labelname");
                                                        if (oldname != null) inhat.put("labelname", oldname);
                                                        abuf.append("\t\t\t<%}%>"+LF);
                                                        hidden.setCode(code);
                                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                            String labelid = inf.get("tagid")+"_label";
                                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                        }
                                                    } else {
                                                        abuf.append("\t\t\t"+instr+LF);
                                                    }
                                                    if (fieldHat != null) fieldHat.put(inf.getName(), inf.getLabel());
                                                } else {
                                                    abuf.append("\t\t\t"+instr+LF);
                                                    String hotkey = (String)inhat.get("hotkey");
                                                    if (hotkey != null) {
                                                        fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                                    }
                                                }
                                                if (!spanflag) abuf.append("\t\t</td>"+LF);

                                            }
                                        } else if (type == 99) {
                                            boolean valid = tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")?false:true;

                                            if (inf.getFieldType() == 101) valid = true;

                                            if (valid) {
                                                colcount++;
                                                if (!spanflag) {
                                                    abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                    if (inf.getInputColspan() != null) {
                                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                    } else if (k == ksz - 1 && maxcolumns > colcount) {
                                                        abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                    }
                                                    abuf.append(">"+LF);
                                                } else {
                                                    if (spanfirst) {
                                                        abuf.append("\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                                        if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                                        if (inf.getInputColspan() != null) {
                                                            abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                                        } else if (k == ksz - 1 && maxcolumns > colcount) {
                                                            abuf.append(" colspan=\""+(maxcolumns - colcount + 1)+"\"");
                                                        }
                                                        abuf.append(">"+LF);
                                                    } else {
                                                        abuf.append("\t\t\t<span");
                                                        if (spwidth != null) {
                                                            abuf.append(" style=\"width:"+spwidth+"; display:inline-block;\"");
                                                        } else if (spanwidth != null) {
                                                            abuf.append(" style=\"width:"+spanwidth+"; display:inline-block;\"");
                                                        }
                                                        if (spclass != null) {
                                                            abuf.append(" class=\""+spclass+"\"");
                                                        } else if (spanclass != null) {
                                                            abuf.append(" class=\""+spanclass+"\"");
                                                        }
                                                        abuf.append("></span>"+LF);
                                                    }
                                                }

                                                abuf.append("\t\t\t"+instr+LF);

                                                if (!spanflag) abuf.append("\t\t</td>"+LF);

                                                String hotkey = (String)inhat.get("hotkey");
                                                if (hotkey != null) {
                                                    fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                                }
                                            }
                                        }
                                    }
                                }

                                spanfirst = false;
                            }

                            if (spanflag) {
                                abuf.append("\t\t</td>"+LF);
                            }
						}
					}

                    if (fieldflag) colcount = 1;

                    if (maxcount < colcount) {
                        maxcount = colcount;
                    }

                    rowclass = (String)rowhat.get("rowclass");
                    if (rowclass == null) rowclass = getDefault("rowclass");

                    if (!abuf.toString().equals("")) {
						if (fieldflag) {
							boolean fflag = false;
							if (jsz > j + 1) {
								Hashtable arowhat = (Hashtable)scrvec.elementAt(j+1);
								if (arowhat != null) {
									String nextfieldset = (String)arowhat.get("fieldset");
									if (fieldset.equals(nextfieldset)) fflag = true;
								}
							}

							if (firstflag) {
								counter += 100;
								pid = 90000 + counter;
								buf.append("<%"+LF);
								buf.append("\t//#("+pid+") programmer code begin;"+LF);
								if (pidhat != null) {
									StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
									if (pbuf != null) buf.append(pbuf.toString());
									pidhat.remove(pid+"");
								}
								if (jshat != null) {
									StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
									if (pbuf != null) buf.append(pbuf.toString());
									jshat.remove(pid+"");
								}
								buf.append("\t//#("+pid+") programmer code end;"+LF);
								buf.append("%>"+LF);
								buf.append("\t<tr"+(rowclass != null?" class=\""+rowclass+"\"":"")+">"+LF);

								fsclass = (String)rowhat.get("fieldsetclass");
								if (fsclass == null) fsclass = getDefault("fsclass");

								ftclass = (String)rowhat.get("fieldtableclass");
								if (ftclass == null) ftclass = getDefault("ftclass");

								int colspan = maxcolumns;
								try {
									colspan = Integer.parseInt((String)rowhat.get("colspan"));
								} catch(Exception ex) { } // keeps maxcolumns when colspan is missing or not a number
								buf.append("\t\t<td");
								if (colspan > 0) buf.append(" colspan=\""+colspan+"\"");
								buf.append(">"+LF);
								buf.append("\t\t<fieldset");
								if (fsclass != null && !fsclass.trim().equals("")) buf.append(" class=\""+fsclass+"\"");
								buf.append(">"+LF);

								String flabelname = (String)rowhat.get("legendname");
								if (flabelname == null) {
									flabelname = "fieldset" + ++fidx + "_label";
								}
								String flabel = BeanInput.parseLabelTag(fieldset, flabelname, getDefault("labelclass"), getProperty("PID"), null, null, false);

								buf.append("\t\t<legend>"+flabel+"</legend>"+LF);
								labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(fieldset, flabelname)+LF);

								buf.append("\t\t<table cellspacing=\"0\"");
								if (ftclass != null && !ftclass.trim().equals("")) buf.append(" class=\""+ftclass+"\"");
								buf.append(">"+LF);
							}
							firstflag = false;

							frclass = (String)rowhat.get("fieldrowclass");
							if (frclass == null) frclass = getDefault("frclass");

							buf.append("\t\t<tr");
							if (frclass != null && !frclass.trim().equals("")) {
								buf.append(" class=\""+frclass+"\"");
							}
							buf.append(">"+LF);

							buf.append(abuf.toString());
							buf.append("\t\t</tr>"+LF);
							if (!fflag) {
								buf.append("\t\t</table>"+LF);
								buf.append("\t\t</fieldset>"+LF);
								buf.append("\t\t</td>"+LF);
								buf.append("\t</tr>"+LF);
								firstflag = true;
							}
						} else {
							counter += 100;
							pid = 90000 + counter;
							buf.append("<%"+LF);
							buf.append("\t//#("+pid+") programmer code begin;"+LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if (pbuf != null) buf.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							if (jshat != null) {
								StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
								if (pbuf != null) buf.append(pbuf.toString());
								jshat.remove(pid+"");
							}
							buf.append("\t//#("+pid+") programmer code end;"+LF);
							buf.append("%>"+LF);

							buf.append("\t<tr"+(rowclass != null?" class=\""+rowclass+"\"":"")+">"+LF);
							buf.append(abuf.toString());

							buf.append("\t</tr>"+LF);
						}
					}

                    if (btnvec != null) {
                        found = true;
                        abuf = new StringBuffer();

                        String btclass = (String)rowhat.get("class");
                        String btrclass = (String)rowhat.get("subrowclass");
                        ialign = (String)rowhat.get("inputalign");

                        abuf.append("\t\t<td");
                        int colspan = maxcolumns;
                        try {
                            colspan = Integer.parseInt((String)rowhat.get("colspan"));
                        } catch(Exception ex) { } // keeps maxcolumns when colspan is missing or not a number

                        if (colspan > 0) abuf.append(" colspan=\""+colspan+"\"");

                        abuf.append(">"+LF);
                        abuf.append("\t\t<table cellspacing=\"0\"");
                        if (btclass != null) abuf.append(" class=\""+btclass+"\"");
                        abuf.append(">"+LF);
                        abuf.append("\t\t\t<tr");
                        if (btrclass != null) abuf.append(" class=\""+btrclass+"\"");
                        abuf.append(">"+LF);

                        int ksz = btnvec.size();   // j:row number, k:col number, ksz:array size

                        for (int k=0; k<ksz; k++) {
                            Hashtable inhat = (Hashtable)btnvec.elementAt(k);

                            String xmltag = (String)inhat.get("XMLTAG");
                            if (xmltag != null && xmltag.equals("bypass")) {
                                String xmlbypass = (String)inhat.get("XMLBYPASS");
                                if (xmlbypass != null) abuf.append(xmlbypass + LF);
                                continue;
                            }

                            BeanInput inf = new BeanInput(inhat);

							if (lbhat != null) lclass = (String)lbhat.get(k+"");
							if (lclass == null) lclass = lbclass;
							if (ichat != null) iclass = (String)ichat.get(k+"");
							if (iclass == null) iclass = inpclass;

                            if (inf != null) {
                                int type = inf.getActionType();

                                if (inf.getID() != null) {
									Integer seqno = new Integer(inf.getID());
									orderhat.put(seqno, inf.getName());
									if (maxid < seqno.intValue()) {
										maxid = seqno.intValue();
									}
                                }

                                if (inf.getSQLType() != 0) {
                                    flist.addElement(inf);
                                }

                                String instr = inf.parseInput(isIgnoreBean()?null:"fs"+beanName);
								if (instr == null) continue;

                                if (type == 98) {
                                    if (inf.getLabel() != null) {
                                        abuf.append("\t\t\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
                                        if (inf.getLabelColspan() != null) {
                                            abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
                                        }
                                        abuf.append(">");
                                        abuf.append(inf.getLabel());
                                        abuf.append("</td>"+LF);
                                    }

									abuf.append("\t\t\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
									if (ialign != null) abuf.append(" align=\""+ialign+"\"");
									if (inf.getInputColspan() != null) {
										abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
									}

									abuf.append(">"+LF);

                                    if (!inf.isEditable()) {
                                        hidden.setName(inf.getName());
                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                        abuf.append("\t\t\t"+astr+LF);
                                        String oldname = (String)inhat.get("labelname");
                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                        abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                        inhat.remove("labelname");
                                        if (oldname != null) inhat.put("labelname", oldname);
                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                            String labelid = inf.get("tagid")+"_label";
                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                        }
                                    } else if (inf.isKey()) {
                                        hidden.setName(inf.getName());
                                        String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                        String oldname = (String)inhat.get("labelname");
                                        inhat.put("labelname", inf.getName()+"_inputlabel");
                                        abuf.append("\t\t\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                        inhat.remove("labelname");
                                        if (oldname != null) inhat.put("labelname", oldname);
                                        abuf.append("\t\t\t\t\t"+astr+LF);
                                        labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName)+LF);
                                        if (inf.get("tagid") != null && inf.get("caption") != null) {
                                            String labelid = inf.get("tagid")+"_label";
                                            labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                        }
                                    } else {
                                        abuf.append("\t\t\t\t\t"+instr+LF);
                                    }
                                    abuf.append("\t\t\t\t</td>"+LF);
                                } else if (type == 97) {
									if (isTag) {
                                        if (inf.getLabel() != null) {
											abuf.append("\t\t\t\t<td"+(lclass != null?" class=\""+lclass+"\"":""));
											if (inf.getLabelColspan() != null) {
												abuf.append(" colspan=\""+inf.getLabelColspan()+"\"");
											}
											abuf.append(">");
											abuf.append(inf.parseLabel());
											abuf.append("</td>"+LF);
											labelbuf.append("\t\t"+inf.parseXMLLabel()+LF);
											if (inf.get("tagid") != null && inf.get("caption") != null) {
												String labelid = inf.get("tagid")+"_label";
												labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
											}
                                        }

										abuf.append("\t\t\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
										if (ialign != null) abuf.append(" align=\""+ialign+"\"");
										if (inf.getInputColspan() != null) {
											abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
										}

										abuf.append(">"+LF);

                                        if (!inf.isActionTag()) {
                                            if (!inf.isEditable()) {
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                abuf.append("\t\t\t"+astr+LF);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else if (inf.isKey()) {
												String code = hidden.getCode();
                                                hidden.setCode(null);
                                                hidden.setName(inf.getName());
                                                String astr = hidden.parseInput(isIgnoreBean()?null:"fs"+beanName);
                                                abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>"+LF);
                                                abuf.append("\t\t\t\t\t\t"+instr+LF);
                                                abuf.append("\t\t\t\t\t<%} else { %>"+LF);
                                                abuf.append("\t\t\t\t\t\t"+astr+LF);
                                                String oldname = (String)inhat.get("labelname");
                                                inhat.put("labelname", inf.getName()+"_inputlabel");
                                                abuf.append("\t\t\t\t\t\t"+inf.parseLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                inhat.remove("labelname");
                                                if (oldname != null) inhat.put("labelname", oldname);
                                                abuf.append("\t\t\t\t\t<%}%>"+LF);
												hidden.setCode(code);
                                                labelbuf.append("\t\t"+inf.parseXMLLabel(isIgnoreBean()?null:"fs"+beanName, "lbkclass")+LF);
                                                if (inf.get("tagid") != null && inf.get("caption") != null) {
                                                    String labelid = inf.get("tagid")+"_label";
                                                    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid)+LF);
                                                }
                                            } else {
                                                abuf.append("\t\t\t\t\t"+instr+LF);
                                            }
                                        } else {
                                            abuf.append("\t\t\t\t\t\t\t"+instr+LF);
                                            String hotkey = (String)inhat.get("hotkey");
                                            if (hotkey != null) {
                                                fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                            }
                                        }
										abuf.append("\t\t\t\t</td>"+LF);
                                    }
                                } else if (type == 99) {
                                    abuf.append("\t\t\t\t<td"+(iclass != null?" class=\""+iclass+"\"":""));
                                    if (ialign != null) abuf.append(" align=\""+ialign+"\"");
                                    if (inf.getInputColspan() != null) {
                                        abuf.append(" colspan=\""+inf.getInputColspan()+"\"");
                                    }

                                    abuf.append(">"+LF);
                                    abuf.append("\t\t\t\t\t"+instr+LF);
                                    abuf.append("\t\t\t\t</td>"+LF);
                                    String hotkey = (String)inhat.get("hotkey");
                                    if (hotkey != null) {
                                        fnmap.append("\""+hotkey+"\",\""+inf.getName()+"\";"+LF);
                                    }
                                }
                            }
                        }

						abuf.append("\t\t\t</tr>"+LF);
						abuf.append("\t\t</table>"+LF);
						abuf.append("\t\t</td>"+LF);

                        if (btnvec.size() > 0 && abuf.toString().trim().length() > 0) {
                            pid = 34000;
                            buf.append("<%"+LF);
							buf.append("\t//#addon detail rows & columns"+LF);
                            buf.append("\t//#("+pid+") programmer code begin;"+LF);
							if (pidhat != null) {
								StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
								if (pbuf != null) buf.append(pbuf.toString());
								pidhat.remove(pid+"");
							}
							buf.append("\t//#("+pid+") programmer code end;"+LF);
                            buf.append("%>"+LF);

                            buf.append("\t<tr"+(rowclass != null?" class=\""+rowclass+"\"":"")+">"+LF);
                            buf.append(abuf.toString());
                            buf.append("\t</tr>"+LF);
                        }
                    }
                }

				found = true;

                if (!found) {
                    if (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
                        String submitcls = (String)scrhat.get("submitclass");

                        Hashtable bhat1 = new Hashtable();
                        bhat1.put("name", "submit");
                        bhat1.put("type", "submit");
                        bhat1.put("label", "SUBMIT");
                        if (submitcls != null) bhat1.put("class", submitcls);

                        BeanInput bin1  = new BeanInput(bhat1);

                        String astr = bin1.parseInput();
                        maxid++;
                        orderhat.put(new Integer(maxid), bin1.getName());

                        Hashtable bhat2 = new Hashtable();
                        bhat2.put("name", "reset");
                        bhat2.put("type", "reset");
                        bhat2.put("label", "RESET");
                        String resetcls = (String)scrhat.get("resetclass");
                        if (resetcls != null) bhat2.put("class", resetcls);

                        BeanInput bin2  = new BeanInput(bhat2);

                        String bstr = bin2.parseInput();
                        maxid++;
                        orderhat.put(new Integer(maxid), bin2.getName());

                        buf.append("\t<tr>"+LF);
                        buf.append("\t\t<td>"+astr+"</td>"+LF);
                        buf.append("\t\t<td>"+bstr+"</td>"+LF);
                        buf.append("\t</tr>"+LF);
                    }
                }

                pid = 35000;
                buf.append("<%"+LF);
                buf.append("\t//#add new rows & columns here"+LF);
                buf.append("\t//#("+pid+") programmer code begin;"+LF);
				if (pidhat != null) {
					StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
					if (pbuf != null) buf.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
                buf.append("\t//#("+pid+") programmer code end;"+LF);
                buf.append("%>"+LF);

                buf.append("</tbody>"+LF);
                if (isTag) {
                    buf.append("</fs:ctrlform>"+LF);
                } else {
                    buf.append("</form>"+LF);
                }
                buf.append("</table>"+LF);

                break;
            }
        }

        return buf;
    }


public String getBeanDirectory(){
   return beanDirectory;
}

public String getBeanName(){
   return beanName;
}

public String getCaption(){
    return caption;
}

public String getContentType(){
  return contentType;
}

public static String getDefault( String key ){
   if ( key == null ) return null;
   return (String)dclass.get( key );
}

public int getDepth(){
    return depth;
}

public String getDetailBean(){
    return detailBeanName;
}

public String getDetailPrefix(){
    return detailPrefix;
}

protected String getDetailTitle(){
   if ( detailTitle != null && !detailTitle.trim().equals("") ) {
     return detailTitle;
   }else{
     return getCaption();
   }
}


public String getDirectory(){
    return directory;
}

public Vector getElementsByTagName( String tagname ){
    return getElementsByTagName( tagname, 0 ); //default no detail
}

public Vector getElementsByTagName( String tagname, int depth ){
   Vector result = new Vector();
   if ( tagname == null || tagname.equals("") ) return result;
   if ( doc == null ) return result;
   NodeList nl = doc.getElementsByTagName( tagname );
   if ( nl != null ){
      int isz = nl.getLength();
      for ( int i=0 ; i < isz ; i++ ){
         Node itemnode = nl.item(i);
         Hashtable ahat = new Hashtable();
         if ( depth > 0 ) {
           Vector elem = new Vector();
           readContent( itemnode, depth, elem, ahat );
           ahat.put( itemnode.getNodeName(), elem );
         }else{
           readContent( itemnode, depth, result, ahat );
         }
         result.addElement( ahat );
      }
      return result;
   }else{
      return result;
   }
}

public String getFileName(){
    return fileName;
}

public String getFolder(){
    return folder;
}

public String getJSPPath(){
   return whereJSP;
}

public String getLookupContent(){
  return lookupContentType;
}

public String getMasterBean(){
  return masterBeanName;
}

protected String getMasterTitle(){
   if ( masterTitle != null && !masterTitle.trim().equals("") ) {
     return masterTitle;
   }else{
     return getCaption();
   }
}

private int getMaxColumn( Vector scrvec, String tagname ) throws Exception {
   if ( scrvec == null ) return 0;
   int result = 0;
   int jsz = scrvec.size();
   for ( int j=0; j < jsz; j++ ){
      Hashtable rowhat = (Hashtable)scrvec.elementAt( j );
      if ( rowhat == null ) continue;
      Vector rowvec = (Vector)rowhat.get("input");
      String fieldset = (String)rowhat.get("fieldset");
      boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));
      String visible = ( String )rowhat.get("visible");
      if ( visible != null &&
           visible.equalsIgnoreCase("false") ) {
        continue;
      }
      int colcount = 0;
      if ( rowvec != null ) {
           int ksz = rowvec.size();
           for ( int k=0; k < ksz; k++ ){
             Hashtable inhat = (Hashtable)rowvec.elementAt( k );
             visible = ( String )inhat.get("visible");
             if ( visible != null &&
                  visible.equalsIgnoreCase("false") ) {
               continue; //not incounter
             }
             BeanInput inf = new BeanInput( inhat );
             if ( inf != null ){
                int type = inf.getActionType();
                String instr = inf.parseInput();
                if ( instr != null ){
                  if ( type == 98 ){
                    if ( inf.getLabel() != null ) {
                        colcount++;
                    }
                      colcount++;
                  }else if ( type == 97  ) {
                     if ( isTag() ){

                        if ( inf.getLabel() != null ) {
                            colcount++;
                        }
                        colcount++;
                     }
                  }else if ( type == 99 ) {
                   if ( !tagname.equalsIgnoreCase("detail") &&
                        !tagname.equalsIgnoreCase("subdetail") &&
                        !tagname.equalsIgnoreCase("master") ) {
                        colcount++;
                    }
                  }

                }
             }
           }
      }
      if ( fieldflag ) {
        colcount = 1;
      }
      if ( result < colcount ) {
           result = colcount;
      }
   }
   return result;
}

protected String getOrderFields( TreeMap orderhat ){
   if ( orderhat == null ) return "";
   Vector vec = new Vector();
   Hashtable hat = new Hashtable();
   StringBuffer buf = new StringBuffer();
   for ( Iterator it = orderhat.keySet().iterator();
         it.hasNext(); ){
         Integer key = (Integer)it.next();
         String item = (String)orderhat.get( key );
         if ( hat.get( item ) == null  ) {
             vec.addElement( item );
         }
         hat.put( item, item ); //mark duplication
   }
   for ( int i=0,isz=vec.size(); i < isz; i++ ){
         String item = (String)vec.elementAt( i );
         if ( !buf.toString().equals("")  ) {
                buf.append( "," );
         }
         buf.append( "\""+ item +"\"" );
   }
   return buf.toString();
}

protected int getOrderKey( String id, TreeMap orderhat ){
   if ( id == null ) return -1; //can't find key because of unknown.
   if ( orderhat == null ) return -2; //can't find key because of null.
   Vector vec = new Vector();
   Hashtable hat = new Hashtable();
   for ( Iterator it = orderhat.keySet().iterator();
         it.hasNext(); ){
         Integer key = (Integer)it.next();
         String kstr = key+"";
         if ( kstr.equals( id ) )  return vec.size();
         String item = (String)orderhat.get( key );
         if ( hat.get( item ) == null  ) {
             vec.addElement( item );
         }
         hat.put( item, item ); //mark duplication
   }
   return -3; //can't find key because of not in vector.
}

public String getPackage(){
    return packing;
}

public String getProgramName(){
    return progName;
}


/**
 * return prop
 */
public static String getProperty(String strg) {
   if ( strg == null ) return null;
   if ( strg.equals("PID") ) {
    return progName;
   }
   String result = prop.getProperty( strg );
   if ( result == null ) {
     return (String)dfield.get( strg );
   }else{
     return result;
   }
}

public Hashtable getRootAttributes(){
    return hash;
}

public String getServerVersion(){
     return serverVersion;
}

public String getSubBean(){
    return subBeanName;
}

protected String getSubTitle(){
   if ( subTitle != null && !subTitle.trim().equals("") ) { //set display
     return subTitle;
   }else{
     return getCaption();
   }
}

public String getTagLib(){
    return taglib;
}

/**
 * return prop
 */
public static String getTagProperty(String strg) {
   if ( strg == null ) return null;
   String result = tprop.getProperty( strg );
   if ( result != null ) {
      String maptype = (String)dfield.get( result );
      if ( maptype != null ) {
             return maptype;
      }
   }else{
        String maptype = (String)dfield.get( strg );
        if ( maptype != null ) {
             return maptype;
        }
   }
   return null;
}

private void initialize(){
  String profile = System.getProperty("bean.properties");
  if ( profile != null  ){
     try{
       FileInputStream file = new FileInputStream( profile );
       prop.load( file );
     }catch( Exception ex ){
       //ignore, keep default properties.
     }
  }
  profile = System.getProperty("tag.properties");
  if ( profile != null  ){
     try{
       FileInputStream file = new FileInputStream( profile );
       tprop.load( file );
     }catch( Exception ex ){
       //ignore, keep default properties.
     }
  }
}


private boolean isAccountTag( String tag ) {
   if ( tag == null ) return false;
   for ( int i=0 ; i < ACCOUNT_LIST.length ; i++ ){
       if ( tag.equals(  ACCOUNT_LIST[ i ] )  ){
           return true;
       }
   }
   return false;
}

public boolean isAutoFillDescription() {
   return autoFillDesc;
}

public boolean isBypass() {
   return bypassFlag;
}

public boolean isCompile(){
    return forceCompile;
}

public boolean isCreateJSFile(){
   return jsfileflag;
}

public boolean isCreateLabelFile(){
   return labelflag;
}

public boolean isCreateMain(){
   return mainflag;
}

public boolean isDebug(){
    return debug;
}

public boolean isDemoMode(){
     return demoMode;
}

public boolean isDetailGenerator(){
   return detailFlag;
}

public boolean isIgnoreBean(){
    return ignoreBean;
}

public boolean isIgnorePath(){
  return ignorePath;
}

public boolean isIncludeContent(){
  return ctinclude;
}

public boolean isLowerFolder(){
   return lowerFlag;
}

public boolean isTag(){
    if ( !tagflag ) {
         tagflag = (getTagLib() != null && !getTagLib().equals(""));
    }
    return tagflag;
}

public boolean isXmlControler(){
   return xmlControler;
}

public Vector loadXML( InputStream is  ) throws Exception {

      System.out.println("load XML : "+is);

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware( true );
      try {
          // do not resolve external entities or DTDs
          dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
          dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
          dbf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
      } catch (ParserConfigurationException pce) {
          //feature not supported by this parser
      }

       DocumentBuilder db = null;
       try {
           db = dbf.newDocumentBuilder();
       } catch (ParserConfigurationException pce) {
           System.err.println(pce);
           System.exit(1);
       }

       // parse the input file
       java.io.OutputStreamWriter errorWriter = new java.io.OutputStreamWriter(System.err, "UTF-8");
       db.setErrorHandler(new DOMErrorHandler(new java.io.PrintWriter(errorWriter, true)));
       doc = null;
       try {
           System.out.println( db );
           doc = db.parse( is );
       } catch (SAXException se) {
           se.printStackTrace();
           return null;
       } catch (IOException ioe) {
           ioe.printStackTrace();
           return null;
       }
     return extractContent( doc.getDocumentElement() );
}

public Vector loadXML( String xml  ) throws Exception {
      if ( xml == null ) return null;
      if ( xml.equals( "" ) ) return null;

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware( true );
      try {
          // do not resolve external entities or DTDs
          dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
          dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
          dbf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
      } catch (ParserConfigurationException pce) {
          //feature not supported by this parser
      }

       DocumentBuilder db = null;
       try {
           db = dbf.newDocumentBuilder();
       } catch (ParserConfigurationException pce) {
           System.err.println(pce);
           System.exit(1);
       }

       // parse the input string
       java.io.OutputStreamWriter errorWriter = new java.io.OutputStreamWriter(System.err, "UTF-8");
       db.setErrorHandler(new DOMErrorHandler(new java.io.PrintWriter(errorWriter, true)));
       doc = null;
       try {
           System.out.println( db );
           ByteArrayInputStream is = new ByteArrayInputStream( xml.getBytes() );
           doc = db.parse( is );
       } catch (SAXException se) {
           se.printStackTrace();
           return null;
       } catch (IOException ioe) {
           ioe.printStackTrace();
           return null;
       }
     return extractContent( doc.getDocumentElement() );
}

/**
 * program process command lines :
 *  -f(required) file name
 *  -d(optional) directory name
 *  -bd(optional) bean directory name
 *  -p(optional) debug
 *  -unicode(optional)
 *  -native(optional)
 *  -xml(optional)
 *@param args String[]
 */
public static void main(String[] args) {
   if ( args.length > 0 ) {
       String filename = null;
       String dir = "";
       String bdir = null;
       boolean debug = false;
       boolean demoMode = false;
       boolean msflag = false;
       boolean uniflag = false;
       boolean lowerflag = true;
       boolean compile = false;
       boolean bypass = true;
       boolean validate = true;
       String  folder = null;
       String  jspPath = null;
       boolean mainflag = false;
       boolean ctflag = false;
       String content = null;
       String lookupContent = null;
       String version = null;
       boolean afflag = false;
       boolean labelflag = false;
       boolean xmlflag = false;
       boolean detflag = false;
       boolean jsflag = false;
       int i = 0 ;
       for ( int isz=args.length; i < isz ; i++ ) {
           String para = args[ i ];
           if ( para.equalsIgnoreCase("-f") ) {
           if ( args.length > i + 1 ) {
                filename = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-d") ) {
           if ( args.length > i + 1 ) {
                dir = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-bd") ) {
           if ( args.length > i + 1 ) {
                bdir = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-fd") ) {
           if ( args.length > i + 1 ) {
                folder = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-jpath") ) {
           if ( args.length > i + 1 ) {
                jspPath = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-cmp") ) {
                compile = true;
           }else if ( para.equalsIgnoreCase("-p") ) {
                debug = true;
           }else if ( para.equalsIgnoreCase("-demo") ) {
                demoMode = true;
           }else if ( para.equalsIgnoreCase("-unicode") ) {
                uniflag = true;
           }else if ( para.equalsIgnoreCase("-native") ) {
                msflag = true;
           }else if ( para.equalsIgnoreCase("-upper") ) {
                lowerflag = false;
           }else if ( para.equalsIgnoreCase("-lower") ) {
                lowerflag = true;
           }else if ( para.equalsIgnoreCase("-nopass") ) {
                bypass = false;
           }else if ( para.equalsIgnoreCase("-noaccount") ) {
                validate = false;
           }else if ( para.equalsIgnoreCase("-main") ) {
                mainflag = true;
           }else if ( para.equalsIgnoreCase("-ct") ) {
                ctflag = true;
           }else if ( para.equalsIgnoreCase("-autofill") ) {
                afflag = true;
           }else if ( para.equalsIgnoreCase("-ctx") ) {
           if ( args.length > i + 1 ) {
                content = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-lctx") ) {
           if ( args.length > i + 1 ) {
                lookupContent = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-version") ) {
           if ( args.length > i + 1 ) {
                version = args[ i + 1 ];
           }
           }else if ( para.equalsIgnoreCase("-label") ) {
                labelflag = true;
           }else if ( para.equalsIgnoreCase("-ignore") ) {
                //accepted, no effect
           }else if ( para.equalsIgnoreCase("-xml") ) {
                xmlflag = true;
           }else if ( para.equalsIgnoreCase("-det") ) {
                detflag = true;
           }else if ( para.equalsIgnoreCase("-js") ) {
                jsflag = true;
           }else if ( para.equalsIgnoreCase("-prefix") ) {
                //accepted, no effect
           }
       }
       if ( filename != null ) {
            try {
             Generator gener = new Generator();
             gener.setFileName( filename );
             gener.setDirectory( dir );
             gener.setBeanDirectory( bdir );
             gener.setDebug( debug );
             gener.setDemoMode( demoMode );
             if ( msflag ) {
                   gener.convertToNative( true );
             }
             if ( uniflag ) {
                   gener.convertToUnicode( true );
             }
             gener.setLowerFolder( lowerflag );
             gener.setFolder( folder );
             gener.setCompile( compile );
             gener.setBypass( bypass );
             gener.setValidateAccount( validate );
             if ( jspPath != null ) {
                  gener.setJSPPath( jspPath );
             }
             gener.setCreateMain( mainflag );
             gener.setIncludeContent( ctflag );
             if ( content != null ) {
                  gener.setContentType( content );
             }
             if ( lookupContent != null ) {
                  gener.setLookupContent( lookupContent );
             }
             if ( version != null ) {
                  gener.setServerVersion( version );
             }
             gener.setAutoFillDescription( afflag );
             gener.setCreateLabelFile( labelflag );
             gener.setXmlControler( xmlflag );
             gener.setDetailGenerator( detflag );
             gener.setCreateJSFile( jsflag );
             gener.generate();
            }catch( Exception ex ) {
                 ex.printStackTrace();
            }
       }
   }else{
       usage();
   }
}

public void readContent( Node node, int level, Vector alist, Hashtable ahash ){
     if ( node == null ) return;
     if ( level < 0 ) return;
     if ( alist == null ) return;
     if ( ahash == null ) return;
                if ( node.getNodeType() == Node.ELEMENT_NODE ) {
                     ahash.put( "XMLTAG", node.getNodeName() );
                     if ( node.getNodeName().equals( "bypass" ) ) {
                          //bypass reading as node = element
                          StringBuffer buf = new StringBuffer();
                          for ( int k=0,ksz=node.getChildNodes().getLength(); k < ksz ; k++ ){
                                buf.append( node.getChildNodes().item( k ).getNodeValue() );
                           }
                           String value = buf.toString();
                           if ( nativeFlag ) {
                              value = BeanUtility.unicodeToNative( value );
                           }else if ( unicodeFlag ) {
                              value = BeanUtility.nativeToUnicode( value );
                           }
                           ahash.put( "XML"+node.getNodeName().toUpperCase(), value );
                           return;
                     }
                     for ( int k=0,ksz=node.getAttributes().getLength(); k < ksz ; k++ ){
                            Node  attr = node.getAttributes().item( k );

                            String value = attr.getNodeValue();
                            if ( value == null ) value = "";
                            if ( nativeFlag ) {
                                  value = BeanUtility.unicodeToNative( value );
                            }else if ( unicodeFlag ) {
                                  value = BeanUtility.nativeToUnicode( value );
                            }
                            ahash.put( attr.getNodeName(), value.trim() );
                    }
                }
                for ( int i=0,isz=node.getChildNodes().getLength(); i < isz ; i++ ){
                    Node itemnode = node.getChildNodes().item( i );
                    if ( itemnode.getNodeType() == Node.TEXT_NODE ) {
                         String value = itemnode.getNodeValue();
                         if ( value == null ) value = "";
                         if ( nativeFlag ) {
                              value = BeanUtility.unicodeToNative( value );
                         }else if ( unicodeFlag ) {
                              value = BeanUtility.nativeToUnicode( value );
                         }
                         ahash.put( itemnode.getParentNode().getNodeName(), value.trim() );
                    }else
                    if ( itemnode.getNodeType() == Node.ELEMENT_NODE ) {
                         if ( level >= 1 ) {
                              Hashtable itemhash =  new Hashtable();
                              alist.addElement( itemhash );
                              if ( itemnode.getNodeType() == Node.ELEMENT_NODE ) {
                                   itemhash.put( "XMLTAG", itemnode.getNodeName() );
                                   if ( itemnode.getNodeName().equals( "bypass" ) ) {
                                      //bypass reading as node = element
                                      StringBuffer buf = new StringBuffer();
                                      for ( int k=0, ksz=itemnode.getChildNodes().getLength(); k < ksz ; k++ ){
                                          buf.append( itemnode.getChildNodes().item( k ).getNodeValue() );
                                      }
                                      String value = buf.toString();
                                      if ( nativeFlag ) {
                                         value = BeanUtility.unicodeToNative( value );
                                      }else if ( unicodeFlag ) {
                                         value = BeanUtility.nativeToUnicode( value );
                                      }
                                      itemhash.put( "XML"+itemnode.getNodeName().toUpperCase(), value );
                                   }else {
                                       for ( int k=0,ksz=itemnode.getAttributes().getLength(); k < ksz ; k++ ){
                                            Node  attr = itemnode.getAttributes().item( k );
                                            String value = attr.getNodeValue();
                                            if ( value == null ) value = "";
                                            if ( nativeFlag ) {
                                               value = BeanUtility.unicodeToNative( value );
                                            }else if ( unicodeFlag ) {
                                               value = BeanUtility.nativeToUnicode( value );
                                            }
                                            itemhash.put( attr.getNodeName(), value );
                                         }
                                   }
                              }
                              Vector elmlist = null;
                              for ( int j=0, jsz= itemnode.getChildNodes().getLength(); j < jsz ; j++ ){
                                  Node elmnode = itemnode.getChildNodes().item( j );
                                  if ( elmnode.getNodeType() == Node.ELEMENT_NODE ) {
                                       if ( elmnode.getNodeName().equalsIgnoreCase( "bypass" ) ) {
                                            //bypass
                                              StringBuffer buf = new StringBuffer();
                                              for ( int k=0,ksz=elmnode.getChildNodes().getLength(); k < ksz ; k++ ){
                                                    buf.append( elmnode.getChildNodes().item( k ).getNodeValue() );
                                               }
                                               String value = buf.toString();
                                               if ( nativeFlag ) {
                                                  value = BeanUtility.unicodeToNative( value );
                                               }else if ( unicodeFlag ) {
                                                  value = BeanUtility.nativeToUnicode( value );
                                               }
                                               itemhash.put( "XML"+elmnode.getNodeName().toUpperCase(), value );
                                       }else{
                                           elmlist = (Vector)itemhash.get( elmnode.getNodeName() );
                                           if ( elmlist == null ) {
                                                elmlist = new Vector();
                                                itemhash.put( elmnode.getNodeName(), elmlist );
                                           }
                                       }
                                  }
                              }
                              readContent( itemnode, level - 1, elmlist, itemhash );//Recursive call
                         }else{
                              Node txtnode = itemnode.getFirstChild();
                              if ( txtnode != null ) {
                                   String value = txtnode.getNodeValue();
                                   if ( value == null ) value = "";
                                   if ( nativeFlag ) {
                                        value = BeanUtility.unicodeToNative( value );
                                   }else if ( unicodeFlag ) {
                                        value = BeanUtility.nativeToUnicode( value );
                                   }
                                   ahash.put( itemnode.getNodeName(), value.trim() );
                              }else{
                                   ahash.put( itemnode.getNodeName(), "" );
                              }
                         }
                    }
                }
}

public void setAutoFillDescription( boolean autoFill ) {
   autoFillDesc = autoFill;
}

public void setBeanDirectory( String directory ){
   beanDirectory = directory;
}

public void setBeanName( String name ){
     beanName = name;
}

public void setBypass( boolean bypass ) {
   bypassFlag = bypass;
}

public void setCaption( String cap ){
      caption = cap;
}


	public void setCompile(boolean b) {
		forceCompile = b;
	}

	public void setContentType(String string) {
		this.contentType = string;
	}

	public void setCreateJSFile(boolean b)
	{
		jsfileflag = b;
	}

	public void setCreateLabelFile(boolean flag)
	{
		this.labelflag = flag;
	}

	protected void setCreateMain(boolean b) {
		this.mainflag = b;
	}

	public void setDebug(boolean b)
	{
		debug = b;
	}

	public void setDemoMode(boolean b) {
		demoMode = b;
	}

	
	public void setDepth(int i) {
		depth = i;
	}


	protected void setDetailBean(String string) {
		detailBeanName = string;
	}


	public void setDetailGenerator(boolean flag)
	{
		detailFlag = flag;
	}


	public void setDetailPrefix(String prefix)
	{
		detailPrefix = prefix;
	}


	protected void setDetailTitle(String string) {
		detailTitle = string;
	}


	public void setDirectory(String string) {
		directory = string;
	}


	public void setFileName(String string) {
		fileName = string;
	}

	public void setFolder(String string)
	{
		folder = string;	
	}

	public void setIgnoreBean(boolean b) {
		ignoreBean = b;
	}


	public void setIgnorePath(boolean flag) {
		ignorePath = flag;
	}

	public void setIncludeContent(boolean b) {
		this.ctinclude = b;
	}

	public void setJSPPath(String string) {
		whereJSP = string;
	}

	public void setLookupContent(String string) {
		lookupContentType = string;
	}

	public void setLowerFolder(boolean b)
	{
		lowerFlag = b;
	}

	protected void setMasterBean(String string) {
		masterBeanName = string;
	}

	protected void setMasterTitle(String string) {
		masterTitle = string;
	}

	public void setPackage(String string)
	{
		packing = string;
	}

	public void setProgramName(String string)
	{
		progName = string;
	}

	public void setServerVersion(String string)
	{
		this.serverVersion = string;
	}

	protected void setSubBean(String string) {
		subBeanName = string;
	}

	protected void setSubTitle(String string) {
		subTitle = string;
	}

	public void setTag(boolean b)
	{
		tagflag = b;		
	}

	public void setTagLib(String string)
	{
		taglib = string;
	}

	public void setValidateAccount(boolean b) {
		generateValidateAccount = b;
	}

	public void setXmlControler(boolean b) {
		xmlControler = b;
	}

	// Splits a comma-separated string; each non-empty item is keyed by its field position.
	private Hashtable tokenString(String s) {
		
		if (s == null) return null;
		Hashtable list = new Hashtable();
		
		StringTokenizer st = new StringTokenizer(s,",",true);
		int count=0;
		while(st.hasMoreElements())
		{
			String u = st.nextToken();
			if (u.equals(","))
			{
				count++;
				continue;
			}
			else
			{
				list.put(""+ count,u);
			}
		}
		return list;
	}

	
	public static void usage() {		

		System.out.println("USAGE : " + Generator.class);
		System.out.println("\t\t-f schema file name");
		System.out.println("\t\t-d output directory");
		System.out.println("\t\t-bd bean directory");
		System.out.println("\t\t-p debugging");
		System.out.println("\t\t-demo (do not display error message)");
		System.out.println("\t\t-unicode (convert to unicode)");
		System.out.println("\t\t-native (convert to native)");
		System.out.println("\t\t-upper (upper folder)");
		System.out.println("\t\t-lower (lower folder)");
		System.out.println("\t\t-fd program folder");
		System.out.println("\t\t-cmp compiling");
		System.out.println("\t\t-nopass unconvert bypass");
		System.out.println("\t\t-noaccount do not generate code to display & clear description on valid account function");
		System.out.println("\t\t-jpath jsp folder");
		System.out.println("\t\t-main create main.jsp file");
		System.out.println("\t\t-ct create content type on include file for new web server version");
		System.out.println("\t\t-ctx content type ex. \"text/html; charset=windows-874\"");
		System.out.println("\t\t-lctx lookup content type ex. \"text/xml; charset=windows-874\"");
		System.out.println("\t\t-version server version");
		System.out.println("\t\t-autofill auto fill description");
		System.out.println("\t\t-label create label file");
		System.out.println("\t\t-ignore ignore fully qualify path");
		System.out.println("\t\t-xml generate controler page output to xml format");
		System.out.println("\t\t-det generate detail page");
		System.out.println("\t\t-js generate js file");
		System.out.println("\t\t-prefix prefix detail bean name default as 'fs'");
		
	}

	//generate .jsp
	protected StringBuffer generateDetailScreen1(Hashtable pidhat,Vector scrlist
		,String mainBeanName,String tagName,String controller,StringBuffer addonbuf1,String mainTarget
		,boolean activityFlag,String mainPage,StringBuffer labelbuf,Vector showFields) 
		throws Exception
	{
		if(scrlist==null) return null;
		this.formName=null;
		StringBuffer buf=null;
		this.chapter=0;
		this.limit=0;
		int i=0, j=0, k=0, pid=10000, defrows=0;
		String htitle, label, formname="", atype="", grouper=null
			, seqnoflag=null, thclass=null;
		if(scrlist.size()>0) {
			gridEntryFlag=false;
			System.out.println("generate page ... "+tagName);
			String lbuf=null;
			Hashtable fnamehat=new Hashtable();
			boolean hideflag=false;
			boolean bflag=false;
			String bvar, insformname, addon, addont=null, abean;
			StringBuffer buf1=null, buf2=null, buf3=null, buf4=null, buf5=null, buf6=null, qbuf=null;
			Hashtable inhat=null, rowhat=null;
			Hashtable scrhat=(Hashtable)scrlist.elementAt(i);
			if(scrhat==null) {
				return buf;
			}
			//process title
			this.setDetailTitle((String)scrhat.get("title"));
			this.setDetailBean((String)scrhat.get("bean"));
			Vector scrvec=(Vector)scrhat.get(tagName);
			if(scrvec==null) {
				return buf;
			}
			atype=(String)scrhat.get("type");
			formname=(String)scrhat.get("name");
			if(formname==null || formname.equals("")) formname="detform"+(i+1);
			this.formName=formname;
			grouper=(String)scrhat.get("grouper");
			this.target=(String)scrhat.get("target");
			seqnoflag=(String)scrhat.get("seqno");
			StringBuffer tbuf=new StringBuffer();
			if(this.target!=null && !target.trim().equals("")) {
				String tw=(String)scrhat.get("targetwidth");
				String th=(String)scrhat.get("targetheight");
				if(target.equalsIgnoreCase("true")) {
					this.target=getProgramName()+tagName+"window";
				}
				tbuf.append("luanchWindow('"+target+"'");
				if(tw!=null && !tw.equals("")) tbuf.append(","+tw);
				if(th!=null && !th.equals("")) {
					if(tw==null || tw.equals("")) tbuf.append(",0");
					tbuf.append(","+th);
				}
				tbuf.append(")");
			}
			if(atype!=null) {
				if(atype.equalsIgnoreCase("enquiry")) {
					qbuf=generateEnquiryScreen(scrlist,mainBeanName,tagName,mainPage);
				} else {
					if(atype.equalsIgnoreCase("entrygrid")) {
						return generateGridScreen(pidhat,scrlist,mainBeanName,tagName,controller
							,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
					} else {
						if(atype.equalsIgnoreCase("xgrid")) return new StringBuffer("xgrid");
					}
				}
			}
			//process chapter
			try {
				this.chapter=Integer.parseInt((String)scrhat.get("chapter"));
			} catch(Exception ex) {}
			//process limit
			try {
				this.limit=Integer.parseInt((String)scrhat.get("limit"));
			} catch(Exception ex) {}
			String insert=(String)scrhat.get("insert");
			String insclass=(String)scrhat.get("insertclass");
			String instclass=(String)scrhat.get("instableclass");
			String insrclass=(String)scrhat.get("insrowclass");
			String inscclass=(String)scrhat.get("inscolclass");
			if(instclass==null) instclass="instableclass";
			if(insrclass==null) insrclass="insrowclass";
			if(inscclass==null) inscclass="inscolclass";
			addon=(String)scrhat.get("addontable");
			String defmode=(String)scrhat.get("defaultmode");
			if(defmode==null || defmode.trim().equals("")) defmode="add";
			//process default rows
			try {
				defrows=Integer.parseInt((String)scrhat.get("defaultrow"));
			} catch(Exception ex) {}
			buf=new StringBuffer();
			buf1=new StringBuffer();
			buf2=new StringBuffer();
			buf3=new StringBuffer();
			StringBuffer buf8=new StringBuffer();
			//process entry screen
			insformname="fs_"+formname;
			boolean found=false;
			boolean iflag=false;
			boolean gflag=false;
			int totalcol=0;
			if(scrvec.size()>0) {
				Vector rowvec=null, ascrvec=null;
				String rowclass=null, showcol=null, colclass=null, xmltag=null, xmlbypass="", tclass
					, order=null, hiding, showing, hide, grouping;
				StringBuffer abuf=null, pbuf=null;
				BeanInput inf=null, hinput=null, box=null;
				buf4=new StringBuffer();
				buf5=new StringBuffer();
				buf6=new StringBuffer();
				if(grouper!=null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">"+LF);
					//fieldset(open)
					buf5.append("<legend>"+grouper+"</legend>"+LF);
					//legend
				}
				buf5.append("<table cellspacing=\"0\">"+LF);
				int jsz=scrvec.size();
				for(j=0;j<jsz;j++) {
					rowhat=(Hashtable)scrvec.elementAt(j);
					if(rowhat==null) continue;
					rowvec=(Vector)rowhat.get("action");
					if(rowvec==null) continue;
					found=true;
					buf5=new StringBuffer();
					rowclass=(String)rowhat.get("rowclass");
					if(rowclass==null) rowclass=getDefault("rowclass");
					//rowclass
					colclass=(String)rowhat.get("colclass");
					if(colclass==null) colclass=getDefault("columnclass");
					tclass=(String)rowhat.get("dclass");
					if(tclass==null) tclass=getDefault("tableclass");
					//tableclass
					if(grouper!=null && !grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						//fieldset(open)
						buf5.append("<legend>"+grouper+"</legend>"+LF);
						//legend
					}
					buf5.append("<table cellspacing=\"0\"");
					if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
					if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
					buf5.append(">"+LF);
					//table(open)
					buf5.append("<tr><td>"+LF);
					//tr(open)
					buf4.append("	<tr");
					if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
					buf4.append(">"+LF);
					//tr(open)
					int ksz=rowvec.size();
					for(k=0;k<ksz;k++) {
						inhat=(Hashtable)rowvec.elementAt(k);
						xmltag=(String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) {
							xmlbypass=(String)inhat.get("XMLBYPASS");
							if(xmlbypass!=null) buf4.append(xmlbypass+LF);
							continue;
						}
						inf=new BeanInput(inhat);
						//input
						if(inf==null) continue;
						int type=inf.getActionType();
						if(type==99) {
							String instr=inf.parseInput();
							buf4.append("	<td");	//td(open)
							if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
							buf4.append(">"+LF);
							buf4.append("		"+instr+LF);
							buf4.append("	</td>"+LF);	//td(close)
						} else if(type==97 && inf.isActionTag()) {	//type=anchor
							String instr=inf.parseInput();
							buf4.append("	<td");	//td(open)
							if(colclass!=null) { buf4.append(" class=\""); buf4.append(colclass); buf4.append("\""); }
							buf4.append(">"+LF);
							buf4.append("			"+instr+LF);
							buf4.append("	</td>"+LF);	//td(close)
						}
					}	//end for loop
					buf4.append("	</tr>"+LF);	//tr(close)
					break;
				} //end for loop
				if(found) {
					iflag=true;
					//create button surrounding table
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					buf1.append(buf5.toString());
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					buf1.append(">"+LF);
					//form(open)
					//hidden for form
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag==true) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(sublist.size()>0) {
						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {	//CHAPTER
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr=hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))){
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals(""))?target:mainTarget);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					//------------do modification insert here--begin-----------//	
					pid=120000;	//#120000
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
					//------------do modification insert here--end------------//	
					buf1.append(buf4.toString());
					pid=130000;	//#130000
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
				} else if(insert!=null && !insert.equals("")) {
					iflag=true;
					//create button surrounding table
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					if(grouper!=null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">"+LF);
						//fieldset(open)
						buf1.append("<legend>"+grouper+"</legend>"+LF);
						//legend
					}
					buf1.append("<table cellspacing=\"0\"");
					if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
					buf1.append(">"+LF);
					//table(open)
					buf1.append("<tr><td>"+LF);
					//tr(open)
					//create form surrounding button
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
					if(target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					} else {
						buf1.append(" onsubmit=\"try{return fs_submittingform(this);}catch(ex){}\"");
					}
					buf1.append(">"+LF);
					//form(open)
					//hidden for form
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setName("fsMode");
					hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
					actstr=hidden.parseInput();
					buf1.append("	"+actstr+LF);
					hidden.setCode(null);
					if(activityFlag==true) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("	"+actstr+LF);
					}
					if(chapter>0) {	//CHAPTER
						hidden.setName("fsChapter");
						hidden.setCode(""+chapter);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("	"+actstr+LF);
						if(limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(""+limit);
							actstr=hidden.parseInput();
							buf1.append("	"+actstr+LF);
						}
					}
					if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))){
						hidden.setName("fsTarget");
						hidden.setCode((target!=null && !target.trim().equals(""))?target:mainTarget);
						actstr=hidden.parseInput();
						buf1.append("	"+actstr+LF);
					}
					//create button
					Hashtable bhat1=new Hashtable();
					bhat1.put("name","insertButton");
					bhat1.put("type","submit");
					bhat1.put("label",insert);
					bhat1.put("action",defmode);
					if(insclass!=null) bhat1.put("class",insclass);
					BeanInput btn1=new BeanInput(bhat1);
					buf1.append("	<tr");
					if(insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
					buf1.append(">"+LF);
					//tr(open)
					buf1.append("		<td");
					if(inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
					buf1.append(">"+LF);
					//td(open)
					buf1.append("			"+btn1.parseInput()+LF);
					buf1.append("		</td>"+LF);	//td(close)
					buf1.append("	</tr>"+LF);	//tr(close)
				}
				if(!iflag && grouper!=null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">"+LF);
					//fieldset(open)
					buf6.append("<legend>"+grouper+"</legend>"+LF);
					//legend
				}
				buf6.append("<table id=\"fsDetailTable"); buf6.append(i+1); buf6.append("\"");
				tclass=(String)scrhat.get("detclass");
				if(tclass==null) tclass=(String)scrhat.get("class");
				if(tclass==null) tclass=getDefault("detailtableclass");
				//process table class
				if(tclass!=null) { buf6.append(" class=\""); buf6.append(tclass); buf6.append("\""); }
				//add on
				addont=(String)scrhat.get("addondettable");
				if(addont==null) addont=addon;
				if(addont!=null && !addont.trim().equals("")) buf6.append(" "+addont);
				buf6.append(" cellspacing=\"0\"");
				buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
				buf6.append(">"+LF);
				//table(open)
				buf6.append("<tbody id=\"fsDetailTableBody"); buf6.append(i+1); buf6.append("\">"+LF);
				//tbody(open)
				buf6.append("<tr");
				String headclass=(String)scrhat.get("headclass");
				rowclass=(String)scrhat.get("rowclass");
				if(rowclass==null) rowclass=getDefault("rowclass");
				if(headclass==null) headclass=rowclass;
				if(headclass!=null) { buf6.append(" class=\""); buf6.append(headclass); buf6.append("\""); }
				buf6.append(">"+LF);
				//tr(open)
				thclass=(String)scrhat.get("thclass");
				if(thclass==null) thclass="dhclass";
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					//put label here
					String labeltag=BeanInput.parseSpanTag("#","seqno_headerlabel"
						,getDefault("labelclass"),getProgramName(),null,null,false);
					labelbuf.append("		"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
					buf6.append("	<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
					totalcol++;
				}
				boolean orderFlag=false;
				ascrvec=new Vector();
				ascrvec.addAll(scrvec);
				//sort the vec
				System.out.println("sorting ....");
				Collections.sort(ascrvec,new InputComparator());
				int jsz1=ascrvec.size();
				for(j=0;j<jsz1;j++) {
					rowhat=(Hashtable)ascrvec.elementAt(j);
					if(rowhat==null) continue;
					rowvec=(Vector)rowhat.get("input");
					order=(String)rowhat.get("order");
					if(order!=null && order.trim().equals("true")) {
						orderFlag=true;
					}
					if(rowvec==null) continue;
					showcol=(String)rowhat.get("show");
					if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
					hiding=(String)rowhat.get("hidden");
					boolean hflag=(hiding!=null && hiding.equalsIgnoreCase("true"))?true:false;
					//hiding
					grouping=(String)rowhat.get("grouping");
					gflag=(grouping!=null && grouping.equalsIgnoreCase("false"))?false:true;
					if(gflag && !hflag) {
						//write header tag
						buf6.append("	<th class=\""+thclass+"\">");
					}
					bflag=false;
					int ksz=rowvec.size();
					for(k=0;k<ksz;k++) {
						inhat=(Hashtable)rowvec.elementAt(k);
						xmltag=(String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						inf=new BeanInput(inhat);
						if(inf==null) continue;
						hide=inf.get("hidden");
						if(hide!=null && hide.equalsIgnoreCase("true")) {
							bflag=true;
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						showing=inf.get("show");
						if(showing!=null && showing.equalsIgnoreCase("false")) continue;
						if(inf.getActionType()==99) {
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						if(fnamehat.get(inf.getName())!=null) continue;
						label=inf.getLabel();
						htitle=inf.get("title");
						if(htitle!=null && !htitle.trim().equals("")) {
							label=htitle;
						} else if(label==null || label.trim().equals("")) {
							if(inf.get("caption")!=null) label=inf.get("caption");
						}
						String fieldset=(String)rowhat.get("fieldset");
						if(fieldset!=null && !fieldset.trim().equals("")) {
							String labeled=(String)rowhat.get("fieldsetlabeled");
							if(labeled==null || !"false".equalsIgnoreCase(labeled)) label=fieldset;
						}
						if(order!=null && order.trim().equals("true")) {
							if(!gflag) {
								//write header tag
								buf6.append("	<th class=\""+thclass+"\">");
							}
							buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
							if(chapter>0) {
								buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
							}
							lbuf=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel"
								,getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append("\">"+lbuf+"</a>");
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}
							bflag=true;
							showFields.addElement(inf);
						} else {
							if(!gflag) {
								//write header tag
								buf6.append("	<th class=\""+thclass+"\">");
							}
							lbuf=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel"
								,getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("		"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append(lbuf);
							if(!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}
							bflag=true;
							showFields.addElement(inf);
						}
						fnamehat.put(inf.getName(),inf.getName());
					}	//end for loop
					if(!bflag) buf6.append("&nbsp;");
					if(gflag && !hflag) {
						buf6.append("</th>"+LF);
						totalcol++;
					}
				} //end for loop
				//for add header
				buf6.append("<%"+LF);
				pid=30000;	//#30000
				buf6.append("//#you've got a way to add header"+LF);
				buf6.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf6.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf6.append("//#("+pid+") programmer code end;"+LF);
				buf6.append("%>"+LF);
				buf6.append("</tr>"+LF);
				//tr(close)
				if(defrows>0) {
					buf2.append(buf6.toString());
				}
				buf2.append("<%"+LF);
				buf2.append("{"+LF);
				pid=40000;	//#40000
				buf2.append("//#initialize code begin standing still"+LF);
				buf2.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("//#("+pid+") programmer code end;"+LF);
				if(defrows>0) {
					buf2.append("int fsLines = 0;"+LF);
				}
				bvar="fsElements";
				String belement="elements";
				if(tagName.equals("master")) {
					bvar="fsMasters";
					belement="masters";
				}
				buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
				buf2.append("if("+bvar+"!=null) { "+LF);
				pid=50000;	//#50000
				buf2.append("	//#assign value to variables what took you so long?"+LF);
				buf2.append("	//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("	//#("+pid+") programmer code end;"+LF);
				if(orderFlag) {
					buf2.append("	String fsSorter = request.getParameter(\"fsSorter\");"+LF);
					buf2.append("	if(fsSorter!=null) {"+LF);
					pid=55000;	//#55000
					buf2.append("		//#sorting that what friends are for"+LF);
					buf2.append("		//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf2.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf2.append("		//#("+pid+") programmer code end;"+LF);
					buf2.append("		fs"+mainBeanName+".sort(fsSorter);"+LF);
					if(chapter>0) {
						buf2.append("		fsGlobal.obtainPage(request);"+LF);
					}
					buf2.append("	}"+LF);
				}
				if(defrows<=0) {
					buf2.append("%>"+LF);
					buf2.append(buf6.toString());
					buf2.append("<%"+LF);
					buf2.append("	int fsLines = 0;"+LF);
				}
				if(chapter > 0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) {
					buf2.append("	int fsRows = 0;"+LF);
				}
				buf2.append("	String fsRowclass = \"\";"+LF);
				buf2.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
				abean=getDetailPrefix()+getDetailBean();
				buf2.append("		"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
				if(chapter > 0  || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) {
					buf2.append("		fsRows++;"+LF);
				}
				if(chapter>0) {	//pagination
					buf2.append("		if(fsGlobal.nextChapter(fsRows)) continue;"+LF);
				}
				buf2.append("		if("+abean+"!=null) {"+LF);
				buf3.append("			fsLines++;"+LF);
				buf3.append("			fsRowclass = \"odd\";"+LF);
				buf3.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
				buf3.append("			String fs_formname = \""+formname+"\"+fsLines;"+LF);
				pid=60000;	//#60000
				buf3.append("			//#increase instruction supreme"+LF);
				buf3.append("			//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("			//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				//tr(open)
				buf8.append("<tr");
				if(rowclass!=null) { buf8.append(" class=\""); buf8.append("<%=fsRowclass%> "); buf8.append(rowclass); buf8.append("\""); }
				buf8.append(">"+LF);
				//form(open)
				buf8.append("	<form name=\"<%=fs_formname%>\" id=\"<%=fs_formname%>\" method=\"post\" action=\""+controller+"\" autocomplete=\"off\"");
				if(target!=null && !target.trim().equals("")) {
					buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
				}
				buf8.append(">"+LF);
				StringBuffer buf9=new StringBuffer();
				//hidden for form
				BeanInput hidden=new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode("edit");
				String actstr=hidden.parseInput();
				buf9.append("	"+actstr+LF);
				hidden.setCode(null);
				if(activityFlag==true) {
					hidden.setName("fsActivity");
					actstr=hidden.parseInput("fsAccessor");
					buf9.append("	"+actstr+LF);
				}
				if(chapter>0) {	//CHAPTER
					hidden.setName("fsChapter");
					hidden.setCode(""+chapter);
					actstr=hidden.parseInput();
					buf9.append("	"+actstr+LF);
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr=hidden.parseInput("fsGlobal");
					buf9.append("	"+actstr+LF);
					if(limit>0) {
						hidden.setName("fsLimit");
						hidden.setCode(""+limit);
						actstr=hidden.parseInput();
						buf9.append("	"+actstr+LF);
					}
				}
				if((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))){
					hidden.setName("fsTarget");
					hidden.setCode((target!=null && !target.trim().equals(""))?target:mainTarget);
					actstr=hidden.parseInput();
					buf9.append("	"+actstr+LF);
				}
				if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					buf8.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
				}
				fnamehat.clear();
				boolean firstflag=true;
				int jsz2=ascrvec.size();
				for(j=0;j<jsz2;j++) {
					rowhat=(Hashtable)ascrvec.elementAt(j);
					if(rowhat==null) continue;
					rowvec=(Vector)rowhat.get("input");
					if(rowvec==null) continue;
					showcol=(String)rowhat.get("show");
					grouping=(String)rowhat.get("grouping");
					gflag=(grouping!=null && grouping.equalsIgnoreCase("false"))?false:true;
					colclass=(String)rowhat.get("dcolclass");
					if(colclass==null) colclass=getDefault("columnclass");
					String ialign=(String)rowhat.get("itemalign");
					abuf=new StringBuffer();
					hideflag=false;
					int ksz=rowvec.size();
					for(k=0;k<ksz;k++) {
						inhat=(Hashtable)rowvec.elementAt(k);
						xmltag=(String)inhat.get("XMLTAG");
						if(xmltag!=null && xmltag.equals("bypass")) continue;
						inf=new BeanInput(inhat);
						if(inf!=null) {
							hide=inf.get("hidden");
							hideflag=false;
							if(hide!=null && hide.equalsIgnoreCase("true")) {
								//create hidden input instead of displaying
								hideflag=true;
								hinput=new BeanInput();
								hinput.setTag("hidden");
								hinput.setType("string");
								hinput.setName(inf.getName());
								String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
								buf2.append("			"+bstr+LF);
								String code="<%=fs_"+inf.getName()+"%>";
								hinput.setCode(code);
								String astr=hinput.parseInput();
								abuf.append("	"+astr+LF);
							} else {
								boolean display=true;
								showing=inf.get("show");
								if(showing!=null && showing.equalsIgnoreCase("false")) display=false;
								int type=inf.getActionType();
								String instr=null;
								if(type==99) {
									instr=inf.parseInput();
									if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;
									if(display) 
										abuf.append("		"+instr+LF);
								} else if(type==98) {
									if(fnamehat.get(inf.getName())==null) {
										String astr=null, bstr=null;
										bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
										buf2.append("			"+bstr+LF);
										String code="<%=fs_"+inf.getName()+"%>";
										astr=inf.parseInput(null,true);
										buf1.append("	"+astr+LF);
										inf.setCode(code);
										instr=inf.parseInput(null,true);
										if(showcol!=null && showcol.equalsIgnoreCase("false")) {
											buf8.append("	"+instr+LF);
										} else {
											abuf.append("		"+instr+LF);
											if(display) 
												abuf.append("		"+code+LF);
										}
									}
								} else if(type==97 && fnamehat.get(inf.getName())==null) {	//type=anchor
									hidden.setName(inf.getName());
									hidden.setTag("hidden");
									hidden.setCode(null);
									String astr=hidden.parseInput();
									buf1.append("	"+astr+LF);
									String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
									buf2.append("			"+bstr+LF);
									String code="<%=fs_"+inf.getName()+"%>";
									String lbname=inf.get("labelname");
									if(lbname!=null) {
										buf2.append("			String fs_"+lbname+" = fs_"+inf.getName()+";"+LF);
									}
									hidden.setCode(code);
									instr=hidden.parseInput();
									if(showcol!=null && showcol.equalsIgnoreCase("false")) {
										buf8.append("	"+instr+LF);
									} else {
										abuf.append("		"+instr+LF);
										if(display) {
											inf.setLabel(code);
											boolean required=inf.isRequired();
											inf.setRequired(false);
											if(inf.getTag().equals("checkbox")) {
												Hashtable bhat=new Hashtable();
												bhat.put("value",inf.get("value"));
												bhat.put("caption"," ");
												box=new BeanInput(bhat);
												box.setName(inf.getName()+"_box");
												box.setTag(inf.getTag());
												box.setCode(code);
												instr=box.parseInput();
											} else if(inf.getAction()!=null && !inf.getAction().equals("")) {
												//anchor with action
												String addonclick=(String)inhat.get("addonclick");
												if(addonclick==null) {
													inhat.put("addonclick","if(onsubmit){onsubmit();}else{submit();}");
												}
												instr=inf.parseAnchor(null,null,"_detlabel");
												if(addonclick==null) {
													inhat.remove("addonclick");
												}
											} else {
												//anchor with no action
												lbname=inf.get("labelname");
												if(lbname!=null) {
													lbname="<%=fs_"+lbname+"%>";
													inf.setLabel(lbname);
												}
												instr=inf.parseLabel(null,null,"_detlabel");
											}
											abuf.append("		"+instr+LF);
											inf.setRequired(required);
										}
									}
								}
							}
							fnamehat.put(inf.getName(),inf.getName());
						}
						if(!gflag && !abuf.toString().equals("")) {
							if(!hideflag) {
								//write td tag
								buf8.append("	<td");	//td(open)
								if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
								if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
								buf8.append(">"+LF);
								if(firstflag) {
									firstflag=false;
									buf8.append(buf9.toString());
								}
								buf8.append(abuf.toString());
								buf8.append("	</td>"+LF);	//td(close)
							} else {
								if(firstflag) {
									firstflag=false;
									buf8.append(buf9.toString());
								}
								buf8.append(abuf.toString());
							}
							abuf=new StringBuffer();
						}
					}	//end for loop
					if(gflag && !abuf.toString().equals("")) {
						if(!hideflag) {
							//write td tag
							buf8.append("	<td");	//td(open)
							if(colclass!=null) { buf8.append(" class=\""); buf8.append(colclass); buf8.append("\""); }
							if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
							buf8.append(">"+LF);
							if(firstflag) {
								firstflag=false;
								buf8.append(buf9.toString());
							}
							buf8.append(abuf.toString());
							buf8.append("	</td>"+LF);	//td(close)
						} else {
							if(firstflag) {
								firstflag=false;
								buf8.append(buf9.toString());
							}
							buf8.append(abuf.toString());
						}
					}
				} //end for loop
				buf3.append(buf8.toString());
				buf3.append("<%"+LF);
				pid=70000;	//#70000
				buf3.append("//#may it be any columns"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				//form(close)
				buf3.append("	</form>"+LF);
				//tr(close)
				buf3.append("</tr>"+LF);
				buf3.append("	<%}%>"+LF);
				buf3.append("<%}%>"+LF);
				if(defrows>0) {
					int arows=defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows=chapter;
					buf3.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+","+totalcol+")%>"+LF);
				}
				buf3.append("<%"+LF);
				pid=80000;	//#80000
				buf3.append("//#even if you need more rows"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				//tbody(close)
				buf3.append("</tbody>"+LF);
				//td(close)
				buf3.append("</td></tr>"+LF);
				//table(close)
				buf3.append("</table>"+LF);
				if(grouper!=null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>"+LF);
				}
				if(chapter>0) {
					buf3.append("<%if(fsGlobal.hasPaging(fsRows)) {%>"+LF);
					buf3.append("	<center>"+LF);
					buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
					buf3.append("	<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
					if(limit>0) {
						buf3.append("<%=PageUtility.createPageWithLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+","+limit+")%>"+LF);
					} else {
						buf3.append("<%=PageUtility.createPageWithNoLimit(\""+getProgramName()+"_c.jsp\",fsGlobal,fsRows,"+chapter+")%>"+LF);
					}
					buf3.append("	</td></tr>"+LF);
	  				buf3.append("</table>"+LF);
					buf3.append("	</center>"+LF);
					buf3.append("<%}%>"+LF);
				}
				buf3.append("<%"+LF);
				pid=90000;	//#90000
				buf3.append("//#any suggestion when it's over"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("}");
				if(defrows>0) {
					int arows=defrows;
					if(chapter>0 && (defrows>chapter || defrows<chapter)) arows=chapter;
					buf3.append(" else {"+"%>"+LF);
					buf3.append("<%=PageUtility.createDefaultLines(1,"+arows+","+totalcol+")%>"+LF);
					buf3.append("</tbody>"+LF);
					//td(close)
					buf3.append("</td></tr>"+LF);
					//table(close)
					buf3.append("</table>"+LF);
					if(grouper!=null && !grouper.trim().equals("")) {
						buf3.append("</fieldset>"+LF);
					}
					buf3.append("<%"+LF);
					pid=100000;	//#100000
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					buf3.append("}");
				} else {
					buf3.append(" else {"+LF);
					pid=100000;	//#100000
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						pbuf=(StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					buf3.append("}");
				}
				buf3.append("}");
				buf3.append("%>"+LF);
				pid=20000;	//#20000
				buf1.append("<%"+LF);
				buf1.append("//#any action command controller right here waiting"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				buf1.append(" </form>"+LF);
				//table(close)
				buf1.append("</table>"+LF);
				pid=110000;	//#110000
				buf1.append("<%"+LF);
				buf1.append("//#try to control this form yourself"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				pid=10000;	//#10000
				buf.append("<%"+LF);
				buf.append("//#header awaiting we've got it going on"+LF);
				buf.append("//#("+pid+") programmer code begin;"+LF);
				if(pidhat!=null) {
					pbuf=(StringBuffer)pidhat.get(pid+"");
					if(pbuf!=null) buf.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf.append("//#("+pid+") programmer code end;"+LF);
				buf.append("%>"+LF);
				if(iflag) buf.append(buf1.toString());
				if(atype!=null && atype.equals("enquiry")) { 
					buf.append(qbuf.toString());
					return buf; 
				}
				buf.append(buf2.toString());
				buf.append(buf3.toString());
			} else {
				buf=generateDetailScreenFromBean(pidhat,scrhat,tagName,addonbuf1,activityFlag,labelbuf);	//get input from bean
			}
		}
		return buf;
	}

}
