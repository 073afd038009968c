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

/**
* Generates JSP and Excel control files and keeps the related settings and helpers.
*/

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


}
