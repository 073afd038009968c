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
}
