package com.fs.bean.tool;

import com.fs.dev.version.VersionAdapter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class BeanMapper extends VersionAdapter implements Serializable {
	private static String LF = System.getProperty("line.separator");
	private StringBuffer mapBuffer;
	private Hashtable ufhat = null;
	private Vector mlist = null;			// mapping and other string vector list 
	protected Hashtable schemaTable = null;	// schema user defined table

	/**
	 * create bean class file from schema+table or by statement
	 */
	public void createClass() throws SQLException {
		if (isStatement()) {
			createBean();
		} else {
			generateBean();
		}
	}
	
	/**
	 * create map bean source after program created bean class
	 */
	public void createMapClass() throws Exception {
		if (getMapClass() == null) {
			return;
		}
		if ("".equals(getMapClass().trim())) {
			return;
		}
		String mclass = extractClass(getMapClass());
		String clsname = mclass + "Mapper";
		String mapper = getClassName();
		BeanReader reader = new BeanReader();
		// load preget programmer's code from original map file
		Hashtable pidhat = reader.read(getDirectory()+clsname+".java");
		int pid = 10000;
		
		mapBuffer = new StringBuffer();
		if ((getPackageName() != null) && !getPackageName().equals("")) {			
			mapBuffer.append("package "+getPackageName() + ";" + LF);
			mapper = getPackageName() + "." + getClassName();
		}
		mapBuffer.append("/*" + LF);
		mapBuffer.append(" * SCCS id: $");
		mapBuffer.append("Id$" + LF);
		mapBuffer.append(" * System Name: Internet Securities Backoffice System" + LF);
		mapBuffer.append(" * Copyright: Acme Software Inc." + LF);
		mapBuffer.append(" * Program id: $");
		mapBuffer.append("RCSfile$" + LF);
		mapBuffer.append(" * Description: ");
		mapBuffer.append(clsname);
		mapBuffer.append(" class implements for handle mapping class" + LF);
		mapBuffer.append(" * Version: $");
		mapBuffer.append("Revision$" + LF);		
		mapBuffer.append(" * Programmer: $");
		mapBuffer.append("Author$" + LF);
		mapBuffer.append(" * Creation date: ");
		mapBuffer.append((new Date()) + LF);
		mapBuffer.append(" */" + LF);
		mapBuffer.append("/**" + LF);
		mapBuffer.append(" * "+clsname+" class implements for handle mapping class."+LF);
		mapBuffer.append(" */" + LF);
		mapBuffer.append("import com.fs.bean.gener.*;" + LF);
		pid = 10000;
		mapBuffer.append("//#import anything the right time" + LF);
		mapBuffer.append("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null) {
				mapBuffer.append(pbuf.toString());
			}
			pidhat.remove(pid + "");	// remove override id from pid map hashtable
		}
		mapBuffer.append("//#(" + pid + ") programmer code end;" + LF);
		mapBuffer.append("public class "+ clsname + " extends BeanMap {" + LF);
		mapBuffer.append("public "+clsname+"() {" + LF);
		mapBuffer.append("\tsuper();" + LF);
		mapBuffer.append("}" + LF);
		mapBuffer.append("protected void initialize() {" + LF);
		mapBuffer.append("\tsuper.initialize();" + LF);
		mapBuffer.append("\tmapClass(\""+mapper+"\");" + LF);
		if (mlist != null) { // its a vector
			int isz = mlist.size();
			for (int i=0; i < isz; i++) {
				String otherClass = (String) mlist.elementAt(i);
				if (otherClass != null) {
					mapBuffer.append("\tmapClass(\""+otherClass+"\");" + LF);
				}
			}
		}
		pid = 20000;
		mapBuffer.append("\t//#other initial give me a reason" + LF);
		mapBuffer.append("\t//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null) {
				mapBuffer.append(pbuf.toString());
			}
			pidhat.remove(pid + "");	// remove override id from pid map hashtable
		}
		mapBuffer.append("\t//#(" + pid + ") programmer code end;" + LF);
		mapBuffer.append("}" + LF);
		mapBuffer.append("public String fetchVersion() {" + LF);
		mapBuffer.append("\treturn super.fetchVersion()+"+clsname+".class+\"=$");
		mapBuffer.append("Revision$\\n\";" + LF);
		mapBuffer.append("}" + LF);
		pid = 30000;
		mapBuffer.append("//#another methods defined irresistible" + LF);
		mapBuffer.append("//#(" + pid + ") programmer code begin;" + LF);
		if (pidhat != null) {
			StringBuffer pbuf = (StringBuffer) pidhat.get(pid + "");
			if (pbuf != null) {
				mapBuffer.append(pbuf.toString());
			}
			pidhat.remove(pid + "");	// remove override id from pid map hashtable
		}
		mapBuffer.append("//#(" + pid + ") programmer code end;" + LF);
		// keep leftover programmer code blocks commented out in the generated source
		if (pidhat != null && !pidhat.isEmpty()) {
			mapBuffer.append("/*" + LF);
			Enumeration els = pidhat.keys();
			while (els.hasMoreElements()) {
				String key = (String) els.nextElement();
				StringBuffer pbuf = (StringBuffer) pidhat.get(key);
				if (pbuf != null) {
					mapBuffer.append(pbuf.toString());
				}
			}
			mapBuffer.append("*/" + LF);
		}
		mapBuffer.append("}" + LF);
	}
	
	
	/**
	 * use user define for 1 field in map class
	 * @param fieldFormat - string format for field definition as (field=type)
	 */
	public void definedField(String fieldFormat) {
		if (fieldFormat == null) return;
		int idx = fieldFormat.indexOf("=");
		if (idx > 0) {
			String field = fieldFormat.substring(0,idx);
			String type = fieldFormat.substring(idx+1);
			definedField(field, type);
		}
	}
	
	/**
	 * define user field for map class with data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type
	 */
	public void definedField(String fieldName, int fieldType) {
		definedField(fieldName, fieldType, false);
	}
	
	/**
	 * define user field for map class with data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type as fieldtype
	 * @param keyField - default is false so put true for key field when you want
	 */
	public void definedField(String fieldName, int fieldType, boolean keyField) {
		if (fieldName == null) return;
		if (ufhat == null) {
			ufhat = new Hashtable();
		}
		DBColumn dbc = new DBColumn(fieldName, fieldType);
		dbc.setKeyField(keyField);
		ufhat.put(fieldName, dbc);
	}

	/**
	 * define user field for map class with data type
	 * @param fieldName - field name
	 * @param fieldType - data type name, parsed by parseDatatype
	 */
	public void definedField(String fieldName, String fieldType) {
		if (fieldName == null) return;
		if (fieldType == null) return;
		int ftype = parseDatatype(fieldType);
		definedField(fieldName, ftype);
	}
	
	/**
	 * define key list by user in comma separated with no space
	 * @param keysList - key list as (key1,key2,key3,...)
	 */
	public void definedKeys(String keysList) {
		if (keysList == null) return;
		StringTokenizer token = new StringTokenizer(keysList, ",");
		while (token.hasMoreElements()) {
			String key = token.nextToken();
			addKey(key);
		}
	}
		
	/**
	 * use user define schema in for 1 field in map class
	 * @param fieldFormat - string format for field definition as (field=type)
	 */
	public void definedSchema(String fieldFormat) {
		if (fieldFormat == null) return;
		int idx = fieldFormat.indexOf("=");
		System.out.println("definded schema "+fieldFormat);
		if (idx > 0) {
			String field = fieldFormat.substring(0,idx);
			String type = fieldFormat.substring(idx+1);
			definedSchema(field, type);
		}
	}
	
	/**
	 * define user schema for 1 field in map class with its data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type
	 */
	public void definedSchema(String fieldName, int fieldType) {
		definedSchema(fieldName, fieldType, false);
	}
	
	/**
	 * define user schema for 1 field in map class with data type
	 * @param fieldName - field name
	 * @param fieldType - java.sql.Types field type as fieldType
	 * @param keyField - default is false so put true for key field when you want
	 */
	public void definedSchema(String fieldName, int fieldType, boolean keyField) {
		if (fieldName == null) return;
		if (schemaTable == null) {
			schemaTable = new Hashtable();
		}
		DBColumn dbc = new DBColumn(fieldName, fieldType);
		dbc.setKeyField(keyField);
		schemaTable.put(fieldName, dbc);
		
	}
	
	/**
	 * define user schema for 1 field in map class with data type
	 * @param fieldName - field name
	 * @param fieldType - data type name (case insensitive)
	 *  - string for VARCHAR, [int|integer] for INTEGER, double for DOUBLE
	 *  - [decimal|bigdecimal] for DECIMAL
	 *  - date for DATE, time for TIME, [datetime|timestamp] for TIMESTAMP
	 *  - [text|blob] for BLOB
	 *  - any other name for VARCHAR
	 */
	public void definedSchema(String fieldName, String fieldType) {
		if (fieldName == null) return;
		if (fieldType == null) return;
		int ftype = Types.VARCHAR;
		if (fieldType.equalsIgnoreCase("string")) {
			ftype = Types.VARCHAR;
		} else if (fieldType.equalsIgnoreCase("int")) {
			ftype = Types.INTEGER;
		} else if (fieldType.equalsIgnoreCase("integer")) {
			ftype = Types.INTEGER;
		} else if (fieldType.equalsIgnoreCase("double")) {
			ftype = Types.DOUBLE;
		} else if (fieldType.equalsIgnoreCase("decimal")) {
			ftype = Types.DECIMAL;
		} else if (fieldType.equalsIgnoreCase("bigdecimal")) {
			ftype = Types.DECIMAL;
		} else if (fieldType.equalsIgnoreCase("date")) {
			ftype = Types.DATE;
		} else if (fieldType.equalsIgnoreCase("time")) {
			ftype = Types.TIME;
		} else if (fieldType.equalsIgnoreCase("datetime")) {
			ftype = Types.TIMESTAMP;
		} else if (fieldType.equalsIgnoreCase("timestamp")) {
			ftype = Types.TIMESTAMP;
		} else if (fieldType.equalsIgnoreCase("text")) {
			ftype = Types.BLOB;
		} else if (fieldType.equalsIgnoreCase("blob")) {
			ftype = Types.BLOB;			
		}
		definedSchema(fieldName, ftype);
	}
	
	/**
	 * execute program to control everything for collecting data to file
	 * and generate bean java file
	 */
	public void execute() throws Exception {
		if ((getConnection() == null) &&
			(getDriverName() != null) && 
			(getUrlName() != null)) { // try to get connection
			// try to load driver
			System.out.println("loading driver "+getDriverName());
			Class.forName(getDriverName());
			// get connection 
			System.out.println("create connection ...");
			Connection conn = DriverManager.getConnection(getUrlName(),getUser(),getPassword());
			setConnection(conn);
		}
		System.out.println("generating ...");
		generate();
	}

	/**
	 * extract class name from package name string
	 * @param className - package.classname
	 * @return class name, otherwise to be empty
	 */
	public String extractClass(String className) {
		if (className == null) return "";
		int idx = className.lastIndexOf(".");
		if (idx > 0) {
			className = className.substring(idx+1);
		}
		return className;
	}
	
	/**
	 * fetch version of BeanMapper Class
	 * @return String of BeanMapper class version
	 */
	public String fetchVersion() {
		return super.fetchVersion()
			+ BeanMapper.class
			+ "=$Revision: FS-20161104-102000 $\n";
	}


	/**
	 * generate main body method
	 */
	public void generate() throws Exception {
		process();
		
		// now generate bean file
		createClass();
		
		// generate mapper class if have
		createMapClass();
	}

}
