package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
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
import java.io.File;
import com.fs.bean.util.GlobalVariable;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import org.w3c.dom.Node;
import com.fs.bean.gener.BeanSchemaInterface;
import java.sql.ResultSetMetaData;
import java.io.IOException;
import java.io.OutputStreamWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.NodeList;
import com.fs.bean.util.BeanUtility;

/**
* Generates JSP and Excel control files and keeps the related settings and helpers.
*/

@SuppressWarnings({"unchecked","rawtypes"})
public class Creator extends VersionAdapter implements Serializable {

	private static String[] ACCOUNT_LIST = { "mktaccount","teamaccount","tradeaccount" };
	private static Hashtable dclass = new Hashtable();
	private static Hashtable dfield;

	private Vector scrlist = null;
	private Vector detlist = null;
	private Vector ctrlist = null;
	private Vector maslist = null;
	private Vector sublist = null;

	private Hashtable fhat, hash = new Hashtable();
	private int depth = 0;
	private static String LF;
	private Document doc = null;

	private static Properties prop = new Properties();
	private static Properties tprop = new Properties();

/**
 * name of jsp to create
 */
	private static String progName = null;

/**
 * this field holds bean name
 */
	private String beanName = null;

/**
 * this field holds caption string
 */
	private String caption = null;

/**
 * this field holds file name
 */
	private String fileName = null;

/**
 * this field holds directory
 */
	private String directory = "";

/**
 * <p>this field name of folder in jsp(-H)
 * used when generating jsp statement getFullPath(path)
 * getFullPath(path) generate path As <path>/folder/filename</path>
 */
	private String folder = null;

/**
 * <p>this field path(directory) of takeout bean (-Bp)
 * used when generating bean path.
 */
	private String beanDirectory = null;

/**
 * this field holds taglib name
 */
	private String taglib = null;

/**
 * this field holds debug mode
 */
	private boolean debug = false;

	private boolean tagflag = false;

/**
 * this field holds package name
 */
	private String packing = "com.fs.bean";
	private boolean ignoreBean = false;

/** 
 * this field will hold the beanName of the detail
 */
	private String detailBeanName = null;

/** 
 * this field will hold the beanName of the master
 */
	private String masterBeanName = null;

/** 
 * this field will hold the beanName of the sub detail
 */
	private String subBeanName = null;

	private boolean forceCompile = false;

/** 
 * this field will hold the title of the detail bean
 */
	private String detailTitle = null;

/** 
 * this field will hold the title of the master bean
 */
	private String masterTitle = null;

/** 
 * this field will hold the title of the sub detail bean
 */
	private String subTitle = null;

/** 
 * this field is required to decide how many chapter generated
 */
	private int chapter = 0;

/**
 * this field define how many fields in a line
 */
	private int limit = 0;

	private String target = null;
	private boolean demoMode = false;
	private String subTarget = null;
	private boolean nativeFlag = false;
	private boolean unicodeFlag = false;

	private boolean lowerFlag = true;

	private boolean bypassFlag = true;
	private boolean gridEntryFlag = false;

	private String formName = null;

	private boolean generateValidateAccount = true;

/**
 * with/without enctype
 */
	private String enctype = null;

	static final String outputEncoding = "UTF-8";

	private String whereJSP = "jsp";
	private boolean mainflag = false;
	private boolean ctinclude = false;
	private String contentType = "text/html; charset=windows-874";
	private String lookupContentType = "text/xml; charset=windows-874";
	private String serverVersion = "5";
	private boolean autoFillDesc = false;
	private boolean labelflag = false;
	private boolean ignorePath = false;
	private boolean xmlControler = false;
	private boolean detailFlag = false;
	private boolean jsfileflag = false;

	/**
	* reports parse warnings to the writer and turns errors into exceptions
	*/
	private static class DOMErrorHandler implements ErrorHandler {
		private PrintWriter out;

		DOMErrorHandler( PrintWriter out ) {
			this.out = out;
		}

		private String getParseExceptionInfo( SAXParseException spe ) {
			String systemId = spe.getSystemId();
			if( systemId == null ) systemId = "null";
			String info = "URI=" + systemId + " Line=" + spe.getLineNumber() + ": " + spe.getMessage();
			return info;
		}

		public void warning( SAXParseException spe ) throws SAXException {
			out.println( "Warning: " + getParseExceptionInfo(spe) );
		}

		public void error( SAXParseException spe ) throws SAXException {
			String message = "Error: " + getParseExceptionInfo(spe);
			throw new SAXException( message );
		}

		public void fatalError( SAXParseException spe ) throws SAXException {
			String message = "Fatal Error: " + getParseExceptionInfo(spe);
			throw new SAXException( message );
		}
	}

	private class KeyPair {
		public String key;
		public String value;
		public String editor;
		public String align = "left";
		public String sorting = "str";
		public BeanInput input;

		public KeyPair( String key, String value, String editor ) {
			this.key = key;
			this.value = value;
			this.editor = editor;
			if( editor.equalsIgnoreCase("date") ) sorting = "date";
		}
	}

	static {
		dclass.put( "anchorclass", "anclass" );
		dclass.put( "tableclass", "tclass" );
		dclass.put( "labelclass", "lclass" );
		dclass.put( "inputclass", "iclass" );
		dclass.put( "rowclass", "rclass" );
		dclass.put( "columnclass", "cclass" );
		dclass.put( "inputcolclass", "inclass" );
		dclass.put( "labelcolclass", "lbclass" );
		dclass.put( "detailtableclass", "detclass" );
		dclass.put( "fsclass", "fsclass" );
		dclass.put( "ftclass", "ftclass" );
		dclass.put( "frclass", "frclass" );

		dfield = new Hashtable();
		dfield.put( "decimal", "3" );
		dfield.put( "money", "3" );
		dfield.put( "int", "4" );
		dfield.put( "integer", "4" );
		dfield.put( "string", "12" );
		dfield.put( "date", "91" );
		dfield.put( "time", "92" );
		dfield.put( "timestamp", "93" );

		dfield.put( "save", "102" );
		dfield.put( "cancel", "103" );
		dfield.put( "button", "101" );
		dfield.put( "submit", "102" );
		dfield.put( "reset", "103" );
		dfield.put( "reference", "2006" );
		dfield.put( "checkbox", "104" );
		dfield.put( "radio", "105" );
		dfield.put( "text", "12" );
		dfield.put( "file", "107" );

		LF = System.getProperty("line.separator");
	}
	
	public Creator() {
		super();
		System.out.println( getClass().getName() + " $Revision: 1.0 $" );
		initialize();
	}

	/**
	* translate an aggregate expression into BigDecimal calls
	*
	* @param exp expression of field names and operators
	* @param bean name of the bean holding the fields
	* @return generated java expression
	*/
	public StringBuffer aggregate( String exp, String bean ) {
		if( exp == null ) return null;

		StringBuffer buf = new StringBuffer();
		boolean fflag = true;
		boolean dflag = false;
		StringTokenizer stk = new StringTokenizer( exp, "(+-*/)", true );

		while( stk.hasMoreTokens() ) {
			String token = stk.nextToken();

			if( token.equals( "(") ) continue;
			if( token.equals( ")") ) continue;
			if( token.equalsIgnoreCase( "sum") ) continue;

			if( token.equals( "+") ) { buf.append( ".add(" ); continue; }
			if( token.equals( "-") ) { buf.append( ".subtract(" ); continue; }
			if( token.equals( "*") ) { buf.append( ".multiply(" ); continue; }
			if( token.equals( "/") ) { buf.append( ".divide(" ); dflag = true; continue; }

			buf.append( bean + ".getFieldByName(\"" + token + "\").asBigDecimal()" );
			if( fflag == false ) {
				if( dflag ) buf.append( ",16,java.math.BigDecimal.ROUND_HALF_UP" );
				buf.append( ")" );
			}
			fflag = false;
			dflag = false;
		}

		return buf;
	}

	/**
	* replace every occurrence of a character
	*
	* @param ts input string
	* @param fc from old character
	* @param tc to new character
	* @return new string
	*/
	public static String convertString( String ts, char fc, char tc ) {
		if( ts == null ) return ts;

		int idx = ts.indexOf( fc+"");
		while( idx >= 0 ) {
			ts = ts.replace( fc, tc );
			idx = ts.indexOf( fc+"");
		}

		return ts;
	}

	public void convertToNative( boolean flag ) {
		nativeFlag = flag;
	}

	public void convertToUnicode( boolean flag ) {
		unicodeFlag = flag;
	}


	protected void createControlExcelFile( Hashtable pidhat, String fname, String name,
		String proxy, String mdbn, String mdbp, boolean stateful,
		boolean activity, boolean resetMode, boolean life,
		boolean combo, Vector showField
		) throws Exception {
		int pid = 60000;

		System.out.println( "saving " + fname );
		FileWriter fout = new FileWriter( fname );
		
		fout.write( "<?xml version=\"1.0\" encoding=\"windows-874\"?>" + LF );
		fout.write( "<%@ page info=\"SCCS id: $Id" );
		fout.write( "$\"%>" + LF );
		fout.write( "<%@ page errorPage=\"/" + getJSPPath() + "/xmlerrorpage.jsp\"%>" + LF );
		fout.write( "<%@ page contentType=\"application/vnd.ms-excel\"%>" + LF );
		fout.write( "<%@ page import=\"com.fs.bean.util.*\"%>" + LF );
		fout.write( "<%@ page import=\"com.fs.bean.ctrl.*\"%>" + LF );
		fout.write( "<%@ page import=\"com.fs.bean.misc.*\"%>" + LF );
		if( getPackage()!= null && !getPackage().equals("") )
		fout.write( "<%@ page import=\""+getPackage()+".*\" %>" + LF );
		fout.write( "<%@ page import=\"com.fs.dev.exim.*\"%>" + LF );
		fout.write( "<%!" + LF );
		fout.write( "//#it's strong enough to break into another method here" + LF );
		fout.write( "//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "//#("+pid+") programmer code end;" + LF );
		fout.write( "%>" + LF );

		pid = 50000;
		fout.write( "<%" + LF );
		fout.write( "//#scrape & keeping say something anyway" + LF );
		fout.write( "//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "//#("+pid+") programmer code end;" + LF );
		fout.write( "%>" + LF );

		fout.write( "<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF );
		fout.write( "<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>" + LF );
		fout.write( "<% fsAccessor.validate(); %>" + LF );
		fout.write( "<% session.removeValue(\"fsGlobal\"); %>" + LF );
		fout.write( "<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>" + LF );
		fout.write( "<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>" + LF );
		if( !"".equals(name) && name != null )
		if( mdbn != null && !mdbn.equals("") )
		fout.write( "<% session.removeValue(\"fs"+name+"\"); %>" + LF );
		else {
		fout.write( "<%"+
		"if(!fsGlobal.bufferMode()" +
		"||fsGlobal.insertMode()) " +
		"session.removeValue(\"fs"+name+"\"); %>" + LF );
		}
		if( !"".equals(name) && name != null ) {
		fout.write( "<jsp:useBean id=\"fs"+name+"\" scope=\"session\"" + " class=\""+getPackage()+"."+name+"\"/>" + LF );
		fout.write( "<jsp:setProperty name=\"fs"+name+"\" property=\"*\"/>" + LF );
		}
		if( mdbn != null && !mdbn.equals("") ) {
		fout.write( "<jsp:useBean id=\"fs"+mdbn+"\" scope=\"session\"" + " class=\""+getPackage()+"."+mdbn+"\"/>" + LF );
		}

		fout.write( "<%" + LF );
		pid = 10000;
		fout.write( "//#import and uses wherever you will go" + LF );
		fout.write( "//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "//#("+pid+") programmer code end;" + LF );

		pid = 15000;
		fout.write( "//#if the condition come to me" + LF );
		fout.write( "//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "//#("+pid+") programmer code end;" + LF );

			fout.write( "String fs_type = \"result\";" + LF );
			fout.write( "String fs_code = \"\";" + LF );
			fout.write( "StringBuffer fs_result = new StringBuffer();" + LF );
		fout.write( "boolean fsIsXML = fsGlobal.isXml();" + LF );
		fout.write( "fsGlobal.setFsProg(\""+getProgramName()+"\");" + LF );
		fout.write( "fsGlobal.isAllowable(fsAccessor);" + LF );
		fout.write( "fsGlobal.setFsSection(null);" + LF );
		fout.write( "try {" + LF );

		pid = 20000;
		fout.write( "\t//#initialize & assigned variables sitting down here" + LF );
		fout.write( "\t//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "\t//#("+pid+") programmer code end;" + LF );

		if( activity ) {
		fout.write( "\tfsAccessor.setFsActivity(fsGlobal.getFsAction());" + LF );
		}
		fout.write( "\tint fs_action = fsGlobal.parseAction();" + LF );
		fout.write( "\tfsGlobal.obtain(fsAccessor);" + LF );

		if( mdbn != null && !mdbn.equals("") ) {
		if( showField != null ) {
		StringBuffer buf = new StringBuffer();
		int isz = showField.size();
        for( int i = 0; i < isz; i++ ) {
			BeanInput inf = (BeanInput)showField.elementAt(i);
			if( inf != null ) {
				if( !buf.toString().equals("") ) buf.append(",");
				buf.append("\""+inf.getName()+"\"");
			}
		}
		fout.write( "\tString[] fs_fields = new String[] {" + buf.toString()+ "};" + LF );
		} else {
		fout.write( "\tString[] fs_fields = null;" + LF );
		}
		fout.write( "\tExcelWriter fs_writer = new ExcelWriter();" + LF );
		if( showField != null ) {
		int isz = showField.size();
        for( int i = 0; i < isz; i++ ) {
			BeanInput inf = (BeanInput)showField.elementAt(i);
			if( inf != null ) {
		fout.write( "\tfs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");" + LF );
			}
		}
		}
		pid = 25000;
		fout.write( "\t//#handle array fields" + LF );
		fout.write( "\t//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "\t//#("+pid+") programmer code end;" + LF );
		fout.write( "\tif(fsIsXML) {" + LF );
		fout.write( "\t\tout.println(\"<root>\");" + LF );
		fout.write( "\t\tout.println(fs"+mdbn+".toXMLData(BeanUtility.NATIVE,fs_fields));" + LF );
		fout.write( "\t\tout.println(\"</root>\");" + LF );
		fout.write( "\t} else {" + LF );
			fout.write( "\t\tif(fs"+mdbn+".size()>0) {" + LF );
			fout.write( "\t\t\tfs_writer.execute(response.getOutputStream(),\""+getProgramName()+"\",fs"+mdbn+".iteratorElements());" + LF );
			fout.write( "\t\t}" + LF );
		fout.write( "\t}" + LF );
		}

		pid = 30000;
		fout.write( "\t//#mode handle & other values never be the same again" + LF );
		fout.write( "\t//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "\t//#("+pid+") programmer code end;" + LF );
		fout.write( "\treturn;" + LF );
		fout.write( "} catch(Throwable ex) {" + LF );
		fout.write( "\tfsGlobal.setThrowable(ex);" + LF );
		fout.write( "}" + LF );

		pid = 35000;
		fout.write( "//#before handle forward page" + LF );
		fout.write( "//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "//#("+pid+") programmer code end;" + LF );
		fout.write( "if(fsGlobal.isException()) {" + LF );
		fout.write( "\tfs_type = \"error\";" + LF );
		fout.write( "\tfs_result.append(\"<body>\");" + LF );
		fout.write( "\tfs_result.append(fsGlobal.getFsMessage());" + LF );
		fout.write( "\tfs_result.append(\"</body>\");" + LF );
		fout.write( "}" + LF );

		pid = 40000;
		fout.write( "//#born to try handle forward page" + LF );
		fout.write( "//#("+pid+") programmer code begin;" + LF );
		if( pidhat != null ) {
			StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
			if( pbuf != null )
			fout.write( pbuf.toString() );
			pidhat.remove("" + pid);
		}
		fout.write( "//#("+pid+") programmer code end;" + LF );
		fout.write( "%>" + LF );
		fout.write( "<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">" + LF );
		fout.write( "<%=fs_result.toString()%>" + LF );
		fout.write( "</message>" + LF );
		// keep leftover programmer code blocks inside a JSP comment
		if( pidhat != null && !pidhat.isEmpty() ) {
			fout.write( "<%/*" + LF );
			Enumeration els = pidhat.keys();
			while( els.hasMoreElements() ) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if( pbuf != null ) {
					fout.write( "//#("+key+") programmer code begin;" + LF );
					fout.write( pbuf.toString() );
					fout.write( "//#("+key+") programmer code end;" + LF );
				}
			}
			fout.write( "*/%>" + LF );
		}

		fout.close();
	}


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


protected void createControlPdfFile(Hashtable pidhat,String filename,String beanName
	,String forwarder,String mainName,String mainForwarder,boolean resumeFlag
	,boolean activityFlag,boolean hasTarget,boolean gridFlag,boolean encflag,Vector showFields) throws Exception {
	int pid;
	System.out.println("saving "+filename);
	FileWriter fout = new FileWriter(filename);
	
	fout.write("<?xml version=\"1.0\" encoding=\"windows-874\"?>"+LF);
	fout.write("<%@ page info=\"SCCS id: $Id"+"$\"%>"+LF); //#ingore scan token $
	fout.write("<%@ page errorPage=\"/"+getJSPPath()+"/xmlerrorpage.jsp\"%>"+LF);
	fout.write("<%@ page contentType=\"application/pdf\"%>"+LF);
	fout.write("<%@ page import=\"com.fs.bean.util.*\"%>"+LF);
	fout.write("<%@ page import=\"com.fs.bean.ctrl.*\"%>"+LF);
	fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>"+LF);
	if(getPackage()!=null&&!getPackage().equals("")) fout.write("<%@ page import=\""+getPackage()+".*\" %>"+LF);
	fout.write("<%@ page import=\"com.fs.dev.exim.*\"%>"+LF);
	fout.write("<%!"+LF);
	fout.write("//#it's strong enough to break into another method here"+LF);
	pid = 60000;
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(pid+"");
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
	fout.write("%>"+LF);
	pid = 50000;
	fout.write("<%"+LF);
	fout.write("//#scrape & keeping say something anyway"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(pid+"");
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
	fout.write("%>"+LF);
	fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>"+LF);
	fout.write("<jsp:setProperty name=\"fsAccessor\" property=\"*\"/>"+LF);
	fout.write("<% fsAccessor.validate(); %>"+LF);
	fout.write("<% session.removeValue(\"fsGlobal\"); %>"+LF);
	fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>"+LF);
	fout.write("<jsp:setProperty name=\"fsGlobal\" property=\"*\"/>"+LF);
	if(beanName!=null&&!beanName.equals("")){
		if(mainName==null||mainName.equals("")) fout.write("<%if(!fsGlobal.bufferMode()||fsGlobal.insertMode()) session.removeValue(\"fs"+beanName+"\"); %>"+LF);
		else fout.write("<% session.removeValue(\"fs"+beanName+"\"); %>"+LF);
		fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+getPackage()+"."+beanName+"\"/>"+LF);
		fout.write("<jsp:setProperty name=\"fs"+beanName+"\" property=\"*\"/>"+LF);
	}
	if(mainName!=null&&!mainName.equals("")){
		fout.write("<jsp:useBean id=\"fs"+mainName+"\" scope=\"session\" class=\""+getPackage()+"."+mainName+"\"/>"+LF);
	}

	fout.write("<%"+LF);
	pid = 10000;
	fout.write("//#import and uses wherever you will go"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(pid+"");
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
	pid = 15000;
	fout.write("//#if the condition come to me"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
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
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(pid+"");
	}
	fout.write("	//#("+pid+") programmer code end;"+LF);
	if(activityFlag) fout.write("	fsAccessor.setFsActivity(fsGlobal.getFsAction());"+LF);
	fout.write("	int fs_action = fsGlobal.parseAction();"+LF);
	fout.write("	fsGlobal.obtain(fsAccessor);"+LF);
	if(mainName!=null&&!mainName.equals("")) {
		if(showFields!=null) {
			StringBuffer buf = new StringBuffer();
			int isz = showFields.size();
			for(int i=0;i<isz;i++){
				BeanInput inf = (BeanInput)showFields.elementAt(i);
				if(inf!=null) {
					if(!buf.toString().equals("")) buf.append(",");
					buf.append("\""+inf.getName()+"\"");
				}
			}
			fout.write("	String[] fs_fields = new String[] {"+buf.toString()+"};"+LF);
		} else fout.write("	String[] fs_fields = null;"+LF);
		fout.write("	PDFWriter fs_writer = new PDFWriter();"+LF);
		if(showFields!=null){
			int isz = showFields.size();
			for(int i=0;i<isz;i++){
				BeanInput inf = (BeanInput)showFields.elementAt(i);
				if(inf!=null) {
					fout.write("	fs_writer.addHeader(\""+inf.getName()+"\",\""+inf.getLabel()+"\");"+LF);
				}
			}
		}
		pid = 25000;
		fout.write("	//#handle array fields"+LF);
		fout.write("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null){
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) fout.write(pbuf.toString());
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
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(pid+"");
	}
	fout.write("	//#("+pid+") programmer code end;"+LF);
	fout.write("	return;"+LF);
	fout.write("} catch(Throwable ex) {"+LF);
	fout.write("	fsGlobal.setThrowable(ex);"+LF);
	fout.write("}"+LF);
	pid = 35000;
	fout.write("//#before handle forward page"+LF);
	fout.write("//#("+pid+") programmer code begin;"+LF);
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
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
	if(pidhat!=null){
		StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		if(pbuf!=null) fout.write(pbuf.toString());
		pidhat.remove(pid+"");
	}
	fout.write("//#("+pid+") programmer code end;"+LF);
	fout.write("%>"+LF);
	fout.write("<message type=\"<%=fs_type%>\" code=\"<%=fs_code%>\">"+LF);
	fout.write("<%=fs_result.toString()%>"+LF);
	fout.write("</message>"+LF);
	if(pidhat!=null&&!pidhat.isEmpty()){
		fout.write("<%/*"+LF);
		Enumeration els = pidhat.keys();
		while(els.hasMoreElements()){
			String key = (String)els.nextElement();
			StringBuffer pbuf = (StringBuffer)pidhat.get(key);
			if(pbuf!=null){
			fout.write("//#("+key+") programmer code begin;"+LF);
			fout.write(pbuf.toString());
			fout.write("//#("+key+") programmer code end;"+LF);
		}}
		fout.write("*/%>"+LF);
	}
	fout.close();
}

	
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

/**
 * Creator is the class which is used to generate all of the JSP page.
 * 
 */


	/**
	 * Write JSP page and its JavaScript file from all of the data has set.
	 * @param pidhat Programmer code blocks keyed by block id.
	 * @param jshat Programmer JavaScript code blocks keyed by block id.
	 * @param flist Contain list of all field on screen.
	 * @param fnmap Contain javascript methods mapping between on screen button or events for 
	 * 				all field and JavaScript methods.
	 * @param orderhat Tab order of the fields.
	 * @param filename Filename to be written.
	 * @param beanName Java bean name for this program.
	 * @param scrtext Screen content written into the page body.
	 * @param includeFile Files to be included into the page.
	 * @param title Program Title.
	 * @param filedir Directory passed on to the lookup generation.
	 * @param addon1 Addon written into the JavaScript file.
	 * @param addon2 Addon in the end of JSP.
	 * @param footer Included footer file.
	 * @param mainflag Write program id and version into the session.
	 * @param formname Form name.
	 */
	protected void createEntryFile(Hashtable pidhat, Hashtable jshat, Vector flist, StringBuffer fnmap, TreeMap orderhat, String filename, String beanName, StringBuffer scrtext, String []includeFile, String title, String filedir, StringBuffer addon1, StringBuffer addon2, boolean footer, boolean mainflag, String formname) throws Exception{
		String linkstyle = (String)this.fhat.get("linkstyle");
		String script = (String)this.fhat.get("script");
		FileWriter jout,fout;
		StringBuffer sbuf = new StringBuffer();
		StringBuffer vbuf = new StringBuffer();
		int sid = 10000;
		String fsep = System.getProperty("file.separator");
		String fname = filename.substring(filename.lastIndexOf(fsep)+1);
		String jsfile = filename.substring(0, filename.lastIndexOf(".")) + ".js";
		String jsfilename = fname.substring(0, fname.lastIndexOf(".")) + ".js";
		
		this.generateLookup(sid, pidhat, jshat, flist, orderhat, filedir, formname, sbuf, vbuf);

		boolean isTag = this.isTag();

		System.out.println("saving "+filename);
		System.out.println("saving "+jsfile);

		jout = new FileWriter(jsfile);
		jout.write("/* SCCS Id: $Id: Creator.java,v 1.0 2010-05-10 17:58:45+07 dev_user Exp $ */" + LF);

		fout = new FileWriter(filename);
		fout.write("<%@ page info=\"SCCS id: $Id");
		fout.write("$\"%>" + LF);
		fout.write("<%@ page errorPage=\"/"+this.getJSPPath()+"/errorpage.jsp\"%>" + LF);
		if(this.getServerVersion().equals("4")) {
			fout.write("<%@ include file = \"/jsp/normalctx.jsp\"%>" + LF);
		} else {
			fout.write("<%@ page contentType=\""+this.getContentType()+"\"%>" + LF);
		}
		fout.write("<%@ page import=\"java.util.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.gener.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.util.*\"%>" + LF);
		fout.write("<%@ page import=\"com.fs.bean.misc.*\"%>" + LF);
		if(this.getPackage()!=null && !this.getPackage().equals("")) {
			fout.write("<%@ page import=\""+this.getPackage()+".*\" %>" + LF);
		}
		if(isTag) {
			fout.write("<%@ taglib uri=\""+this.getTagLib()+"\" prefix=\"fs\"%>" + LF);
		}
		fout.write("<%session.putValue(\"progname\",\"" + title + "\");%>" + LF);
		
		if(mainflag) {
			StringBuffer version = new StringBuffer("$");
			version.append("Revision$");
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get("revision");
				if(pbuf!=null) version = new StringBuffer(pbuf.toString());
				pidhat.remove("revision");
			}
			fout.write("<%session.putValue(\"progid\",\"" + this.getProgramName() + "\");%>" + LF);
			fout.write("<%session.putValue(\"progversion\",\"" + version.toString() + "\");%>" + LF);
		}
		
		fout.write("<%if(request.getParameter(\"clear\")!=null) {" + LF);
		fout.write("\tsession.removeValue(\"fsGlobal\"); " + LF);
		if(beanName!=null && !beanName.equals("")) {
			fout.write("\tsession.removeValue(\"fs"+beanName+"\");" + LF);
		}
		fout.write("}%>" + LF);

		// Programmer's part #1
		int pid=5000;
		fout.write("<%!" + LF);
		fout.write("//#it's strong enough to break into another method here" + LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		fout.write("<jsp:useBean id=\"fsAccessor\" scope=\"session\" class=\"com.fs.bean.util.AccessorBean\"/>" + LF);
		fout.write("<jsp:useBean id=\"fsGlobal\" scope=\"session\" class=\"com.fs.bean.util.GlobalBean\"/>" + LF);
		if(beanName!=null && !beanName.equals("")) {
			fout.write("<jsp:useBean id=\"fs"+beanName+"\" scope=\"session\" class=\""+this.getPackage()+"."+beanName+"\"/>" + LF);
		}

		// Programmer's part #2
		pid=10000;
		fout.write("<%" + LF);
		fout.write("//#initialize & assignment always and forever"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		fout.write("<% fsAccessor.validate(); %>" + LF);
		
		fout.write("<html>" + LF);
		fout.write("<meta http-equiv=\"content-type\" content=\"text/html; charset=windows-874\">"+LF);
		fout.write("<title>"+title+"</title>"+LF);
		fout.write("<head>" + LF);
		
		if(linkstyle!=null){

			//writing 'linker' to jsp file
			StringTokenizer token = new StringTokenizer(linkstyle,",");
			while(token.hasMoreTokens()) {
				String linker = token.nextToken();
				fout.write("<link href=\""+linker+"\" rel=\"stylesheet\" type=\"text/css\">" + LF);
			}
			
		}
		
		fout.write("<%" + LF);
		fout.write("\tString fsStyles = fsAccessor.getFsVar(\"fsStyles\");" + LF);
		fout.write("\tif(fsStyles!=null && !fsStyles.equals(\"\")) {" + LF);
		fout.write("\t\tjava.util.StringTokenizer token = new java.util.StringTokenizer(fsStyles,\",\");" + LF);
		fout.write("\t\tfor(;token.hasMoreTokens();) {" + LF);
		fout.write("\t\t\tString fsLinker = token.nextToken();" + LF);
		fout.write("\t\t\tif(fsLinker.indexOf(\"/\")<0) fsLinker = \"../css/\"+fsLinker;" + LF);
		fout.write("\t\t\tout.print(\"<link href=\\\"\"+fsLinker+\"\\\" rel=\\\"stylesheet\\\" type=\\\"text/css\\\">\");" + LF);
		fout.write("\t\t}" + LF);
		fout.write("\t}" + LF);

		
		// Programmer's part #3
		pid=15000;
		fout.write("//#always be my styles" + LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		if(isTag) {

			if(script!=null) {

				fout.write("<fs:importJS>"+script+"</fs:importJS>" + LF);
			}

			fout.write("<fs:genscript>lookup,util</fs:genscript>" + LF);

			fout.write("<fs:taborder>" + LF);
			fout.write(this.getOrderFields(orderhat) + LF);
			fout.write("</fs:taborder>" + LF);

			fout.write("<fs:validmap>" + LF);
			fout.write(vbuf.toString());
			fout.write("</fs:validmap>" + LF);

			fout.write("<fs:fnmap>" + LF);
			if(fnmap!=null) {
				fout.write(fnmap.toString());
			}
			fout.write("</fs:fnmap>" + LF);
			
			// Programmer's part #4
			fout.write("<fs:savecmsg>Save Transaction?</fs:savecmsg>" + LF);
			fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>" + LF);
			jout.write(sbuf.toString());

			pid=20000;
			if(addon1!=null) jout.write(addon1.toString());
			
			pid=30000;
			jout.write("//#script as need so amazing" + LF);
			jout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					jout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			if(jshat!=null) {
				StringBuffer pbuf = (StringBuffer)jshat.get(pid+"");
				if(pbuf!=null) {
					jout.write(pbuf.toString());
				}
				jshat.remove(pid+"");
			}
			jout.write("//#("+pid+") programmer code end;"+LF);

			fout.write("</head>" + LF);
			fout.write("<fs:ctrlbody>" + LF);

		} else {

			fout.write("<script language=\"JavaScript\" src=\""+jsfilename+"\"></script>" + LF);

			jout.write(sbuf.toString());

			if(addon1!=null) jout.write(addon1.toString());

			fout.write("</head>" + LF);
			fout.write("<body>" + LF);
		}

		// Programmer's part #5
		fout.write("<%" + LF);
			pid=40000;
			fout.write("//#values assigned & display run to me"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);
		
		fout.write("<%String fsUnderbanner = (String)GlobalVariable.getVariable(\"EXCEPTION_UNDERBANNER\");" + LF);
		fout.write("if(!((fsUnderbanner!=null) && fsUnderbanner.equalsIgnoreCase(\"true\"))) {" + LF);
		fout.write("\tString fsExceptionMsg = (String)GlobalVariable.getVariable(\"EXCEPTION_MESSAGE\");" + LF);
		fout.write("\tif(!((fsExceptionMsg!=null) && fsExceptionMsg.equalsIgnoreCase(\"false\"))) {%>" + LF);
		fout.write("<div id=\"fs_errmsg\" class=\"errmsgStyle\"><center><font color=\"red\"><%=fsGlobal.getFsMessage()%></font></center></div>" + LF);
		fout.write("<%}}%>" + LF);
		fout.write("<%String fsIncludeHeader = (String)GlobalVariable.getVariable(\"INCLUDE_HEADER\");" + LF);
		fout.write("if(!((fsIncludeHeader!=null) && fsIncludeHeader.equalsIgnoreCase(\"false\"))) {%>" + LF);
		fout.write("<%@ include file = \"/"+this.getJSPPath()+"/header.jsp\"%>" + LF);
		fout.write("<%}%>" + LF);
		fout.write("<%if((fsUnderbanner!=null) && fsUnderbanner.equalsIgnoreCase(\"true\")) {" + LF);
		fout.write("\tString fsExceptionMsg = (String)GlobalVariable.getVariable(\"EXCEPTION_MESSAGE\");" + LF);
		fout.write("\tif(!((fsExceptionMsg!=null) && fsExceptionMsg.equalsIgnoreCase(\"false\"))) {%>" + LF);
		fout.write("<div id=\"fs_errmsg\" class=\"errmsgStyle\"><center><font color=\"red\"><%=fsGlobal.getFsMessage()%></font></center></div>" + LF);
		fout.write("<%}}%>" + LF);


		// Programmer's part #6
		fout.write("<%" + LF);
			pid=45000;
			fout.write("//#wind of change can lose yourself"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		fout.write(scrtext.toString());

		// Programmer's part #7
		boolean found=false;
		if(includeFile!=null) {
			for(int i=0; i<includeFile.length; i++) {
				String inFile = includeFile[i];
				if(inFile!=null) {
					found=true;
					pid=60000+(10000*i);
					fout.write("<%" + LF);
					fout.write("//#addon include file here"+LF);
					fout.write("//#("+pid+") programmer code begin;"+LF);
					if(pidhat!=null) {
						StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
						if(pbuf!=null) {
							fout.write(pbuf.toString());
						}
						pidhat.remove(pid+"");
					}
					fout.write("//#("+pid+") programmer code end;"+LF);
					
					fout.write("%>" + LF);
					fout.write("<%@ include file=\""+inFile+"\"%>" + LF);
				}
			}
		}
		if(!found) {
			pid=60000;
			fout.write("<%" + LF);
			fout.write("//#include any file addon here"+LF);
			fout.write("//#("+pid+") programmer code begin;"+LF);
			if(pidhat!=null) {
				StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
				if(pbuf!=null) {
					fout.write(pbuf.toString());
				}
				pidhat.remove(pid+"");
			}
			fout.write("//#("+pid+") programmer code end;"+LF);
			fout.write("%>" + LF);
		}
		
		// Programmer's part #8
		pid=55000;
		fout.write("<%" + LF);
		fout.write("//#smooth operator"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);
		if(footer) {
			fout.write("<%@ include file = \"/"+this.getJSPPath()+"/footer.jsp\"%>" + LF);
		}
		
		// Programmer's part #9
		pid=50000;
		fout.write("<%" + LF);
		fout.write("//#script and function every time you go away"+LF);
		fout.write("//#("+pid+") programmer code begin;"+LF);
		if(pidhat!=null) {
			StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
			if(pbuf!=null) {
				fout.write(pbuf.toString());
			}
			pidhat.remove(pid+"");
		}
		fout.write("//#("+pid+") programmer code end;"+LF);
		fout.write("%>" + LF);

		if(addon2!=null) fout.write(addon2.toString());

		// Alert and information messages
		fout.write("<%String fsAlertMsg = (String)GlobalVariable.getVariable(\"ALERT_MESSAGE\");" + LF);
		fout.write("if((fsAlertMsg!=null) && fsAlertMsg.equalsIgnoreCase(\"true\") && (fsGlobal.getFsMessage()!=null) && !fsGlobal.getFsMessage().equals(\"\")) {%>" + LF);
		fout.write("<script language=\"JavaScript\">" + LF);
		fout.write("\talert(\"<%=BeanUtility.parseMessage(fsGlobal.getFsMessage())%>\");" + LF);
		fout.write("</script>" + LF);
		fout.write("<%} else {" + LF);
		fout.write("String fsInfoMsg = (String)GlobalVariable.getVariable(\"INFO_MESSAGE\");" + LF);
		fout.write("if(((fsInfoMsg!=null) && fsInfoMsg.equalsIgnoreCase(\"true\")) && (fsGlobal.getFsInformation()!=null) && !fsGlobal.getFsInformation().equals(\"\")) {%>" + LF);
		fout.write("<script language=\"JavaScript\">" + LF);
		fout.write("\talert(\"<%=BeanUtility.parseMessage(fsGlobal.getFsInformation())%>\");" + LF);
		fout.write("</script>" + LF);
		fout.write("<%}}%>" + LF);
		
		if(isTag) {
			fout.write("</fs:ctrlbody>" + LF);
		} else {
			fout.write("</body>" + LF);
		}

		fout.write("</html>" + LF);

		// Keep the programmer code blocks that were not placed anywhere, commented out
		if(pidhat!=null && !pidhat.isEmpty()) {
			fout.write("<%/*" + LF);
			for(Enumeration els=pidhat.keys(); els.hasMoreElements();) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)pidhat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					fout.write("//#("+key+") programmer code begin;"+LF);
					fout.write(pbuf.toString());
					fout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			fout.write("*/%>" + LF);
		}

		fout.close();

		if(jshat!=null && !jshat.isEmpty()) {
			jout.write("/*" + LF);
			for(Enumeration els=jshat.keys(); els.hasMoreElements();) {
				String key = (String)els.nextElement();
				StringBuffer pbuf = (StringBuffer)jshat.get(key);
				if(pbuf!=null && pbuf.toString().length()>0) {
					jout.write("//#("+key+") programmer code begin;"+LF);
					jout.write(pbuf.toString());
					jout.write("//#("+key+") programmer code end;"+LF);
				}
			}
			jout.write("*/" + LF);
		}

		jout.close();
	}


  
  protected void createExportBuffer(String progname,
                                    StringBuffer headBuffer,
                                    StringBuffer tailBuffer) {
    headBuffer.append("<div id=\"fsExportLayer\"" +
                      " style=\"display:none; position:absolute; left:1px; top:1px; \">" + LF);
    headBuffer.append("\t<table id=\"fsExportTable\"" + " border=\"0\">" + LF);
    headBuffer.append("\t\t<tr>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass excellinkclass\" " +
                      "onclick=\"try { exportExcelHandler(); } catch(ex) {}\"><img id=\"excelImage\" class=\"exportimgclass excelimgclass\" src=\"../images/excel.jpg\" width=\"20px\" height=\"20px\" alt=\"Excel\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"right\" width=\"20px\"><a href=\"#0\" class=\"exportclass pdflinkclass\" " +
                      "onclick=\"try { exportPdfHandler(); } catch(ex) {}\"><img id=\"pdfImage\" class=\"exportimgclass pdfimgclass\" src=\"../images/pdf.jpg\" width=\"20px\" height=\"20px\" alt=\"Pdf\"></img></a></td>" + LF);
    headBuffer.append("\t\t\t<td align=\"center\" width=\"20px\"><a href=\"#0\" class=\"exportclass closelinkclass\" " +
                      "onclick=\"try { fsExportLayer.style.display='none'; } catch(ex) {}\"><img id=\"closeImage\" class=\"exportimgclass closeimgclass\" src=\"../images/close.gif\" width=\"12px\" height=\"12px\" alt=\"Close\"></img></a></td>" + LF);
    headBuffer.append("\t\t</tr>" + LF);
    headBuffer.append("\t</table>" + LF);
    headBuffer.append("</div>" + LF);
    tailBuffer.append("<script language=\"JavaScript\">" + LF);
    tailBuffer.append("function fsTableMouseOver(src) {" + LF);
    tailBuffer.append("\ttry {" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.top = src.offsetTop - 30;" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.left = src.offsetLeft;" + LF);
    tailBuffer.append("\t\tfsExportLayer.style.display = \"\";" + LF);
    tailBuffer.append("\t}catch(ex) { }" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportExcelHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dex.jsp\"" + ",\"" + progname + "_excel_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("function exportPdfHandler() {" + LF);
    tailBuffer.append("\topenWindow(\"" + progname + "_dpf.jsp\"" + ",\"" + progname + "_pdf_window\");" + LF);
    tailBuffer.append("}" + LF);
    tailBuffer.append("</script>" + LF);    
  }

  
  protected void createHeaderFile(Hashtable pidhat,
                                  String filename,
                                  String title) throws java.lang.Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    FileWriter fout = new FileWriter(filename);
    fout.write("<html>" + LF);
    fout.write("<title>" + title + "</title>" +LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); 
    fout.write("$\">" + LF);
    fout.write("<head>" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("\ttry\t{" + LF);
    fout.write("\t\twindow.parent.closeChildWindows();" + LF);
    fout.write("\t}catch (ex)\t{ \t}" + LF);
    fout.write("}" + LF);
    fout.write("function closeWindow() {" + LF);
    fout.write("\twindow.close();" + LF);
    fout.write("}" + LF);
    fout.write("//#script and function definition just the way you are" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) { 
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid + ""); 
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<body onunload=\"closeChildWindows()\">" +LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("\ttry {" + LF);
    fout.write("\t\tif(window.parent.opener) {" + LF);
    fout.write("\t\t\twindow.parent.opener.attachEvent(\"onunload\",closeWindow);" + LF);
    fout.write("\t\t}" + LF);
    fout.write("} catch(ex) { }\t" + LF);   
    fout.write("</script>" + LF);
    fout.write("</body>" + LF);
    fout.write("</html>" + LF);
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      for(Enumeration els = pidhat.keys();els.hasMoreElements();) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString());
          fout.write("//#(" + key + ") programmer code end;" + LF);
        }
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }

  
  protected void createHTMLFile(Hashtable pidhat,
                                String filename,
                                String title,
                                String headfile,
                                String mainfile) throws Exception {
    int pid = 10000;
    System.out.println("saving " + filename);
    FileWriter fout = new FileWriter(filename);
    fout.write("<html>" + LF);
    fout.write("<title>" + title + "</title>" +LF);
    fout.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-874\">" + LF);
    fout.write("<meta name=\"Description\" content=\"SCCS id: $Id"); 
    fout.write("$\">" + LF);
    fout.write("<head>" + LF);
    fout.write("<script language=\"JavaScript\">" + LF);
    fout.write("var fs_winary = new Array();" + LF);
    fout.write("function getWindowByName(winname) {" + LF);
    fout.write("\tif(!winname) return null;" + LF);
    fout.write("\tvar ex;" + LF);
    fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("\t\ttry\t{" + LF);
    fout.write("\t\t\tif(fs_winary[i]) {" + LF);
    fout.write("\t\t\t\tif(fs_winary[i].name == winname) return fs_winary[i];" + LF);
    fout.write("\t\t\t}" + LF);
    fout.write("\t\t}catch (ex)\t{ \t}" + LF);
    fout.write("\t}" + LF);
    fout.write("\treturn null;" + LF);
    fout.write("}" + LF);
    fout.write("function closeChildWindows() {" + LF);
    fout.write("\tvar ex;" + LF);
    fout.write("\tfor(var i=0,isz=fs_winary.length;i<isz;i++) {" + LF);
    fout.write("\t\ttry\t{" + LF);
    fout.write("\t\t\tif(fs_winary[i]) fs_winary[i].close();" + LF);
    fout.write("\t\t}catch(ex) { }" + LF);
    fout.write("\t}" + LF);
    fout.write("}" + LF);
    fout.write("function addWindow(awindow) {" + LF);
    fout.write("\tif(!awindow) return;" + LF);
    fout.write("\tfs_winary.push(awindow);" + LF);
    fout.write("}" + LF);    
    fout.write("//#script and function definition anything for you" + LF);
    fout.write("//#(" + pid + ") programmer code begin;" + LF);
    if(pidhat != null) { 
      StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
      if(pbuf != null) fout.write(pbuf.toString());
      pidhat.remove(pid + ""); 
    }
    fout.write("//#(" + pid + ") programmer code end;" + LF);
    fout.write("</script>" + LF);
    fout.write("</head>" + LF);
    fout.write("<frameset rows=\"0,*\" id=\"theframe\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">" + LF);
    fout.write("  <frame src=\"" + headfile + "\" name=\"headframe\"></frame>" + LF);
    fout.write("  <frame src=\"" + mainfile + "\" name=\"mainframe\"></frame>" + LF);
    fout.write("</frameset>" + LF);
    fout.write("<body>"+LF);
    fout.write("</body>"+LF);
    fout.write("</html>"+LF);
    if(pidhat != null && !pidhat.isEmpty()) {
      fout.write("<%/*" + LF);
      for(Enumeration els = pidhat.keys();els.hasMoreElements();) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) pidhat.get(key);
        if(pbuf != null) {
          fout.write("//#(" + key + ") programmer code begin;" + LF);
          fout.write(pbuf.toString()); 
          fout.write("//#(" + key + ") programmer code end;" + LF); 
        }   
      }
      fout.write("*/%>" + LF);
    }
    fout.close();
  }

  
  protected void createJsFile(Hashtable pidhat,
                              Hashtable jshat,
                              Vector flist,
                              StringBuffer fnmap,
                              TreeMap orderhat,
                              String filename,
                              String beanName,
                              StringBuffer scrtext,
                              String[] includeFile,
                              String title,
                              String filedir,
                              StringBuffer addon1,
                              StringBuffer addon2,
                              boolean footer,
                              boolean mainflag,
                              String formname) throws java.lang.Exception {
    StringBuffer sbuf = new StringBuffer(), vbuf = new StringBuffer();
    int sid = 10000, pid = 5000;
    String jsfile = filename.substring(0,filename.lastIndexOf(".")) + ".js";
    generateLookup(sid, pidhat, jshat, flist, orderhat, filedir, formname, sbuf, vbuf);
    boolean isTag = isTag();
    System.out.println("saving " + jsfile);
    FileWriter jout = new FileWriter(jsfile);
    jout.write("/* SCCS Id: $Id: Creator.java,v 1.0 2010-05-10 17:58:45+07 dev_user Exp $ */" + LF);
    if(isTag) {
      jout.write(sbuf.toString());
      pid = 20000;
      if(addon1 != null) jout.write(addon1.toString());
      pid = 30000;
              
      jout.write("//#script as need so amazing" + LF);
      jout.write("//#(" + pid + ") programmer code begin;" + LF);
      if(pidhat != null) { 
        StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
        if(pbuf != null) jout.write(pbuf.toString());
        pidhat.remove(pid + ""); 
      }      
      if(jshat != null) { 
        StringBuffer pbuf = (StringBuffer) jshat.get(pid + "");
        if(pbuf != null) jout.write(pbuf.toString());
        jshat.remove(pid + ""); 
      }            
      jout.write("//#(" + pid + ") programmer code end;" + LF);
    } else {
      jout.write(sbuf.toString());
      if(addon1 != null) jout.write(addon1.toString());
    }
    if(jshat != null && !jshat.isEmpty()) {
      jout.write("/*" + LF);
      for(Enumeration els = jshat.keys();els.hasMoreElements();) {
        String key = (String) els.nextElement();
        StringBuffer pbuf = (StringBuffer) jshat.get(key);
        if(pbuf != null && pbuf.toString().length() > 0) {
          jout.write("//#(" + key + ") programmer code begin;" + LF);
          jout.write(pbuf.toString()); 
          jout.write("//#(" + key + ") programmer code end;" + LF); 
        }   
      }
      jout.write("*/" + LF);
    }
    jout.close();
  }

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


  protected void execute() throws Exception
  {
    setProgramName((String)fhat.get("name"));
    setCaption((String)fhat.get("desc"));
    setBeanName((String)fhat.get("bean"));
    setTagLib((String)fhat.get("taglib"));

    String fsep = System.getProperty("file.separator");
    String afolder = getFolder();
    if (afolder == null || afolder.trim().equals("")) {
      afolder = (isLowerFolder()? getProgramName().toLowerCase():getProgramName().toUpperCase());
    }
    String fdir = getDirectory()+fsep+ afolder;
    String bdir = getBeanDirectory();  
    if (bdir == null) {     
      String pk = convertString(getPackage(),'.',fsep.charAt(0));
      bdir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
    }
    String dbeanName = null;
    String dettarget = null;
    if (detlist.size() > 0) {
      Hashtable scrhat = (Hashtable)detlist.elementAt(0);
      if (scrhat != null) {
        dbeanName = (String)scrhat.get("bean");
        dettarget = (String)scrhat.get("target");
        if (dettarget != null && dettarget.equalsIgnoreCase("true")) {
          dettarget = getProgramName()+"detailwindow";
        }
      }
    }
    String mainPage = getProgramName()+".jsp";
    BeanReader reader = new BeanReader();
    StringBuffer scraddonbuf = new StringBuffer();
    StringBuffer sfbuf = new StringBuffer();
    // I create the master/detail screen.
    Hashtable mdpidhat = reader.read(fdir+fsep+getProgramName()+"_md.jsp");
    Hashtable mepidhat = reader.read(fdir+fsep+getProgramName()+"_me.jsp");
    Hashtable mcpidhat = reader.read(fdir+fsep+getProgramName()+"_mc.jsp");
    Hashtable jmepidhat = reader.read(fdir+fsep+getProgramName()+"_me.js");
    StringBuffer labelbuf = new StringBuffer();
    StringBuffer maddonbuf = new StringBuffer();
    StringBuffer mfbuf = new StringBuffer();
    Vector mflist = new Vector();
    TreeMap morderhat = new TreeMap();
    StringBuffer mfnmap = new StringBuffer();
    boolean gmflag = false; // grid entry flag
    Vector masdetFields = new Vector();
    StringBuffer masdetscrtext = generateDetailScreen(mdpidhat,maslist,getBeanName(),"master",getProgramName()+"_mc.jsp",
                                                     maddonbuf,null,false,mainPage,labelbuf,masdetFields);
    gmflag = gridEntryFlag;
    String mastarget = target;
    setMasterBean(getDetailBean());
    setMasterTitle(getDetailTitle());
    StringBuffer masscrtext = generateScreen(mepidhat,jmepidhat,maslist,mflist,morderhat,mfnmap,
                                             getProgramName()+"_mc.jsp",getMasterBean(),
                                             "master",null,null,mfbuf,mastarget,false,labelbuf,null);
    String masscrFormName = formName;
    String masEnctype = enctype;
    StringBuffer mbeantext = generateBean(mcpidhat,getMasterBean(),mflist,null,null);


    // I create the sub screen.
    Hashtable sdpidhat = reader.read(fdir+fsep+getProgramName()+"_sd.jsp");
    Hashtable sepidhat = reader.read(fdir+fsep+getProgramName()+"_se.jsp");
    Hashtable scpidhat = reader.read(fdir+fsep+getProgramName()+"_sc.jsp");
    Hashtable jsepidhat = reader.read(fdir+fsep+getProgramName()+"_se.js");
    StringBuffer subaddonbuf = new StringBuffer();
    StringBuffer subfbuf = new StringBuffer();
    Vector subflist = new Vector();
    TreeMap suborderhat = new TreeMap();
    StringBuffer subfnmap = new StringBuffer();
    boolean gsflag = false; // grid entry flag
    Vector subdetFields = new Vector();
    StringBuffer subdetscrtext = generateDetailScreen(sdpidhat,sublist,dbeanName,"subdetail",getProgramName()+"_sc.jsp",
                                                     subaddonbuf,dettarget,true,getProgramName()+"_de.jsp",labelbuf,subdetFields);
    gsflag = gridEntryFlag;
    subTarget = target;
    String atarget = subTarget;
    if (atarget == null || atarget.trim().equals("")) atarget = dettarget;
    setSubBean(getDetailBean());
    setSubTitle(getDetailTitle());
    StringBuffer subscrtext = generateScreen(sepidhat,jsepidhat,sublist,subflist,suborderhat,subfnmap,
                                             getProgramName()+"_sc.jsp",getSubBean(),"subdetail",
                                             null,null,subfbuf,atarget,true,labelbuf,null);
    String subscrFormName = formName;
    String subEnctype = enctype;
    Hashtable sbpidhat = reader.read(bdir+fsep+getSubBean()+".java");
    StringBuffer subbeantext = generateBean(sbpidhat,getSubBean(),subflist,null,null);
    
    

    // I create the detail screen.
    Hashtable ddpidhat = reader.read(fdir+fsep+getProgramName()+"_d.jsp");
    Hashtable depidhat = reader.read(fdir+fsep+getProgramName()+"_de.jsp");
    Hashtable dcpidhat = reader.read(fdir+fsep+getProgramName()+"_dc.jsp");
    Hashtable dxpidhat = reader.read(fdir+fsep+getProgramName()+"_dx.jsp");
    Hashtable dexpidhat = reader.read(fdir+fsep+getProgramName()+"_dex.jsp");
    Hashtable dpfpidhat = reader.read(fdir+fsep+getProgramName()+"_dpf.jsp");
    Hashtable jdepidhat = reader.read(fdir+fsep+getProgramName()+"_de.js");

    String subdefmode = null;
    StringBuffer detaddonbuf = new StringBuffer();
    StringBuffer addonbuf = new StringBuffer();
    StringBuffer dfbuf = new StringBuffer();
    Vector dflist = new Vector();
    TreeMap dorderhat = new TreeMap();
    StringBuffer dfnmap = new StringBuffer();
    boolean gdflag = false; // grid entry flag
    Vector detFields = new Vector();
    StringBuffer detscrtext = generateDetailScreen(ddpidhat,detlist,getBeanName(),"detail",
    		                                       getProgramName()+"_dc.jsp",addonbuf,null,false,mainPage,labelbuf,detFields);
    gdflag = gridEntryFlag;
    dettarget = target;
    if (dettarget == null || dettarget.trim().equals("")) { // fall back to subTarget when no target is defined
      dettarget = subTarget;
    }
    StringBuffer dscrtext = generateScreen(depidhat,jdepidhat,detlist,dflist,dorderhat,dfnmap,
                                           getProgramName()+"_dc.jsp",getDetailBean(),"detail",subdefmode,detaddonbuf,dfbuf,dettarget,false,labelbuf,null);
    String dscrFormName = formName;
    String dscrEnctype = enctype;
    Hashtable dbpidhat = reader.read(bdir+fsep+getDetailBean()+".java");
    StringBuffer dbeantext = generateBean(dbpidhat,getDetailBean(),dflist,getSubBean(),null);


    // I create the executive screen.
    Hashtable xcpidhat = reader.read(fdir+fsep+getProgramName()+"_xc.jsp");
    Vector flist = new Vector();
    StringBuffer exfnmap = new StringBuffer();
    StringBuffer ctrtext = generateExecutiveScreen(ctrlist,getProgramName()+"_xc.jsp",getBeanName(),"control",null,flist,exfnmap,labelbuf);

    // I create the main screen.
    Hashtable aepidhat = reader.read(fdir+fsep+getProgramName()+".jsp");
    Hashtable acpidhat = reader.read(fdir+fsep+getProgramName()+"_c.jsp");
    Hashtable cxpidhat = reader.read(fdir+fsep+getProgramName()+"_cx.jsp");
    Hashtable cexpidhat = reader.read(fdir+fsep+getProgramName()+"_cex.jsp"); // export document
    Hashtable cpfpidhat = reader.read(fdir+fsep+getProgramName()+"_cpf.jsp"); // export document

    Hashtable jaepidhat = reader.read(fdir+fsep+getProgramName()+".js");

    Hashtable searchFieldHat = new Hashtable();

    String defmode = null;

    if (detscrtext != null) defmode = "collect";
    TreeMap orderhat = new TreeMap();
    StringBuffer fnmap = new StringBuffer();

    StringBuffer scrtext = generateScreen(aepidhat,jaepidhat,scrlist,flist,orderhat,fnmap,
                                          getProgramName()+"_c.jsp",getBeanName(),"screen",defmode,scraddonbuf,sfbuf,dettarget,false,labelbuf,searchFieldHat);

    String scrFormName = formName;
    String scrEnctype = enctype;
    Hashtable abpidhat = reader.read(bdir+fsep+getBeanName()+".java");
    StringBuffer beantext = generateBean(abpidhat,getBeanName(),flist,getDetailBean(),getMasterBean());

    TreeMap lbMap = new TreeMap();
    Hashtable xgridhat = new Hashtable();
    boolean xgridflag = false;
    if (detscrtext != null && detscrtext.toString().equals("xgrid")) {
      xgridflag = true;
      detscrtext = generateDetailGridScreen(ddpidhat,jaepidhat,detlist,getBeanName(),"detail",
      		                                       getProgramName()+"_dc.jsp",addonbuf,null,false,mainPage,labelbuf,scrFormName,searchFieldHat,lbMap);
      xgridhat = reader.read(fdir+fsep+getProgramName()+"_gc.jsp");
    }
    
    // I create the header html.
    Hashtable ahpidhat = reader.read(fdir+fsep+getProgramName()+"_h.html");
    Hashtable hpidhat = reader.read(fdir+fsep+getProgramName()+".html");
    Hashtable mpidhat = reader.read(fdir+fsep+getProgramName()+"_main.jsp");
    
    if (!isCreateLabelFile()) {
    if (scrtext != null) {
      String dir = getDirectory()+fsep+afolder;
      File file = new File(dir);
      if (!file.exists()) {
        file.mkdirs();
      }
      if (!isXmlControler() && !isDetailGenerator()) {
      if (!isCreateJSFile()) {
      String filename = dir + fsep + getProgramName() + "_h.html";
      createHeaderFile(ahpidhat,filename,getCaption());
      filename = dir + fsep + getProgramName()+".html";
      createHTMLFile(hpidhat,filename,getCaption(),getProgramName()+"_h.html",getProgramName()+".jsp?clear=true");
      filename = dir + fsep + getProgramName() + "_main.jsp";
      createMainFile(mpidhat,filename,getCaption(),getProgramName()+"_h.html",getProgramName()+".jsp?clear=true");
      }
      String masterFile = null;
      String includeFile = null;
      String executiveFile = null;

      if (masdetscrtext != null) {
        masterFile = getProgramName()+"_md.jsp";
      }
      if (detscrtext != null) {
        includeFile = getProgramName()+"_d.jsp";
      }
      if (ctrtext != null) {
        executiveFile = getProgramName()+"_xd.jsp";
      }
      StringBuffer mainbuf = null;
      if (target != null && !target.trim().equals("")) {
        mainbuf = generateMainBuffer();
        addonbuf.append(scraddonbuf);
      }
      String filename = dir + fsep + getProgramName() + ".jsp";
      boolean footer = true;
      if (sfbuf.toString().equalsIgnoreCase("false")) {
        footer = false;
      }
      if (!isCreateJSFile()) {
      createEntryFile(aepidhat,jaepidhat,flist,fnmap,orderhat,filename,getBeanName(),scrtext,
                      new String[]{masterFile,includeFile,executiveFile},getCaption(),dir+fsep,addonbuf,mainbuf,footer,true,scrFormName);
      } else {
      createJsFile(aepidhat,jaepidhat,flist,fnmap,orderhat,filename,getBeanName(),scrtext,
                      new String[]{masterFile,includeFile,executiveFile},getCaption(),dir+fsep,addonbuf,mainbuf,footer,true,scrFormName);
      }
      }
      String mainForwarder = afolder+"/"+getProgramName()+".jsp";
      String filename = dir + fsep + getProgramName() + "_c.jsp";
      boolean encflag = (scrEnctype != null && !scrEnctype.equals(""));
      if (!isCreateJSFile() && !isDetailGenerator()) {
      
      if (!isXmlControler()) {
      createControlFile(acpidhat,filename,getBeanName(),mainForwarder,null,null,false,false, true, false, encflag);
      }
      filename = dir + fsep + getProgramName() + "_cx.jsp";
      createControlXmlFile(cxpidhat,filename,getBeanName(),mainForwarder,null,null,false,false, true, false, encflag);
      filename = dir + fsep + getProgramName() + "_cex.jsp";
      createControlExcelFile(cexpidhat,filename,getBeanName(),mainForwarder,getBeanName(),mainForwarder,false,false, true, false, encflag, flist);
      filename = dir + fsep + getProgramName() + "_cpf.jsp";
      createControlPdfFile(cpfpidhat,filename,getBeanName(),mainForwarder,getBeanName(),mainForwarder,false,false, true, false, encflag, flist);
      }

      if (!isCreateJSFile() && !isXmlControler()) {
      if (xgridflag && !isDetailGenerator()) {
        String filename1 = dir + fsep + getProgramName() + "_gc.jsp";
        boolean encflag1 = (scrEnctype != null && !scrEnctype.equals(""));
        createControlGridFile(xgridhat,filename1,getBeanName(),mainForwarder,getBeanName(),null,false,false, true, false, encflag1,lbMap);
      }
      
      if (detscrtext != null) {
        StringBuffer headbuf = new StringBuffer();
        StringBuffer tailbuf = new StringBuffer();
        createExportBuffer(getProgramName(),headbuf,tailbuf);
        String filename1 = dir + fsep + getProgramName() + "_d.jsp";
        System.out.println("saving " + filename1);
        FileWriter fout = new FileWriter(filename1);
        if (isIncludeContent()) {
          fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
        }
        fout.write("<%//SCCS id: $Id");
        fout.write("$%>"+LF);
        fout.write(headbuf.toString());
        fout.write(detscrtext.toString());
        fout.write(tailbuf.toString());
        fout.close();
      }
      }
      if (dflist.size() > 0) {
        boolean resumeFlag = false;
        boolean activityFlag = false;
        if (!isXmlControler() && !isDetailGenerator()) {
        String includeFile = null;
        if (subdetscrtext != null) {
          includeFile = getProgramName()+"_sd.jsp";
        }
        StringBuffer detbuf = null;
        if (target != null && !target.trim().equals("")) {
          detbuf = generateDetailBuffer(depidhat,true);
        }
        StringBuffer deaddonbuf = new StringBuffer();
        if (subTarget != null && !subTarget.trim().equals("")) {
          detbuf = generateMainBuffer();
          deaddonbuf.append(detaddonbuf);
          resumeFlag = true;
          activityFlag = true;
        }
        String  filename1 = dir + fsep + getProgramName() + "_de.jsp";
        boolean footer = true;
        if (dfbuf.toString().equalsIgnoreCase("false")) {
          footer = false;
        }
        if (!isCreateJSFile()) {
        createEntryFile(depidhat,jdepidhat,dflist,dfnmap,dorderhat,filename1,getDetailBean(),dscrtext,
                        new String[]{includeFile},getDetailTitle(),dir+fsep,deaddonbuf,detbuf,footer,false,dscrFormName);
        } else {
        createJsFile(depidhat,jdepidhat,dflist,dfnmap,dorderhat,filename1,getDetailBean(),dscrtext,
                        new String[]{includeFile},getDetailTitle(),dir+fsep,deaddonbuf,detbuf,footer,false,dscrFormName);
        }
        }
        String detailForwarder = afolder+"/"+getProgramName()+"_de.jsp";
        if (!isCreateJSFile()) {
        String  filename1 = dir + fsep + getProgramName() + "_dc.jsp";
        boolean encflag1 = (dscrEnctype != null && !dscrEnctype.equals(""));
        if (!isDetailGenerator()) {
        if (!isXmlControler()) {
        createControlFile(dcpidhat,filename1,getDetailBean(),detailForwarder,getBeanName(),mainForwarder,resumeFlag,activityFlag, true, gdflag, encflag1);
        }
        filename1 = dir + fsep + getProgramName() + "_dx.jsp";
        createControlXmlFile(dxpidhat,filename1,getDetailBean(),detailForwarder,getBeanName(),mainForwarder,resumeFlag,activityFlag, true, gdflag, encflag1);
        filename1 = dir + fsep + getProgramName() + "_dex.jsp";
        createControlExcelFile(dexpidhat,filename1,getDetailBean(),detailForwarder,getBeanName(),mainForwarder,resumeFlag,activityFlag, true, gdflag, encflag1, detFields);
        filename1 = dir + fsep + getProgramName() + "_dpf.jsp";
        createControlPdfFile(dpfpidhat,filename1,getDetailBean(),detailForwarder,getBeanName(),mainForwarder,resumeFlag,activityFlag, true, gdflag, encflag1, detFields);
        }
        }
        if (!isXmlControler()) {
        if (!isCreateJSFile() && subdetscrtext != null) {
          String filename1 = dir + fsep + getProgramName() + "_sd.jsp";
          System.out.println("saving " + filename1);
          FileWriter fout = new FileWriter(filename1);
          if (isIncludeContent()) {
            fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
          }
          fout.write("<%//SCCS id: $Id");
          fout.write("$%>"+LF);
          fout.write(subdetscrtext.toString());
          fout.close();
        }
        if (subflist.size() > 0 && !isDetailGenerator()) { // I found sub screen.
          resumeFlag = true;
          boolean  hasTarget = true;
          if (dettarget != null && !dettarget.trim().equals("")) {
            hasTarget = false;
          }
          StringBuffer subdetbuf = null;
          if (subTarget != null && !subTarget.trim().equals("")) {
            subdetbuf = generateDetailBuffer(sepidhat,true);
            resumeFlag = false;
            hasTarget = true;
          }
          String  filename1 = dir + fsep + getProgramName() + "_se.jsp";
          boolean footer = true;
          if (subfbuf.toString().equalsIgnoreCase("false")) {
            footer = false;
          }
          if (!isCreateJSFile()) {
          createEntryFile(sepidhat,jsepidhat,subflist,subfnmap,suborderhat,filename1,getSubBean(),subscrtext,
                           null,getSubTitle(),dir+fsep,null,subdetbuf,footer,false,subscrFormName);
          } else {
          createJsFile(sepidhat,jsepidhat,subflist,subfnmap,suborderhat,filename1,getSubBean(),subscrtext,
                           null,getSubTitle(),dir+fsep,null,subdetbuf,footer,false,subscrFormName);
          }
          if (!isCreateJSFile()) {
          String filename2 = dir+ fsep + getProgramName() + "_sc.jsp";
          String forwarder = afolder+"/"+getProgramName()+"_se.jsp";
          boolean encflag1 = (subEnctype != null && !subEnctype.equals(""));
          createControlFile(scpidhat,filename2,getSubBean(),forwarder,getDetailBean(),detailForwarder, resumeFlag, false, hasTarget, gsflag, encflag1);
          }
        }
        }
      }
      // save master/detail screen.
      if (!isXmlControler()) {
      if (!isCreateJSFile() && masdetscrtext != null) {
        String filename1 = dir+ fsep + getProgramName() + "_md.jsp";
        System.out.println("saving " + filename1);
        FileWriter fout = new FileWriter(filename1);
        if (isIncludeContent()) {
          fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
        }
        fout.write("<%//SCCS id: $Id");
        fout.write("$%>"+LF);
        fout.write(masdetscrtext.toString());
        fout.close();
      }
      if (mflist.size() > 0 && isDetailGenerator()) {  // I found master screen.
        StringBuffer mdetbuf = null;
        if (target != null && !target.trim().equals("")) {
          mdetbuf = generateDetailBuffer(mepidhat,true);
        }
        String filename1 = dir+ fsep + getProgramName() + "_me.jsp";
        boolean footer = true;
        if (mfbuf.toString().equalsIgnoreCase("false")) {
          footer = false;
        }
        if (!isCreateJSFile()) {
        createEntryFile(mepidhat,jmepidhat,mflist,mfnmap,morderhat,filename1,getMasterBean(),masscrtext,
                         null,getMasterTitle(),dir+fsep,null,mdetbuf,footer,false,masscrFormName);
        } else {
        createJsFile(mepidhat,jmepidhat,mflist,mfnmap,morderhat,filename1,getMasterBean(),masscrtext,
                         null,getMasterTitle(),dir+fsep,null,mdetbuf,footer,false,masscrFormName);
        }
        if (!isCreateJSFile()) {
        String filename2 = dir+ fsep + getProgramName() + "_mc.jsp";
        String forwarder = afolder+"/"+getProgramName()+"_me.jsp";
        boolean encflag1 = (masEnctype != null && !masEnctype.equals(""));
        createControlFile(mcpidhat,filename2,getMasterBean(),forwarder,getBeanName(),mainForwarder,false,false,true,gmflag,encflag1);
        }
      }

      if (!isCreateJSFile() && ctrlist!= null && ctrlist.size() > 0 && !isDetailGenerator()) { // executive screen
        if (ctrtext != null) {
          String filename1 = dir+ fsep + getProgramName() + "_xd.jsp";
          System.out.println("saving " + filename1);
          FileWriter fout = new FileWriter(filename1);
          if (isIncludeContent()) {
            fout.write("<%@ page contentType=\""+getContentType()+"\"%>"+LF);
          }
          fout.write("<%//SCCS id: $Id");
          fout.write("$%>"+LF);
          fout.write(ctrtext.toString());
          fout.close();
        }
        String filename1 = dir + fsep + getProgramName() + "_xc.jsp";
        createControlFile(xcpidhat,filename1,getBeanName(),mainForwarder,null,null,false,false, true, false, false);
      }
      }
    }
    if (!isCreateJSFile() && !isXmlControler() && !isDetailGenerator()) {
      if (dbeantext != null) {
        String dir = getBeanDirectory();
        if (dir == null) {
          String pk = convertString(getPackage(),'.',fsep.charAt(0));
          dir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
          File file = new File(dir);
          if (!file.exists()) {
            file.mkdirs();
          }
        }
        String filename = dir + fsep + getDetailBean()+".java";
        System.out.println("saving " + filename);
        FileWriter fout = new FileWriter(filename);
        fout.write(dbeantext.toString());
        fout.close();
        if (isCompile()) {
          System.out.println("javac " + filename);
          Process process = new ProcessBuilder("javac", filename).inheritIO().start();
          process.waitFor();
        }
      }
      if (mbeantext != null) {
        String dir = getBeanDirectory();
        if (dir == null) {
          String pk = convertString(getPackage(),'.',fsep.charAt(0));
          dir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
          File file = new File(dir);
          if (!file.exists()) {
            file.mkdirs();
          }
        }
        String filename = dir + fsep + getMasterBean()+".java";
        System.out.println("saving " + filename);
        FileWriter fout = new FileWriter(filename);
        fout.write(mbeantext.toString());
        fout.close();
        if (isCompile()) {
          System.out.println("javac " + filename);
          Process process = new ProcessBuilder("javac", filename).inheritIO().start();
          process.waitFor();
        }
      }
      if (subbeantext != null) {
        String dir = getBeanDirectory();
        if (dir == null) {
          String pk = convertString(getPackage(),'.',fsep.charAt(0));
          dir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
          File file = new File(dir);
          if (!file.exists()) {
            file.mkdirs();
          }
        }
        String filename = dir + fsep + getSubBean()+".java";
        System.out.println("saving " + filename);
        FileWriter fout = new FileWriter(filename);
        fout.write(subbeantext.toString());
        fout.close();
        if (isCompile()) {
          System.out.println("javac " + filename);
          Process process = new ProcessBuilder("javac", filename).inheritIO().start();
          process.waitFor();
        }
      }
      if (beantext != null) {
        String dir = getBeanDirectory();
        if (dir == null) {
          String pk = convertString(getPackage(),'.',fsep.charAt(0));
          dir = getDirectory()+fsep+"WEB-INF"+fsep+"classes"+fsep+pk;
          File file = new File(dir);
          if (!file.exists()) {
            file.mkdirs();
          }
        }
        String filename = dir + fsep + getBeanName()+".java";
        System.out.println("saving " + filename);
        FileWriter fout = new FileWriter(filename);
        fout.write(beantext.toString());
        fout.close();
        if (isCompile()) {
          System.out.println("javac " + filename);
          Process process = new ProcessBuilder("javac", filename).inheritIO().start();
          process.waitFor();
        }
      }
    }
    }
   if (!isCreateJSFile() && !isXmlControler() && !isDetailGenerator()) { // create label config file.
    if (!labelbuf.toString().equals("")) {
      String dir = getDirectory();
      if (!isIgnorePath()) {
        dir = getDirectory()+fsep+"WEB-INF"+fsep+"classes";
        File file = new File(dir);
        if (!file.exists()) {
          file.mkdirs();
        }
      }
      String filename = dir + fsep + getProgramName().toLowerCase()+".xml";
      File file = new File(filename);
      if (file.exists()) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(System.in));
        String reply = "";
        do {
          System.out.print(filename+" is existing. overwrite? [y/n] ");
          reply = rd.readLine();
        } while (!reply.equalsIgnoreCase("y") && !reply.equalsIgnoreCase("n"));
        if (reply.equalsIgnoreCase("n")) return;
      }
      System.out.println("saving " + filename);
      OutputStreamWriter fout = new OutputStreamWriter(new java.io.FileOutputStream(filename), GlobalVariable.getEncoding());
      fout.write("<?xml version=\"1.0\" encoding=\""+ GlobalVariable.getEncoding() +"\"?>"+LF);
      fout.write("<configs>"+LF);
      fout.write("\t<!-- SCCS id: $Id");
      fout.write("$ -->"+LF);
      fout.write("\t<config language=\"EN\">"+LF);
      fout.write(labelbuf.toString());
      fout.write("\t</config>"+LF);
      fout.write("</configs>"+LF);
      fout.close();
    }
    }
  }

/**
 * Generate bean & jsp class file
 */


	/**
	 * Extract xml contents
	 */
	public Vector extractContent(Node node) {
		if(node == null)
			return null;
		Vector content = new Vector();
		hash = new Hashtable();
		readContent(node,getDepth(),content,hash);
		return content;
	}


	/**
	 * Fetch Generator version informations
	 */
	public String fetchVersion() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.fetchVersion());
		buf.append(Generator.class);
		buf.append("=$"+"Revision"+": 1.0 $\n");
		return buf.toString();
	}


	/**
	 * Generate bean & jsp detail file
	 */
	public void generate() throws Exception {
		if(getFileName() == null || getFileName().equals(""))
			throw new Exception("Input file is not defined");
		InputStream ins = new FileInputStream(getFileName());
		if(isBypass()) {
			BeanCleaner cleaner = new BeanCleaner(ins);
			System.out.println("cleaning "+getFileName());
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
			System.out.println("root : "+fhat);
		    int isz = scrlist.size();
			for(int i=0;i<isz;i++) {
				System.out.println("screen("+i+") : "+scrlist.elementAt(i));
				Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
				if(scrhat != null) {
					Vector scrvec = (Vector)scrhat.get("screen");
					if(scrvec != null) {
						int jsz = scrvec.size();
						for(int j=0;j<jsz;j++) {
							System.out.println("\t row("+j+") : "+scrvec.elementAt(j));
							Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
							if(rowhat != null) {
								Vector rowvec = (Vector)rowhat.get("input");
								Vector pasvec = (Vector)rowhat.get("bypass");
								if(rowvec != null) {
									int ksz = rowvec.size();
									for(int k=0;k<ksz;k++) {
										System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
									}
									if(pasvec != null) {
										int ksz1 = pasvec.size();
										for(int k=0;k<ksz1;k++) {
											System.out.println("\t\t bypass("+k+") : "+pasvec.elementAt(k));
										}
									}
								}
							}
						}
					}
				}
			}
		    int isz1 = detlist.size();
			for(int i=0;i<isz1;i++) {
				System.out.println("detail("+i+") : "+detlist.elementAt(i));
				Hashtable scrhat = (Hashtable)detlist.elementAt(i);
				if(scrhat != null) {
					Vector scrvec = (Vector)scrhat.get("detail");
					System.out.println("bean : "+(String)scrhat.get("bean"));
					System.out.println("form : "+(String)scrhat.get("name"));
					if(scrvec != null) {
						int jsz = scrvec.size();
						for(int j=0;j<jsz;j++) {
							System.out.println("\t col("+j+") : "+scrvec.elementAt(j));
							Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
							if(rowhat != null) {
								Vector rowvec = (Vector)rowhat.get("input");
								if(rowvec != null) {
									int ksz = rowvec.size();
									for(int k=0;k<ksz;k++) {
										System.out.println("\t\t input("+k+") : "+rowvec.elementAt(k));
									}
								}
							}
						}
					}
				}
			}
		}
		if(isCreateMain())
			createMain();
		else
			execute();
	}


	/**
	 * Generate bean & jsp detail file from XML string
	 */
	public void generate(String xml) throws Exception {
		if(xml == null || xml.equals(""))
			throw new Exception("XML source is not defined");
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


	/**
	 * Generate bean
	 */
	protected StringBuffer generateBean(Hashtable pidhat,String bname,Vector flist,String collectClass,String containClass) throws Exception {
		if(bname == null || bname.equals(""))
			return null;
		if(flist == null || flist.size() <= 0)
			return null;
		int pid = 10000;
		System.out.println("generate bean ... "+bname);
		StringBuffer buf = new StringBuffer();
		if(getPackage() != null && !getPackage().equals("")) {
			buf.append("package ");
			buf.append(getPackage());
			buf.append(";"+LF);
			buf.append(LF);
		}
		buf.append("/*"+LF);
		buf.append(" * SCCS id: $"+"Id$"+LF);
		buf.append(" * System Name: Internet Securities Backoffice System"+LF);
		buf.append(" * Copyright: Example Corp."+LF);
		buf.append(" * Program id: $"+"RCSfile$"+LF);
		buf.append(" * Description: Bean generate class"+LF);
		buf.append(" * Version: $"+"Revision$"+LF);
		buf.append(" * Programmer: $"+"Author$"+LF);
		buf.append(" * Creation date: ");
		buf.append(new Date()+LF);
		buf.append(" */"+LF);
		buf.append(LF);
		buf.append("import com.fs.bean.misc.*;"+LF);
		buf.append("import com.fs.bean.gener.*;"+LF);
		buf.append(LF);
		buf.append("public class ");
		buf.append(bname);
		buf.append(" extends BeanSchema {"+LF);
		buf.append(LF);
		buf.append("//#member & declaration remember me this way"+LF);
		buf.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("//#("+pid+") programmer code end;"+LF);
		buf.append("public ");
		buf.append(bname);
		buf.append("() {"+LF);
		buf.append("	super();"+LF);
		buf.append("}"+LF);
		buf.append("protected void initialize() {"+LF);
		buf.append("	super.initialize();"+LF);
		Hashtable namehat = new Hashtable();
		int isz = flist.size();
		for(int i=0;i<isz;i++) {
			BeanInput inf = (BeanInput)flist.elementAt(i);
			if(inf != null) {
				String ftype = inf.parseType();
				if(ftype != null) {
				    if(inf.getName() == null || inf.getName().trim().equals(""))
				        throw new Exception("Name is undefined");
				    if(namehat.get(inf.getName()) == null) {
    					buf.append("	addSchema(\"");
    					buf.append(inf.getName());
    					buf.append("\",");
    					buf.append(BeanInput.parseSQLType(inf.getSQLType()));
    					buf.append(",");
    					buf.append("\"");
    					buf.append((inf.getLabel()!=null && !inf.getLabel().trim().equals(""))?inf.getLabel():inf.getName());
    					buf.append("\"");
    					buf.append(");"+LF);
				    }
				    namehat.put(inf.getName(),inf.getName());
				}
			}
		}
		if(collectClass != null) {
		    buf.append("	collectClass(");
			if(getPackage() != null && !getPackage().equals("")) {
				buf.append(getPackage());
				buf.append(".");
			}
		    buf.append(collectClass);
		    buf.append(".class);"+LF);
		}
		if(containClass != null) {
		    buf.append("	containClass(");
			if(getPackage() != null && !getPackage().equals("")) {
				buf.append(getPackage());
				buf.append(".");
			}
		    buf.append(containClass);
		    buf.append(".class);"+LF);
		}
		pid = 20000;
		buf.append("	//#initialize & assigned always somewhere"+LF);
		buf.append("	//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("	//#("+pid+") programmer code end;"+LF);
		buf.append("}"+LF);
		buf.append("public String fetchVersion() {"+LF);
		buf.append("	return super.fetchVersion()+");
		buf.append(bname);
		buf.append(".class+\"=$Revision");
		buf.append("$\\n\";"+LF);
		buf.append("}"+LF);
		namehat.clear();
		int isz1 = flist.size();
		for(int i=0;i<isz1;i++) {
			BeanInput inf = (BeanInput)flist.elementAt(i);
			if(inf != null) {
				String ftype = "String";
				if(ftype != null) {
				    if(namehat.get(inf.getName()) == null) {
    					String fname = inf.getName();
    					String ch = (""+fname.charAt(0)).toUpperCase();
    					String newfname = ch+fname.substring(1);
    					buf.append("public ");
    					buf.append(ftype);
    					buf.append(" get");
    					buf.append(newfname);
    					buf.append("() {"+LF);
    					buf.append("	return getMember(\"");
    					buf.append(fname);
    					buf.append("\");"+LF);
    					buf.append("}"+LF);
    					buf.append("public void set");
    					buf.append(newfname);
    					buf.append("(");
    					buf.append(ftype);
    					buf.append(" new");
    					buf.append(newfname);
    					buf.append(") {"+LF);
    					buf.append("	setMember(\""+fname+"\",new");
    					buf.append(newfname);
    					buf.append(");"+LF);
    					buf.append("}"+LF);
				    }
				    namehat.put(inf.getName(),inf.getName());
				}
			}
		}
		pid = 30000;
		buf.append("//#methods defined everything will flow"+LF);
		buf.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("//#("+pid+") programmer code end;"+LF);
		if(pidhat != null && !pidhat.isEmpty()) {
		    // leftover programmer code blocks are kept in a trailing comment
		    buf.append("/*"+LF);
		    Enumeration els = pidhat.keys();
		    while(els.hasMoreElements()) {
		        String key = (String)els.nextElement();
		        StringBuffer pbuf = (StringBuffer)pidhat.get(key);
		        if(pbuf != null)
    		        buf.append(pbuf.toString().trim()+LF);
		    }
		    buf.append("*/"+LF);
		}
		buf.append("}"+LF);
		return buf;
	}


	/**
	 * Generate detail buffer
	 */
	private StringBuffer generateDetailBuffer(Hashtable pidhat,boolean insertFlag) {
		int pid = 60000;
		//#establish success
		StringBuffer buf = new StringBuffer();
		buf.append("<%if(fsGlobal.isSuccess()) {%>"+LF);
		buf.append("<script language=\"JavaScript\">"+LF);
		buf.append("	try {"+LF);
		buf.append("		var action = '<%=fsAccessor.getFsActivity()==null?\"\":fsAccessor.getFsActivity()%>';"+LF);
		buf.append("		window.opener.refresh(window.name,action);"+LF);
		buf.append("	} catch(ex) { }"+LF);
		if(insertFlag) {
		    buf.append("<%if(!fsGlobal.insertMode() && fsGlobal.updateMode()) {%>"+LF);
		    buf.append("	try {"+LF);
		    buf.append("		window.close();"+LF);
		    buf.append("	}catch(ex) { }"+LF);
			buf.append("<%}%>"+LF);
		}
		buf.append("</script>"+LF);
		buf.append("<%"+LF);
		buf.append("//#have i told you lately that it success"+LF);
		buf.append("//#("+pid+") programmer code begin;"+LF);
		if(pidhat != null) {
		    StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
		    if(pbuf != null)
		        buf.append(pbuf.toString());
		    pidhat.remove(pid+"");
		}
		buf.append("//#("+pid+") programmer code end;"+LF);
		buf.append("%>"+LF);
		buf.append("<%} else {"+LF);
		buf.append("	if(fsGlobal.changeMode()) {%>"+LF);
		buf.append("<script language=\"JavaScript\">"+LF);
		buf.append("	try {"+LF);
		buf.append("		window.close();"+LF);
		buf.append("	}catch(ex) { }"+LF);
		buf.append("</script>"+LF);
		buf.append("	<%}"+LF);
		buf.append("}%>"+LF);
		return buf;
	}


  protected StringBuffer generateDetailGridScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, String mainBeanName, String tagName,
          String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf, String mainFormName, Hashtable fieldHat, Map labelMap) throws Exception {
    if (scrlist == null)
      return null;
    formName = null;
    StringBuffer outbuf = null;
    Vector scrvec = null;
    String grouper = null;
    chapter = 0;
    limit = 0;
    Hashtable scrhat = null;
    Hashtable rowhat = null;
    String rowclass = null;
    String colclass = null;
    String thclass = null;
    String formname = null;
    String abean = "";
    String addon = null;
    String addont = null;
    String tclass = null;
    String tw = null;
    String th = null;
    String seqnoflag = null;
    String hidden = null;
    String insert = null;
    String insclass = null;
    String instclass = null;
    String insrclass = null;
    String inscclass = null;
    int defrows = 0;
    String defmode = null;
    int pid = 10000;
    StringBuffer buf = null;
    StringBuffer pbuf = null;
    StringBuffer buf1 = null;
    StringBuffer buf2 = null;
    StringBuffer buf3 = null;
    StringBuffer buf4 = null;
    StringBuffer buf5 = null;
    StringBuffer buf6 = null;
    StringBuffer buf8 = null;
    String actstr = null;
    String instr = null;
    String bstr = null;
    String code = null;
    StringBuffer abuf = null;
    Vector rowvec = null;
    BeanInput inf = null;
    Hashtable inhat = null;
    BeanInput hinput = null;
    String astr = null;
    Hashtable fnamehat = null;
    boolean found = false;
    boolean bflag = false;
    boolean iflag = false;
    int totalcol = 0;
    String belement = null;
    String bvar = null;
    if (scrlist.size() > 0) {
      gridEntryFlag = false;
      System.out.println("generate page ... " + tagName);
      fnamehat = new Hashtable();
      for (int i = 0; i < 1; i++) {
        scrhat = (Hashtable) scrlist.elementAt(i);
        if (scrhat == null)
          continue;
        setDetailTitle((String) scrhat.get("title"));
        setDetailBean((String) scrhat.get("bean"));
        scrvec = (Vector) scrhat.get(tagName);
        if (scrvec == null)
          continue;
        formname = (String) scrhat.get("name");
        if (formname == null || formname.equals("")) {
          formname = "detform" + (i + 1);
        }
        formName = formname;
        try {
          chapter = Integer.parseInt((String) scrhat.get("chapter"));
        } catch (Exception e) {
        }
        ;
        try {
          limit = Integer.parseInt((String) scrhat.get("limit"));
        } catch (Exception e) {
        }
        ;
        grouper = (String) scrhat.get("grouper");
        target = (String) scrhat.get("target");
        seqnoflag = (String) scrhat.get("seqno");
        // for new page
        buf = new StringBuffer();
        if (target != null && !target.trim().equals("")) {
          tw = (String) scrhat.get("targetwidth");
          th = (String) scrhat.get("targetheight");
          if (target.equalsIgnoreCase("true")) {
            target = getProgramName() + tagName + "window";
          }
          buf.append("luanchWindow('" + target + "'");
          if (tw != null && !tw.equals("")) {
            buf.append("," + tw);
          }
          if (th != null && !th.equals("")) {
            if (tw == null || tw.equals("")) {
              buf.append(",0");
            }
            buf.append("," + th);
          }
          buf.append(")");
        }
        insert = (String) scrhat.get("insert");
        insclass = (String) scrhat.get("insertclass");
        instclass = (String) scrhat.get("instableclass");
        insrclass = (String) scrhat.get("insrowclass");
        inscclass = (String) scrhat.get("inscolclass");
        if (instclass == null)
          instclass = "instableclass";
        if (insrclass == null)
          insrclass = "insrowclass";
        if (inscclass == null)
          inscclass = "inscolclass";
        addon = (String) scrhat.get("addontable");
        defmode = (String) scrhat.get("defaultmode");
        if (defmode == null || defmode.trim().equals(""))
          defmode = "add";
        // get default rows
        defrows = 0;
        try {
          defrows = Integer.parseInt((String) scrhat.get("defaultrow"));
        } catch (Exception e) {
        }
        outbuf = new StringBuffer();
        outbuf.append("<input type=\"button\" name=\"fsInsertButton\" value=\"Add\" class=\"buttoninsert\" onclick=\"fsAddRecord()\"></input>" + LF);
        outbuf.append("<input type=\"button\" name=\"fsRemoveButton\" value=\"Delete\" class=\"buttonremove\" onclick=\"fsDeleteRecord()\"></input>" + LF);
        outbuf.append("<input type=\"button\" name=\"fsPostButton\" value=\"Post\" class=\"buttonsave\" onclick=\"fsPostRecords()\"></input>" + LF);
        buf1 = new StringBuffer();
        buf2 = new StringBuffer();
        buf3 = new StringBuffer();
        buf8 = new StringBuffer();
        String insformname = "fs_" + formname;
        found = false;
        iflag = false;
        // first row is for hot insertion
        if (scrvec.size() > 0) {
          buf4 = new StringBuffer();
          buf5 = new StringBuffer();
          buf6 = new StringBuffer();
          if (grouper != null && !grouper.trim().equals("")) {
            buf5.append("<fieldset class=\"fstclass\">" + LF);
            buf5.append("<legend>" + grouper + "</legend>" + LF);
          }
          buf5.append("<table cellspacing=\"0\">" + LF);
          for (int j = 0, jsz = scrvec.size(); j < jsz; j++) {
            rowhat = (Hashtable) scrvec.elementAt(j);
            if (rowhat == null)
              continue;
            rowvec = (Vector) rowhat.get("action");
            if (rowvec == null)
              continue;
            found = true;
            buf5 = new StringBuffer();
            rowclass = (String) rowhat.get("rowclass");
            if (rowclass == null)
              rowclass = getDefault("rowclass");
            colclass = (String) rowhat.get("colclass");
            if (colclass == null)
              colclass = getDefault("columnclass");
            tclass = (String) rowhat.get("dclass");
            if (tclass == null)
              tclass = getDefault("tableclass");
            if (grouper != null && !grouper.trim().equals("")) {
              buf5.append("<fieldset class=\"fstclass\">" + LF);
              buf5.append("<legend>" + grouper + "</legend>" + LF);
            }
            buf5.append("<table cellspacing=\"0\"");
            if (tclass != null) {
              buf5.append(" class=\"" + tclass + "\"");
            }
            if (addon != null && !addon.trim().equals("")) {
              buf5.append(" " + addon);
            }
            buf5.append(">" + LF);
            buf5.append("<tr><td>" + LF);
            buf4.append("\t<tr");
            if (rowclass != null) {
              buf4.append(" class=\"" + rowclass + "\"");
            }
            buf4.append(">" + LF);
            for (int k = 0, ksz = rowvec.size(); k < ksz; k++) {
              inhat = (Hashtable) rowvec.elementAt(k);
              String xmltag = (String) inhat.get("XMLTAG");
              if (xmltag != null && xmltag.equals("bypass")) {
                String xmlbypass = (String) inhat.get("XMLBYPASS");
                if (xmlbypass != null) {
                  buf4.append(xmlbypass + LF);
                }
                continue;
              }
              inf = new BeanInput(inhat);
              if (inf == null)
                continue;
              int type = inf.getActionType();
              if (type == 99) {
                instr = inf.parseInput();
                buf4.append("\t<td");
                if (colclass != null) {
                  buf4.append(" class=\"");
                  buf4.append(colclass);
                  buf4.append("\"");
                }
                buf4.append(">" + LF);
                buf4.append("\t\t" + instr + LF);
                buf4.append("\t</td>" + LF);
              } else if (type == 97 && inf.isActionTag()) {
                instr = inf.parseInput();
                buf4.append("\t<td");
                if (colclass != null) {
                  buf4.append(" class=\"");
                  buf4.append(colclass);
                  buf4.append("\"");
                }
                buf4.append(">" + LF);
                buf4.append("\t\t\t" + instr + LF);
                buf4.append("\t</td>" + LF);
              }
            }
            buf4.append("\t</tr>" + LF);
            break;
          }
          if (found) {
            iflag = true;
            hidden = "fsAction";
            BeanInput hidden1 = new BeanInput(hidden);
            hidden1.setTag("hidden");
            hidden1.setType("string");
            buf1.append(buf5.toString());
            buf1.append(" <form name=\"" + insformname + "\" method=\"post\" action=\"" + controller + "\"");
            if (target != null && !target.trim().equals("")) {
              buf1.append(" target=\"" + target + "\" onsubmit=\"" + buf.toString() + "\"");
            }
            buf1.append(">" + LF);
            hidden1.setCode(defmode);
            actstr = hidden1.parseInput();
            buf1.append("\t" + actstr + LF);
            hidden1.setCode(null);
            if (activityFlag) {
              hidden1.setName("fsActivity");
              actstr = hidden1.parseInput("fsAccessor");
              buf1.append("\t" + actstr + LF);
            }
            if (sublist.size() > 0) {
              hidden1.setName("fsMode");
              hidden1.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
            }
            if (chapter > 0) {
              hidden1.setName("fsChapter");
              hidden1.setCode(chapter + "");
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
              hidden1.setName("fsPage");
              hidden1.setCode(null);
              actstr = hidden1.parseInput("fsGlobal");
              buf1.append("\t" + actstr + LF);
              if (limit > 0) {
                hidden1.setName("fsLimit");
                hidden1.setCode(limit + "");
                actstr = hidden1.parseInput();
                buf1.append("\t" + actstr + LF);
              }
            }
            if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
              hidden1.setName("fsTarget");
              hidden1.setCode(target != null && !target.trim().equals("") ? target : mainTarget);
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
            }
            pid = 120000;
            buf1.append("<%" + LF);
            buf1.append("//#try to control this action yourself" + LF);
            buf1.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf1.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf1.append("//#(" + pid + ") programmer code end;" + LF);
            buf1.append("%>" + LF);
            buf1.append(buf4.toString());
            pid = 130000;
            buf1.append("<%" + LF);
            buf1.append("//#try to control this action yourself" + LF);
            buf1.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf1.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf1.append("//#(" + pid + ") programmer code end;" + LF);
            buf1.append("%>" + LF);
          } else if (insert != null && !insert.equals("")) {
            iflag = true;
            hidden = "fsAction";
            BeanInput hidden1 = new BeanInput(hidden);
            hidden1.setTag("hidden");
            hidden1.setType("string");
            if (grouper != null && !grouper.trim().equals("")) {
              buf1.append("<fieldset class=\"fstclass\">" + LF);
              buf1.append("<legend>" + grouper + "</legend>" + LF);
            }
            buf1.append("<table cellspacing=\"0\"");
            if (instclass != null) {
              buf1.append(" class=\"" + instclass + "\"");
            }
            buf1.append(">" + LF);
            buf1.append("<tr><td>" + LF);
            buf1.append(" <form name=\"" + insformname + "\" method=\"post\" action=\"" + controller + "\"");
            if (target != null && !target.trim().equals("")) {
              buf1.append(" target=\"" + target + "\" onsubmit=\"" + buf.toString() + "\"");
            }
            buf1.append(">" + LF);
            hidden1.setCode(defmode);
            actstr = hidden1.parseInput();
            buf1.append("\t" + actstr + LF);
            hidden1.setName("fsMode");
            hidden1.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
            actstr = hidden1.parseInput();
            buf1.append("\t" + actstr + LF);
            hidden1.setCode(null);
            if (activityFlag) {
              hidden1.setName("fsActivity");
              actstr = hidden1.parseInput("fsAccessor");
              buf1.append("\t" + actstr + LF);
            }
            if (chapter > 0) {
              hidden1.setName("fsChapter");
              hidden1.setCode(chapter + "");
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
              hidden1.setName("fsPage");
              hidden1.setCode(null);
              actstr = hidden1.parseInput("fsGlobal");
              buf1.append("\t" + actstr + LF);
              if (limit > 0) {
                hidden1.setName("fsLimit");
                hidden1.setCode(limit + "");
                actstr = hidden1.parseInput();
                buf1.append("\t" + actstr + LF);
              }
            }
            if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
              hidden1.setName("fsTarget");
              hidden1.setCode(target != null && !target.trim().equals("") ? target : mainTarget);
              actstr = hidden1.parseInput();
              buf1.append("\t" + actstr + LF);
            }
            // button for insert
            Hashtable bhat1 = new Hashtable();
            bhat1.put("name", "insertButton");
            bhat1.put("type", "submit");
            bhat1.put("label", insert);
            bhat1.put("action", defmode);
            if (insclass != null) {
              bhat1.put("class", insclass);
            }
            BeanInput btn1 = new BeanInput(bhat1);
            buf1.append("\t<tr");
            if (insrclass != null) {
              buf1.append(" class=\"" + insrclass + "\"");
            }
            buf1.append(">" + LF);
            buf1.append("\t\t<td");
            if (inscclass != null) {
              buf1.append(" class=\"" + inscclass + "\"");
            }
            buf1.append(">" + LF);
            buf1.append("\t\t\t" + btn1.parseInput() + LF);
            buf1.append("\t\t</td>" + LF);
            buf1.append("\t</tr>" + LF);
          }
          // go ahead detail list screen
          if (!iflag && (grouper != null && !grouper.trim().equals(""))) {
            buf6.append("<fieldset class=\"fstclass\">" + LF);
            buf6.append("<legend>" + grouper + "</legend>" + LF);
          }
          buf6.append("<table id=\"fsDetailTable");
          buf6.append((i + 1));
          buf6.append("\"");
          tclass = (String) scrhat.get("detclass");
          if (tclass == null)
            tclass = (String) scrhat.get("class");
          if (tclass == null) {
            tclass = getDefault("detailtableclass");
          }
          if (tclass != null) {
            buf6.append(" class=\"");
            buf6.append(tclass);
            buf6.append("\"");
          }
          // follow addon table
          addont = (String) scrhat.get("addondettable");
          if (addont == null)
            addont = addon;
          if (addont != null && !addont.trim().equals("")) {
            buf6.append(" " + addont);
          }
          buf6.append(" cellspacing=\"0\"");
          buf6.append(">" + LF);
          buf6.append("<tbody id=\"fsDetailTableBody");
          buf6.append((i + 1));
          buf6.append("\">" + LF);
          // detail header
          buf6.append("<tr");
          String headclass = (String) scrhat.get("headclass");
          rowclass = (String) scrhat.get("rowclass");
          if (rowclass == null) {
            rowclass = getDefault("rowclass");
          }
          if (headclass == null)
            headclass = rowclass;
          if (headclass != null) {
            buf6.append(" class=\"");
            buf6.append(headclass);
            buf6.append("\"");
          }
          buf6.append(">" + LF);
          thclass = (String) scrhat.get("thclass");
          if (thclass == null) {
            thclass = "dhclass";
          }
          // add seq no
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            String labeltag = BeanInput.parseLabelTag("#", "seqno_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
            labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig("#", "seqno_headerlabel") + LF);
            buf6.append("\t<th class=\"" + thclass + "\">" + labeltag + "</th>" + LF);
            totalcol++;
          }
          // add header label
          if (labelMap == null)
            labelMap = new TreeMap();
          boolean orderFlag = false;
          int index = 0;
          for (int j = 0, jsz = scrvec.size(); j < jsz; j++) {
            rowhat = (Hashtable) scrvec.elementAt(j);
            if (rowhat == null)
              continue;
            rowvec = (Vector) rowhat.get("input");
            String order = (String) rowhat.get("order");
            if (order != null && order.trim().equals("true"))
              orderFlag = true;
            if (rowvec == null)
              continue;
            String showcol = (String) rowhat.get("show");
            if (showcol != null && showcol.equalsIgnoreCase("false"))
              continue;
            String hiding = (String) rowhat.get("hidden");
            boolean hflag = (hiding != null && hiding.equalsIgnoreCase("true")) ? true : false;
            String grouping = (String) rowhat.get("grouping");
            String ialign = (String) rowhat.get("itemalign");
            boolean gflag = (grouping != null && grouping.equalsIgnoreCase("false")) ? false : true;
            if (gflag && !hflag) {
              buf6.append("\t<th class=\"" + thclass + "\">");
            }
            bflag = false;
            for (int k = 0, ksz = rowvec.size(); k < ksz; k++) {
              inhat = (Hashtable) rowvec.elementAt(k);
              String xmltag = (String) inhat.get("XMLTAG");
              if (xmltag != null && xmltag.equals("bypass"))
                continue;
              inf = new BeanInput(inhat);
              if (inf == null)
                continue;
              String hide = inf.get("hidden");
              if (hide != null && hide.equalsIgnoreCase("true")) {
                bflag = true;
                fnamehat.put(inf.getName(), inf.getName());
                continue;
              }
              String showing = inf.get("show");
              if (showing != null && showing.equalsIgnoreCase("false"))
                continue;
              // buttons get no header
              if (inf.getActionType() != 99 && fnamehat.get(inf.getName()) == null) {
                String label = inf.getLabel();
                String htitle = inf.get("title");
                if (htitle != null && !htitle.trim().equals("")) {
                  label = htitle;
                } else if ((label == null || label.trim().equals("")) && inf.get("caption") != null) {
                  label = inf.get("caption");
                }
                KeyPair kp = new KeyPair(inf.getName(), label, inf.getEditor());
                kp.input = inf;
                if (ialign != null && !ialign.trim().equals(""))
                  kp.align = ialign;
                labelMap.put(new Integer(index++), kp);
                String fieldset = (String) rowhat.get("fieldset");
                if (fieldset != null && !fieldset.trim().equals("")) {
                  label = fieldset;
                }
                if (order != null && order.trim().equals("true")) {
                  if (!gflag) {
                    buf6.append("\t<th class=\"" + thclass + "\">");
                  }
                  buf6.append("<a href=\"" + mainPage + "?fsSorter=" + inf.getName());
                  if (chapter > 0) {
                    buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");
                  }
                  String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
                  labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel") + LF);
                  buf6.append("\">" + labeltag + "</a>");
                  if (!gflag) {
                    buf6.append("</th>" + LF);
                    totalcol++;
                  }
                  bflag = true;
                } else {
                  if (!gflag) {
                    buf6.append("\t<th class=\"" + thclass + "\">");
                  }
                  String labeltag = BeanInput.parseLabelTag(label, inf.getName() + "_headerlabel", Generator.getDefault("labelclass"), getProgramName(), null, null, false);
                  labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(label, inf.getName() + "_headerlabel") + LF);
                  buf6.append(labeltag);
                  if (!gflag) {
                    buf6.append("</th>" + LF);
                    totalcol++;
                  }
                  bflag = true;
                }
              }
              fnamehat.put(inf.getName(), inf.getName());
            }
            if (!bflag) {
              buf6.append("&nbsp;");
            }
            if (gflag && !hflag) {
              buf6.append("</th>" + LF);
              totalcol++;
            }
          }
          // any additional columns here
          buf6.append("<%" + LF);
          pid = 30000;
          buf6.append("//#you've got a way to add header" + LF);
          buf6.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf6.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf6.append("//#(" + pid + ") programmer code end;" + LF);
          buf6.append("%>" + LF);
          buf6.append("</tr>" + LF);
          // grab it out when default row is zero
          if (defrows > 0) {
            buf2.append(buf6.toString());
          }
          // detail body
          buf2.append("<%" + LF);
          buf2.append("{" + LF);
          pid = 40000;
          buf2.append("//#initialize code begin standing still" + LF);
          buf2.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf2.append("//#(" + pid + ") programmer code end;" + LF);
          if (defrows > 0) {
            buf2.append(("int fsLines = 0;" + LF));
          }
          belement = "elements";
          bvar = "fsElements";
          if (tagName.equals("master")) {
            belement = "masters";
            bvar = "fsMasters";
          }
          buf2.append("Enumeration " + bvar + " = fs" + mainBeanName + "." + belement + "();" + LF);
          buf2.append("if(" + bvar + "!=null) { " + LF);
          pid = 50000;
          buf2.append("\t//#assign value to variables what took you so long?" + LF);
          buf2.append("\t//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf2.append("\t//#(" + pid + ") programmer code end;" + LF);
          // first, sorting list ...
          if (orderFlag) {
            buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");" + LF);
            buf2.append("\tif(fsSorter!=null) {" + LF);
            buf2.append("\t\tfs" + mainBeanName + ".sort(fsSorter);" + LF);
            if (chapter > 0) {
              buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));" + LF);
            }
            buf2.append("\t}" + LF);
          }
          // current or defaults
          if (defrows <= 0) {
            buf2.append("%>" + LF);
            buf2.append(buf6.toString());
            buf2.append("<%" + LF);
            buf2.append("\tint fsLines = 0;" + LF);
          }
          if (chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
            buf2.append("\tint fsRows = 0;" + LF);
          }
          buf2.append("\tString fsRowclass = \"\";" + LF);
          buf2.append("\tfor(;" + bvar + ".hasMoreElements();) {" + LF);
          abean = "fs" + getDetailBean();
          buf2.append("\t\t" + getPackage() + "." + getDetailBean() + " " + abean + " = " + "(" + getPackage() + "." + getDetailBean() + ")" + bvar + ".nextElement();" + LF);
          if (chapter > 0 || (seqnoflag != null && seqnoflag.equalsIgnoreCase("true"))) {
            buf2.append("\t\tfsRows++;" + LF);
          }
          if (chapter > 0) {
            buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {" + LF);
            buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();" + LF);
            buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;" + LF);
            buf2.append("\t\t}" + LF);
          }
          buf2.append("\t\tif(" + abean + "!=null) {" + LF);
          buf3.append("\t\t\tfsLines++;" + LF);
          buf3.append("\t\t\tfsRowclass = \"odd\";" + LF);
          buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";" + LF);
          pid = 60000;
          buf3.append("\t\t\t//#increase instruction supreme" + LF);
          buf3.append("\t\t\t//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("\t\t\t//#(" + pid + ") programmer code end;" + LF);
          buf3.append("%>" + LF);
          buf8.append("<tr");
          if (rowclass != null) {
            buf8.append(" class=\"");
            buf8.append("<%=fsRowclass%> ");
            buf8.append(rowclass);
            buf8.append("\"");
          }
          buf8.append(">" + LF);
          buf8.append("\t<form name=\"" + formname + "\" method=\"post\" action=\"" + controller + "\"");
          if (target != null && !target.trim().equals("")) {
            buf8.append(" target=\"" + target + "\" onsubmit=\"" + buf.toString() + "\"");
          }
          buf8.append(">" + LF);
          // replace action to edit
          hidden = "fsAction";
          BeanInput hidden1 = new BeanInput(hidden);
          hidden1.setTag("hidden");
          hidden1.setType("string");
          hidden1.setCode("edit");
          actstr = hidden1.parseInput();
          buf8.append("\t" + actstr + LF);
          hidden1.setCode(null);
          if (activityFlag) {
            hidden1.setName("fsActivity");
            actstr = hidden1.parseInput("fsAccessor");
            buf8.append("\t" + actstr + LF);
          }
          if (chapter > 0) {
            hidden1.setName("fsChapter");
            hidden1.setCode(chapter + "");
            actstr = hidden1.parseInput();
            buf8.append("\t" + actstr + LF);
            hidden1.setName("fsPage");
            hidden1.setCode(null);
            actstr = hidden1.parseInput("fsGlobal");
            buf8.append("\t" + actstr + LF);
            if (limit > 0) {
              hidden1.setName("fsLimit");
              hidden1.setCode(limit + "");
              actstr = hidden1.parseInput();
              buf8.append("\t" + actstr + LF);
            }
          }
          if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
            hidden1.setName("fsTarget");
            hidden1.setCode(target != null && !target.trim().equals("") ? target : mainTarget);
            actstr = hidden1.parseInput();
            buf8.append("\t" + actstr + LF);
          }
          // for ordering number ...
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>" + LF);
          }
          // let cook/express the list of input
          fnamehat.clear();
          for (int j = 0, jsz = scrvec.size(); j < jsz; j++) {
            rowhat = (Hashtable) scrvec.elementAt(j);
            if (rowhat == null)
              continue;
            rowvec = (Vector) rowhat.get("input");
            if (rowvec == null)
              continue;
            String showcol = (String) rowhat.get("show");
            String grouping = (String) rowhat.get("grouping");
            boolean gflag = (grouping != null && grouping.equalsIgnoreCase("false")) ? false : true;
            colclass = (String) rowhat.get("dcolclass");
            if (colclass == null)
              colclass = getDefault("columnclass");
            String ialign = (String) rowhat.get("itemalign");
            abuf = new StringBuffer();
            boolean hideflag = false;
            for (int k = 0, ksz = rowvec.size(); k < ksz; k++) {
              inhat = (Hashtable) rowvec.elementAt(k);
              String xmltag = (String) inhat.get("XMLTAG");
              if (xmltag != null && xmltag.equals("bypass"))
                continue;
              inf = new BeanInput(inhat);
              if (inf == null)
                continue;
              hideflag = false;
              String hide = inf.get("hidden");
              if (hide != null && hide.equalsIgnoreCase("true")) {
                hideflag = true;
                hinput = new BeanInput();
                hinput.setTag("hidden");
                hinput.setType("string");
                hinput.setName(inf.getName());
                bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                buf2.append("\t\t\t" + bstr + LF);
                code = "<%=fs_" + inf.getName() + "%>";
                hinput.setCode(code);
                astr = hinput.parseInput();
                abuf.append("\t" + astr + LF);
              } else {
                boolean display = true;
                String showing = inf.get("show");
                if (showing != null && showing.equalsIgnoreCase("false"))
                  display = false;
                int type = inf.getActionType();
                if (type == 99) {
                  instr = inf.parseInput();
                  if (showcol != null && showcol.equalsIgnoreCase("false"))
                    continue;
                  if (display) {
                    abuf.append("\t\t" + instr + LF);
                  }
                } else if (type == 98) {
                  if (fnamehat.get(inf.getName()) == null) {
                    bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                    buf2.append("\t\t\t" + bstr + LF);
                    code = "<%=fs_" + inf.getName() + "%>";
                    astr = inf.parseInput(null, true);
                    buf1.append("\t" + astr + LF);
                    inf.setCode(code);
                    instr = inf.parseInput(null, true);
                    if (showcol != null && showcol.equalsIgnoreCase("false")) {
                      buf8.append("\t" + instr + LF);
                    } else {
                      abuf.append("\t\t" + instr + LF);
                      if (display) {
                        abuf.append("\t\t" + code + LF);
                      }
                    }
                  }
                } else if (type == 97) {
                  if (fnamehat.get(inf.getName()) == null) {
                    hidden1.setName(inf.getName());
                    hidden1.setTag("hidden");
                    hidden1.setCode(null);
                    actstr = hidden1.parseInput();
                    buf1.append("\t" + actstr + LF);
                    bstr = "String fs_" + inf.getName() + " = " + abean + ".getFieldByName(\"" + inf.getName() + "\").asUnicode();";
                    buf2.append("\t\t\t" + bstr + LF);
                    code = "<%=fs_" + inf.getName() + "%>";
                    hidden1.setCode(code);
                    instr = hidden1.parseInput();
                    if (showcol != null && showcol.equalsIgnoreCase("false")) {
                      buf8.append("\t" + instr + LF);
                    } else {
                      abuf.append("\t\t" + instr + LF);
                      if (display) {
                        inf.setLabel(code);
                        boolean required = inf.isRequired();
                        inf.setRequired(false);
                        if (inf.getTag().equals("checkbox")) {
                          Hashtable bhat = new Hashtable();
                          bhat.put("value", inf.get("value"));
                          bhat.put("caption", " ");
                          BeanInput box = new BeanInput(bhat);
                          box.setName(inf.getName() + "_box");
                          box.setTag(inf.getTag());
                          box.setCode(code);
                          instr = box.parseInput();
                        } else if (inf.getAction() != null && !inf.getAction().equals("")) {
                          String addonclick = (String) inhat.get("addonclick");
                          if (addonclick == null) {
                            inhat.put("addonclick", "submit();");
                          }
                          instr = inf.parseAnchor(null, null, "_detlabel");
                          if (addonclick == null)
                            inhat.remove("addonclick");
                        } else {
                          instr = inf.parseLabel(null, null, "_detlabel");
                        }
                        abuf.append("\t\t" + instr + LF);
                        inf.setRequired(required);
                      }
                    }
                  }
                }
              }
              fnamehat.put(inf.getName(), inf.getName());
              if (!gflag && !abuf.toString().equals("")) {
                if (!hideflag) {
                  buf8.append("\t<td");
                  if (colclass != null) {
                    buf8.append(" class=\"");
                    buf8.append(colclass);
                    buf8.append("\"");
                  }
                  if (ialign != null) {
                    buf8.append(" align=\"" + ialign + "\"");
                  }
                  buf8.append(">" + LF);
                  buf8.append(abuf.toString());
                  buf8.append("\t</td>" + LF);
                } else {
                  buf8.append(abuf.toString());
                }
                abuf = new StringBuffer();
              }
            }
            // grouped items share one column
            if (gflag && !abuf.toString().equals("")) {
              if (!hideflag) {
                buf8.append("\t<td");
                if (colclass != null) {
                  buf8.append(" class=\"");
                  buf8.append(colclass);
                  buf8.append("\"");
                }
                if (ialign != null) {
                  buf8.append(" align=\"" + ialign + "\"");
                }
                buf8.append(">" + LF);
                buf8.append(abuf.toString());
                buf8.append("\t</td>" + LF);
              } else {
                buf8.append(abuf.toString());
              }
            }
          }
          buf3.append(buf8.toString());
          buf3.append("<%" + LF);
          pid = 70000;
          buf3.append("//#may it be any columns" + LF);
          buf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid + ") programmer code end;" + LF);
          buf3.append("%>" + LF);
          buf3.append("\t</form>" + LF);
          buf3.append("</tr>" + LF);
          buf3.append("\t<%}%>" + LF);
          buf3.append("<%}%>" + LF);
          // in case of default rows and current rows
          if (defrows > 0) {
            int arows = defrows;
            if (chapter > 0 && (defrows > chapter || defrows < chapter))
              arows = chapter;
            buf3.append("<%int fsDefaultLines = " + arows + ";" + LF);
            buf3.append("for(fsLines++;fsLines<=fsDefaultLines;fsLines++) {" + LF);
            buf3.append("\tfsRowclass = \"odd\";" + LF);
            buf3.append("\tif((fsLines%2)==0) fsRowclass = \"event\";" + LF);
            buf3.append("%>" + LF);
            buf3.append("<tr");
            if (rowclass != null) {
              buf3.append(" class=\"");
              buf3.append("<%=fsRowclass%> ");
              buf3.append(rowclass);
              buf3.append("\"");
            }
            buf3.append(">" + LF);
            buf3.append("\t<%for(int j=0;j<" + totalcol + ";j++) {%>" + LF);
            buf3.append("\t<td>&nbsp;</td>" + LF);
            buf3.append("\t<%}%>" + LF);
            buf3.append("</tr>" + LF);
            buf3.append("<%}%>" + LF);
          }
          buf3.append("<%" + LF);
          pid = 80000;
          buf3.append("//#even if you need more rows" + LF);
          buf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid + ") programmer code end;" + LF);
          buf3.append("%>" + LF);
          buf3.append("</tbody>" + LF);
          buf3.append("</td></tr>" + LF);
          buf3.append("</table>" + LF);
          if (grouper != null && !grouper.trim().equals("")) {
            buf3.append("</fieldset>" + LF);
          }
          // check for chapter
          if (chapter > 0) {
            buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>" + LF);
            buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">" + LF);
            buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\"" + getProgramName() + "_c.jsp\">" + LF);
            buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">" + LF);
            buf3.append("\t<center>" + LF);
            buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>" + LF);
            buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\"" + chapter + "\"></input>" + LF);
            buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>" + LF);
            if ((target != null && !target.trim().equals("")) || (mainTarget != null && !mainTarget.trim().equals(""))) {
              String atarget = (target != null && !target.trim().equals("")) ? target : mainTarget;
              buf3.append("\t\t<input type=\"hidden\" name=\"fsTarget\" value=\"" + atarget + "\"></input>" + LF);
            }
            if (activityFlag) {
              hidden1.setCode(null);
              hidden1.setName("fsActivity");
              actstr = hidden1.parseInput("fsAccessor");
              buf3.append("\t\t" + actstr + LF);
            }
            if (limit > 0) {
              buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\"" + limit + "\"></input>" + LF);
            }
            buf3.append("\t<%int fsPageNumber = 0;" + LF);
            if (limit > 0) {
              buf3.append("\tint fsPageNo = 0;" + LF);
              buf3.append("\tint fsTotalPage = 0;" + LF);
              buf3.append("\tif(fsGlobal.getFsLimit()>0) {" + LF);
              buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();" + LF);
              buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;" + LF);
              buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='1'; submit()\">|&lt;</A>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>" + LF);
              buf3.append("\t\t<%}" + LF);
              buf3.append("\t}" + LF);
            }
            buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {" + LF);
            buf3.append("\t\tfsPageNumber++;" + LF);
            if (limit > 0) {
              buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {" + LF);
              // e.g. if fsPage = 6 fsLimit = 5 then 6 - 5 = 1 thus from 2
              // e.g. if fsPage = 5 fsLimit = 5 then 5 - 5 = 0 thus from 1
              buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;" + LF);
              buf3.append("\t\t\tfsPageNo++;" + LF);
              buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>" + LF);
              buf3.append("\t\t\t\t<%break;" + LF);
              buf3.append("\t\t\t}" + LF);
              buf3.append("\t\t}" + LF);
            }
            buf3.append("\t\tString fsStyle = \"\";" + LF);
            buf3.append("\t\tif(fsGlobal.getFsPage()==fsPageNumber) fsStyle = \"style='text-decoration:underline;'\";" + LF);
            buf3.append("\t%>" + LF);
            buf3.append("\t\t<A HREF=\"#\" <%=fsStyle%> onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>" + LF);
            buf3.append("\t<%}%>" + LF);
            if (limit > 0) {
              buf3.append("\t<%if(fsGlobal.getFsLimit()<fsPageNo) {" + LF);
              buf3.append("\t\tfsPageNumber = 0;" + LF);
              buf3.append("\t\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) fsPageNumber++; %>" + LF);
              buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;|</A>" + LF);
              buf3.append("\t<%}%>" + LF);
            }
            buf3.append("\t</center>" + LF);
            buf3.append("\t</td></tr>" + LF);
            buf3.append("\t</form>" + LF);
            buf3.append("</table>" + LF);
            buf3.append("<%}%>" + LF);
          }
          buf3.append("<%" + LF);
          pid = 90000;
          buf3.append("//#any suggestion when it's over" + LF);
          buf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf3.append("//#(" + pid + ") programmer code end;" + LF);
          buf3.append("}");
          if (defrows > 0) {
            int arows = defrows;
            if (chapter > 0 && (defrows > chapter || defrows < chapter))
              arows = chapter;
            buf3.append(" else {" + LF);
            buf3.append("\tfor(int i=0;i<" + arows + ";i++) {" + LF);
            buf3.append("\t\tString fsRowclass = \"odd\";" + LF);
            buf3.append("\t\tif((i%2)==0) fsRowclass = \"event\";%>" + LF);
            buf3.append("<tr");
            if (rowclass != null) {
              buf3.append(" class=\"");
              buf3.append("<%=fsRowclass%> ");
              buf3.append(rowclass);
              buf3.append("\"");
            }
            buf3.append(">" + LF);
            buf3.append("\t\t<%for(int j=0;j<" + totalcol + ";j++) {%>" + LF);
            buf3.append("\t<td>&nbsp;</td>" + LF);
            buf3.append("\t\t<%}%>" + LF);
            buf3.append("\t<%}%>" + LF);
            buf3.append("</tbody>" + LF);
            buf3.append("</td></tr>" + LF);
            buf3.append("</table>" + LF);
            if (grouper != null && !grouper.trim().equals("")) {
              buf3.append("</fieldset>" + LF);
            }
            // last statement/setences goes here
            // -----------------------------------------------
            buf3.append("<%" + LF);
            pid = 100000;
            buf3.append("//#what would you like to do when you say nothing at all" + LF);
            buf3.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf3.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf3.append("//#(" + pid + ") programmer code end;" + LF);
            buf3.append("}");
          } else {
            // last statement/setences goes here
            // -----------------------------------------------
            buf3.append(" else {" + LF);
            pid = 100000;
            buf3.append("//#what would you like to do when you say nothing at all" + LF);
            buf3.append("//#(" + pid + ") programmer code begin;" + LF);
            if (pidhat != null) {
              pbuf = (StringBuffer) pidhat.get(pid + "");
              if (pbuf != null) {
                buf3.append(pbuf.toString());
              }
              pidhat.remove(pid + "");
            }
            buf3.append("//#(" + pid + ") programmer code end;" + LF);
            buf3.append("}");
          }
          buf3.append("}");
          buf3.append("%>" + LF);
          // ---------------------
          // tail for all
          // ---------------------
          pid = 20000;
          buf1.append("<%" + LF);
          buf1.append("//#any action command controller right here waiting" + LF);
          buf1.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf1.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf1.append("//#(" + pid + ") programmer code end;" + LF);
          buf1.append("%>" + LF);
          buf1.append(" </form>" + LF);
          buf1.append("</table>" + LF);
          pid = 110000;
          buf1.append("<%" + LF);
          buf1.append("//#try to control this form yourself" + LF);
          buf1.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              buf1.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          buf1.append("//#(" + pid + ") programmer code end;" + LF);
          buf1.append("%>" + LF);
          // for header !!!
          pid = 10000;
          outbuf.append("<%" + LF);
          outbuf.append("//#header awaiting we've got it going on" + LF);
          outbuf.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              outbuf.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          outbuf.append("//#(" + pid + ") programmer code end;" + LF);
          outbuf.append("%>" + LF);
          if (iflag) {
            outbuf.append(buf1.toString());
          }
          // grid information here
          StringBuffer grdbuf1 = new StringBuffer();
          StringBuffer grdbuf2 = new StringBuffer();
          StringBuffer grdbuf3 = new StringBuffer();
          grdbuf1.append("<XML id=\"fs_gXSLDocs\">" + LF);
          grdbuf1.append("<?xml version=\"1.0\" encoding=\"windows-874\"?>" + LF);
          grdbuf1.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">" + LF);
          grdbuf1.append("<xsl:template match=\"/\">" + LF);
          grdbuf1.append("<rows>" + LF);
          grdbuf1.append("<xsl:for-each select=\"schema/collects/row\">" + LF);
          grdbuf1.append("<row>" + LF);
          grdbuf1.append("<xsl:attribute name=\"id\"><xsl:value-of select=\"position() - 1\"/></xsl:attribute>" + LF);
          // -----------
          StringBuffer gbuf1 = new StringBuffer();
          StringBuffer gbuf2 = new StringBuffer();
          StringBuffer gbuf3 = new StringBuffer();
          StringBuffer gbuf4 = new StringBuffer();
          StringBuffer gbuf5 = new StringBuffer();
          StringBuffer gbuf7 = new StringBuffer();
          // label header
          int fixedRow = 0;
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            grdbuf1.append("<cell><xsl:value-of select=\"position()\"/></cell>" + LF);
            gbuf1.append("#");
            gbuf2.append("right");
            gbuf3.append("cntr");
            gbuf4.append("na");
            gbuf5.append("30");
            fixedRow = 1;
          }
          grdbuf1.append("<cell></cell>" + LF);
          if (!gbuf1.toString().equals("")) {
            gbuf1.append(",");
          }
          if (!gbuf2.toString().equals("")) {
            gbuf2.append(",");
          }
          if (!gbuf3.toString().equals("")) {
            gbuf3.append(",");
          }
          if (!gbuf4.toString().equals("")) {
            gbuf4.append(",");
          }
          if (!gbuf5.toString().equals("")) {
            gbuf5.append(",");
          }
          gbuf1.append(" ");
          gbuf2.append("center");
          gbuf3.append("ed");
          gbuf4.append("na");
          gbuf5.append("30");
          Integer rowidx = null;
          KeyPair kp = null;
          int idx = 0;
          Iterator it = labelMap.keySet().iterator();
          while (it.hasNext()) {
            idx++;
            rowidx = (Integer) it.next();
            kp = (KeyPair) labelMap.get(rowidx);
            if (!gbuf1.toString().equals("")) {
              gbuf1.append(",");
            }
            if (!gbuf2.toString().equals("")) {
              gbuf2.append(",");
            }
            if (!gbuf3.toString().equals("")) {
              gbuf3.append(",");
            }
            if (!gbuf4.toString().equals("")) {
              gbuf4.append(",");
            }
            if (!gbuf5.toString().equals("")) {
              gbuf5.append(",");
            }
            gbuf1.append(kp.value);
            gbuf2.append(kp.align);
            gbuf3.append(kp.editor);
            gbuf4.append(kp.sorting);
            gbuf5.append("150");
            // add details here !!!
            grdbuf1.append("<cell><xsl:value-of select=\"" + kp.key + "\"/></cell>" + LF);
            String pic = kp.input.get("picture");
            if (pic != null) {
              gbuf7.append("\tfsgrid.setPicture(" + (idx + fixedRow) + ",\"" + pic + "\");" + LF);
            }
            String decimal = kp.input.get("decimal");
            if (decimal != null) {
              gbuf7.append("\tfsgrid.setDecimal(" + (idx + fixedRow) + "," + decimal + ");" + LF);
            }
          }
          StringBuffer sbuf = new StringBuffer();
          StringBuffer vbuf = new StringBuffer();
          String filedir = "";
          generateLookupGrid(fixedRow, 170000, pidhat, jshat, labelMap, filedir, sbuf, vbuf, "fsgrid");
          // -----------
          grdbuf1.append("</row>" + LF);
          grdbuf1.append("</xsl:for-each>" + LF);
          grdbuf1.append("</rows>" + LF);
          grdbuf1.append("</xsl:template>" + LF);
          grdbuf1.append("</xsl:stylesheet>" + LF);
          grdbuf1.append("</XML>" + LF);
          grdbuf2.append("var fs_gxmldocs = new ActiveXObject(\"MSXML.DOMDocument\");" + LF);
          grdbuf2.append("fs_gxmldocs.async = false; " + LF);
          grdbuf2.append("var fsgrid = null; " + LF);
          grdbuf2.append("function fsCreateGrid() {" + LF);
          grdbuf2.append("\tfsgrid = new dhtmlXGridObject('gridbox');" + LF);
          grdbuf2.append("\tfsgrid.setImagePath(\"../xgrid/images/\");" + LF);
          grdbuf2.append("\tfsgrid.setHeader(\"" + gbuf1.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setSkin(\"xp\");" + LF);
          grdbuf2.append("\tfsgrid.enableAlterCss(\"event\",\"odd\");" + LF);
          grdbuf2.append("\tfsgrid.setColAlign(\"" + gbuf2.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setColTypes(\"" + gbuf3.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setColSorting(\"" + gbuf4.toString() + "\");" + LF);
          grdbuf2.append("\tfsgrid.setInitWidths(\"" + gbuf5.toString() + "\");" + LF);
          if (chapter > 0) {
            if (limit <= 0)
              limit = 5;
            grdbuf2.append("\tfsgrid.enablePaging(true," + chapter + "," + limit + ",\"pagingArea\",true,\"recinfoArea\");" + LF);
          }
          // changable paging
          grdbuf2.append("\tfsgrid.pagesPrefix = \"\";" + LF);
          grdbuf2.append("\tfsgrid.recordsInfoStr = \"Records <b>[from]-[to]</b> of [about]<b>[total]</b>\";" + LF);
          // enable editable for assign
          grdbuf2.append("\tfsgrid.setEditable(true);" + LF);
          grdbuf2.append("\tfsgrid.enableEditEvents(true,true,false);" + LF);
          grdbuf2.append("\tfsgrid.setDateFormat(\"d/m/y\");" + LF);
          // add auto number
          if (seqnoflag != null && seqnoflag.equalsIgnoreCase("true")) {
            grdbuf2.append("\tfsgrid.setOnGridReconstructedHandler(function(){" + LF);
            grdbuf2.append("\t\tfor(var i=0;i<fsgrid.getRowsNum();i++){" + LF);
            grdbuf2.append("\t\t\tfsgrid.cells2(i,0).setValue();" + LF);
            grdbuf2.append("\t\t}" + LF);
            grdbuf2.append("\t});" + LF);
          }
          grdbuf2.append("\tfsgrid.setOnEditCellHandler(fsDoOnCellEdit);" + LF);
          grdbuf2.append(gbuf7.toString());
          grdbuf2.append(vbuf.toString());
          pid = 140000;
          grdbuf2.append("<%" + LF);
          grdbuf2.append("//#initialize grid black or white" + LF);
          grdbuf2.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              grdbuf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          grdbuf2.append("//#(" + pid + ") programmer code end;" + LF);
          grdbuf2.append("%>" + LF);
          grdbuf2.append("\tfsgrid.init();" + LF);
          grdbuf2.append("}" + LF);
          StringBuffer gbuf6 = new StringBuffer();
          Enumeration enf = fieldHat.keys();
          while (enf.hasMoreElements()) {
            String key = (String) enf.nextElement();
            if (!gbuf6.toString().equals("")) {
              gbuf6.append("+\"");
            }
            gbuf6.append("&" + key + "=\"+convert(" + mainFormName + "." + key + ".value)");
          }
          grdbuf2.append("function fsSearchInformation() {" + LF);
          grdbuf2.append("\tvar url = " + mainFormName + ".action+\"?fsAction=collect&fsXml=true");
          if (!fieldHat.isEmpty()) {
            grdbuf2.append(gbuf6.toString());
          }
          grdbuf2.append(LF);
          grdbuf2.append("\tfs_gxmldocs.load(url);" + LF);
          grdbuf2.append("\treturn fsShowContents(fs_gxmldocs);" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsShowContents(fs_gxmldocs) {" + LF);
          grdbuf2.append("\tif(handleException(fs_gxmldocs)) {" + LF);
          grdbuf2.append("\t\tvar xml = fs_gxmldocs.transformNode(fs_gXSLDocs);" + LF);
          grdbuf2.append("\t\tfsgrid.clearAll();" + LF);
          grdbuf2.append("\t\tfsgrid.loadXMLString(xml);" + LF);
          grdbuf2.append("\t\ttry{ fsgrid.selectCell(0,2); }catch(ex) { }" + LF);
          grdbuf2.append("\t}" + LF);
          grdbuf2.append("\treturn false;" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsSubmiting() {" + LF);
          grdbuf2.append("\tfs_enabling = true;" + LF);
          grdbuf2.append("\treturn fsSearchInformation();" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsLoading() {" + LF);
          grdbuf2.append("\twindow." + mainFormName + ".attachEvent(\"onsubmit\",fsSubmiting);" + LF);
          grdbuf2.append("\tfsCreateGrid();" + LF);
          grdbuf2.append("\ttry { fsLoadContents(); }catch(ex) { }" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsDoOnCellEdit(stage,rowIdx,colIdx,newValue,oldValue) {" + LF);
          grdbuf2.append("\tif(stage==0) {" + LF);
          grdbuf2.append("\t\tif(colIdx<=" + fixedRow + ") return false;" + LF);
          grdbuf2.append("\t} else if(stage==2) {" + LF);
          grdbuf2.append("\t\tif(colIdx>" + fixedRow + ") {" + LF);
          grdbuf2.append("\t\t\tif(!fsgrid.callEvent(\"onCellValidate\",[rowIdx,colIdx,newValue,oldValue])) {" + LF);
          grdbuf2.append("\t\t\t\treturn false;" + LF);
          grdbuf2.append("\t\t\t}" + LF);
          grdbuf2.append("\t\t\tif(newValue!=oldValue) {" + LF);
          grdbuf2.append("\t\t\t\tvar cell = fsgrid.cells(rowIdx,1);" + LF);
          grdbuf2.append("\t\t\t\tif(cell && cell.getValue()==\"\") cell.setValue(\"*\");" + LF);
          grdbuf2.append("\t\t\t}" + LF);
          grdbuf2.append("\t\t}" + LF);
          grdbuf2.append("\t}" + LF);
          grdbuf2.append("\treturn true;" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsAddRecord() {" + LF);
          grdbuf2.append("\tvar rowIdx = fsgrid.getRowsNum();" + LF);
          grdbuf2.append("\tfsgrid.addRow(rowIdx);" + LF);
          grdbuf2.append("\t\tvar cell = fsgrid.cells(rowIdx,1);" + LF);
          grdbuf2.append("\tif(cell) cell.setText(\"+\");" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsDeleteRecord() {" + LF);
          grdbuf2.append("\tvar rowIdx = fsgrid.getRowIndex(fsgrid.getSelectedId());" + LF);
          grdbuf2.append("\tvar colIdx = fsgrid.getSelectedCellIndex();" + LF);
          grdbuf2.append("\tvar cell = fsgrid.cells(rowIdx,1);" + LF);
          grdbuf2.append("\tif(cell) {" + LF);
          grdbuf2.append("\t\tif(cell.getValue()==\"+\") {" + LF);
          grdbuf2.append("\t\t\tfsgrid.deleteRow(rowIdx);" + LF);
          grdbuf2.append("\t\t\treturn;" + LF);
          grdbuf2.append("\t\t} else if(cell.getValue()==\"-\") {" + LF);
          grdbuf2.append("\t\t\tcell.setText(\"\");" + LF);
          grdbuf2.append("\t\t\treturn;" + LF);
          grdbuf2.append("\t\t}" + LF);
          grdbuf2.append("\t\tcell.setText(\"-\");" + LF);
          grdbuf2.append("\t}" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append("function fsPostRecords() {" + LF);
          grdbuf2.append("\tfsgrid.parentFormOnSubmit();" + LF);
          grdbuf2.append("\twindow.fs_gridform.submit();" + LF);
          grdbuf2.append("}" + LF);
          grdbuf2.append(sbuf.toString());
          // it's time for programmer !!!
          pid = 160000;
          grdbuf2.append("//#a new day has come" + LF);
          grdbuf2.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              grdbuf2.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          grdbuf2.append("//#(" + pid + ") programmer code end;" + LF);
          grdbuf3.append("<table id=\"recinfotable\" border=\"0\" class=\"recinfotableclass\" width=\"100%\">" + LF);
          grdbuf3.append("<tr><td id=\"recinfoArea\"></td></tr></table>" + LF);
          grdbuf3.append("<table width=\"100%\">" + LF);
          grdbuf3.append("<form name=\"fs_gridform\" target=\"fs_resultwindow\" action=\"" + getProgramName() + "_gc.jsp\">" + LF);
          grdbuf3.append("<tr><td>");
          grdbuf3.append("<div id=\"gridbox\" width=\"100%\" height=\"350px\"></div>" + LF);
          grdbuf3.append("</td></tr></form></table>" + LF);
          grdbuf3.append("<table id=\"pagingtable\" border=\"0\" class=\"pagingtableclass\" width=\"100%\">" + LF);
          grdbuf3.append("<tr><td id=\"pagingArea\" width=\"100%\" align=\"center\"></td></tr></table>" + LF);
          grdbuf3.append("<script language=\"JavaScript\">" + LF);
          grdbuf3.append("\twindow.attachEvent(\"onload\",fsLoading);" + LF);
          grdbuf3.append("</script>" + LF);
          grdbuf3.append("<div style=\"display:none\">" + LF);
          grdbuf3.append("<iframe id=\"fs_resultwindow\" name=\"fs_resultwindow\" width=\"600px\" height=\"200px\"></iframe>" + LF);
          grdbuf3.append("</div>" + LF);
          // the end of the world
          pid = 150000;
          grdbuf3.append("<%" + LF);
          grdbuf3.append("//#the end of the world?" + LF);
          grdbuf3.append("//#(" + pid + ") programmer code begin;" + LF);
          if (pidhat != null) {
            pbuf = (StringBuffer) pidhat.get(pid + "");
            if (pbuf != null) {
              grdbuf3.append(pbuf.toString());
            }
            pidhat.remove(pid + "");
          }
          grdbuf3.append("//#(" + pid + ") programmer code end;" + LF);
          grdbuf3.append("%>" + LF);
          // -----------
          outbuf.append(grdbuf1.toString());
          outbuf.append("<script language=\"JavaScript\">" + LF);
          outbuf.append(grdbuf2.toString());
          outbuf.append("</script>" + LF);
          outbuf.append(grdbuf3.toString());
        }
      }
    }
    return outbuf;
  }

	
	protected StringBuffer generateDetailScreen(Hashtable pidhat,Vector scrlist, String mainBeanName, String tagName, String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf, Vector showFields) throws Exception {
		if (scrlist==null) return null;
		formName=null;
		StringBuffer buf=null;
		chapter=0;
		limit=0;
		
		int pid=10000;
		if (scrlist.size()>0) {
			gridEntryFlag=false;
			System.out.println("generate page ... "+tagName);
			Hashtable fnamehat=new Hashtable();
			int i=0;
			
			Hashtable scrhat=(Hashtable)scrlist.elementAt(i);
			if (scrhat==null) return buf;
			setDetailTitle((String)scrhat.get("title"));
			setDetailBean((String)scrhat.get("bean"));
			
			Vector scrvec=(Vector)scrhat.get(tagName);
			if (scrvec==null) return buf;

			StringBuffer qbuf=null;
			String atype=(String)scrhat.get("type");
			String formname=(String)scrhat.get("name");
			if (formname==null || formname.equals("")) formname="detform"+(i+1);
			// a non-null formName means the detail screen carries a form tag
			formName=formname;
			String grouper=(String)scrhat.get("grouper");

			target=(String)scrhat.get("target");
			String seqnoflag=(String)scrhat.get("seqno");
			
			// script that opens the target window on submit
			StringBuffer tbuf=new StringBuffer();
			if (target!=null && !target.trim().equals("")) {
				String tw=(String)scrhat.get("targetwidth");
				String th=(String)scrhat.get("targetheight");
				if (target.equalsIgnoreCase("true")) {
					target=getProgramName()+tagName+"window";
				}
				tbuf.append("luanchWindow('"+target+"'");
				if (tw!=null && !tw.equals("")) {
					tbuf.append(","+tw);
				}
				if (th!=null && !th.equals("")) {
					if (tw==null || tw.equals("")) {
						tbuf.append(",0");
					}
					tbuf.append(","+th);
				}
				tbuf.append(")");
			}
			
			if (atype!=null) {
				if (atype.equalsIgnoreCase("enquiry")) {
					qbuf=generateEnquiryScreen(scrlist,mainBeanName,tagName,mainPage);
				} else if (atype.equalsIgnoreCase("entrygrid")) {
					return generateGridScreen(pidhat,scrlist,mainBeanName,tagName,controller,addonbuf1,mainTarget,activityFlag,mainPage,labelbuf);
				} else if (atype.equalsIgnoreCase("xgrid")) {
					return new StringBuffer("xgrid");
				}
			}
			
			try {
				chapter=Integer.parseInt((String)scrhat.get("chapter"));
			} catch(Exception ex) {
			}
			try {
				limit=Integer.parseInt((String)scrhat.get("limit"));
			} catch(Exception ex) {
			}
			String insert=(String)scrhat.get("insert");
			String insclass=(String)scrhat.get("insertclass");
			String instclass=(String)scrhat.get("instableclass");
			String insrclass=(String)scrhat.get("insrowclass");
			String inscclass=(String)scrhat.get("inscolclass");
			if (instclass==null) instclass="instableclass";
			if (insrclass==null) insrclass="insrowclass";
			if (inscclass==null) inscclass="inscolclass";
			String addon=(String)scrhat.get("addontable");
			String defmode=(String)scrhat.get("defaultmode");
			if (defmode==null || defmode.trim().equals("")) defmode="add";
			int defrows=0;
			try {
				defrows=Integer.parseInt((String)scrhat.get("defaultrow"));
			} catch(Exception ex) {
			}
			
			buf=new StringBuffer();
			StringBuffer buf1=new StringBuffer();
			StringBuffer buf2=new StringBuffer();
			StringBuffer buf3=new StringBuffer();
			StringBuffer buf8=new StringBuffer();
			
			String insformname="fs_"+formname;
			boolean found=false;
			boolean iflag=false;
			
			int totalcol=0;
			
			if (scrvec.size()>0) {
				StringBuffer buf4=new StringBuffer();
				StringBuffer buf5=new StringBuffer();
				StringBuffer buf6=new StringBuffer();
				
				if (grouper!=null && !grouper.trim().equals("")) {
					buf5.append("<fieldset class=\"fstclass\">"+LF);
					buf5.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf5.append("<table cellspacing=\"0\">"+LF);
				
				// only the first row holding actions is rendered
				int jsz=scrvec.size();
				for (int j=0;j<jsz;j++) {
					Hashtable rowhat=(Hashtable)scrvec.elementAt(j);
					if (rowhat==null) continue;
					
					Vector rowvec=(Vector)rowhat.get("action");
					
					if (rowvec==null) continue;
					
					found=true;
					
					buf5=new StringBuffer();
					
					String rowclass=(String)rowhat.get("rowclass");
					if (rowclass==null) rowclass=getDefault("rowclass");
					String colclass=(String)rowhat.get("colclass");
					if (colclass==null) colclass=getDefault("columnclass");
					String tclass=(String)rowhat.get("dclass");
					if (tclass==null) tclass=getDefault("tableclass");
					
					if (grouper!=null && !grouper.trim().equals("")) {
						buf5.append("<fieldset class=\"fstclass\">"+LF);
						buf5.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf5.append("<table cellspacing=\"0\"");
					if (tclass!=null) buf5.append(" class=\""+tclass+"\"");
					if (addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
					buf5.append(">"+LF);
					buf5.append("<tr><td>"+LF);
					
					buf4.append("\t<tr");
					if (rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
					buf4.append(">"+LF);
					
					int ksz=rowvec.size();
					for (int k=0;k<ksz;k++) {
						Hashtable inhat=(Hashtable)rowvec.elementAt(k);
						// bypassed entries are copied through as raw text
						String xmltag=(String)inhat.get("XMLTAG");
						if (xmltag!=null && xmltag.equals("bypass")) {
							String xmlbypass=(String)inhat.get("XMLBYPASS");
							if (xmlbypass!=null) {
								buf4.append(xmlbypass+LF);
							}
							continue;
						}
						
						BeanInput inf=new BeanInput(inhat);
						if (inf==null) continue;

						int type=inf.getActionType();
						
						if (type==99) {
							String instr=inf.parseInput();
							buf4.append("\t<td");
							if (colclass!=null) {
								buf4.append(" class=\"");
								buf4.append(colclass);
								buf4.append("\"");
							}
							buf4.append(">"+LF);
							buf4.append("\t\t"+instr+LF);
							buf4.append("\t</td>"+LF);
						} else if (type==97) {
							if (!inf.isActionTag()) continue;
							String instr=inf.parseInput();
							buf4.append("\t<td");
							if (colclass!=null) {
								buf4.append(" class=\"");
								buf4.append(colclass);
								buf4.append("\"");
							}
							buf4.append(">"+LF);
							buf4.append("\t\t\t"+instr+LF);
							buf4.append("\t</td>"+LF);
						}
					}
					buf4.append("\t</tr>"+LF);
					
					break;
				}
				
				if (found) {
					iflag=true;
					
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					
					buf1.append(buf5.toString());
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\"");
					
					if (target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					}
					
					buf1.append(">"+LF);
					
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("\t"+actstr+LF);
					
					hidden.setCode(null);
					
					if (activityFlag) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("\t"+actstr+LF);
					}
					
					if (sublist.size()>0) {
						hidden.setName("fsMode");
						hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
					}

					if (chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(chapter+"");
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
						
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("\t"+actstr+LF);
						
						if (limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(limit+"");
							actstr=hidden.parseInput();
							buf1.append("\t"+actstr+LF);
						}
					}
					
					if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
						hidden.setName("fsTarget");
						hidden.setCode(((target!=null && !target.trim().equals("")) ? target:mainTarget));
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
					}
					
					pid=120000;
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
					
					buf1.append(buf4.toString());
					
					pid=130000;
					buf1.append("<%"+LF);
					buf1.append("//#try to control this action yourself"+LF);
					buf1.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf1.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf1.append("//#("+pid+") programmer code end;"+LF);
					buf1.append("%>"+LF);
				} else if (insert!=null && !insert.equals("")) {
					iflag=true;
					
					BeanInput hidden=new BeanInput("fsAction");
					hidden.setTag("hidden");
					hidden.setType("string");
					
					if (grouper!=null && !grouper.trim().equals("")) {
						buf1.append("<fieldset class=\"fstclass\">"+LF);
						buf1.append("<legend>"+grouper+"</legend>"+LF);
					}
					buf1.append("<table cellspacing=\"0\"");
					if (instclass!=null) buf1.append(" class=\""+instclass+"\"");
					buf1.append(">"+LF);
					buf1.append("<tr><td>"+LF);
						
					buf1.append(" <form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\"");
					if (target!=null && !target.trim().equals("")) {
						buf1.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
					} else {
						buf1.append(" onsubmit=\"try{return fs_submittingform(this);}catch(ex){}\"");
					}
					buf1.append(">"+LF);
										
					hidden.setCode(defmode);
					String actstr=hidden.parseInput();
					buf1.append("\t"+actstr+LF);
					
					hidden.setName("fsMode");
					hidden.setCode("<jsp:getProperty name=\"fsGlobal\" property=\"fsAction\"/>");
					actstr=hidden.parseInput();
					buf1.append("\t"+actstr+LF);
					
					hidden.setCode(null);
		
					if (activityFlag) {
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf1.append("\t"+actstr+LF);
					}
					
					if (chapter>0) {
						hidden.setName("fsChapter");
						hidden.setCode(chapter+"");
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
						
						hidden.setName("fsPage");
						hidden.setCode(null);
						actstr=hidden.parseInput("fsGlobal");
						buf1.append("\t"+actstr+LF);
						
						if (limit>0) {
							hidden.setName("fsLimit");
							hidden.setCode(limit+"");
							actstr=hidden.parseInput();
							buf1.append("\t"+actstr+LF);
						}
					}
					
					if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
						hidden.setName("fsTarget");
						hidden.setCode(((target!=null && !target.trim().equals("")) ? target:mainTarget));
						actstr=hidden.parseInput();
						buf1.append("\t"+actstr+LF);
					}
					
					Hashtable bhat1=new Hashtable();
					bhat1.put("name","insertButton");
					bhat1.put("type","submit");
					bhat1.put("label",insert);
					bhat1.put("action",defmode);
					if (insclass!=null) bhat1.put("class",insclass);
					
					BeanInput btn1=new BeanInput(bhat1);
					
					buf1.append("\t<tr");
					if (insrclass!=null) buf1.append(" class=\""+insrclass+"\"");
					buf1.append(">"+LF);
					
					buf1.append("\t\t<td");
					if (inscclass!=null) buf1.append(" class=\""+inscclass+"\"");
					buf1.append(">"+LF);
					
					buf1.append("\t\t\t"+btn1.parseInput()+LF);
					
					buf1.append("\t\t</td>"+LF);
					
					buf1.append("\t</tr>"+LF);
				}
	
				if (!iflag && grouper!=null && !grouper.trim().equals("")) {
					buf6.append("<fieldset class=\"fstclass\">"+LF);
					buf6.append("<legend>"+grouper+"</legend>"+LF);
				}
				buf6.append("<table id=\"fsDetailTable");
				buf6.append(i+1);
				buf6.append("\"");
				
				String tclass=(String)scrhat.get("detclass");
				if (tclass==null) tclass=(String)scrhat.get("class");
				if (tclass==null) tclass=getDefault("detailtableclass");
				if (tclass!=null) {
					buf6.append(" class=\"");
					buf6.append(tclass);
					buf6.append("\"");
				}
				
				String addont=(String)scrhat.get("addondettable");
				if (addont==null) addont=addon;
				if (addont!=null && !addont.trim().equals("")) buf6.append(" "+addont);
				
				buf6.append(" cellspacing=\"0\"");
				buf6.append(" onmouseover=\"try { fsTableMouseOver(this) } catch(ex) { }\"");
				buf6.append(">"+LF);
				
				buf6.append("<tbody id=\"fsDetailTableBody");
				buf6.append(i+1);
				buf6.append("\">"+LF);
				
				buf6.append("<tr");
				String headclass=(String)scrhat.get("headclass");
				String rowclass=(String)scrhat.get("rowclass");
				if (rowclass==null) rowclass=getDefault("rowclass");
				if (headclass==null) headclass=rowclass;
				if (headclass!=null) {
					buf6.append(" class=\"");
					buf6.append(headclass);
					buf6.append("\"");
				}
				buf6.append(">"+LF);
				
				String thclass=(String)scrhat.get("thclass");
				if (thclass==null) thclass="dhclass";
				
				if (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					String abn="seqno";
					String alabel="#";
					String labeltag=BeanInput.parseSpanTag(alabel,abn+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
					labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(alabel,abn+"_headerlabel")+LF);
					buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
					totalcol++;
				}
				
				boolean orderFlag=false;
				
				// column headers
				int jsz1=scrvec.size();
				for (int j=0;j<jsz1;j++) {
					Hashtable rowhat=(Hashtable)scrvec.elementAt(j);
					
					if (rowhat==null) continue;
					
					Vector rowvec=(Vector)rowhat.get("input");
					
					String order=(String)rowhat.get("order");
					if (order!=null && order.trim().equals("true")) orderFlag=true;
					
					if (rowvec==null) continue;

					String showcol=(String)rowhat.get("show");
					if (showcol!=null && showcol.equalsIgnoreCase("false")) continue;

					String hiding=(String)rowhat.get("hidden");
					boolean hflag=(hiding!=null && hiding.equalsIgnoreCase("true")) ? true:false;
					
					// a grouped row puts all its inputs under one header cell
					String grouping=(String)rowhat.get("grouping");
					boolean gflag=(grouping==null || !grouping.equalsIgnoreCase("false")) ? true:false;
					
					if (gflag && !hflag) {
						buf6.append("\t<th class=\""+thclass+"\">");
					}
					
					boolean bflag=false;
					
					int ksz=rowvec.size();
					for (int k=0;k<ksz;k++) {
						Hashtable inhat=(Hashtable)rowvec.elementAt(k);
						
						String xmltag=(String)inhat.get("XMLTAG");
						if (xmltag!=null && xmltag.equals("bypass")) continue;
						
						BeanInput inf=new BeanInput(inhat);
						if (inf==null) continue;
						
						String hide=(String)inf.get("hidden");
						if (hide!=null && hide.equalsIgnoreCase("true")) {
							bflag=true;
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						
						String showing=(String)inf.get("show");
						if (showing!=null && showing.equalsIgnoreCase("false")) {
							continue;
						}
						
						// no header for plain html items or fields already listed
						int type=inf.getActionType();
						if (type==99 || fnamehat.get(inf.getName())!=null) {
							fnamehat.put(inf.getName(),inf.getName());
							continue;
						}
						
						String label=inf.getLabel();
						
						String htitle=(String)inf.get("title");
						if (htitle!=null && !htitle.trim().equals("")) {
							label=htitle;
						} else if ((label==null || label.trim().equals("")) && inf.get("caption")!=null) {
							label=inf.get("caption");
						}
						
						String fieldset=(String)rowhat.get("fieldset");
						if (fieldset!=null && !fieldset.trim().equals("")) label=fieldset;
						
						// sortable column: header links back with the sort field
						if (order!=null && order.trim().equals("true")) {
							if (!gflag) {
								buf6.append("\t<th class=\""+thclass+"\">");
							}
							
							buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
							if (chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");

							String labeltag=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append("\">"+labeltag+"</a>");
							
							if (!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}

							bflag=true;
							showFields.addElement(inf);
						} else {
							if (!gflag) {
								buf6.append("\t<th class=\""+thclass+"\">");
							}
							
							String labeltag=BeanInput.parseSpanTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
							labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
							buf6.append(labeltag);
							
							if (!gflag) {
								buf6.append("</th>"+LF);
								totalcol++;
							}
							
							bflag=true;
							showFields.addElement(inf);
						}
						
						fnamehat.put(inf.getName(),inf.getName());
					}
					
					if (!bflag) buf6.append("&nbsp;");
					if (gflag && !hflag) {
						buf6.append("</th>"+LF);
						totalcol++;
					}
				}
				
				buf6.append("<%"+LF);
				pid=30000;
				buf6.append("//#you've got a way to add header"+LF);
				buf6.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf6.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf6.append("//#("+pid+") programmer code end;"+LF);
				buf6.append("%>"+LF);
				
				
				buf6.append("</tr>"+LF);
				
				// with default rows the header is written before the record loop
				if (defrows>0) {
					buf2.append(buf6.toString());
				}
				
				buf2.append("<%"+LF);
				buf2.append("{"+LF);
				pid=40000;
				buf2.append("//#initialize code begin standing still"+LF);
				buf2.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("//#("+pid+") programmer code end;"+LF);
								
				if (defrows>0) buf2.append("int fsLines = 0;"+LF);
								
				String belement="elements";
				String bvar="fsElements";
				if (tagName.equals("master")) {
					belement="masters";
					bvar="fsMasters";
				}
				buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
				buf2.append("if("+bvar+"!=null) { "+LF);
				pid=50000;
				buf2.append("\t//#assign value to variables what took you so long?"+LF);
				buf2.append("\t//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf2.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf2.append("\t//#("+pid+") programmer code end;"+LF);
				
				if (orderFlag) {
					buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
					buf2.append("\tif(fsSorter!=null) {"+LF);
					pid=55000;
					buf2.append("\t\t//#sorting that what friends are for"+LF);
					buf2.append("\t\t//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf2.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf2.append("\t\t//#("+pid+") programmer code end;"+LF);
					buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);
					if (chapter>0) {
						buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
					}
					buf2.append("\t}"+LF);
				}
				
				if (defrows<=0) {
					buf2.append("%>"+LF);
					buf2.append(buf6.toString());
					buf2.append("<%"+LF);
					
					buf2.append("\tint fsLines = 0;"+LF);
				}
				
				if (chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\tint fsRows = 0;"+LF);
				buf2.append("\tString fsRowclass = \"\";"+LF);
				
				buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
				
				String abean="fs"+getDetailBean();
				buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
				if (chapter>0 || (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\t\tfsRows++;"+LF);
				if (chapter>0) {
					// skip rows outside the current page
					buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {"+LF);
					buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
					buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
					buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
					buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
					buf2.append("\t\t}"+LF);
				}

				buf2.append("\t\tif("+abean+"!=null) {"+LF);
				
				buf3.append("\t\t\tfsLines++;"+LF);
				
				buf3.append("\t\t\tfsRowclass = \"odd\";"+LF);
				
				buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);
				buf3.append("\t\t\tString fs_formname = \""+formname+"\"+fsLines;"+LF);
				
				pid=60000;
				buf3.append("\t\t\t//#increase instruction supreme"+LF);
				buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
				
				buf3.append("%>"+LF);
				
				buf8.append("<tr");
				if (rowclass!=null) {
					buf8.append(" class=\"");
					buf8.append("<%=fsRowclass%> ");
					buf8.append(rowclass);
					buf8.append("\"");
				}
				buf8.append(">"+LF);
				
				buf8.append("\t<form name=\"<%=fs_formname%>\" id=\"<%=fs_formname%>\" method=\"post\" action=\""+controller+"\"");
			
				if (target!=null && !target.trim().equals("")) {
					buf8.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
				}
				
				buf8.append(">"+LF);
				
				BeanInput hidden=new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode("edit");
				String actstr=hidden.parseInput();
				buf8.append("\t"+actstr+LF);
				hidden.setCode(null);
				
				if (activityFlag) {
					hidden.setName("fsActivity");
					actstr=hidden.parseInput("fsAccessor");
					buf8.append("\t"+actstr+LF);
				}
				
				if (chapter>0) {
					hidden.setName("fsChapter");
					hidden.setCode(chapter+"");
					actstr=hidden.parseInput();
					buf8.append("\t"+actstr+LF);
					
					hidden.setName("fsPage");
					hidden.setCode(null);
					actstr=hidden.parseInput("fsGlobal");
					buf8.append("\t"+actstr+LF);
					
					if (limit>0) {
						hidden.setName("fsLimit");
						hidden.setCode(limit+"");
						actstr=hidden.parseInput();
						buf8.append("\t"+actstr+LF);
					}
				}
				
				if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
					hidden.setName("fsTarget");
					hidden.setCode(((target!=null && !target.trim().equals("")) ? target:mainTarget));
					actstr=hidden.parseInput();
					buf8.append("\t"+actstr+LF);
				}
				
				if (seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
					buf8.append("\t<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
				}
				
				fnamehat.clear();
				
				// data cells of one record row
				int jsz2=scrvec.size();
				for (int j=0;j<jsz2;j++) {
					Hashtable rowhat=(Hashtable)scrvec.elementAt(j);
					if (rowhat==null) continue;
					
					Vector rowvec=(Vector)rowhat.get("input");
					if (rowvec==null) continue;

					String showcol=(String)rowhat.get("show");
					
					String grouping=(String)rowhat.get("grouping");
					boolean gflag=(grouping==null || !grouping.equalsIgnoreCase("false")) ? true:false;
					
					String colclass=(String)rowhat.get("dcolclass");
					if (colclass==null) colclass=getDefault("columnclass");
					
					String ialign=(String)rowhat.get("itemalign");
					StringBuffer abuf=new StringBuffer();
					
					boolean hideflag=false;
					
					int ksz=rowvec.size();
					for (int k=0;k<ksz;k++) {
						Hashtable inhat=(Hashtable)rowvec.elementAt(k);
						String xmltag=(String)inhat.get("XMLTAG");
						if (xmltag!=null && xmltag.equals("bypass")) continue;

						BeanInput inf=new BeanInput(inhat);
						if (inf==null) continue;

						hideflag=false;
						String hide=(String)inf.get("hidden");
						if (hide!=null && hide.equalsIgnoreCase("true")) {
							hideflag=true;
							BeanInput hinput=new BeanInput();
							hinput.setTag("hidden");
							hinput.setType("string");
							hinput.setName(inf.getName());
							String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
							buf2.append("\t\t\t"+bstr+LF);
							String code="<%=fs_"+inf.getName()+"%>";
							hinput.setCode(code);
							String astr=hinput.parseInput();
							abuf.append("\t"+astr+LF);
						} else {
							boolean display=true;
								
							String showing=(String)inf.get("show");
							if (showing!=null && showing.equalsIgnoreCase("false")) {
								display=false;
							}
							
							int type=inf.getActionType();
							
							if (type==99) {
								String instr=inf.parseInput();
								if (showcol!=null && showcol.equalsIgnoreCase("false")) continue;
								if (display) abuf.append("\t\t"+instr+LF);
							}
							
							String code="";
							String astr="";
							String instr="";
							
							if (type==98) {
								if (fnamehat.get(inf.getName())!=null) continue;
								String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
								buf2.append("\t\t\t"+bstr+LF);
								code="<%=fs_"+inf.getName()+"%>";
								
								astr=inf.parseInput(null,true);
								buf1.append("\t"+astr+LF);
								
								inf.setCode(code);
								instr=inf.parseInput(null,true);
								if (showcol!=null && showcol.equalsIgnoreCase("false")) {
									buf8.append("\t"+instr+LF);
								} else {
									abuf.append("\t\t"+instr+LF);
									if (display) abuf.append("\t\t"+code+LF);
								}
								
							} else if (type==97) {
								if (fnamehat.get(inf.getName())!=null) continue;
								hidden.setName(inf.getName());
								hidden.setTag("hidden");
								hidden.setCode(null);
								
								astr=hidden.parseInput();
								buf1.append("\t"+astr+LF);
								
								String bstr="String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
								buf2.append("\t\t\t"+bstr+LF);
								code="<%=fs_"+inf.getName()+"%>";

								String lbname=(String)inf.get("labelname");
								if (lbname!=null) {
									buf2.append("\t\t\tString fs_"+lbname+" = fs_"+inf.getName()+";"+LF);
								}
								
								hidden.setCode(code);
								instr=hidden.parseInput();
								
								// a hidden column keeps only the hidden input
								if (showcol!=null && showcol.equalsIgnoreCase("false")) {
									buf8.append("\t"+instr+LF);
									fnamehat.put(inf.getName(),inf.getName());
									continue;
								}
								
								abuf.append("\t\t"+instr+LF);
								
								if (display) {
									inf.setLabel(code);
									boolean required=inf.isRequired();
									inf.setRequired(false);
									if (inf.getTag().equals("checkbox")) {
										Hashtable bhat=new Hashtable();
										bhat.put("value",inf.get("value"));
										bhat.put("caption"," ");
										BeanInput box=new BeanInput(bhat);
										box.setName(inf.getName()+"_box");
										box.setTag(inf.getTag());
										box.setCode(code);
										instr=box.parseInput();
										
									} else if (inf.getAction()!=null && !inf.getAction().equals("")) {
										// submit the row form on click unless the input has its own handler
										String addonclick=(String)inhat.get("addonclick");
										if (addonclick==null) inhat.put("addonclick","if(onsubmit){onsubmit();}else{submit();}");
										instr=inf.parseAnchor(null,null,"_detlabel");
										
										if (addonclick==null) inhat.remove("addonclick");
										
									} else {
										lbname=(String)inf.get("labelname");
										if (lbname!=null) {
											lbname="<%=fs_"+lbname+"%>";
											inf.setLabel(lbname);
										}
										instr=inf.parseLabel(null,null,"_detlabel");
									}
									
									abuf.append("\t\t"+instr+LF);
									inf.setRequired(required);
								}
							}
						}
						
						fnamehat.put(inf.getName(),inf.getName());

						// ungrouped rows get one cell per input
						if (!gflag && !abuf.toString().equals("")) {
							if (!hideflag) {
								buf8.append("\t<td");
								if (colclass!=null) {
									buf8.append(" class=\"");
									buf8.append(colclass);
									buf8.append("\"");
								}
								if (ialign!=null) buf8.append(" align=\""+ialign+"\"");
								buf8.append(">"+LF);
								buf8.append(abuf.toString());
								buf8.append("\t</td>"+LF);
							} else {
								buf8.append(abuf.toString());
							}
							
							abuf=new StringBuffer();
						}
					}

					// grouped rows get one cell for all inputs
					if (gflag && !abuf.toString().equals("")) {
						if (!hideflag) {
							buf8.append("\t<td");
							if (colclass!=null) {
								buf8.append(" class=\"");
								buf8.append(colclass);
								buf8.append("\"");
							}
							if (ialign!=null) buf8.append(" align=\""+ialign+"\"");
							buf8.append(">"+LF);
							buf8.append(abuf.toString());
							buf8.append("\t</td>"+LF);
						} else {
							buf8.append(abuf.toString());
						}
					}
				}
				
				buf3.append(buf8.toString());
				buf3.append("<%"+LF);
				pid=70000;
				buf3.append("//#may it be any columns"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				
				buf3.append("\t</form>"+LF);
				buf3.append("</tr>"+LF);
				buf3.append("\t<%}%>"+LF);
				
				buf3.append("<%}%>"+LF);
				
				// fill up to the default row count, or to the chapter size when paging
				if (defrows>0) {
					int arows=defrows;
					if (chapter>0) {
						if (defrows>chapter || defrows<chapter) arows=chapter;
					}
					buf3.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+","+totalcol+")%>"+LF);
				}
				
				buf3.append("<%"+LF);
				pid=80000;
				buf3.append("//#even if you need more rows"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("%>"+LF);
				
				buf3.append("</tbody>"+LF);
				
				buf3.append("</td></tr>"+LF);
				buf3.append("</table>"+LF);
				
				if (grouper!=null && !grouper.trim().equals("")) {
					buf3.append("</fieldset>"+LF);
				}
				
				// page navigation form
				if (chapter>0) {
					buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
					buf3.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"fschaptertable\">"+LF);
					buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\">"+LF);
					buf3.append("\t<tr class=\"fschapterrow\"><td class=\"fschaptercolumn\">"+LF);
					buf3.append("\t<center>"+LF);
					
					buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
					buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
					buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
					
					if ((target!=null && !target.trim().equals("")) || (mainTarget!=null && !mainTarget.trim().equals(""))) {
						String atarget=((target!=null && !target.trim().equals("")) ? target:mainTarget);
						buf3.append("\t\t<input type=\"hidden\" name=\"fsTarget\" value=\""+atarget+"\"></input>"+LF);
					}
					
					if (activityFlag) {
						hidden.setCode(null);
						hidden.setName("fsActivity");
						actstr=hidden.parseInput("fsAccessor");
						buf3.append("\t\t"+actstr+LF);
					}
					
					if (limit>0) {
						buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
						
						buf3.append("<%=PageUtility.createPageWithLimit(fsGlobal,fsRows)%>"+LF);
					} else {
						buf3.append("<%=PageUtility.createPageWithNoLimit(fsGlobal,fsRows)%>"+LF);
					}
					
					buf3.append("\t</center>"+LF);
					buf3.append("\t</td></tr>"+LF);
					buf3.append("\t</form>"+LF);
					buf3.append("</table>"+LF);
					buf3.append("<%}%>"+LF);
				}
				
				buf3.append("<%"+LF);
				pid=90000;
				buf3.append("//#any suggestion when it's over"+LF);
				buf3.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf3.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf3.append("//#("+pid+") programmer code end;"+LF);
				buf3.append("}");
				// branch taken when there are no records
				if (defrows>0) {
					int arows=defrows;
					if (chapter>0) {
						if (defrows>chapter || defrows<chapter) arows=chapter;
					}
					buf3.append(" else {%>"+LF);
					
					buf3.append("<%=PageUtility.createDefaultLines(1,"+arows+","+totalcol+")%>"+LF);
					buf3.append("</tbody>"+LF);
					buf3.append("</td></tr>"+LF);
					buf3.append("</table>"+LF);
					
					if (grouper!=null && !grouper.trim().equals("")) {
						buf3.append("</fieldset>"+LF);
					}
					
					buf3.append("<%"+LF);
					pid=100000;
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					
					buf3.append("}");
				} else {
					buf3.append(" else {"+LF);
					
					pid=100000;
					buf3.append("//#what would you like to do when you say nothing at all"+LF);
					buf3.append("//#("+pid+") programmer code begin;"+LF);
					if (pidhat!=null) {
						StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
						if (pbuf!=null) buf3.append(pbuf.toString());
						pidhat.remove(pid+"");
					}
					buf3.append("//#("+pid+") programmer code end;"+LF);
					
					buf3.append("}");
				}
				buf3.append("}");
				buf3.append("%>"+LF);
				
				pid=20000;
				buf1.append("<%"+LF);
				buf1.append("//#any action command controller right here waiting"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				
				buf1.append(" </form>"+LF);
				buf1.append("</table>"+LF);
				
				pid=110000;
				buf1.append("<%"+LF);
				buf1.append("//#try to control this form yourself"+LF);
				buf1.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf1.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf1.append("//#("+pid+") programmer code end;"+LF);
				buf1.append("%>"+LF);
				
				pid=10000;
				buf.append("<%"+LF);
				buf.append("//#header awaiting we've got it going on"+LF);
				buf.append("//#("+pid+") programmer code begin;"+LF);
				if (pidhat!=null) {
					StringBuffer pbuf=(StringBuffer)pidhat.get(pid+"");
					if (pbuf!=null) buf.append(pbuf.toString());
					pidhat.remove(pid+"");
				}
				buf.append("//#("+pid+") programmer code end;"+LF);
				buf.append("%>"+LF);
				
				if (iflag) buf.append(buf1.toString());
				
				if (atype!=null) {
					if (atype.equals("enquiry")) {
						buf.append(qbuf.toString());
						
						return buf;
					}
				}
				
				buf.append(buf2.toString());
				
				buf.append(buf3.toString());
			} else {
				buf=generateDetailScreenFromBean(pidhat,scrhat,tagName,addonbuf1,activityFlag,labelbuf);
			}
		}
		
		return buf;
	}

    
    protected StringBuffer generateDetailScreenFromBean(Hashtable pidhat, Hashtable scrhat, String tagName, StringBuffer addonbuf1,
        boolean activityFlag, StringBuffer labelbuf) {
        if(scrhat == null) return null;
        System.out.println("generate detail screen from bean for "+tagName+" ...");
        formName = null;
        StringBuffer buf = null;
        //create form detail
        String beanName = (String)scrhat.get("bean");
        if(beanName!=null) {
            int pid = 10000;
            int i = 0;
            String formname = (String)scrhat.get("name");
            if(formname==null||formname.equals("")) formname = "detform"+(i+1);
            formName = formname;
            chapter = 0;
            limit = 0;
            try {
                chapter = Integer.parseInt((String)scrhat.get("chapter"));
            } catch(Exception ex) {}
            try {
                limit = Integer.parseInt((String)scrhat.get("limit"));
            } catch(Exception ex) {}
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
                    if(tw==null||tw.equals("")) tbuf.append(",0");
                    tbuf.append(","+th);
                }
                tbuf.append(")");
            }
            String controller = (String)scrhat.get("controller");
            if(controller==null||controller.trim().equals("")) {
                controller = getProgramName()+"_dc.jsp";
            }
            String defmode = (String)scrhat.get("defaultmode");
            if(defmode==null||defmode.trim().equals("")) defmode = "add";
            String addon = (String)scrhat.get("addontable");
            int defrows = 0;
            try {
                defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
            } catch(Exception ex) {}
            int totalcol = 0;
            try {
                //create instance
                Class cls = Class.forName(getPackage()+"."+beanName);
                if(cls!=null) {
                    Object object = cls.newInstance();
                    if(object instanceof BeanSchemaInterface) {
                        BeanSchemaInterface scm = (BeanSchemaInterface)object;
                        //create view to dislay result
                        ResultSetMetaData met = scm.getMetaData();
                        //create insert
                        buf = new StringBuffer();
                        StringBuffer buf1 = new StringBuffer();
                        String insert = (String)scrhat.get("insert");
                        String insclass = (String)scrhat.get("insertclass");
                        String instclass = (String)scrhat.get("instableclass");
                        String insrclass = (String)scrhat.get("insrowclass");
                        String inscclass = (String)scrhat.get("inscolclass");
                        if(instclass==null) instclass = "instableclass";
                        if(insrclass==null) insrclass = "insrowclass";
                        if(inscclass==null) inscclass = "inscolclass";
                        BeanInput hidden = new BeanInput("fsAction");
                        hidden.setTag("hidden");
                        hidden.setType("string");
                        String insformname = "fs_"+formname;
                        if(insert!=null&&!insert.equals("")) {
                            //begin print form
                            buf.append("<table cellspacing=\"0\"");
                            if(instclass!=null) buf.append(" class=\""+instclass+"\"");
                            buf.append(">"+LF);
                            buf.append("\t<form name=\""+insformname+"\" method=\"post\" action=\""+controller+"\"");
                            if(target!=null&&!target.trim().equals("")) {
                                buf.append(" target=\""+target+"\" onsubmit=\""+tbuf.toString()+"\"");
                            }
                            buf.append(">"+LF);
                            //action mode flag
                            hidden.setCode(defmode);
                            String actstr = hidden.parseInput();
                            buf.append("\t\t"+actstr+LF);
                            if(activityFlag) {
                                hidden.setName("fsActivity");
                                actstr = hidden.parseInput("fsAccessor");
                                buf.append("\t\t"+actstr+LF);
                            }
                            if(chapter>0) {
                                hidden.setName("fsChapter");
                                hidden.setCode(chapter+"");
                                actstr = hidden.parseInput();
                                buf.append("\t\t"+actstr+LF);
                                hidden.setName("fsPage");
                                hidden.setCode(null);
                                actstr = hidden.parseInput("fsGlobal");
                                buf.append("\t\t"+actstr+LF);
                                if(limit>0) {
                                    hidden.setName("fsLimit");
                                    hidden.setCode(limit+"");
                                    actstr = hidden.parseInput();
                                    buf.append("\t\t"+actstr+LF);
                                }
                            }
                            if(target!=null&&!target.trim().equals("")) {
                                hidden.setName("fsTarget");
                                hidden.setCode(target);
                                actstr = hidden.parseInput();
                                buf.append("\t\t"+actstr+LF);
                            }
                            Hashtable bhat1 = new Hashtable();
                            bhat1.put("name","insertButton");
                            bhat1.put("type","submit");
                            bhat1.put("label",insert);
                            bhat1.put("action",defmode);
                            if(insclass!=null) bhat1.put("class",insclass);
                            BeanInput btn1 = new BeanInput(bhat1);
                            buf.append("\t<tr");
                            if(insrclass!=null) buf.append(" class=\""+insrclass+"\"");
                            buf.append(">"+LF);
                            buf.append("\t\t<td");
                            if(inscclass!=null) buf.append(" class=\""+inscclass+"\"");
                            buf.append(">"+LF);
                            buf.append("\t\t\t"+btn1.parseInput()+LF);
                            buf.append("\t\t</td>"+LF);
                            buf.append("\t</tr>"+LF);
                            pid = 20000;
                            //It is about the time that insert command to go
                            buf.append("<%"+LF);
                            buf.append("//#any action command controller right here waiting"+LF);
                            buf.append("//#("+pid+") programmer code begin;"+LF);
                            if(pidhat!=null) {	
                                StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                                if(pbuf!=null) buf.append(pbuf.toString());
                                pidhat.remove(pid+"");
                            }
                            buf.append("//#("+pid+") programmer code end;"+LF);
                            buf.append("%>"+LF);
                            //end print form
                            buf.append("\t</form>"+LF);
                            buf.append("</table>"+LF);
                        }
                        //begin print table
                        buf1.append("<table id=\"fsDetailTable");
                        buf1.append((i+1));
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
                        //print header
                        buf1.append("<tbody id=\"fsDetailTableBody");
                        buf1.append((i+1));
                        buf1.append("\">"+LF);
                        buf1.append("<tr");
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
                        if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
                            buf1.append("\t<th>#</th>"+LF);
                            totalcol++;
                        }
                        int ksz = met.getColumnCount();
                        for(int k=0; k<ksz; k++) {
                            String label = met.getColumnLabel(k+1);
                            if(label==null) label = "";
                            buf1.append("\t<th>");
                            buf1.append(label);
                            buf1.append("\t&nbsp;</th>"+LF);
                            totalcol++;
                        }
                        buf1.append("<%"+LF);
                        pid = 30000;
                        buf1.append("//#you've got a way to add header"+LF);	
                        buf1.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf1.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf1.append("//#("+pid+") programmer code end;"+LF);
                        buf1.append("%>"+LF);
                        buf1.append("</tr>"+LF);
                        pid = 10000;
                        //It is about the time that instruction to go
                        buf.append("<%"+LF);
                        buf.append("//#header awaiting we've got it going on"+LF);
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        if(defrows>0) buf.append(buf1.toString());
                        buf.append("<%"+LF);
                        buf.append("{"+LF);
                        pid = 40000;
                        buf.append("//#initialize code begin standing still"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        if(defrows>0) {
                            //declare local variable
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
                        //scriplet command
                        pid = 50000;
                        buf.append("\t//#assign value to variables what took you so long?"+LF);
                        buf.append("\t//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("\t//#("+pid+") programmer code end;"+LF);
                        if(defrows<=0) {
                            buf.append("%>"+LF);
                            buf.append(buf1.toString());
                            buf.append("<%"+LF);
                            buf.append("	int fsLines = 0;"+LF);
                        }
                        if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
                            buf.append("	int fsRows = 0;"+LF);
                        }
                        //declare row class variable
                        buf.append("	String fsRowclass = \"\";"+LF);
                        buf.append("	for(;"+bvar+".hasMoreElements();) {"+LF);
                        String abean = "fs"+beanName;
                        buf.append("		"+getPackage()+"."+beanName+" "+abean+" = ("+getPackage()+"."+beanName+")"+bvar+".nextElement();"+LF);
                        if(chapter>0||(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true"))) {
                            buf.append("		fsRows++;"+LF);
                        }
                        if(chapter>0) {
                            //chapter support	
                            buf.append("		if(fsGlobal.getFsChapter()>0) {"+LF);
                            buf.append("			int fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
                            buf.append("			int fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
                            buf.append("			if(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
                            buf.append("			if((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
                            buf.append("		}"+LF);
                        }
                        buf.append("		if("+abean+"!=null) {"+LF);
                        buf.append("			fsLines++;"+LF);
                        //alternate row class
                        buf.append("			fsRowclass = \"odd\";"+LF);
                        buf.append("			if((fsLines%2)==0) fsRowclass = \"event\";"+LF);
                        //scriplet command
                        pid = 60000;
                        buf.append("			//#increase instruction supreme"+LF);
                        buf.append("			//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("			//#("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        buf.append("<tr");
			if(rowclass!=null) {
                             buf.append(" class=\"");
                             buf.append("<%=fsRowclass%> ");
                             buf.append(rowclass);
                             buf.append("\"");
                        }
                        buf.append(">"+LF);
                        buf.append("	<form name=\""+formname+"\" method=\"post\"");
                        if(controller!=null&&!controller.trim().equals("")) {
                            buf.append(" action=\""+controller+"\"");
                        }
                        buf.append(">"+LF);
                        //action mode flag
                        hidden = new BeanInput("fsAction");
                        hidden.setTag("hidden");
                        hidden.setType("string");
                        hidden.setCode("edit");
                        String actstr = hidden.parseInput();
                        buf.append("	"+actstr+LF);
                        if(activityFlag) {
                            hidden.setName("fsActivity");
                            actstr = hidden.parseInput("fsAccessor");
                            buf.append("	"+actstr+LF);
                        }
                        if(chapter>0) {
                            hidden.setName("fsChapter");
                            hidden.setCode(chapter+"");
                            actstr = hidden.parseInput();
                            buf.append("	"+actstr+LF);
                            hidden.setName("fsPage");
                            hidden.setCode(null);
                            actstr = hidden.parseInput("fsGlobal");
                            buf.append("	"+actstr+LF);
                            if(limit>0) {
                                hidden.setName("fsLimit");
                                hidden.setCode(limit+"");
                                actstr = hidden.parseInput();
                                buf.append("	"+actstr+LF);
                            }
                        }
                        if(target!=null&&!target.trim().equals("")) {
                            hidden.setName("fsTarget");
                            hidden.setCode(target);
                            actstr = hidden.parseInput();
                            buf.append("		"+actstr+LF);
                        }
                        if(seqnoflag!=null&&seqnoflag.equalsIgnoreCase("true")) {
                            buf.append("	<td class=\"seqnoclass\"><%=fsRows%></td>"+LF);
                        }
                        String colclass = (String)scrhat.get("colclass");
                        if(colclass==null) colclass = getDefault("columnclass");
                        int ksz1 = met.getColumnCount();
                        for(int k=0; k<ksz1; k++) {
                            String colname = met.getColumnName(k+1);
                            buf.append("	<td");
                            if(colclass!=null) {
                                buf.append(" class=\"");
                                buf.append(colclass);
                                buf.append("\"");
                            }
                            buf.append(">"+LF);
                            //detail command
                            BeanInput inf = new BeanInput(colname);
                            inf.setName(colname);
                            inf.setTag("hidden");
                            String code = "<%="+abean+".getFieldByName(\""+colname+"\").asUnicode()%>";
                            inf.setCode(code);
                            String instr = inf.parseInput();
                            buf.append("		"+instr+LF);
                            inf.setLabel(code);
                            instr = inf.parseLabel(null,null,"_detlabel");
                            buf.append("		"+instr+LF);
                            buf.append("	</td>"+LF);
                        }
                        if(controller!=null&&!controller.trim().equals("")) {
                            //command button
                            String editcls = (String)scrhat.get("editclass");
                            Hashtable bhat1 = new Hashtable();
                            bhat1.put("name","edit");
                            bhat1.put("type","submit");
                            bhat1.put("label","EDIT");
                            bhat1.put("action","view");
                            if(editcls!=null) bhat1.put("class",editcls);
                            BeanInput btn1 = new BeanInput(bhat1);
                            Hashtable bhat2 = new Hashtable();
                            bhat2.put("name","delete");
                            bhat2.put("type","submit");
                            bhat2.put("label","DELETE");
                            bhat2.put("action","delete");
                            String delcls = (String)scrhat.get("delclass");
                            if(delcls!=null) bhat2.put("class",delcls);
                            BeanInput btn2 = new BeanInput(bhat2);
                            buf.append("	<td>"+LF);
                            buf.append("		"+btn1.parseInput()+LF);
                            buf.append("	</td>"+LF);
                            buf.append("	<td>"+LF);
                            buf.append("		"+btn2.parseInput()+LF);
                            buf.append("	</td>"+LF);
                        }
                        buf.append("	</form>"+LF);
                        buf.append("</tr>"+LF);
                        buf.append("	<%}%>"+LF);
                        buf.append("<%}%>"+LF);
                        if(defrows>0) {
                            int arows = defrows;
                            if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter; //defaults limitation
                            buf.append("<%=PageUtility.createDefaultLines(fsLines+1,"+arows+","+totalcol+")%>"+LF);
                        }
                        //scriplet command
                        pid = 70000;
                        buf.append("<%"+LF);
                        buf.append("//#may it be any columns"+LF);
                        buf.append("//("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        buf.append("<%"+LF);
                        pid = 80000;
                        buf.append("//#even if you need more rows"+LF);
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        buf.append("%>"+LF);
                        buf.append("</tbody>"+LF);
                        buf.append("</table>"+LF);
                        //chapter section
                        if(chapter>0) {
                            buf.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
                            buf.append("<center>"+LF);
                            buf.append("	<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\">"+LF);
                            buf.append("		<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
                            buf.append("		<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
                            buf.append("		<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
                            if(limit>0) {
                                buf.append("		<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
                                buf.append("<%=PageUtility.createPageWithLimit(fsGlobal,fsRows)%>"+LF);
                            }else {
                                buf.append("<%=PageUtility.createPageWithNoLimit(fsGlobal,fsRows)%>"+LF);
                            }
                            buf.append("	</form>"+LF);
                            buf.append("</center>"+LF);
                            buf.append("<%}%>"+LF);
                        }
                        buf.append("<%"+LF);
                        pid = 90000;
                        buf.append("//#any suggestion when it's over"+LF);
                        buf.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {	
                            StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                            if(pbuf!=null) buf.append(pbuf.toString());
                            pidhat.remove(pid+"");
                        }
                        buf.append("//#("+pid+") programmer code end;"+LF);
                        buf.append("}");

                        if(defrows>0) {
                            int arows = defrows;
                            if(chapter>0&&(defrows>chapter||defrows<chapter)) arows = chapter;
                            buf.append(" else {%>"+LF);
                            buf.append("<%=PageUtility.createDefaultLines(1,"+arows+","+totalcol+")%>"+LF);
                            buf.append("</tbody>"+LF);
                            buf.append("</table>"+LF);
                            buf.append("<%"+LF);
                            pid = 100000;
                            buf.append("//#what would you like to do when you say nothing at all"+LF);
                            buf.append("//#("+pid+") programmer code begin;"+LF);
                            if(pidhat!=null) {	
                                StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                                if(pbuf!=null) buf.append(pbuf.toString());
                                pidhat.remove(pid+"");
                            }
                            buf.append("//#("+pid+") programmer code end;"+LF);
                            buf.append("}");
                        }else {
                            buf.append(" else {"+LF);
                            pid = 100000;
                            buf.append("//#what would you like to do when you say nothing at all"+LF);
                            buf.append("//#("+pid+") programmer code begin;"+LF);
                            if(pidhat!=null) {	
                                StringBuffer pbuf = (StringBuffer)pidhat.get(pid+"");
                                if(pbuf!=null) buf.append(pbuf.toString());
                                pidhat.remove(pid+"");
                            }
                            buf.append("//#("+pid+") programmer code end;"+LF);
                            buf.append("}");
                        }

                        buf.append("}"+LF);//close the outer block
                        buf.append("%>"+LF);
                        return buf;
                    }
                }
            }catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        return buf;
    }

	
	/**
	 * Builds the data grid markup of an enquiry screen from the first entry of the screen list.
	 */
	protected StringBuffer generateEnquiryScreen(final Vector scrlist, final String mainBeanName, final String tagName, final String mainPage) {		
		if (scrlist == null) {
			return null;
		}
		StringBuffer buf = null; 
		
		int chapter = 0;
		if (scrlist.size()>0) {
			System.out.println("generate enquiry screen ... " + tagName);
			Hashtable fnamehat = new Hashtable();
			int i = 0;
			Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
			if (scrhat == null) {
				return buf;
			}
			Vector scrvec = (Vector) scrhat.get(tagName);
			if (scrvec == null) {
				return buf;
			}				
			try {
				chapter = Integer.parseInt((String) scrhat.get("chapter"));
			} catch (Exception e) {}
			
			buf = new StringBuffer();
							
			if (scrvec.size()>0) {
				buf.append("<fs:datagrid name=\"fsDetailTable" + (i+1)+"\"");

				//Added CellSpacing
				buf.append(" cellSpacing=\"0\"");

				String tclass = (String) scrhat.get("detclass");										
				if (tclass == null) {
					tclass = (String) scrhat.get("class");
				}
				if (tclass == null) {
					tclass = getDefault("detailtableclass");
				}
				if (tclass != null) {
					buf.append(" styleClass=\"" + tclass + "\"");
				}

				buf.append(" var=\"fs" + mainBeanName + "\" items=\"${" + mainBeanName + "}\"");
				buf.append(" requestPath=\"" + mainPage + "\">" + LF);
				buf.append("\t<header show=\"true\"");
				
				String headclass = (String) scrhat.get("headclass");
				String rowclass = (String) scrhat.get("rowclass");
				if (rowclass == null) {
					rowclass = Creator.getDefault("rowclass");
				}
				if (headclass == null) {
					headclass = rowclass;
				}
				if (headclass != null) {
					buf.append(" styleClass=\"" + headclass + "\"");
				}
									
				buf.append("/>"+LF);
				buf.append("\t<columns>"+LF);
			

				int jsz = scrvec.size();
				for (int j=0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
					if (rowhat != null) {
						
						String rxmltag = (String) rowhat.get("XMLTAG");
						if (rxmltag != null && rxmltag.equals("bypass")) {
							String xmlbypass = (String) rowhat.get("XMLBYPASS");
							if (xmlbypass != null) {
								buf.append(xmlbypass + LF);
							}
						}							
						
						Vector rowvec = (Vector) rowhat.get("input");
						if (rowvec != null) {
							String lclass = (String) rowhat.get("labelcolclass");
							if (lclass == null) {
								lclass = "detheader";
							}
							String iclass = (String) rowhat.get("inputcolclass");
							if (iclass == null) {
								iclass = "cclass";
							}
							
							String ialign = (String) rowhat.get("itemalign");
							String order = (String) rowhat.get("order");

							StringBuffer buf1 = new StringBuffer();
							int ksz = rowvec.size();


							for(int k=0;k<ksz;k++) {
								Hashtable inhat = (Hashtable) rowvec.elementAt(k);
								
								String xmltag = (String) inhat.get("XMLTAG");
								if (xmltag != null && xmltag.equals("bypass")) {
									String xmlbypass = (String) inhat.get("XMLBYPASS");
									if (xmlbypass != null) {
										buf1.append(xmlbypass + LF);
									}
								} else {
								
									BeanInput inf = new BeanInput(inhat);
									if (inf == null) {
										continue;
									}										
									
									String showing = inf.get("show");	
									if (showing != null && showing.equalsIgnoreCase("false")) {
										continue;
									}
									// action type 99 is not shown as a column
									if (inf.getActionType() == 99) {
										continue;
									}
									if (fnamehat.get(inf.getName()) != null) {
										continue;
									}
									
									String fieldset = (String) rowhat.get("fieldset");
									if (fieldset != null && !fieldset.trim().equals("")) {
										buf1.append("\t\t\t<header value=\"" + fieldset + "\" ");
										buf1.append("styleClass=\"" + lclass + "\"/>" + LF);
										buf1.append("\t\t\t<item value=\"" + inf.getName() + "\" ");
										if (ialign != null) {
											buf1.append("hAlign=\"" + ialign + "\" ");
										}
										buf1.append("styleClass=\"" + iclass + "\"/>" + LF);
									} else {
										buf1.append("\t\t\t<header value=\"" + inf.getLabel() + "\" ");
										buf1.append("styleClass=\"" + lclass + "\"/>" + LF);
									
										buf1.append("\t\t\t<item value=\"" + inf.getName() + "\" ");
									
										if (ialign != null) {
											buf1.append("hAlign=\"" + ialign + "\" ");
										}
										buf1.append("styleClass=\"" + iclass + "\"/>" + LF);
									}
								}
							}//k
							
							if (!buf1.toString().equals("")) {
								buf.append("\t\t<column");
								
								if ( order != null) {
									buf.append(" order=\"" + order + "\"");
								}

								buf.append(">" + LF);
								
								buf.append(buf1.toString());
								buf.append("\t\t</column>" + LF);
							}
							
						}//if rowvec
					}//if rowhat
				}//j
				buf.append("\t</columns>"+LF);
				
				buf.append("\t<rows");
				if (rowclass != null) {
					buf.append(" styleClass=\"" + rowclass + "\"");
				}
				buf.append("/>" + LF);
				
				buf.append("\t<paging nextUrlVar=\"next\" previousUrlVar=\"previous\"");
				if (chapter>0) {
					buf.append(" size=\"" + chapter + "\"");
				}
				buf.append("/>" + LF);
				
				buf.append("\t<footer styleClass=\"footerClass\" show=\"false\"/>" + LF);
				
				buf.append("\t<data>"+LF);
				buf.append("\t\t<%=fs" + mainBeanName + ".toXMLData()%>"+LF);
				buf.append("\t</data>" + LF);
				buf.append("</fs:datagrid>" + LF);		

				return buf;
			}//if scrvec
		}
		return buf;
	}

	
	protected StringBuffer generateExecutiveScreen(Vector scrlist, String progName,
		String beanName, String tagName,
		String defaultMode, Vector flist, StringBuffer fnmap, StringBuffer labelbuf) throws Exception {
		if(scrlist == null) return null;
		formName = null;
		boolean isTag = isTag();
		StringBuffer buf = null;
		if(scrlist.size() > 0) {
			System.out.println("generate control screen ...");
			int i=0;
			Hashtable scrhat = (Hashtable)scrlist.elementAt(i);
			if(scrhat == null) return buf;
			setDetailTitle((String)scrhat.get("title"));
			Vector scrvec = (Vector)scrhat.get("control");
			if(scrvec == null) return buf;
			String formname = (String)scrhat.get("name");
			if(formname == null || formname.equals("")) {
				formname = new StringBuilder("ctrlform").append(i+1).toString();
			}
			formName = formname;
			buf = new StringBuffer();
			
			if(scrvec.size() > 0) {
				buf.append("<table id=\"fsCtrlTable");
				buf.append(i+1);
				buf.append("\"");
				String tclass = (String)scrhat.get("class");
				if(tclass == null) {
					tclass = getDefault("tableclass");
				}
				if(tclass != null) {
					buf.append(" class=\"");
					buf.append(tclass);
					buf.append("\"");
				}
				buf.append(" cellspacing=\"0\"");
				buf.append(new StringBuilder(">").append(LF).toString());
				buf.append(new StringBuilder("<form name=\"").append(formname).append("\" method=\"post\" action=\"").append(progName).append("\">").append(LF).toString());
				buf.append("<tbody id=\"fsCtrlTableBody");
				buf.append(i+1);
				buf.append(new StringBuilder("\">").append(LF).toString());
				BeanInput hidden = new BeanInput("fsAction");
				hidden.setTag("hidden");
				hidden.setType("string");
				hidden.setCode(defaultMode);
				String actstr = hidden.parseInput("fsGlobal");
				if(defaultMode != null) {
					actstr= hidden.parseInput();
				}
				hidden.setCode(null);
				buf.append(new StringBuilder("<tr>")
					.append("<td>")
					.append(actstr)
					.append("</td>")
					.append("</tr>")
					.append(LF).toString());
				int colcount=0,maxcount=0;
				int jsz = scrvec.size();
				for(int j=0;j<jsz;j++) {
					Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
					if(rowhat == null) continue;
					String rxmltag = (String)rowhat.get("XMLTAG");
					if(rxmltag != null && rxmltag.equals("bypass")) {
						String xmlbypass = (String)rowhat.get("XMLBYPASS");
						if(xmlbypass != null) buf.append(xmlbypass).append(LF);
					}
					Vector rowvec = (Vector)rowhat.get("input");
					Vector btnvec = (Vector)rowhat.get("button");
					if(rowvec == null && btnvec == null) continue;
					String colclass = (String)rowhat.get("colclass");
					if(colclass == null) {
						colclass = getDefault("inputcolclass");
					}
					String lclass,lbclass = (String)rowhat.get("labelcolclass");
					if(lbclass == null) {
						lbclass = getDefault("labelcolclass");
					}
					Hashtable lbhat = tokenString(lbclass);
					if(lbclass == null) lbclass = colclass;
					String iclass,inpclass = (String)rowhat.get("inputcolclass");
					if(inpclass == null) inpclass = colclass;
					Hashtable ichat = tokenString(inpclass);
					lclass = lbclass;
					iclass = inpclass;
					String ialign = (String)rowhat.get("inputalign");
					StringBuffer abuf = new StringBuffer();
					colcount = 0;
					if(rowvec != null) {
						int ksz = rowvec.size();
						for(int k=0;k<ksz;k++) {
							Hashtable inhat = (Hashtable)rowvec.elementAt(k);
							String xmltag = (String)inhat.get("XMLTAG");
							if(xmltag != null && xmltag.equals("bypass")) {
								String xmlbypass = (String)inhat.get("XMLBYPASS");
								if(xmlbypass != null) abuf.append(xmlbypass).append(LF);
								continue;
							}
							BeanInput inf = new BeanInput(inhat);
							if(lbhat != null) lclass = (String)lbhat.get(new StringBuilder().append(k).toString());
							if(lclass == null) lclass = lbclass;
							if(ichat != null) iclass = (String)ichat.get(new StringBuilder().append(k).toString());
							if(iclass == null) iclass = inpclass;
							if(inf != null) {
								int type = inf.getActionType();
								if(inf.getSQLType() != 0) flist.addElement(inf);
								String instr = inf.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
								if(instr != null) {
									if(type == 98) {
										if(inf.getLabel() != null) {
											colcount++;
											abuf.append("\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
											abuf.append(inf.getLabel());
											abuf.append("</td>").append(LF);
										}
										colcount++;
										abuf.append("\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
										if(ialign != null) {
											abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
										}
										abuf.append(">").append(LF);
										if(inf.isKey()) {
											hidden.setName(inf.getName());
											String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
											abuf.append("\t\t\t")
												.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
											abuf.append("\t\t\t")
												.append(astr)
												.append(LF);
											labelbuf.append("\t\t")
												.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
										} else {
											abuf.append("\t\t\t")
												.append(instr)
												.append(LF);
										}
										abuf.append("\t\t</td>").append(LF);
									} else if(type == 97) {
										if(isTag) {
											if(inf.getLabel() != null) {
												colcount++;
												abuf.append("\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
												abuf.append(inf.parseLabel());
												abuf.append("</td>").append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel())
													.append(LF);
											}
											colcount++;
											abuf.append("\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
											if(ialign != null) {
												abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
											}
											abuf.append(">").append(LF);
											if(inf.isActionTag()) {
												abuf.append("\t\t\t")
													.append(instr)
													.append(LF);
												String hotkey = (String)inhat.get("hotkey");
												if(hotkey != null) {
													fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
												}
											} else if(inf.isKey()) {
												hidden.setName(inf.getName());
												String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
												abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>")
													.append(LF);	
												abuf.append("\t\t\t\t")
													.append(instr)
													.append(LF);
												abuf.append("\t\t\t<%} else { %>")
													.append(LF);	
												abuf.append("\t\t\t\t")
													.append(astr)
													.append(LF);
												inhat.put("labelname",new StringBuilder(String.valueOf(inf.getName())).append("_inputlabel").toString());
												abuf.append("\t\t\t\t")
													.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
												inhat.remove("labelname");
												abuf.append("\t\t\t<%}%>")
													.append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
											} else {
												abuf.append("\t\t\t")
													.append(instr)
													.append(LF);
											}
											abuf.append("\t\t</td>").append(LF);
										}
									} else if(type == 99) {
										if(!tagName.equalsIgnoreCase("detail")) {
											colcount++;
											abuf.append("\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
											if(ialign != null) {
												abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
											}
											abuf.append(">").append(LF);
											abuf.append("\t\t\t")
												.append(instr)
												.append(LF);
											abuf.append("\t\t</td>").append(LF);
											String hotkey = (String)inhat.get("hotkey");
											if(hotkey != null) {
												fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
											}
										}
									}
								}
							}
						}
					}
					String rowclass = (String)rowhat.get("rowclass");
					if(rowclass == null) {
						rowclass = getDefault("rowclass");
					}
					if(!abuf.toString().equals("")) {
						buf.append("\t<tr").append(rowclass!=null?new StringBuilder(" class=\"").append(rowclass).append("\"").toString():"").append(">").append(LF);
						buf.append(abuf.toString());
						buf.append("\t</tr>").append(LF);
					}
					if(maxcount < colcount) maxcount = colcount;
					// buttons of the row go into a nested table spanning the widest row so far
					if(btnvec != null) {
						abuf = new StringBuffer();
						String btclass = (String)rowhat.get("class");
						String btrclass = (String)rowhat.get("subrowclass");
						ialign = (String)rowhat.get("inputalign");
						abuf.append("\t\t<td");
						if(maxcount > 0) {
							abuf.append(new StringBuilder(" colspan=\"").append(maxcount).append("\"").toString());
						}
						abuf.append(">").append(LF);
						abuf.append("\t\t<table");
						if(btclass != null) {
							abuf.append(new StringBuilder(" class=\"").append(btclass).append("\"").toString());
						}
						abuf.append(" cellspacing=\"0\"").append(">").append(LF);
						abuf.append("\t\t\t<tr");
						if(btrclass != null) {
							abuf.append(new StringBuilder(" class=\"").append(btrclass).append("\"").toString());
						}
						abuf.append(">").append(LF);
						int ksz = btnvec.size();
						for(int k=0;k<ksz;k++) {
							Hashtable inhat = (Hashtable)btnvec.elementAt(k);
							String xmltag = (String)inhat.get("XMLTAG");
							if(xmltag != null && xmltag.equals("bypass")) {
								String xmlbypass = (String)inhat.get("XMLBYPASS");
								if(xmlbypass != null) abuf.append(xmlbypass).append(LF);
								continue;
							}
							BeanInput inf = new BeanInput(inhat);
							if(lbhat != null) lclass = (String)lbhat.get(new StringBuilder().append(k).toString());
							if(lclass == null) lclass = lbclass;
							if(ichat != null) iclass = (String)ichat.get(new StringBuilder().append(k).toString());
							if(iclass == null) iclass = inpclass;
							if(inf != null) {
								int type = inf.getActionType();
								if(inf.getSQLType() != 0) flist.addElement(inf);
								String instr = inf.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
								if(instr != null) {
									if(type == 98) {														
										if(inf.getLabel() != null) {
											abuf.append("\t\t\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
											abuf.append(inf.getLabel());
											abuf.append("</td>").append(LF);
										}
										abuf.append("\t\t\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");			
										if(ialign != null) {
											abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
										}
										abuf.append(">").append(LF);					
										if(inf.isKey()) {
											hidden.setName(inf.getName());
											String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
											abuf.append("\t\t\t\t\t")
												.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
											abuf.append("\t\t\t\t\t")
												.append(astr)
												.append(LF);
											labelbuf.append("\t\t")
												.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
												.append(LF);
										} else {
											abuf.append("\t\t\t\t\t")
												.append(instr)
												.append(LF);
										}
										abuf.append("\t\t\t\t</td>").append(LF);
									} else if(type == 97) {
										if(isTag) {
											if(inf.getLabel() != null) {
												abuf.append("\t\t\t\t<td").append(lclass!=null?new StringBuilder(" class=\"").append(lclass).append("\"").toString():"").append(">");
												abuf.append(inf.parseLabel());
												abuf.append("</td>").append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel())
													.append(LF);
											}
											abuf.append("\t\t\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
											if(ialign != null) {
												abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
											}
											abuf.append(">").append(LF);
											if(inf.isActionTag()) {
												abuf.append("\t\t\t\t\t\t\t")
													.append(instr)
													.append(LF);
												String hotkey = (String)inhat.get("hotkey");
												if(hotkey != null) {
													fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
												}
											} else if(inf.isKey()) {
												hidden.setName(inf.getName());
												String astr = hidden.parseInput(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString());
												abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>")
													.append(LF);	
												abuf.append("\t\t\t\t\t\t")
													.append(instr)
													.append(LF);
												abuf.append("\t\t\t\t\t<%} else { %>")
													.append(LF);	
												abuf.append("\t\t\t\t\t\t")
													.append(astr)
													.append(LF);
												inhat.put("labelname",new StringBuilder(String.valueOf(inf.getName())).append("_inputlabel").toString());
												abuf.append("\t\t\t\t\t\t")
													.append(inf.parseLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
												inhat.remove("labelname");
												abuf.append("\t\t\t\t\t<%}%>")
													.append(LF);
												labelbuf.append("\t\t")
													.append(inf.parseXMLLabel(isIgnoreBean()?null:new StringBuilder("fs").append(beanName).toString()))
													.append(LF);
											} else {
												abuf.append("\t\t\t\t\t")
													.append(instr)
													.append(LF);
											}
											abuf.append("\t\t\t\t</td>").append(LF);
										}
									} else if(type == 99) {
										abuf.append("\t\t\t\t<td").append(iclass!=null?new StringBuilder(" class=\"").append(iclass).append("\"").toString():"");
										if(ialign != null) {
											abuf.append(new StringBuilder(" align=\"").append(ialign).append("\"").toString());
										}
										abuf.append(">").append(LF);
										abuf.append("\t\t\t\t\t")
												.append(instr)
												.append(LF);
										abuf.append("\t\t\t\t</td>").append(LF);
										String hotkey = (String)inhat.get("hotkey");
										if(hotkey != null) {
											fnmap.append(new StringBuilder("\"").append(hotkey).append("\",\"").append(inf.getName()).append("\";").append(LF).toString());
										}
									}											
								}			
							}
						}
						abuf.append("\t\t\t</tr>").append(LF);
						abuf.append("\t\t</table>").append(LF);
						abuf.append("\t\t</td>").append(LF);
						if(!abuf.toString().equals("")) {
							buf.append("\t<tr")
								.append(rowclass!=null?new StringBuilder(" class=\"").append(rowclass).append("\"").toString():"")
								.append(">")
								.append(LF);
							buf.append(abuf.toString());
							buf.append("\t</tr>").append(LF);
						}
					
					}

				}
				buf.append("</tbody>").append(LF);
				buf.append("</form>").append(LF);
				buf.append("</table>").append(LF);
			}
		}
		return buf;
	}

    
    /**
     * <p>generate detail grid form</p>
     * @param pidhat - Hashtable for all programmer code {pid(String):code(StringBuffer)}
     * @param scrlist - screen fields description on detail form
     * @param mainBeanName - main Bean Name
     * @param tagName - screen tag name to read the rows from ("master" uses the masters enumeration)
     * @param controller - action controller when modify the detail form
     * @param addonbuf1 - additional buffer (not used here)
     * @param mainTarget - main target (not used here)
     * @param activityFlag - add the fsActivity hidden field
     * @param mainPage - page used for column sorting links
     * @param labelbuf - buffer collecting the label configuration
     * @return StringBuffer
     * @exception Exception if error occurs
     */
    protected StringBuffer generateGridScreen(Hashtable pidhat, Vector scrlist, String mainBeanName, String tagName, String controller, StringBuffer addonbuf1, String mainTarget, boolean activityFlag, String mainPage, StringBuffer labelbuf) throws Exception {
        if(scrlist==null) return null;
        formName = null;
        StringBuffer buf = null;
        chapter = 0;
        limit = 0;
        int pid = 10000;

        if(scrlist.size()>0) {
        	gridEntryFlag = true;
            System.out.println("generate page ... "+tagName);

            Hashtable scrhat = null;
            Hashtable fnamehat = new Hashtable();
            String seqnoflag = null;
            int i = 0;
            scrhat = (Hashtable)scrlist.elementAt(i);
            if(scrhat==null) return buf;
            setDetailTitle((String)scrhat.get("title"));
            setDetailBean((String)scrhat.get("bean"));

            Vector scrvec = (Vector)scrhat.get(tagName);
            if(scrvec==null) return buf;
            String formname = (String)scrhat.get("name");
            if(formname==null || formname.equals("")) formname = "detform"+(i+1);
            formName = formname;

            // get grid chapter request
            try {
                chapter = Integer.parseInt((String)scrhat.get("chapter"));
            }catch(Exception ex) {}

            // get chapter limit request
            try {
                limit = Integer.parseInt((String)scrhat.get("limit"));
            }catch(Exception ex) {}

            // get fieldset label tag
            String grouper = (String)scrhat.get("grouper");

            // get seqno request
            seqnoflag = (String)scrhat.get("seqno");

            // get insert request
            String insert = (String)scrhat.get("insert");
            String insclass = (String)scrhat.get("insertclass");
            String instclass = (String)scrhat.get("instableclass");
            String insrclass = (String)scrhat.get("insrowclass");
            String inscclass = (String)scrhat.get("inscolclass");
            if(instclass==null) instclass = "instableclass";
            if(insrclass==null) insrclass = "insrowclass";
            if(inscclass==null) inscclass = "inscolclass";

            // get addontable
            String addon = (String)scrhat.get("addontable");

            // get default mode and index
            String defmode = (String)scrhat.get("defaultmode");
            if(defmode==null || defmode.trim().equals("")) defmode = "add";
            int defrows = 0;
            try {
                defrows = Integer.parseInt((String)scrhat.get("defaultrow"));
            }catch(Exception d) {}

            buf = new StringBuffer();
            StringBuffer buf1 = new StringBuffer();
            StringBuffer buf2 = new StringBuffer();
            StringBuffer buf3 = new StringBuffer();
            StringBuffer buf8 = new StringBuffer();
            StringBuffer buf9 = new StringBuffer();

            boolean found = false;
            boolean iflag = false;
            if(scrvec.size()>0) {
                StringBuffer buf4 = new StringBuffer();
                StringBuffer buf5 = new StringBuffer();
                StringBuffer buf6 = new StringBuffer();

                // form fieldset
                if(grouper!=null && !grouper.trim().equals("")) {
                    buf5.append("<fieldset class=\"fstclass\">"+LF);
                    buf5.append("<legend>"+grouper+"</legend>"+LF);
                }

                // create table
                buf5.append("<table cellspacing=\"0\">"+LF);

                // actions category
                // print out action row
                int jsz = scrvec.size();
                for(int j=0; j<jsz; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat!=null) {
                        Vector rowvec = (Vector)rowhat.get("action");
                        if(rowvec!=null) {
                            found = true;

                            // sign on header
                            buf5 = new StringBuffer();

                            String rowclass = (String)rowhat.get("rowclass");
                            if(rowclass==null) rowclass = getDefault("rowclass");
                            String colclass = (String)rowhat.get("colclass");
                            if(colclass==null) colclass = getDefault("columnclass");
                            String tclass = (String)rowhat.get("dclass");
                            if(tclass==null) tclass = getDefault("tableclass");

                            // fieldset label tag
                            if(grouper!=null && !grouper.trim().equals("")) {
                                buf9.append("<fieldset class=\"fstclass\">"+LF);
                                buf9.append("<legend>"+grouper+"</legend>"+LF);
                            }

                            // create action table
                            buf5.append("<table cellspacing=\"0\" cellpadding=\"0\"");
                            if(tclass!=null) buf5.append(" class=\""+tclass+"\"");
                            if(addon!=null && !addon.trim().equals("")) buf5.append(" "+addon);
                            buf5.append(">"+LF);
                            buf5.append("<tr><td>"+LF);

                            // fill action code
                            buf9.append(buf5.toString());

                            // fill action code
                            buf4.append("\t<tr");
                            if(rowclass!=null) buf4.append(" class=\""+rowclass+"\"");
                            buf4.append(">"+LF);

                            int ksz = rowvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) {
                                    String xmlbypass = (String)inhat.get("XMLBYPASS");
                                    if(xmlbypass!=null) buf4.append(xmlbypass+LF);
                                } else {
                                    BeanInput inf = new BeanInput(inhat);
                                    if(inf!=null) {
                                        int type = inf.getActionType();
                                        if(type==99) {
                                            String instr = inf.parseInput();
                                            buf4.append("\t<td");
                                            if(colclass!=null) {
                                                buf4.append(" class=\"");
                                                buf4.append(colclass);
                                                buf4.append("\"");
                                            }
                                            buf4.append(">"+LF);
                                            buf4.append("\t\t"+instr+LF);
                                            buf4.append("\t</td>"+LF);
                                        } else if(type==97 && inf.isActionTag()) {
                                            String instr = inf.parseInput();
                                            buf4.append("\t<td");
                                            if(colclass!=null) {
                                                buf4.append(" class=\"");
                                                buf4.append(colclass);
                                                buf4.append("\"");
                                            }
                                            buf4.append(">"+LF);
                                            buf4.append("\t\t\t"+instr+LF);
                                            buf4.append("\t</td>"+LF);
                                        }
                                    }
                                }
                            }
                            buf4.append("\t</tr>"+LF);

                            // only the first action row is used
                            break;
                        }
                    }
                }

                // form head
                buf9.append("<form name=\""+formname+"\" method=\"post\" action=\""+controller+"\"");
                buf9.append(">"+LF);

                BeanInput hidden = new BeanInput("fsAction");
                hidden.setTag("hidden");
                hidden.setType("string");
                hidden.setCode(defmode);
                String actstr = hidden.parseInput();
                buf9.append(actstr+LF);

                // required field number
                hidden.setCode(null);
                hidden.setName("fsNumber");
                actstr = hidden.parseInput();
                buf9.append(actstr+LF);

                // fsActivity requires from request
                if(activityFlag) {
                    hidden.setName("fsActivity");
                    actstr = hidden.parseInput("fsAccessor");
                    buf9.append(actstr+LF);
                }

                if(chapter>0) {
                    // chapter required
                    hidden.setName("fsChapter");
                    hidden.setCode(""+chapter);
                    actstr = hidden.parseInput();
                    buf9.append(actstr+LF);

                    // fsPage
                    hidden.setName("fsPage");
                    hidden.setCode(null);
                    actstr = hidden.parseInput("fsGlobal");
                    buf9.append(actstr+LF);

                    // fsLimit
                    if(limit>0) {
                        hidden.setName("fsLimit");
                        hidden.setCode(""+limit);
                        actstr = hidden.parseInput();
                        buf9.append(actstr+LF);
                    }
                }

                // release xml row tag
                if(found) {
                    iflag = true;

                    // set form head
                    buf1.append(buf9.toString());

                    // do control action command
                    pid = 120000;
                    buf1.append("<%"+LF);
                    buf1.append("//#try to control this action yourself"+LF);
                    buf1.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                        if(pbuf!=null) buf1.append(pbuf.toString());
                        pidhat.remove(""+pid);
                    }
                    buf1.append("//#("+pid+") programmer code end;"+LF);
                    buf1.append("%>"+LF);

                    // final action row
                    buf1.append(buf5.toString());
                    buf1.append(buf4.toString());
                } else {
                    if(insert!=null && !insert.equals("")) {
                        iflag = true;

                        hidden = new BeanInput("fsAction");
                        hidden.setTag("hidden");
                        hidden.setType("string");

                        // fieldset label tag
                        if(grouper!=null && !grouper.trim().equals("")) {
                            buf1.append("<fieldset class=\"fstclass\">"+LF);
                            buf1.append("<legend>"+grouper+"</legend>"+LF);
                        }

                        // set form head
                        buf1.append(buf9.toString());

                        // do control action command
                        pid = 15000;
                        buf1.append("<%"+LF);
                        buf1.append("//#try to control this action yourself"+LF);
                        buf1.append("//#("+pid+") programmer code begin;"+LF);
                        if(pidhat!=null) {
                            StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                            if(pbuf!=null) buf1.append(pbuf.toString());
                            pidhat.remove(""+pid);
                        }
                        buf1.append("//#("+pid+") programmer code end;"+LF);
                        buf1.append("%>"+LF);

                        // create table
                        buf1.append("<table cellspacing=\"0\"");
                        if(instclass!=null) buf1.append(" class=\""+instclass+"\"");
                        buf1.append(">"+LF);

                        // add the insert action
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
                }

                // final detail table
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
                if(tclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(tclass);
                    buf6.append("\"");
                }

                // added on attributes to table
                String addont = (String)scrhat.get("addondettable");
                if(addont==null) addont = addon;
                if(addont!=null && !addont.trim().equals("")) buf6.append(" "+addont);

                buf6.append(" cellspacing=\"0\"");
                buf6.append(">"+LF);

                // create tbody layout
                buf6.append("<tbody id=\"fsDetailTableBody");
                buf6.append(i+1);
                buf6.append("\">"+LF);

                // create header rows
                buf6.append("<tr");
                String headclass = (String)scrhat.get("headclass");
                String rowclass = (String)scrhat.get("rowclass");
                if(rowclass==null) rowclass = getDefault("rowclass");
                if(headclass==null) headclass = rowclass;
                if(headclass!=null) {
                    buf6.append(" class=\"");
                    buf6.append(headclass);
                    buf6.append("\"");
                }
                buf6.append(">"+LF);
                String thclass = (String)scrhat.get("thclass");
                if(thclass==null) thclass = "dhclass";

                // add seq_no
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true")) {
                	String labeltag = BeanInput.parseLabelTag("#","seqno_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                	labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig("#","seqno_headerlabel")+LF);
                	buf6.append("\t<th class=\""+thclass+"\">"+labeltag+"</th>"+LF);
                }
                boolean orderFlag = false;

                // create detail header
                int jsz1 = scrvec.size();
                for(int j=0; j<jsz1; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat!=null) {
                        Vector rowvec = (Vector)rowhat.get("input");
                        String order = (String)rowhat.get("order");
                        if(order!=null && order.trim().equals("true")) orderFlag = true;
                        if(rowvec!=null) {
                            // show
                            String showcol = (String)rowhat.get("show");
                            if(showcol!=null && showcol.equalsIgnoreCase("false")) continue;

                            // grouping flag
                            String grouping = (String)rowhat.get("grouping");
                            boolean gflag = true;
                            if(grouping!=null && grouping.equalsIgnoreCase("false")) gflag = false;

                            if(gflag) buf6.append("\t<th class=\""+thclass+"\">");

                            boolean bflag = false;
                            int ksz = rowvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) continue;

                                BeanInput inf = new BeanInput(inhat);
                                if(inf!=null) {
                                    String showing = inf.get("show");
                                    if(showing!=null && showing.equalsIgnoreCase("false")) continue;

                                    if(inf.getActionType()!=99) {
                                        if(fnamehat.get(inf.getName())==null) {
                                            String label = inf.getLabel();
                                            String htitle = inf.get("title");
                                            if(htitle!=null && !htitle.trim().equals("")) label = htitle;
                                            else if((label==null||label.trim().equals("")) && inf.get("caption")!=null) label = inf.get("caption");

                                            // check tab title and overwrite it
                                            String fieldset = (String)rowhat.get("fieldset");
                                            if(fieldset!=null && !fieldset.trim().equals("")) label = fieldset;

                                            // add column order
                                            if(order!=null && order.trim().equals("true")) {
                                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                                buf6.append("<a href=\""+mainPage+"?fsSorter="+inf.getName());
                                                if(chapter>0) buf6.append("&fsPage=<%=fsGlobal.getFsPage()%>");

                                                // parse label tag
                                        	    String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                                        	    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                                buf6.append("\">"+labeltag+"</a>");
                                                if(!gflag) buf6.append("</th>"+LF);
                                                bflag = true;
                                            } else {
                                                if(!gflag) buf6.append("\t<th class=\""+thclass+"\">");
                                                
                                                // parse label tag
                                        	    String labeltag = BeanInput.parseLabelTag(label,inf.getName()+"_headerlabel",Generator.getDefault("labelclass"),getProgramName(),null,null,false);
                                        	    labelbuf.append("\t\t"+BeanInput.parseXMLLabelConfig(label,inf.getName()+"_headerlabel")+LF);
                                                buf6.append(labeltag);
                                                if(!gflag) buf6.append("</th>"+LF);
                                                bflag = true;
                                            }
                                        }
                                    }
                                    fnamehat.put(inf.getName(),inf.getName());
                                }
                            }
                            if(!bflag) buf6.append("&nbsp;");
                            if(gflag) buf6.append("</th>"+LF);
                        }
                    }
                }

                // do additional column
                buf6.append("<%"+LF);
                pid = 30000;
                buf6.append("//#you've got a way to add header"+LF);
                buf6.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf6.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf6.append("//#("+pid+") programmer code end;"+LF);
                buf6.append("%>"+LF);
                buf6.append("</tr>"+LF);

                // insert to direction
                if(defrows>0) buf2.append(buf6.toString());

                // the statement block
                buf2.append("<%"+LF);
                buf2.append("{"+LF);
                pid = 40000;
                buf2.append("//#initialize code begin standing still"+LF);
                buf2.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf2.append("//#("+pid+") programmer code end;"+LF);

                // add rows to bean
                if(defrows>0) {
                	int arows = defrows;
                	if(chapter>0 && (defrows>chapter||defrows<chapter)) arows = chapter;
                    buf2.append("if(fs"+mainBeanName+".elements()==null) {"+LF);
                    buf2.append("\tint fsSizes = fs"+mainBeanName+".size();"+LF);
                    buf2.append("\tfor(fsSizes++;fsSizes<="+arows+";fsSizes++) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".add(new "+getPackage()+"."+getDetailBean()+"());"+LF);
                    buf2.append("\t}"+LF);
                    buf2.append("}"+LF);
                    buf2.append("int fsLines = 0;"+LF);
                }
                String belement = "elements";
                String bvar = "fsElements";
                if(tagName.equals("master")) {
                    belement = "masters";
                    bvar = "fsMasters";
                }
                buf2.append("Enumeration "+bvar+" = fs"+mainBeanName+"."+belement+"();"+LF);
                buf2.append("if("+bvar+"!=null) { "+LF);

                // programmer code
                pid = 50000;
                buf2.append("\t//#assign value to variables what took you so long?"+LF);
                buf2.append("\t//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf2.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf2.append("\t//#("+pid+") programmer code end;"+LF);
                
                // whether sorter is available
                if(orderFlag) {
                    buf2.append("\tString fsSorter = request.getParameter(\"fsSorter\");"+LF);
                    buf2.append("\tif(fsSorter!=null) {"+LF);
                    buf2.append("\t\tfs"+mainBeanName+".sort(fsSorter);"+LF);
                    if(chapter>0) {
                        //back to the page when sorter last clicked
                        buf2.append("\t\tfsGlobal.setFsPage(Integer.parseInt(request.getParameter(\"fsPage\")));"+LF);
                    }
                    buf2.append("\t}"+LF);
                }

                // when no row inserted, normal style comes back
                if(defrows<=0) {
                    buf2.append("%>"+LF);
                    buf2.append(buf6.toString());
                    buf2.append("<%"+LF);
                    buf2.append("\tint fsLines = 0;"+LF);
                }
                if(chapter>0||(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\tint fsRows = 0;"+LF);
                buf2.append("\tString fsRowclass = \"\";"+LF);
                buf2.append("\tfor(;"+bvar+".hasMoreElements();) {"+LF);
                String abean = "fs"+getDetailBean();
                buf2.append("\t\t"+getPackage()+"."+getDetailBean()+" "+abean+" = ("+getPackage()+"."+getDetailBean()+")"+bvar+".nextElement();"+LF);
                if(chapter>0||(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))) buf2.append("\t\tfsRows++;"+LF);

                // when chapter on
                if(chapter>0) {
                    buf2.append("\t\tif(fsGlobal.getFsChapter()>0) {"+LF);
                    buf2.append("\t\t\tint fsMinRow = (fsGlobal.getFsPage()-1)*fsGlobal.getFsChapter();"+LF);
                    buf2.append("\t\t\tint fsMaxRow = fsGlobal.getFsPage()*fsGlobal.getFsChapter();"+LF);
                    buf2.append("\t\t\tif(fsMaxRow<=0) fsMaxRow = fsGlobal.getFsChapter();"+LF);
                    buf2.append("\t\t\tif((fsRows<=fsMinRow) || (fsRows>fsMaxRow)) continue;"+LF);
                    buf2.append("\t\t}"+LF);
                }

                buf2.append("\t\tif("+abean+"!=null) {"+LF);
                buf2.append("\t\t\tfsLines++;"+LF);

                buf3.append("\t\t\tfsRowclass = \"odd\";"+LF);
                buf3.append("\t\t\tif((fsLines%2)==0) fsRowclass = \"event\";"+LF);

                // programmer code
                pid = 60000;
                buf3.append("\t\t\t//#increase instruction supreme"+LF);
                buf3.append("\t\t\t//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("\t\t\t//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                buf8.append("<tr");
                if(rowclass!=null) {
                    buf8.append(" class=\"");
                    buf8.append("<%=fsRowclass%> ");
                    buf8.append(rowclass);
                    buf8.append("\"");
                }
                buf8.append(">"+LF);

                // add seq_no
                if(seqnoflag!=null && seqnoflag.equalsIgnoreCase("true"))
                    buf8.append("\t<td class=\""+"seqnoclass"+"\"><%=fsRows%></td>"+LF);

                fnamehat.clear();
                Vector btnvec = null;
                StringBuffer btnbuf = new StringBuffer();
                int jsz2 = scrvec.size();
                for(int j=0; j<jsz2; j++) {
                    Hashtable rowhat = (Hashtable)scrvec.elementAt(j);
                    if(rowhat!=null) {
                        btnvec = (Vector)rowhat.get("button");
                        Vector rowvec = (Vector)rowhat.get("input");
                        String showcol = (String)rowhat.get("show");

                        // grouping flag
                        String grouping = (String)rowhat.get("grouping");
                        boolean gflag = true;
                        if(grouping!=null && grouping.equalsIgnoreCase("false")) gflag = false;

                        String colclass = (String)rowhat.get("dcolclass");
                        if(colclass==null) colclass = getDefault("columnclass");
                        String ialign = (String)rowhat.get("itemalign");

                        StringBuffer abuf = new StringBuffer();
                        if(rowvec!=null) {
                            int ksz = rowvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)rowvec.elementAt(k);
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) continue;

                                BeanInput inf = new BeanInput(inhat);
                                if(inf!=null) {
                                    boolean display = true;
                                    String showing = inf.get("show");
                                    if(showing!=null && showing.equalsIgnoreCase("false")) display = false;

                                    int type = inf.getActionType();
                                    if(type==99) {
                                        inhat.put("addonclick","fsNumber.value='<%=fsLines%>';");
                                        String instr = inf.parseInput();
                                        inhat.remove("addonclick");
                                        if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                            continue;
                                        } else if(display) {
                                            abuf.append("\t\t"+instr+LF);
                                        }
                                    } else if(type==98) {
                                        if(fnamehat.get(inf.getName())==null) {

                                            // string bean code
                                            String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                            buf2.append("\t\t\t"+bstr+LF);

                                            // cell name
                                            String fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                            buf2.append("\t\t\t"+fstr+LF);

                                            String code = "<%=fs_"+inf.getName()+"%>";
                                            
                                            // cell name need
                                            inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                            inf.setCode(code);
                                            String instr = inf.parseInput(null,true);
                                            if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                                // add hidden here
                                                buf8.append("\t"+instr+LF);
                                            } else {
                                                // show
                                                if(display) {
                                                    if(!inf.isEditable()) {
                                                        String istr = "";
                                                        inf.setLabel(code);
                                                        boolean required = inf.isRequired();
                                                        inf.setRequired(false);
                                                        if(inf.getAction()==null || inf.getAction().equals("")) {
                                                            istr = inf.parseLabel();
                                                        } else {
                                                            String addonclick = (String)inhat.get("addonclick");
                                                            if(addonclick==null) inhat.put("addonclick","submit();");
                                                            istr = inf.parseAnchor();
                                                            if(addonclick==null) inhat.remove("addonclick");
                                                        }
                                                
                                                        // label only
                                                        abuf.append("\t\t"+istr+LF);
                                                        inf.setRequired(required);
                                                    } else {
                                                        inf.setCode(code);
                                                        instr = inf.parseInput();
                                                        inf.setCode(null);
                                                    }
                                                }
                                                abuf.append("\t\t"+instr+LF);
                                            }
                                        }
                                    } else if(type==97) {
                                        if(fnamehat.get(inf.getName())==null) {
                                            hidden.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                            hidden.setTag("hidden");
                                            hidden.setCode(null);

                                            // string bean code
                                            String bstr = "String fs_"+inf.getName()+" = "+abean+".getFieldByName(\""+inf.getName()+"\").asUnicode();";
                                            buf2.append("\t\t\t"+bstr+LF);

                                            // cell name
                                            String fstr = "String fs_"+inf.getName()+"_cell_name = \""+inf.getName()+"_\"+fsLines;";
                                            buf2.append("\t\t\t"+fstr+LF);

                                            // label
                                            String lstr = "String fs_"+inf.getName()+"_label_name = \""+inf.getName()+"_label_\"+fsLines;";
                                            buf2.append("\t\t\t"+lstr+LF);

                                            String code = "<%=fs_"+inf.getName()+"%>";
                                            hidden.setCode(code);

                                            // action to realname
                                            inhat.put("realname",inf.getName());

                                            // cell name need
                                            String labelname = "<%=fs_"+inf.getName()+"_label_name%>";
                                            inf.setName("<%=fs_"+inf.getName()+"_cell_name%>");
                                            String instr = hidden.parseInput();
                                            if(showcol!=null && showcol.equalsIgnoreCase("false")) {
                                                // add hidden here
                                                buf8.append("\t"+instr+LF);
                                            } else {
                                                // show
                                                if(display) {
        	                                        if(!inf.isEditable()) {
        	                                            String istr = "";
        	                                            inhat.put("labelname",labelname);
        	                                            inf.setLabel(code);
        	                                            boolean required = inf.isRequired();
        	                                            inf.setRequired(false);
        	                                            if(inf.getAction()==null || inf.getAction().equals("")) {
        	                                                istr = inf.parseLabel();
        	                                            } else {
            	                                            String addonclick = (String)inhat.get("addonclick");
            	                                            if(addonclick==null) inhat.put("addonclick","submit();");
        	                                                istr = inf.parseAnchor();
            	                                            if(addonclick==null) inhat.remove("addonclick");
        	                                            }
        	                                            
        	                                            // label only
        	                                            abuf.append("\t\t"+istr+LF);
        	                                            inf.setRequired(required);
        	                                            inhat.remove("labelname");
        	                                        } else {
                                                        inf.setCode(code);
                                                        instr = inf.parseInput();
                                                        inf.setCode(null);
        	                                        }
        	                                    }
        	                                    abuf.append("\t\t"+instr+LF);
                                            }
                                        }
                                    }
                                    fnamehat.put(inf.getName(),inf.getName());
                                }
                                
                                // not grouping then every td
                                if(!gflag && !abuf.toString().equals("")) {
                                    buf8.append("\t<td");
                                    if(colclass!=null) {
                                        buf8.append(" class=\"");
                                        buf8.append(colclass);
                                        buf8.append("\"");
                                    }
                                    if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                                    buf8.append(">"+LF);
                                    buf8.append(abuf.toString());
                                    buf8.append("\t</td>"+LF);
                                    abuf = new StringBuffer();
                                }
                            }
                        }

                        // grouping
                        if(gflag && !abuf.toString().equals("")) {
                            buf8.append("\t<td");
                            if(colclass!=null) {
                                buf8.append(" class=\"");
                                buf8.append(colclass);
                                buf8.append("\"");
                            }
                            if(ialign!=null) buf8.append(" align=\""+ialign+"\"");
                            buf8.append(">"+LF);
                            buf8.append(abuf.toString());
                            buf8.append("\t</td>"+LF);
                        }

                        // create subtable
                        if(btnvec!=null) {

                            // get column class
                            colclass = (String)rowhat.get("colclass");
                            if(colclass==null) colclass = getDefault("inputcolclass");

                            // get label column class
                            String lbclass = (String)rowhat.get("labelcolclass");
                            if(lbclass==null) lbclass = getDefault("labelcolclass");
                            Hashtable lbhat = tokenString(lbclass);
                            if(lbclass==null) lbclass = colclass;

                            // get table column class
                            String inpclass = (String)rowhat.get("inputcolclass");
                            if(inpclass==null) inpclass = colclass;
                            Hashtable ichat = tokenString(inpclass);
                            String lclass = lbclass;
                            String iclass = inpclass;

                            //get table class
                            String btclass = (String)rowhat.get("class");
                            String btrclass = (String)rowhat.get("subrowclass");

                            // get table align
                            ialign = (String)rowhat.get("inputalign");

                            // action table
                            btnbuf.append("<table cellspacing=\"0\"");
                            if(btclass!=null) btnbuf.append(" class=\""+btclass+"\"");
                            btnbuf.append(">"+LF);

                            // action rows
                            btnbuf.append("\t<tr");
                            if(btrclass!=null) btnbuf.append(" class=\""+btrclass+"\"");
                            btnbuf.append(">"+LF);

                            int ksz = btnvec.size();
                            for(int k=0; k<ksz; k++) {
                                Hashtable inhat = (Hashtable)btnvec.elementAt(k);

                                // action table
                                String xmltag = (String)inhat.get("XMLTAG");
                                if(xmltag!=null && xmltag.equals("bypass")) {
                                    String xmlbypass = (String)inhat.get("XMLBYPASS");
                                    if(xmlbypass!=null) btnbuf.append(xmlbypass+LF);
                                } else {
                                    // rendering
                                    BeanInput inf = new BeanInput(inhat);

                                    if(lbhat!=null) lclass = (String)lbhat.get(k+"");
                                    if(lclass==null) lclass = lbclass;

                                    //table column class
                                    if(ichat!=null) iclass = (String)ichat.get(k+"");
                                    if(iclass==null) iclass = inpclass;

                                    // render
                                    if(inf!=null) {
                                        int type = inf.getActionType();
                                        String instr = inf.parseInput();
                                        if(instr!=null) {
                                            if(type==99) {
                                                btnbuf.append("\t\t<td"+((iclass!=null)?" class=\""+iclass+"\"":"")+"");
                                                if(ialign!=null) btnbuf.append(" align=\""+ialign+"\"");
                                                btnbuf.append(">"+LF);
                                                btnbuf.append("\t\t\t"+instr+LF);
                                                btnbuf.append("\t\t</td>"+LF);
                                            }
                                        }
                                    }
                                }
                            }
                            btnbuf.append("\t</tr>"+LF);
                            btnbuf.append("</table>"+LF);
                        }
                    }
                }

                // take additional action
                buf3.append(buf8.toString());
                pid = 70000;
                buf3.append("<%"+LF);
                buf3.append("//#may it be any columns"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                // final detail
                buf3.append("</tr>"+LF);
                buf3.append("\t<%}%>"+LF);
                buf3.append("<%}%>"+LF);

                // take additional action
                pid = 75000;
                buf3.append("<%"+LF);
                buf3.append("//#may it be any rows and columns here"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                buf3.append(btnbuf.toString());

                // take additional action
                buf3.append("<%"+LF);
                pid = 80000;
                buf3.append("//#even if you need more rows"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);
                buf3.append("%>"+LF);

                // final table
                buf3.append("</tbody>"+LF);
                buf3.append("</table>"+LF);

                if(chapter>0) {
                    // create chaptered page
                    buf3.append("<%if((fsGlobal.getFsChapter()>0) && (fsRows>fsGlobal.getFsChapter())) {%>"+LF);
                    buf3.append("<center>"+LF);
                    buf3.append("\t<form name=\"chapterform\" method=\"post\" action=\""+getProgramName()+"_c.jsp\">"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsAction\" value=\"chapter\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsChapter\" value=\""+chapter+"\"></input>"+LF);
                    buf3.append("\t\t<input type=\"hidden\" name=\"fsPage\" value=\"\"></input>"+LF);
                    if(activityFlag) {
                        hidden.setCode(null);
                        hidden.setName("fsActivity");
                        actstr = hidden.parseInput("fsAccessor");
                        buf3.append("\t\t"+actstr+LF);
                    }
                    if(limit>0) buf3.append("\t\t<input type=\"hidden\" name=\"fsLimit\" value=\""+limit+"\"></input>"+LF);
                    buf3.append("\t<%int fsPageNumber = 0;"+LF);

                    if(limit>0) {
                        buf3.append("\tint fsPageNo = 0;"+LF);
                        buf3.append("\tint fsTotalPage = 0;"+LF);
                        buf3.append("\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\tfsTotalPage = fsRows / fsGlobal.getFsLimit();"+LF);
                        buf3.append("\t\tif((fsRows % fsGlobal.getFsLimit()) > 0) fsTotalPage++;"+LF);
                        buf3.append("\t\tif(fsGlobal.getFsPage()>fsGlobal.getFsLimit()) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsGlobal.getFsPage()-fsGlobal.getFsLimit()%>'; submit()\">&lt;&lt;</A>"+LF);
                        buf3.append("\t\t<%}"+LF);
                        buf3.append("\t}"+LF);
                    }

                    buf3.append("\tfor(int i=0;i<fsRows;i+=fsGlobal.getFsChapter()) {"+LF);
                    buf3.append("\t\tfsPageNumber++;"+LF);

                    if(limit>0) {
                        buf3.append("\t\tif(fsGlobal.getFsLimit()>0) {"+LF);
                        buf3.append("\t\t\tif(fsPageNumber <= (fsGlobal.getFsPage()-fsGlobal.getFsLimit())) continue;"+LF);
                        buf3.append("\t\t\tfsPageNo++;"+LF);
                        buf3.append("\t\t\tif(fsGlobal.getFsLimit()<fsPageNo) {%>"+LF);
                        buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\">&gt;&gt;</A>"+LF);
                        buf3.append("\t\t\t\t<%break;"+LF);
                        buf3.append("\t\t\t}"+LF);
                        buf3.append("\t\t}"+LF);
                    }

                    buf3.append("\t%>"+LF);
                    buf3.append("\t\t<A HREF=\"#\" onclick=\"fsPage.value='<%=fsPageNumber%>'; submit()\"><%=fsPageNumber%></A>"+LF);
                    buf3.append("\t<%}%>"+LF);
                    buf3.append("\t</form>"+LF);
                    buf3.append("</center>"+LF);
                    buf3.append("<%}%>"+LF);
                }

                // take additional action
                buf3.append("<%"+LF);
                pid = 90000;
                buf3.append("//#any suggestion when it's over"+LF);
                buf3.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf3.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf3.append("//#("+pid+") programmer code end;"+LF);

                // the bind bean brace
                buf3.append("}");

                // else end-brace
                if(defrows<=0) {
                    buf3.append(" else {"+LF);

                    // take additional action
                    pid = 100000;
                    buf3.append("//#what would you like to do when you say nothing at all"+LF);
                    buf3.append("//#("+pid+") programmer code begin;"+LF);
                    if(pidhat!=null) {
                        StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                        if(pbuf!=null) buf3.append(pbuf.toString());
                        pidhat.remove(""+pid);
                    }
                    buf3.append("//#("+pid+") programmer code end;"+LF);
                    buf3.append("}");
                }
                buf3.append("}");
                buf3.append("%>"+LF);

                // end final form
                buf3.append("</form>"+LF);

                // end table headline
                buf3.append("</td></tr>"+LF);
                buf3.append("</table>"+LF);

                if(grouper!=null && !grouper.trim().equals("")) {
                    buf3.append("</fieldset>"+LF);
                }

                // take additional action
                pid = 20000;
                buf1.append("<%"+LF);
                buf1.append("//#any action command controller right here waiting"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);
                buf1.append("</table>"+LF);

                // do control form command
                pid = 110000;
                buf1.append("<%"+LF);
                buf1.append("//#try to control this form yourself"+LF);
                buf1.append("//#("+pid+") programmer code begin;"+LF);
                if(pidhat!=null) {
                    StringBuffer pbuf = (StringBuffer)pidhat.get(""+pid);
                    if(pbuf!=null) buf1.append(pbuf.toString());
                    pidhat.remove(""+pid);
                }
                buf1.append("//#("+pid+") programmer code end;"+LF);
                buf1.append("%>"+LF);

                // begin head for the form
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

                // final form
                if(iflag) {
                    buf.append(buf1.toString());
                } else {
                    buf.append(buf9.toString());
                }

                // detail rows
                buf.append(buf2.toString());

                // exe-actions
                buf.append(buf3.toString());
            }
        }
        return buf;
    }


    // writes the validation and lookup script functions for each input bean
    protected void generateLookup(int sid, Hashtable pidhat, Hashtable jshat,
                                  Vector flist, TreeMap orderhat, String filedir, String formname,
                                  StringBuffer sbuf, StringBuffer vbuf)
            throws Exception {
        int isz = flist.size();
        for (int i = 0; i < isz; i++) {
            BeanInput bf = (BeanInput) flist.elementAt(i);
            if (bf == null)
                continue;

            if (bf.isValidate()) {
                boolean accountLookup = isAccountTag(bf.getTag());
                int seq = getOrderKey(bf.getID(), orderhat);
                if (seq >= 0) {
                    sid += 100;
                    vbuf.append(seq + ",valid" + bf.getName() + "()," + bf.getValidateMessage() + ";" + LF);
                    // get the js function out there
                    sbuf.append("function valid" + bf.getName() + "() {" + LF);
                    // get if we auto fill the description
                    String showdesc = bf.get("showdescription");
                    String descname = bf.get("descname");
                    if (descname == null) descname = bf.getName() + "desc";
                    if (isAutoFillDescription() && (showdesc != null && showdesc.equalsIgnoreCase("true")))
                        sbuf.append("\tvar " + descname + "_text = \"\";" + LF);
                    sbuf.append("\t//#make a little time to valid this action" + LF);
                    sbuf.append("\t//#(valid" + bf.getName() + ") programmer code begin;" + LF);
                    // try get the dependecy function
                    if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get("valid" + bf.getName());
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        pidhat.remove("valid" + bf.getName());
                    }
                    // append the java script to the end of the
                    // js file stream to fix up the last fix.
                    if (jshat != null) {
                        StringBuffer pbuf = (StringBuffer) jshat.get("valid" + bf.getName());
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        jshat.remove("valid" + bf.getName());
                    }
                    sbuf.append("\t//#(valid" + bf.getName() + ") programmer code end;" + LF);
                    // automatic validate account description
                    if (accountLookup && generateValidateAccount) {
                        sbuf.append("\t//#try to display & clear description start;" + LF);
                        sbuf.append("\tif(" + formname + "." + bf.getName() + ".value!=\"\") {" + LF);
                        sbuf.append("\t\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                        sbuf.append("\t\txmldocs.async=\"false\";	" + LF);
                        sbuf.append("\t\tvar url = \"../lookup/getaccount.jsp?account\";" + LF);
                        sbuf.append("\t\tvar value = convert(" + formname + "." + bf.getName() + ".value);" + LF);
                        sbuf.append("\t\turl+= \"=\"+value;" + LF);
                        sbuf.append("\t\tvar reply = xmldocs.load(url);" + LF);
                        sbuf.append("\t\tif(reply) {" + LF);
                        sbuf.append("\t\t\tvar anode = xmldocs.getElementsByTagName(\"title\").item(0);" + LF);
                        sbuf.append("\t\t\tvar bnode = xmldocs.getElementsByTagName(\"name\").item(0);" + LF);
                        sbuf.append("\t\t\tvar cnode = xmldocs.getElementsByTagName(\"surname\").item(0);" + LF);
                        sbuf.append("\t\t\tvar adescription = \"\";" + LF);
                        sbuf.append("\t\t\tif(anode) adescription += anode.text;" + LF);
                        sbuf.append("\t\t\tif(bnode) adescription += \" \"+bnode.text;" + LF);
                        sbuf.append("\t\t\tif(cnode) adescription += \" \"+cnode.text;" + LF);
                        sbuf.append("\t\t\ttry { window." + descname + ".innerHTML = adescription; } catch(ex) { }" + LF);
                        sbuf.append("\t\t\t}" + LF);
                        sbuf.append("\t} else {" + LF);
                        sbuf.append("\t\ttry { window." + descname + ".innerHTML = \"\"; } catch(ex) { }" + LF);
                        sbuf.append("\t}" + LF);
                        sbuf.append("\t//#try to display & clear description finish;" + LF);
                    }
                    // if the tag is no space number then use it
                    if (bf.getTag().equals("money")) {
                        sbuf.append("\tvalidNumeric(" + formname + "." + bf.getName() + ");" + LF);
                    } else if (isAutoFillDescription() && (showdesc != null && showdesc.equalsIgnoreCase("true"))) {
                        sbuf.append("\tfs_setDescription(" + descname + "," + descname + "_text);" + LF);
                    }
                    sbuf.append("\treturn true;" + LF);
                    sbuf.append("}" + LF);
                }
            }

            // should we do the lookup table
            if (bf.isLookup() == true) {
                String fnname = bf.getFunction();
                if (fnname == null || fnname.equals(""))
                    fnname = bf.getName() + "lookup";
                String sql = bf.get("sql");
                String lkwidth = bf.get("lookupwidth");
                boolean genlookupfile = false;
                String lkname = bf.get("lookupname");
                if (lkname != null && !lkname.equals("")) {
                    genlookupfile = true;
                } else {
                    lkname = "../lookup/lookup";
                }
                String lktype = bf.get("lookuptype");
                if (lktype == null) lktype = "";
                boolean singleShow = (bf.get("singleshow") != null && bf.get("singleshow").equals("true"));
                StringBuffer urlbuf = new StringBuffer();
                // get the generate function out there
                sbuf.append("function " + fnname + "(src,desc) {" + LF);
                if (sql != null && !sql.equals("")) {
                    sbuf.append("	var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("	xmldocs.async=\"false\";	" + LF);
                    urlbuf.append("	var url = \"" + lkname + ".jsp?type=" + lktype + "\";" + LF);
                    urlbuf.append("	var value = convert(src.value);" + LF);
                    urlbuf.append("	url += \"&" + bf.getName() + "=\"+value;" + LF);
                    if (!genlookupfile) {
                        urlbuf.append("	var sql = convert(\"" + sql + "\");" + LF);
                        urlbuf.append("	url += \"&SQL=\"+sql;" + LF);
                    }
                    sbuf.append(urlbuf.toString());
                    sid += 100;
                    sbuf.append("	//#get it right coding" + LF);
                    sbuf.append("	//#(" + fnname + ") programmer code begin;" + LF);
                    // try get the dependecy function
                    if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        pidhat.remove(fnname);
                    }
                    // append the java script to the end of the
                    // js file stream to fix up the last fix.
                    if (jshat != null) {
                        StringBuffer pbuf = (StringBuffer) jshat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        jshat.remove(fnname);
                    }
                    sbuf.append("	//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("	xmldocs.load(url);" + LF);
                    sbuf.append("	try {" + LF);
                    sbuf.append("		xmlLookup(xmldocs");
                    if (lkwidth != null && !lkwidth.trim().equals("")) sbuf.append("," + lkwidth);
                    sbuf.append(");" + LF);
                    sbuf.append("		lookup(src,desc" + (singleShow ? ",true" : "") + ");" + LF);
                    sbuf.append("	} catch(ex) {}" + LF);
                } else if (genlookupfile) {
                    sbuf.append("	var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("	xmldocs.async=\"false\";	" + LF);
                    int idx = lkname.lastIndexOf(".");
                    if (idx > 0 && lkname.substring(idx + 1).equalsIgnoreCase("xml")) {
                        urlbuf.append("	var url = \"" + lkname + "\";" + LF);
                        genlookupfile = false;
                    } else {
                        urlbuf.append("	var value = convert(src.value);" + LF);
                        urlbuf.append("	var url = \"" + lkname + ".jsp?" + bf.getName() + "=\"+value;" + LF);
                    }
                    sbuf.append(urlbuf.toString());
                    sid += 100;
                    sbuf.append("	//#one more try to be a good function" + LF);
                    sbuf.append("	//#(" + fnname + ") programmer code begin;" + LF);
                    // try get the dependecy function
                    if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        pidhat.remove(fnname);
                    }
                    // append the java script to the end of the
                    // js file stream to fix up the last fix.
                    if (jshat != null) {
                        StringBuffer pbuf = (StringBuffer) jshat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        jshat.remove(fnname);
                    }
                    sbuf.append("	//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("	xmldocs.load(url);" + LF);
                    sbuf.append("	try {" + LF);
                    sbuf.append("		xmlLookup(xmldocs");
                    if (lkwidth != null && !lkwidth.trim().equals("")) sbuf.append("," + lkwidth);
                    sbuf.append(");" + LF);
                    sbuf.append("		lookup(src,desc" + (singleShow ? ",true" : "") + ");" + LF);
                    sbuf.append("	} catch(ex) {}" + LF);
                } else if (!lktype.equals("")) {
                    sbuf.append("	var xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");" + LF);
                    sbuf.append("	xmldocs.async=\"false\";	" + LF);
                    urlbuf.append("	var url = \"" + lkname + ".jsp?type=" + lktype + "\";" + LF);
                    urlbuf.append("	var value = convert(src.value);" + LF);
                    urlbuf.append("	url += \"&" + bf.getName() + "=\"+value;" + LF);
                    sbuf.append(urlbuf.toString());
                    sid += 100;
                    sbuf.append("	//#same old brand new you work around" + LF);
                    sbuf.append("	//#(" + fnname + ") programmer code begin;" + LF);
                    // try get the dependecy function
                    if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        pidhat.remove(fnname);
                    }
                    // append the java script to the end of the
                    // js file stream to fix up the last fix.
                    if (jshat != null) {
                        StringBuffer pbuf = (StringBuffer) jshat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        jshat.remove(fnname);
                    }
                    sbuf.append("	//#(" + fnname + ") programmer code end;" + LF);
                    sbuf.append("	xmldocs.load(url);" + LF);
                    sbuf.append("	try {" + LF);
                    sbuf.append("		xmlLookup(xmldocs");
                    if (lkwidth != null && !lkwidth.trim().equals("")) sbuf.append("," + lkwidth);
                    sbuf.append(");" + LF);
                    sbuf.append("		lookup(src,desc" + (singleShow ? ",true" : "") + ");" + LF);
                    sbuf.append("	} catch(ex) {}" + LF);
                } else {
                    sid += 100;
                    sbuf.append("	//#script this words get in the way" + LF);
                    sbuf.append("	//#(" + fnname + ") programmer code begin;" + LF);
                    // try get the dependecy function
                    if (pidhat != null) {
                        StringBuffer pbuf = (StringBuffer) pidhat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        pidhat.remove(fnname);
                    }
                    // append the java script to the end of the
                    // js file stream to fix up the last fix.
                    if (jshat != null) {
                        StringBuffer pbuf = (StringBuffer) jshat.get(fnname);
                        if (pbuf != null)
                            sbuf.append(pbuf.toString());
                        jshat.remove(fnname);
                    }
                    sbuf.append("	//#(" + fnname + ") programmer code end;" + LF);
                }
                sbuf.append("}" + LF);
                // should we do auto complete function
                String autocom = bf.get("autocomplete");
                if (autocom != null && !autocom.trim().equals("")) {
                    sbuf.append("function " + autocom + "(src,desc,iskey) {" + LF);
                    // we neet to do url setup first
                    if (!urlbuf.toString().equals("")) {
                        sbuf.append(urlbuf.toString());
                        sbuf.append("	//#(" + autocom + ") programmer code begin;" + LF);
                        // try get the dependecy function
                        if (pidhat != null) {
                            StringBuffer pbuf = (StringBuffer) pidhat.get(autocom);
                            if (pbuf != null)
                                sbuf.append(pbuf.toString());
                            pidhat.remove(autocom);
                        }
                        // append the java script to the end of the
                        // js file stream to fix up the last fix.
                        if (jshat != null) {
                            StringBuffer pbuf = (StringBuffer) jshat.get(autocom);
                            if (pbuf != null)
                                sbuf.append(pbuf.toString());
                            jshat.remove(autocom);
                        }
                        sbuf.append("	//#(" + autocom + ") programmer code end;" + LF);
                        sbuf.append("	fs_AutoComplete(src,desc,url,iskey);" + LF);
                    } else {
                        sbuf.append("	var url = null;" + LF);
                        sbuf.append("	fs_AutoComplete(src,desc,url,iskey);" + LF);
                    }
                    sbuf.append("}" + LF);
                }
                // only generate it when instore the value
                if (genlookupfile) {
                    String section = bf.get("section");
                    if (section == null || section.trim().equals(""))
                        section = fnname;
                    // if we not create the jsp file
                    if (!isCreateJSFile())
                        createLookupFile(filedir + lkname + ".jsp", bf.getName(), section, sql);
                }
            }
        } // end loop
    }

/*
 * Builds the lookup functions for a grid and the script block that focuses the target window.
 */

	
	protected void generateLookupGrid(int fixedNum,int sid,Hashtable pidhat,Hashtable jshat,Map labelMap,String filedir,StringBuffer sbuf,StringBuffer vbuf,String gridname) throws Exception{
		int idex = fixedNum;
		String lkname = null;
		Iterator it = labelMap.keySet().iterator();
		while(it.hasNext()) {
			idex++;
			Integer key = (Integer)it.next();
			KeyPair kp = (KeyPair)labelMap.get(key);
			BeanInput bf = kp.input;
			if(bf.isLookup()) {
				String fnname = bf.getFunction();
				if(fnname==null||fnname.equals("")) {
					fnname = bf.getName()+"lookup";
				}
				String sql = bf.get("sql");
				boolean genlookupfile = false;
				lkname = bf.get("lookupname");
				if(lkname==null||lkname.equals("")){
					//default lookup page
					lkname = "../lookup/lookup";
				} else {
					genlookupfile = true;
				}
				String lktype = bf.get("lookuptype");
				if(lktype==null){
					lktype = "";
				}
				StringBuffer urlbuf = new StringBuffer();
				sbuf.append("function "+fnname+"(cell,rowid,colid,value,src,desc) {"+LF);
				if(sql==null||sql.equals("")) {
					if(genlookupfile) {
						sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
						sbuf.append("\txmldocs.async=\"false\";\t"+LF);
						
						int idx = lkname.lastIndexOf(".");
						if(idx>0&&lkname.substring(idx+1).equalsIgnoreCase("xml")) {//*.xml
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
				} else {
					sbuf.append("\tvar xmldocs = new ActiveXObject(\"Microsoft.XMLDOM\");"+LF);
					sbuf.append("\txmldocs.async=\"false\";\t"+LF);
					urlbuf.append("\tvar url = \""+lkname+".jsp?type="+lktype+"\";"+LF);
					urlbuf.append("\tvar value = convert(src.value);"+LF);
					urlbuf.append("\turl += \"&"+bf.getName()+"=\"+value;"+LF);
					if(!genlookupfile) {
						// the default lookup page receives the SQL itself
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
				}
				sbuf.append("}"+LF);
				vbuf.append("\t"+gridname+".setOnLookup("+idex+","+fnname+");"+LF);
			}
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

    protected StringBuffer generateScreen(Hashtable pidhat, Hashtable jshat, Vector scrlist, Vector flist, TreeMap orderhat, StringBuffer fnmap, String progName, String beanName, String tagName, String defaultMode, StringBuffer addonbuf, StringBuffer footerbuf, String target, boolean activityFlag, StringBuffer labelbuf, Hashtable fieldHat) throws Exception {
        if (scrlist == null) return null;
        formName = null;
        enctype = null;
        boolean isTag = isTag();
        int i = 0;
        StringBuffer buf = null;
        int pid = 20000;
        if (scrlist.size() > 0) { // has content
            System.out.println("generate page for " + tagName + " ...");
            Hashtable scrhat = (Hashtable) scrlist.elementAt(i);
            if(scrhat == null) return buf;
            Vector scrvec = (Vector) scrhat.get(tagName);
            if (scrvec == null) return buf;

            String formname = (String) scrhat.get("name");
            if (formname == null || formname.equals("")) formname = "form" + (i + 1);
            formName = formname;
            enctype = (String) scrhat.get("enctype");
            String footer = (String) scrhat.get("footer");
            if (footer != null) {
                footerbuf.append(footer);
            }
            String caption = (String) scrhat.get("caption");
            if (addonbuf != null) {
                addonbuf.append("function refresh(winname,action) {" + LF);
                addonbuf.append("\tif(winname) {" + LF);
                addonbuf.append("\t\ttry {" + LF);
                addonbuf.append("\t\t\t" + formname + ".fsTarget.value = winname;" + LF);
                addonbuf.append("\t\t} catch(ex) { }" + LF);
                addonbuf.append("\t}" + LF);
                if (subTarget != null && !subTarget.trim().equals("")) {
                   addonbuf.append("\tif(action) {" + LF);
                   addonbuf.append("\t\ttry {" + LF);
                   addonbuf.append("\t\t\t" +  formname + ".fsAction.value = action;" + LF);
                   addonbuf.append("\t\t} catch(ex) { }" + LF);
                   addonbuf.append("\t}" + LF);
                }
                addonbuf.append("\t//#script additional let's stay together" + LF);
                addonbuf.append("\t//#(" + pid + ") programmer code begin;" + LF);
                if (pidhat != null) {
                    StringBuffer pbuf = (StringBuffer) pidhat.get("" + pid);
                    if (pbuf != null) addonbuf.append(pbuf.toString());
                    pidhat.remove("" + pid);
                }
                if (jshat != null) {
                    StringBuffer pbuf = (StringBuffer) jshat.get("" + pid);
                    if (pbuf != null) addonbuf.append(pbuf.toString());
                    jshat.remove("" + pid);
                }
                addonbuf.append("\t//#(" + pid + ") programmer code end;" + LF);
                addonbuf.append("\t" + formname + ".submit();" + LF);
                addonbuf.append("}" + LF);
            }
            String addon = (String) scrhat.get("addontable");
            buf = new StringBuffer();
            if(caption != null && !caption.trim().equals("")) {
               buf.append("<table cellspacing=\"0\" cellpadding=\"0\" class=\"corserTableClass\" id=\"fsheadtable" + (i + 1) + "\">" + LF);
               buf.append("<tr class=\"corserRow\">" + LF);
               buf.append("<td class=\"corserImageColumn\"><img src=\"../images/corser.gif\" class=\"corserImageClass\"></td>" + LF);
               buf.append("<td class=\"corserCaptionColumn\">" + caption + "</td>" + LF);
               buf.append("</tr>" + LF);
               buf.append("</table>" + LF);
            }
            buf.append("<table cellspacing=\"0\" id=\"fstable");
            buf.append((i + 1));
            buf.append("\"");
            String tclass = (String)scrhat.get("class");
            if(tclass == null) tclass = this.getDefault("tableclass");
            if(tclass != null) {
               buf.append(" class=\"");
               buf.append(tclass);
               buf.append("\"");
            }
            if(addon != null && !addon.trim().equals("")) buf.append(" " + addon);
            buf.append(">" + LF);
            if(isTag) {
               buf.append("<fs:ctrlform ");
               if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\"" + enctype + "\" ");
               buf.append("name=\"" + formname + "\" action=\"");
               buf.append(progName + "\">" + LF);
            }
            else {
               buf.append("<form ");
               if(enctype != null && !enctype.trim().equals("")) buf.append("enctype=\"" + enctype + "\" ");
               buf.append("name=\"" + formname + "\" method=\"post\" action=\"");
               buf.append(progName + "\">" + LF);
            }
            buf.append("<tbody id=\"fstablebody");
            buf.append((i + 1) + "\">" + LF);
            BeanInput hidden = new BeanInput("fsAction");
            hidden.setTag("hidden");
            hidden.setType("string");
            hidden.setCode(defaultMode);
            String actstr = hidden.parseInput("fsGlobal");
            if(defaultMode != null) actstr = hidden.parseInput();
            hidden.setCode(null);
            buf.append("\t<tr>" + LF);
            buf.append("\t\t<td>" + LF);
            buf.append("\t\t\t" + actstr + LF);
            if(activityFlag) {
               hidden.setName("fsActivity");
               actstr = hidden.parseInput("fsAccessor");
               buf.append("\t\t\t" + actstr + LF);
            }
            if(sublist.size() > 0) {
               hidden.setName("fsMode");
               actstr = hidden.parseInput("fsGlobal");
               buf.append("\t\t\t" + actstr + LF);
            }
            if(chapter > 0) {
               hidden.setName("fsChapter");
               hidden.setCode("" + chapter);
               actstr = hidden.parseInput();
               buf.append("\t\t\t" + actstr + LF);
               hidden.setName("fsPage");
               hidden.setCode(null);
               actstr = hidden.parseInput("fsGlobal");
               buf.append("\t\t\t" + actstr + LF);
               if(limit > 0) {
                  hidden.setName("fsLimit");
                  hidden.setCode("" + limit);
                  actstr = hidden.parseInput();
                  buf.append("\t\t\t" + actstr + LF);
               }
            }
            if (target != null && !target.trim().equals("")) {
               hidden.setName("fsTarget");
               hidden.setCode(null);
               actstr = hidden.parseInput("fsGlobal");
               buf.append("\t\t\t" + actstr + LF);
            }
            buf.append("\t\t</td>" + LF);
            buf.append("\t</tr>" + LF);
            int j, k;
            StringBuffer abuf;
            Hashtable inhat, rowhat;
            BeanInput inf;
            Vector rowvec, btnvec;
            String btncls, ialign, hotkey, hide, xmltag, xmlbypass, visible;
            int type, ksz, jsz, fidx = 0, colspan;
            int maxid = 0, colcount = 0, maxcount = 0;
            Hashtable lbhat, ichat;
            String colclass, lbclass, inpclass, lclass, iclass, rowclass;
            boolean found = false, firstflag = true;
            int maxcolumns = this.getMaxColumn(scrvec, tagName);
            jsz = scrvec.size();
            for (j = 0; j < jsz; j++) {
               rowhat = (Hashtable) scrvec.elementAt(j);
               if(rowhat == null) continue;
               xmltag = (String) rowhat.get("XMLTAG");
               if(xmltag != null && xmltag.equals("bypass")) {
                  xmlbypass = (String) rowhat.get("XMLBYPASS");
                  if(xmlbypass != null) buf.append(xmlbypass + LF);
               }
               rowvec = (Vector) rowhat.get("input");
               btnvec = (Vector) rowhat.get("button");
               if(rowvec == null && btnvec == null) continue;
               colclass = (String) rowhat.get("colclass");
               if(colclass == null) colclass = this.getDefault("inputcolclass");
               lbclass = (String) rowhat.get("labelcolclass");
               if(lbclass == null) lbclass = this.getDefault("labelcolclass");
               lbhat = tokenString(lbclass);
               if(lbclass == null) lbclass = colclass;
               inpclass = (String) rowhat.get("inputcolclass");
               if(inpclass == null) inpclass = colclass;
               ichat = tokenString(inpclass);
               lclass = lbclass;
               iclass = inpclass;
               ialign = (String) rowhat.get("inputalign");
               abuf = new StringBuffer();
               String fieldset = (String) rowhat.get("fieldset");
               boolean fieldflag = fieldset != null && !fieldset.trim().equals("");
               colcount=0;
               if(rowvec != null) {
                  ksz = rowvec.size();
                  for (k = 0; k < ksz; k++) {
                     inhat = (Hashtable) rowvec.elementAt(k);
                     xmltag = (String) inhat.get("XMLTAG");
                     if(xmltag != null && xmltag.equals("bypass")) {
                        xmlbypass = (String) inhat.get("XMLBYPASS");
                        if(xmlbypass != null) abuf.append(xmlbypass + LF);
                        continue;
                     }
                     inf = new BeanInput(inhat);
                     if(lbhat != null) lclass = (String) lbhat.get("" + k);
                     if(lclass == null) lclass = lbclass;
                     if(ichat != null) iclass = (String) ichat.get("" + k);
                     if(iclass == null) iclass = inpclass;
                     if (inf != null) {
                        type = inf.getActionType();
                        if (inf.getID() != null) {
                           Integer seqno = new Integer(inf.getID());
                           if(tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master")) {
                              if(type != 99)
                                 orderhat.put(seqno, inf.getName());
                              else if(inf.getFieldType() == 101)
                                 orderhat.put(seqno, inf.getName());
                           }
                           else orderhat.put(seqno, inf.getName());
                           if(maxid < seqno.intValue()) maxid = seqno.intValue();
                        }
                        if (inf.getSQLType() != 0)
                        {
                           flist.addElement(inf);
                        }
                        visible = (String)rowhat.get("visible");
                        if(visible != null && visible.equalsIgnoreCase("false")) continue;
                        visible = (String)inhat.get("visible");
                        if(visible != null && visible.equalsIgnoreCase("false")) continue;
                        hide = (String)inhat.get("hidden");
                        if(hide != null && hide.equalsIgnoreCase("true")) {
                           BeanInput hinput = new BeanInput();
                           hinput.setTag("hidden");
                           hinput.setType("string");
                           hinput.setName(inf.getName());
                           String astr = hinput.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                           abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + "></td>" + LF);
                           abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                           abuf.append(">" + LF);
                           abuf.append("\t\t\t" + astr + LF);
                           abuf.append("\t\t</td>" + LF);
                        }
                        else {
                           String instr = inf.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                           if (instr != null) {
                              if(type == 98) {
                                 if(inf.getLabel() != null) {
                                    colcount++;
                                    abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : ""));
                                    abuf.append(">");
                                    abuf.append(inf.getLabel());
                                    abuf.append("</td>" + LF);
                                 }
                                 colcount++;
                                 abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                 if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                 if(k == (ksz - 1) && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
                                 abuf.append(">" + LF);
                                 if(!inf.isEditable()) {
                                    hidden.setName(inf.getName());
                                    String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                    abuf.append("\t\t\t" + astr + LF);
                                    String oldname = (String)inhat.get("labelname");
                                    inhat.put("labelname", inf.getName() + "_inputlabel");
                                    abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                    inhat.remove("labelname");
                                    if(oldname != null) inhat.put("labelname", oldname);
                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                    if(inf.get("tagid") != null && inf.get("caption") != null) {
                                       String labelid = inf.get("tagid") + "_label";
                                       labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                    }
                                 }
                                 else if(inf.isKey()) {
                                    hidden.setName(inf.getName());
                                    String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                    String oldname = (String)inhat.get("labelname");
                                    inhat.put("labelname", inf.getName() + "_inputlabel");
                                    abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                    inhat.remove("labelname");
                                    if(oldname != null) inhat.put("labelname", oldname);
                                    abuf.append("\t\t\t" + astr + LF);
                                    labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                    if(inf.get("tagid") != null && inf.get("caption") != null) {
                                       String labelid = inf.get("tagid") + "_label";
                                       labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                    }
                                 }
                                 else abuf.append("\t\t\t" + instr + LF);
                                 abuf.append("\t\t</td>" + LF);
                                 if(fieldHat != null) {
                                    fieldHat.put(inf.getName(), inf.getLabel());
                                 }
                              }
                              else if (type == 97) {
                                 if(isTag) {
                                    if(inf.getLabel() != null) {
                                       colcount++;
                                       abuf.append("\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                       abuf.append(inf.parseLabel());
                                       abuf.append("</td>" + LF);
                                       labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                       if(inf.get("tagid") != null && inf.get("caption") != null) {
                                          String labelid = inf.get("tagid") + "_label";
                                          labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                       }
                                    }
                                    colcount++;
                                    abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                    if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                    if(k == (ksz - 1) && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
                                    abuf.append(">" + LF);
                                    if(!inf.isActionTag()) {
                                       if(!inf.isEditable()) {
                                          hidden.setName(inf.getName());
                                          String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                          abuf.append("\t\t\t" + astr + LF);
                                          String oldname = (String)inhat.get("labelname");
                                          inhat.put("labelname", inf.getName() + "_inputlabel");
                                          String lstr = inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass");
                                          if(lstr != null) abuf.append("\t\t\t" + lstr + LF);
                                          inhat.remove("labelname");
                                          if(oldname != null) inhat.put("labelname", oldname);
                                          labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                          if(inf.get("tagid") != null && inf.get("caption") != null) {
                                             String labelid = inf.get("tagid") + "_label";
                                             labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                          }
                                       }
                                       else if(inf.isKey()) {
                                          String code = hidden.getCode();
                                          hidden.setCode(null);
                                          hidden.setName(inf.getName());
                                          String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                          abuf.append("\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                          abuf.append("\t\t\t\t" + instr + LF);
                                          abuf.append("\t\t\t<%} else { %>" + LF);
                                          abuf.append("\t\t\t\t" + astr + LF);
                                          String oldname = (String)inhat.get("labelname");
                                          inhat.put("labelname", inf.getName() + "_inputlabel");
                                          abuf.append("\t\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                          inhat.remove("labelname");
                                          if(oldname != null) inhat.put("labelname", oldname);
                                          abuf.append("\t\t\t<%}%>" + LF);
                                          hidden.setCode(code);
                                          labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                          if(inf.get("tagid") != null && inf.get("caption") != null) {
                                             String labelid = inf.get("tagid") + "_label";
                                             labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                          }
                                       }
                                       else abuf.append("\t\t\t" + instr + LF);
                                       if(fieldHat != null) {
                                          fieldHat.put(inf.getName(), inf.getLabel());
                                       }
                                    }
                                    else {
                                       abuf.append("\t\t\t" + instr + LF);
                                       hotkey = (String)inhat.get("hotkey");
                                       if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                    }
                                    abuf.append("\t\t</td>" + LF);
                                 }
                              }
                              else if(type == 99) {
                                 boolean valid = !tagName.equalsIgnoreCase("detail") && !tagName.equalsIgnoreCase("subdetail") && !tagName.equalsIgnoreCase("master");
                                 if(inf.getFieldType() == 101) valid = true;
                                 if(valid) {
                                    colcount++;
                                    abuf.append("\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                    if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                    if(k == (ksz - 1) && maxcolumns > colcount) abuf.append(" colspan=\"" + (maxcolumns - colcount + 1) + "\"");
                                    abuf.append(">" + LF);
                                    abuf.append("\t\t\t" + instr + LF);
                                    abuf.append("\t\t</td>" + LF);
                                    hotkey = (String)inhat.get("hotkey");
                                    if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               if(fieldflag) colcount = 1;
               if(maxcount < colcount) maxcount = colcount;
               rowclass = (String)rowhat.get("rowclass");
               if(rowclass == null) rowclass = getDefault("rowclass");
               if(!abuf.toString().equals("")) {
                  if(fieldflag) {
                     // keep the fieldset open while the next row belongs to the same one
                     boolean fflag = false;
                     if(jsz > j + 1) {
                        Hashtable arowhat = (Hashtable) scrvec.elementAt(j + 1);
                        if(arowhat != null) {
                           String nextfieldset = (String)arowhat.get("fieldset");
                           if(fieldset.equals(nextfieldset)) fflag = true;
                        }
                     }
                     if(firstflag) {
                        buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                        String fsclass = (String)rowhat.get("fieldsetclass");
                        if(fsclass == null) fsclass = getDefault("fsclass");
                        String ftclass = (String)rowhat.get("fieldtableclass");
                        if(ftclass == null) ftclass = getDefault("ftclass");
                        colspan = maxcolumns;
                        try { colspan = Integer.parseInt((String)rowhat.get("colspan")); }
                        catch(Exception e) { }
                        buf.append("\t\t<td");
                        if(maxcolumns > 0) buf.append(" colspan=\"" + colspan + "\"");
                        buf.append(">" + LF);
                        buf.append("\t\t<fieldset");
                        if(fsclass != null && !fsclass.trim().equals("")) buf.append(" class=\"" + fsclass + "\"");
                        buf.append(">" + LF);
                        String flabelname = "fieldset" + (++fidx) + "_label";
                        String flabel = BeanInput.parseLabelTag(fieldset, flabelname, Generator.getDefault("labelclass"), Generator.getProperty("PID"), null, null, false);
                        buf.append("\t\t<legend>" + flabel + "</legend>" + LF);
                        labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(fieldset, flabelname) + LF);
                        buf.append("\t\t<table cellspacing=\"0\"");
                        if(ftclass != null && !ftclass.trim().equals("")) buf.append(" class=\"" + ftclass + "\"");
                        buf.append(">" + LF);
                     }
                     firstflag = false;
                     String frclass = (String)rowhat.get("fieldrowclass");
                     if(frclass == null) frclass = getDefault("frclass");
                     buf.append("\t\t<tr");
                     if(frclass != null && !frclass.trim().equals("")) buf.append(" class=\"" + frclass + "\"");
                     buf.append(">" + LF);
                     buf.append(abuf.toString());
                     buf.append("\t\t</tr>" + LF);
                     if(!fflag) {
                        buf.append("\t\t</table>" + LF);
                        buf.append("\t\t</fieldset>" + LF);
                        buf.append("\t\t</td>" + LF);
                        buf.append("\t</tr>" + LF);
                        firstflag = true;
                     }
                  }
                  else {
                     buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                     buf.append(abuf.toString());
                     buf.append("\t</tr>" + LF);
                  }
               }
               if(btnvec != null) {
                  found = true;
                  abuf = new StringBuffer();
                  btncls = (String)rowhat.get("class");
                  String btrclass = (String)rowhat.get("subrowclass");
                  ialign = (String)rowhat.get("inputalign");
                  abuf.append("\t\t<td");
                  if(maxcount > 0) abuf.append(" colspan=\"" + maxcount + "\"");
                  abuf.append(">" + LF);
                  abuf.append("\t\t<table cellspacing=\"0\"");
                  if(btncls != null) abuf.append(" class=\"" + btncls + "\"");
                  abuf.append(">" + LF);
                  abuf.append("\t\t\t<tr" + (btrclass != null ? " class=\"" + btrclass + "\"" : "") + ">" + LF);
                  ksz = btnvec.size();
                  for (k = 0; k < ksz; k++) {
                     inhat = (Hashtable) btnvec.elementAt(k);
                     xmltag = (String) inhat.get("XMLTAG");
                     if(xmltag != null && xmltag.equals("bypass")) {
                        xmlbypass = (String) inhat.get("XMLBYPASS");
                        if(xmlbypass != null) abuf.append(xmlbypass + LF);
                        continue;
                     }
                     inf = new BeanInput(inhat);
                     if(lbhat != null) lclass = (String) lbhat.get("" + k);
                     if(lclass == null) lclass = lbclass;
                     if(ichat != null) iclass = (String) ichat.get("" + k);
                     if(iclass == null) iclass = inpclass;
                     if (inf != null) {
                        type = inf.getActionType();
                        if (inf.getID() != null) {
                           Integer seqno = new Integer(inf.getID());
                           orderhat.put(seqno, inf.getName());
                           if(maxid < seqno.intValue()) maxid = seqno.intValue();
                        }
                        if (inf.getSQLType() != 0) {
                           flist.addElement(inf);
                        }
                        String instr = inf.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                        if (instr != null) {
                           if(type == 98) {
                              if(inf.getLabel() != null) {
                                 abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : ""));
                                 abuf.append(">");
                                 abuf.append(inf.getLabel());
                                 abuf.append("</td>" + LF);
                              }
                              abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                              if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                              abuf.append(">" + LF);
                              if(!inf.isEditable()) {
                                 hidden.setName(inf.getName());
                                 String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                 abuf.append("\t\t\t" + astr + LF);
                                 String oldname = (String)inhat.get("labelname");
                                 inhat.put("labelname", inf.getName() + "_inputlabel");
                                 abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                 inhat.remove("labelname");
                                 if(oldname != null) inhat.put("labelname", oldname);
                                 labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                 if(inf.get("tagid") != null && inf.get("caption") != null) {
                                    String labelid = inf.get("tagid") + "_label";
                                    labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                 }
                              }
                              else if(inf.isKey()) {
                                 hidden.setName(inf.getName());
                                 String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                 String oldname = (String)inhat.get("labelname");
                                 inhat.put("labelname", inf.getName() + "_inputlabel");
                                 abuf.append("\t\t\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                 inhat.remove("labelname");
                                 if(oldname != null) inhat.put("labelname", oldname);
                                 abuf.append("\t\t\t\t\t" + astr + LF);
                                 labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName)) + LF);
                                 if(inf.get("tagid") != null && inf.get("caption") != null) {
                                    String labelid = inf.get("tagid") + "_label";
                                    labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                 }
                              }
                              else abuf.append("\t\t\t\t\t" + instr + LF);
                              abuf.append("\t\t\t\t</td>" + LF);
                           }
                           else if (type == 97) {
                              if(isTag) {
                                 if(inf.getLabel() != null) {
                                    abuf.append("\t\t\t\t<td" + (lclass != null ? " class=\"" + lclass + "\"" : "") + ">");
                                    abuf.append(inf.parseLabel());
                                    abuf.append("</td>" + LF);
                                    labelbuf.append("\t\t" + inf.parseXMLLabel() + LF);
                                    if(inf.get("tagid") != null && inf.get("caption") != null) {
                                       String labelid = inf.get("tagid") + "_label";
                                       labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                    }
                                 }
                                 abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                                 if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                                 abuf.append(">" + LF);
                                 if(!inf.isActionTag()) {
                                    if(!inf.isEditable()) {
                                       hidden.setName(inf.getName());
                                       String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                       abuf.append("\t\t\t" + astr + LF);
                                       String oldname = (String)inhat.get("labelname");
                                       inhat.put("labelname", inf.getName() + "_inputlabel");
                                       abuf.append("\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       inhat.remove("labelname");
                                       if(oldname != null) inhat.put("labelname", oldname);
                                       labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       if(inf.get("tagid") != null && inf.get("caption") != null) {
                                          String labelid = inf.get("tagid") + "_label";
                                          labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                       }
                                    }
                                    else if(inf.isKey()) {
                                       String code = hidden.getCode();
                                       hidden.setCode(null);
                                       hidden.setName(inf.getName());
                                       String astr = hidden.parseInput(isIgnoreBean()? null: ("fs" + beanName));
                                       abuf.append("\t\t\t\t\t<%if(fsGlobal.keyMode()) { %>" + LF);
                                       abuf.append("\t\t\t\t\t\t" + instr + LF);
                                       abuf.append("\t\t\t\t\t<%} else { %>" + LF);
                                       abuf.append("\t\t\t\t\t\t" + astr + LF);
                                       String oldname = (String)inhat.get("labelname");
                                       inhat.put("labelname", inf.getName() + "_inputlabel");
                                       abuf.append("\t\t\t\t\t\t" + inf.parseLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       inhat.remove("labelname");
                                       if(oldname != null) inhat.put("labelname", oldname);
                                       abuf.append("\t\t\t\t\t<%}%>" + LF);
                                       hidden.setCode(code);
                                       labelbuf.append("\t\t" + inf.parseXMLLabel(isIgnoreBean()? null: ("fs" + beanName), "lbkclass") + LF);
                                       if(inf.get("tagid") != null && inf.get("caption") != null) {
                                          String labelid = inf.get("tagid") + "_label";
                                          labelbuf.append("\t\t" + BeanInput.parseXMLLabelConfig(inf.get("caption"), labelid) + LF);
                                       }
                                    }
                                    else abuf.append("\t\t\t\t\t" + instr + LF);
                                 }
                                 else {
                                    abuf.append("\t\t\t\t\t\t\t" + instr + LF);
                                    hotkey = (String)inhat.get("hotkey");
                                    if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                                 }
                                 abuf.append("\t\t\t\t</td>" + LF);
                              }
                           }
                           else if(type == 99) {
                              abuf.append("\t\t\t\t<td" + (iclass != null ? " class=\"" + iclass + "\"" : ""));
                              if(ialign != null) abuf.append(" align=\"" + ialign + "\"");
                              abuf.append(">" + LF);
                              abuf.append("\t\t\t\t\t" + instr + LF);
                              abuf.append("\t\t\t\t</td>" + LF);
                              hotkey = (String)inhat.get("hotkey");
                              if(hotkey != null) fnmap.append("\"" + hotkey + "\",\"" + inf.getName() + "\";" + LF);
                           }
                        }
                     }
                  }
                  abuf.append("\t\t\t</tr>" + LF);
                  abuf.append("\t\t</table>" + LF);
                  abuf.append("\t\t</td>" + LF);
                  if(!abuf.toString().equals("")) {
                     buf.append("\t<tr" + (rowclass != null ? " class=\"" + rowclass + "\"" : "") + ">" + LF);
                     buf.append(abuf.toString());
                     buf.append("\t</tr>" + LF);
                  }
               }
            }
            found = true;
            if(!found && (tagName.equalsIgnoreCase("detail") || tagName.equalsIgnoreCase("subdetail") || tagName.equalsIgnoreCase("master"))) {
               String submitcls = (String)scrhat.get("submitclass");
               Hashtable bhat1 = new Hashtable();
               bhat1.put("name", "submit");
               bhat1.put("type", "submit");
               bhat1.put("label", "SUBMIT");
               if(submitcls != null) bhat1.put("class", submitcls);
               BeanInput bin1 = new BeanInput(bhat1);
               String astr = bin1.parseInput();
               orderhat.put(new Integer(++maxid), bin1.getName());
               Hashtable bhat2 = new Hashtable();
               bhat2.put("name", "reset");
               bhat2.put("type", "reset");
               bhat2.put("label", "RESET");
               String resetcls = (String)scrhat.get("resetclass");
               if(resetcls != null) bhat2.put("class", resetcls);
               BeanInput bin2 = new BeanInput(bhat2);
               String bstr = bin2.parseInput();
               orderhat.put(new Integer(++maxid), bin2.getName());
               buf.append("\t<tr>" + LF);
               buf.append("\t\t<td>" + astr + "</td>" + LF);
               buf.append("\t\t<td>" + bstr + "</td>" + LF);
               buf.append("\t</tr>" + LF);
            }
            buf.append("</tbody>" + LF);
            if(isTag) buf.append("</fs:ctrlform>" + LF);
            else buf.append("</form>" + LF);
            buf.append("</table>" + LF);
         }
         return buf;
    }


	public String getBeanDirectory()
	{
		return beanDirectory;
	}


	public String getBeanName()
	{
		return beanName;
	}


	public String getCaption()
	{
		return caption;
	}


	public String getContentType()
	{
		return contentType;
	}


	public static String getDefault(String para)
	{
		if (para == null) {
			return null;
		}
		return (String) dclass.get(para);
	}


	public int getDepth()
	{
		return depth;
	}


	public String getDetailBean()
	{
		return detailBeanName;
	}


	protected String getDetailTitle()
	{
		if (detailTitle == null || detailTitle.trim().equals("")) {
			return getCaption();
		}

		return detailTitle;
	}


	public String getDirectory()
	{
		return directory;
	}


	public Vector getElementsByTagName(String name)
	{
		return getElementsByTagName(name, 0);
	}


	public Vector getElementsByTagName(String name, int depth)
	{
		Vector vec = new Vector();
		if (name == null || name.equals("") || doc == null) {
			return vec;
		}
		NodeList nl = doc.getElementsByTagName(name);
		if (nl == null) {
			return vec;
		}
		int isz = nl.getLength();
		for (int i = 0; i < isz; i++) {
			Node itemnode = nl.item(i);
			Hashtable ahat = new Hashtable();
			if (depth > 0) {
				Vector elem = new Vector();
				readContent(itemnode, depth, elem, ahat);
				ahat.put(itemnode.getNodeName(), elem);
			} else {
				readContent(itemnode, depth, vec, ahat);
			}
			vec.addElement(ahat);
		}
		return vec;
	}


	public String getFileName()
	{
		return fileName;
	}


	public String getFolder()
	{
		return folder;
	}


	public String getJSPPath()
	{
		return whereJSP;
	}


	public String getLookupContent()
	{
		return lookupContentType;
	}


	public String getMasterBean()
	{
		return masterBeanName;
	}


	protected String getMasterTitle()
	{
		if (masterTitle == null || masterTitle.trim().equals("")) {
			return getCaption();
		}

		return masterTitle;
	}


	private int getMaxColumn(Vector scrvec, String tagname) throws Exception
	{
		if (scrvec == null) {
			return 0;
		}

		int result = 0;
		int jsz = scrvec.size();
		for (int j = 0; j < jsz; j++) {
			Hashtable rowhat = (Hashtable) scrvec.elementAt(j);
			if (rowhat == null) {
				continue;
			}

			Vector rowvec = (Vector) rowhat.get("input");
			String fieldset = (String) rowhat.get("fieldset");
			boolean fieldflag = (fieldset != null && !fieldset.trim().equals(""));
			String visible = (String) rowhat.get("visible");
			if (visible != null && visible.equalsIgnoreCase("false")) {
				continue;
			}

			int colcount = 0;
			if (rowvec != null) {
				int ksz = rowvec.size();
				for (int k = 0; k < ksz; k++) {
					Hashtable inhat = (Hashtable) rowvec.elementAt(k);
					BeanInput inf = new BeanInput(inhat);
					if (inf == null) {
						continue;
					}

					int type = inf.getActionType();
					String instr = inf.parseInput();
					if (instr == null) {
						continue;
					}

					if (type == 98) {
						if (inf.getLabel() != null) {
							colcount++;
						}
						colcount++;
					} else if (type == 97) {
						if (isTag()) {
							if (inf.getLabel() != null) {
								colcount++;
							}
							colcount++;
						}
					} else if (type == 99) {
						if (!tagname.equalsIgnoreCase("detail") && !tagname.equalsIgnoreCase("subdetail") && !tagname.equalsIgnoreCase("master")) {
							colcount++;
						}
					}
				}

			}

			if (fieldflag) {
				colcount = 1;
			}

			if (result < colcount) {
				result = colcount;
			}
		}

		return result;
	}


	protected String getOrderFields(TreeMap orderhat)
	{
		if (orderhat == null) {
			return "";
		}

		Vector vec = new Vector();
		Hashtable hat = new Hashtable();
		StringBuffer buf = new StringBuffer();
		Iterator it = orderhat.keySet().iterator();
		while (it.hasNext()) {
			Integer key = (Integer) it.next();
			String item = (String) orderhat.get(key);
			if (hat.get(item) == null) {
				vec.addElement(item);
			}

			hat.put(item, item);
		}
		int isz = vec.size();
		for (int i = 0; i < isz; i++) {
			String item = (String) vec.elementAt(i);
			if (!buf.toString().equals("")) {
				buf.append(",");
			}

			buf.append("\"" + item + "\"");
		}
		return buf.toString();
	}


	protected int getOrderKey(String id, TreeMap orderhat)
	{
		if (id == null) {
			return -1;
		}
		if (orderhat == null) {
			return -2;
		}
		int result = 0;
		Iterator it = orderhat.keySet().iterator();
		while (it.hasNext()) {
			Integer key = (Integer) it.next();
			String kstr = key.intValue() + "";
			if (kstr.equals(id)) {
				return result;
			}
			result++;
		}
		return -3;
	}


	public String getPackage()
	{
		return packing;
	}


	public String getProgramName()
	{
		return progName;
	}


	public static String getProperty(String name)
	{
		if (name == null) {
			return null;
		}

		if (name.equals("PID")) {
			return progName;
		}

		String result = prop.getProperty(name);
		if (result == null) {
			result = (String) dfield.get(name);
		}
		return result;
	}


	public Hashtable getRootAttributes()
	{
		return hash;
	}


	public String getServerVersion()
	{
		return serverVersion;
	}


	public String getSubBean()
	{
		return subBeanName;
	}


	protected String getSubTitle()
	{
		if (subTitle == null || subTitle.trim().equals("")) {
			return getCaption();
		}

		return subTitle;
	}


	public String getTagLib()
	{
		return taglib;
	}


	public static String getTagProperty(String name)
	{
		if (name == null) {
			return null;
		}

		String result = tprop.getProperty(name);
		if (result != null) {
			String maptype = (String) dfield.get(result);
			if (maptype != null) {
				return maptype;
			}
		} else {
			String maptype = (String) dfield.get(name);
			if (maptype != null) {
				return maptype;
			}
		}

		return null;
	}


	private void initialize()
	{
		String profile = System.getProperty("bean.properties");
		if (profile != null) {
			try {
				FileInputStream file = new FileInputStream(profile);
				prop.load(file);
			} catch (Exception e) {
			}
		}

		profile = System.getProperty("tag.properties");
		if (profile != null) {
			try {
				FileInputStream file = new FileInputStream(profile);
				tprop.load(file);
			} catch (Exception e) {
			}
		}
	}


	private boolean isAccountTag(String tag)
	{
		if (tag == null) {
			return false;
		}
		for (int i = 0; i < ACCOUNT_LIST.length; i++) {
			if (tag.equals(ACCOUNT_LIST[i])) {
				return true;
			}

		}

		return false;
	}


	public boolean isAutoFillDescription()
	{
		return autoFillDesc;
	}


	public boolean isBypass()
	{
		return bypassFlag;
	}


	public boolean isCompile()
	{
		return forceCompile;
	}


	public boolean isCreateJSFile()
	{
		return jsfileflag;
	}


	public boolean isCreateLabelFile()
	{
		return labelflag;
	}


	public boolean isCreateMain()
	{
		return mainflag;
	}


	public boolean isDebug()
	{
		return debug;
	}


	public boolean isDemoMode()
	{
		return demoMode;
	}


	public boolean isDetailGenerator()
	{
		return detailFlag;
	}


	public boolean isIgnoreBean()
	{
		return ignoreBean;
	}


	public boolean isIgnorePath()
	{
		return ignorePath;
	}


	public boolean isIncludeContent()
	{
		return ctinclude;
	}


	public boolean isLowerFolder()
	{
		return lowerFlag;
	}


	public boolean isTag()
	{
		if (!tagflag) {
			tagflag = (getTagLib() != null && !getTagLib().equals(""));
		}
		return tagflag;
	}


	public boolean isXmlControler()
	{
		return xmlControler;
	}


	public Vector loadXML(InputStream is) throws Exception
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// keep the parser from reading external entities
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException pce) {
		}
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			System.err.println(pce);
			System.exit(1);
		}

		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));

		doc = null;
		try {
			System.out.println(db);
			doc = db.parse(is);
		} catch (SAXException se) {
			se.printStackTrace();
			return null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return null;
		}
		return extractContent(doc.getDocumentElement());
	}


	public Vector loadXML(String xml) throws Exception
	{
		if (xml == null) {
			return null;
		}

		if (xml.equals("")) {
			return null;
		}

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// keep the parser from reading external entities
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException pce) {
		}
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			System.err.println(pce);
			System.exit(1);
		}

		OutputStreamWriter errorWriter = new OutputStreamWriter(System.err, "UTF-8");
		db.setErrorHandler(new DOMErrorHandler(new PrintWriter(errorWriter, true)));

		doc = null;
		try {
			System.out.println(db);
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			doc = db.parse(is);
		} catch (SAXException se) {
			se.printStackTrace();
			return null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return null;
		}
		return extractContent(doc.getDocumentElement());
	}


	public static void main(String[] args)
	{
		if (args.length > 0) {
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
			String folder = null;
			String jspPath = null;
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
			int isz = args.length;
			for (int i = 0; i < isz; i++) {
				String para = args[i];
				if (para.equalsIgnoreCase("-f")) {
					if (args.length > i + 1) {
						filename = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-d")) {
					if (args.length > i + 1) {
						dir = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-bd")) {
					if (args.length > i + 1) {
						bdir = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-fd")) {
					if (args.length > i + 1) {
						folder = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-jpath")) {
					if (args.length > i + 1) {
						jspPath = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-cmp")) {
					compile = true;
				} else if (para.equalsIgnoreCase("-p")) {
					debug = true;
				} else if (para.equalsIgnoreCase("-demo")) {
					demoMode = true;
				} else if (para.equalsIgnoreCase("-unicode")) {
					uniflag = true;
				} else if (para.equalsIgnoreCase("-native")) {
					msflag = true;
				} else if (para.equalsIgnoreCase("-upper")) {
					lowerflag = false;
				} else if (para.equalsIgnoreCase("-lower")) {
					lowerflag = true;
				} else if (para.equalsIgnoreCase("-nopass")) {
					bypass = false;
				} else if (para.equalsIgnoreCase("-noaccount")) {
					validate = false;
				} else if (para.equalsIgnoreCase("-main")) {
					mainflag = true;
				} else if (para.equalsIgnoreCase("-ct")) {
					ctflag = true;
				} else if (para.equalsIgnoreCase("-autofill")) {
					afflag = true;
				} else if (para.equalsIgnoreCase("-ctx")) {
					if (args.length > i + 1) {
						content = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-lctx")) {
					if (args.length > i + 1) {
						lookupContent = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-version")) {
					if (args.length > i + 1) {
						version = args[i + 1];
					}
				} else if (para.equalsIgnoreCase("-label")) {
					labelflag = true;
				} else if (para.equalsIgnoreCase("-ignore")) {
				} else if (para.equalsIgnoreCase("-xml")) {
					xmlflag = true;
				} else if (para.equalsIgnoreCase("-det")) {
					detflag = true;
				} else if (para.equalsIgnoreCase("-js")) {
					jsflag = true;
				}
			}

			if (filename != null) {
				try {
					Creator gener = new Creator();
					gener.setFileName(filename);
					gener.setDirectory(dir);
					gener.setBeanDirectory(bdir);
					gener.setDebug(debug);
					gener.setDemoMode(demoMode);
					if (msflag) {
						gener.convertToNative(true);
					}
					if (uniflag) {
						gener.convertToUnicode(true);
					}
					gener.setLowerFolder(lowerflag);
					gener.setFolder(folder);
					gener.setCompile(compile);
					gener.setBypass(bypass);
					gener.setValidateAccount(validate);
					if (jspPath != null) {
						gener.setJSPPath(jspPath);
					}
					gener.setCreateMain(mainflag);
					gener.setIncludeContent(ctflag);
					if (content != null) {
						gener.setContentType(content);
					}
					if (lookupContent != null) {
						gener.setLookupContent(lookupContent);
					}
					if (version != null) {
						gener.setServerVersion(version);
					}
					gener.setAutoFillDescription(afflag);
					gener.setCreateLabelFile(labelflag);
					gener.setXmlControler(xmlflag);
					gener.setDetailGenerator(detflag);
					gener.setCreateJSFile(jsflag);

					gener.generate();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} else {
			System.out.println("USAGE : " + Creator.class);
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
		}
	}


	public void readContent(Node node, int level, Vector alist,Hashtable ahash) {

		int i, j, k;

		if (node == null)
			return;
		if (level < 0)
			return;
		if (alist == null)
			return;
		if (ahash == null)
			return;

		if (node.getNodeType() == Node.ELEMENT_NODE) {
			ahash.put("XMLTAG", node.getNodeName());
			if (node.getNodeName().equals("bypass")) {
				StringBuffer buf = new StringBuffer();
				for (k = 0; k < node.getChildNodes().getLength(); k++) {
					buf.append(node.getChildNodes().item(k).getNodeValue());
				}
				ahash.put(
					"XML" + node.getNodeName().toUpperCase(),
					buf.toString());
				return;
			} 
			
			for (k = 0; k < node.getAttributes().getLength(); k++) {
				Node item = node.getAttributes().item(k);
				String value = item.getNodeValue();
				if (value == null)
					value = "";
				if (nativeFlag) {
					value = BeanUtility.unicodeToNative(value);
				} else if (unicodeFlag) {
					value = BeanUtility.nativeToUnicode(value);
				}
				ahash.put(item.getNodeName(), value.trim());
			}
		}
		
		for (i = 0; i < node.getChildNodes().getLength(); i++) {
		
			Node itemnode = node.getChildNodes().item(i);

			if (itemnode.getNodeType() == Node.TEXT_NODE) {
				String value = itemnode.getNodeValue();
				if (value == null)
					value = "";
				if (nativeFlag) {
					value = BeanUtility.unicodeToNative(value);
				} else if (unicodeFlag) {
					value = BeanUtility.nativeToUnicode(value);
				}
				ahash.put(itemnode.getParentNode().getNodeName(), value.trim());
			}

			if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
				if (level >= 1) {
				
					Hashtable itemhash = new Hashtable();

					alist.addElement(itemhash);

					if (itemnode.getNodeType() == Node.ELEMENT_NODE) {
						itemhash.put("XMLTAG", itemnode.getNodeName());
						if (itemnode.getNodeName().equals("bypass")) {
							StringBuffer buf = new StringBuffer();
							for (k = 0;
								k < itemnode.getChildNodes().getLength();
								k++) {
								buf.append(
									itemnode.getChildNodes().item(k).getNodeValue());
							}
							itemhash.put(
								"XML" + itemnode.getNodeName().toUpperCase(),
								buf.toString());
						} else {
							for (k = 0;
								k < itemnode.getAttributes().getLength();
								k++) {
								Node item = itemnode.getAttributes().item(k);
								String value = item.getNodeValue();
								if (value == null)
									value = "";
								if (nativeFlag) {
									value = BeanUtility.unicodeToNative(value);
								} else if (unicodeFlag) {
									value = BeanUtility.nativeToUnicode(value);
								}
								itemhash.put(item.getNodeName(), value);
							}
						}
					}

					Vector elmlist = null;

					for (j = 0; j < itemnode.getChildNodes().getLength(); j++) {

						Node elmnode = itemnode.getChildNodes().item(j);

						if (elmnode.getNodeType() == Node.ELEMENT_NODE) {
							if (!elmnode.getNodeName().equalsIgnoreCase("bypass")) {
								elmlist = (Vector) itemhash.get(elmnode.getNodeName());
								if (elmlist == null) {
									elmlist = new Vector();
									itemhash.put(elmnode.getNodeName(), elmlist);
								}
							}
						}
					}

					readContent(itemnode, level - 1, elmlist, itemhash);
				} else {

					Node txtnode = itemnode.getFirstChild();
					if (txtnode != null) {
						String value = txtnode.getNodeValue();
						if (value == null)
							value = "";
						if (nativeFlag) {
							value = BeanUtility.unicodeToNative(value);
						} else if (unicodeFlag) {
							value = BeanUtility.nativeToUnicode(value);
						}
						ahash.put(itemnode.getNodeName(), value.trim());
					} else {
						ahash.put(itemnode.getNodeName(), "");
					}
				}
			}
		}
	}


	public void setAutoFillDescription(boolean flag) {
		autoFillDesc = flag;
	}

	
	public void setBeanDirectory(String dir) {
		beanDirectory = dir;
	}


	public void setBeanName(String name) {
		beanName = name;
	}


	public void setBypass(boolean flag) {
		bypassFlag = flag;
	}

	
	public void setCaption(String name) {
		caption = name;
	}


	public void setCompile(boolean flag) {
		forceCompile = flag;
	}


	public void setContentType(String type) {
		contentType = type;
	}

	
	public void setCreateJSFile(boolean flag) {
		jsfileflag = flag;
	}


	public void setCreateLabelFile(boolean flag) {
		labelflag = flag;
	}


	protected void setCreateMain(boolean flag) {
		mainflag = flag;
	}


	public void setDebug(boolean flag) {
		debug = flag;
	}


	public void setDemoMode(boolean flag) {
		demoMode = flag;
	}


	public void setDepth(int value) {
		depth = value;
	}


	protected void setDetailBean(String name) {
		detailBeanName = name;
	}


	public void setDetailGenerator(boolean flag) {
		detailFlag = flag;
	}

	
	protected void setDetailTitle(String name) {
		detailTitle = name;
	}


	public void setDirectory(String dir) {
		directory = dir;
	}


	public void setFileName(String name) {
		fileName = name;
	}


	public void setFolder(String name) {
		folder = name;
	}


	public void setIgnoreBean(boolean flag) {
		ignoreBean = flag;
	}


	public void setIgnorePath(boolean flag) {
		ignorePath = flag;
	}


	public void setIncludeContent(boolean flag) {
		ctinclude = flag;
	}


	public void setJSPPath(String name) {
		whereJSP = name;
	}


	public void setLookupContent(String type) {
		lookupContentType = type;
	}


	public void setLowerFolder(boolean flag) {
		lowerFlag = flag;
	}


	protected void setMasterBean(String name) {
		masterBeanName = name;
	}


	protected void setMasterTitle(String name) {
		masterTitle = name;
	}


	public void setPackage(String name) {
		packing = name;
	}


	public void setProgramName(String name) {
		progName = name;
	}


	public void setServerVersion(String value){
		serverVersion = value;
	}

	
	protected void setSubBean(String beanName) {
		subBeanName = beanName;
	}


	protected void setSubTitle(String name) {
		subTitle = name;
	}


	public void setTag(boolean flag) {
		tagflag = flag;
	}


	public void setTagLib(String name) {
		taglib = name;
	}


	public void setValidateAccount(boolean flag){
		generateValidateAccount = flag;
	}


	public void setXmlControler(boolean flag){
		xmlControler = flag;
	}

	
	// Splits a comma-separated string, keyed by field position; empty fields get no entry.
	private Hashtable tokenString(String source) {

		if (source == null)
			return null;

		Hashtable result = new Hashtable();

		StringTokenizer token = new StringTokenizer(source, ",", true);

		int index = 0;

		while (token.hasMoreElements()) {
			String item = token.nextToken();
			if (item.equals(",")) {
				index++;
			} else {
				result.put("" + index, item);
			}
		}

		return result;

	}

}
