/*
 * Reads one database table's columns and primary keys through JDBC metadata and writes the Java
 * source of a bean class for that table. The generated class subclasses a configurable base and
 * has accessors, a schema-registering initialize, fetchResult, and insert, update, delete and
 * retrieve methods. main turns command-line options into setters, then execute opens a connection
 * and generate runs process and createClass; save or saveAs writes the result to a file. process
 * fills flist with DBColumn entries and marks primary keys, and assignKeys adds keys declared with
 * definedKeys or addKey. createClass then assembles the text in outBuffer, which the save methods
 * read.
 */
package com.fs.bean.tool;

/**
 * Generates the source of a bean class from the schema of a database table.
 */
public class DB2Java extends com.fs.dev.version.VersionAdapter implements java.io.Serializable  {
	/**
	 * Prefix for the configuration variable names that getNewConnection reads; execute uses it
	 * only when driver, URL or user was not set directly.
	 */
	private String section=null;
	private String urlName;
	private String packageName;
	private String driverName;
	private String outfileName;
	private String tableName;
	private java.sql.Connection connection;
	private String user;
	private String password;
	private StringBuffer outBuffer;
	private String className;
	private String directory;
	/**
	 * Set by the -r option through setRealType.
	 */
	private boolean realType=false;
	/**
	 * DBColumn entries in the order the metadata returned them; stays null until process runs with
	 * a non-null connection, and createClass uses the null as its cue to load the columns.
	 */
	private java.util.Vector flist=null;
	/**
	 * Declared key column names, each mapped to itself; created on the first addKey. Lookups in
	 * assignKeys are exact, case-sensitive matches against the column names from metadata.
	 */
	private java.util.Hashtable keyhat=null;
	/**
	 * usagePrefix, newStyle and removeDelimiter only shape the accessor names built by
	 * getMethodName; column names in the generated strings are left as read.
	 */
	private boolean usagePrefix=true;
	private boolean newStyle=false;
	private boolean removeDelimiter=true;
	/**
	 * Name of the superclass written into the generated class declaration.
	 */
	private String extender="BeanTable";
public DB2Java() {
	super();
	System.out.println(getClass().getName()+" "+new Version().getVersion());
}
/**
 * A null name is ignored; adding the same name twice just replaces the same entry.
 */
public void addKey(String keyfield) {
	if(keyfield==null) return;
	if(keyhat==null) keyhat=new java.util.Hashtable();
	keyhat.put(keyfield,keyfield);
}
/**
 * Marks the columns whose names are in the given table as key fields.
 * @param keyhat java.util.Hashtable
 */
public void assignKeys(java.util.Hashtable keyhat) {
	// Only ever sets the flag to true, so primary keys already marked by process stay keys; it
	// does nothing until both the declared keys and the column list exist.
	if(keyhat==null) return;
	if(flist==null) return;
	int isz=flist.size();
	for(int i=0;i<isz;i++) {
		DBColumn dbc=(DBColumn)flist.elementAt(i);
		if(dbc==null) continue;
		String key=dbc.getColumnName();
		if(keyhat.get(key)!=null) dbc.setKeyField(true);
	}
}
/**
 * Builds the bean class source for the table into the output buffer.
 */
public void createClass() throws java.sql.SQLException {
	// process leaves flist null when there is no connection, and the loops below need it filled.
	if(flist==null) process(getConnection());
	// Runs after process because process builds new DBColumn objects, which would drop any key
	// flags set earlier.
	assignKeys(keyhat);
	boolean foundKey=false;
	// Always true here, so the insert method body is always closed off in buf8 below.
	boolean isInsert=true;		// insert prepared statement
	// Each call starts a new buffer, so text from an earlier generation is discarded.
	outBuffer=new StringBuffer();
	// buf1 holds the header and class line, buf2 the constructor and initialize, buf3 the
	// accessors, buf5 fetchResult, buf14 assignParameters, buf6 the start of insert, and buf8 the
	// end of insert plus the key-based methods. buf10 and buf12 collect setParameter lines for key
	// and non-key columns.
	StringBuffer buf1=new StringBuffer();
	StringBuffer buf2=new StringBuffer();
	StringBuffer buf3=new StringBuffer();
	StringBuffer buf4=new StringBuffer();
	StringBuffer buf5=new StringBuffer();
	StringBuffer buf6=new StringBuffer();
	StringBuffer buf7=new StringBuffer();
	StringBuffer buf8=new StringBuffer();
	StringBuffer buf10=new StringBuffer();
	StringBuffer buf12=new StringBuffer();
	StringBuffer buf13=new StringBuffer();
	StringBuffer buf14=new StringBuffer();
	buf5.append("public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {\n");
	buf5.append("\tsuper.fetchResult(rs);\n");
	// The generated assignParameters returns at once for a null statement and otherwise binds
	// every column in column order.
	buf14.append("protected void assignParameters(ExecuteStatement sql) throws Exception {\n");
	buf14.append("\tif(sql==null) return;\n");
	// The generated insert builds its statement, binds all columns through assignParameters, and
	// its return line is added later in buf8.
	buf6.append("public int insert(java.sql.Connection connection) throws Exception {\n");
	buf6.append("\tExecuteStatement sql = createQueryForInsert(connection);\n");
	buf6.append("\tassignParameters(sql);\n");
	int idx=0;
	int flen=0;
	{
		// First pass: one getter, one setter, one fetchResult line and the parameter lines for
		// each column.
		int isz=flist.size();
		for(int i=0;i<isz;i++) {
			DBColumn dbc=(DBColumn)flist.elementAt(i);
			String colname=dbc.getColumnName();
			int coltype=dbc.getColumnType();
			boolean keyField=dbc.isKeyField();
			idx++;
			if(keyField) foundKey=true;
			// Example: a VARCHAR column CUST_NO gives method name Custno and types String, String,
			// String; an INTEGER column gives ctype Integer and dataType Integer, and ctname
			// becomes the primitive int.
			String newcolname=getMethodName(colname);
			String ctype=getColumnType(coltype);
			String dataType=extractClass(ctype); 
			String ctname=extractType(dataType);
			String blobType=dataType;
			// A Bytes-mapped column is exposed as a String property; blobType keeps the original
			// name so the branches below can still choose the byte conversion helpers.
			if(blobType.equals("Bytes")) {
				dataType="String";
				ctype="String";
				ctname="String";
			}
			
			// Example: an INTEGER column QTY yields public int getQty() { return getInt("QTY"); },
			// since Integer is special-cased; other types use get plus the class name, such as
			// getBigDecimal or getTimestamp.
			buf3.append("public "+ctname+" get"+newcolname+"() {\n");
			if(ctype.equals("Integer")) buf3.append("\treturn getInt(\""+colname+"\");\n");
			else buf3.append("\treturn get"+ctype+"(\""+colname+"\");\n");
			buf3.append("}\n");
			buf3.append("public void set"+newcolname+"("+ctname+" new"+newcolname+") {\n");
			buf3.append("\tsetMember(\""+colname+"\",new"+newcolname+");\n");
			buf3.append("}\n");
			if(isInsert) {
				flen++;
				if(flen>7) flen=0;
			}
			// Bytes columns go through bytesToString and stringToBytes. Each parameter line goes
			// into buf14 for every column, and also into buf10 for a key column or buf12 for a
			// non-key column.
			if(blobType.equals("Bytes")) {
				buf5.append("\tset"+newcolname+"(bytesToString(rs,\""+colname+"\"));\n");
				buf14.append("\tsql.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
				if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
				else buf12.append("\tsql.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
			}else if(ctname.equals("int")) {
				// int columns are read with rs.getInt so the setter receives a primitive.
				buf5.append("\tset"+newcolname+"(rs.getInt(\""+colname+"\"));\n");
				buf14.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				else buf12.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
			}else {
				// BigDecimal is read as a string and converted with stringToBigDecimal. Other
				// classes use rs.get plus the class name, so Long becomes rs.getLong and Timestamp
				// becomes rs.getTimestamp.
				if(dataType.equalsIgnoreCase("bigdecimal")) 
					buf5.append("\tset"+newcolname+"(stringToBigDecimal(rs.getString(\""+colname+"\")));\n");
				else buf5.append("\tset"+newcolname+"(rs.get"+dataType+"(\""+colname+"\"));\n");
				// String and other columns produce the same setParameter text; only the choice
				// between buf10 and buf12 depends on the key flag.
				if(dataType.equals("String")) {
					buf14.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					else buf12.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				}else {
					buf14.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					else buf12.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				}
			}
		}
	}
	{
		// Second pass: collects setParameter lines for key columns only, into buf13.
		int isz=flist.size();
		for(int i=0;i<isz;i++) {
			DBColumn dbc=(DBColumn)flist.elementAt(i);
			String colname=dbc.getColumnName();
			int coltype=dbc.getColumnType();
			boolean keyField=dbc.isKeyField();
			String newcolname=getMethodName(colname);
			String ctype=getColumnType(coltype);
			String dataType=extractClass(ctype);
			String ctname=extractType(dataType);
			String blobType=dataType;
			if(blobType.equals("Bytes")) {
				dataType="String";
				ctype="String";
				ctname="String";
			}
			if(keyField) {
				if(blobType.equals("Bytes")) buf13.append("\tps.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
				else if(ctname.equals("int")) buf13.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				else {
					if(dataType.equals("String")) buf13.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					else buf13.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				}
			}
		}
	}
	// Closes the generated assignParameters method.
	buf14.append("}\n");
	// With no explicit class name this is the upper-cased table name plus Content, for example
	// orders becomes ORDERSContent.
	String clsname=getClassName();
	// The package line is written only when a package was given.
	if(getPackageName()!=null) buf1.append("package "+getPackageName()+";\n\n");
	// Block comment naming the class, the table, a revision keyword and the current date at
	// generation time.
	buf1.append("/*\n");
	buf1.append(" * System Name: Internet Securities Backoffice System\n");
	buf1.append(" * Copyright: Acme Systems Inc.\n");
	buf1.append(" * Program id: "+clsname+".java\n");
	buf1.append(" * Description: ");	
	buf1.append(clsname);
	buf1.append(" class implements for handle ");
	buf1.append(getTableName());
	buf1.append(" data base schema.\n");
	buf1.append(" * Version: $");
	buf1.append("Revision$\n");
	buf1.append(" * Creation date: ");
	buf1.append((new java.util.Date())+"\n");
	buf1.append(" */\n");
	buf1.append("/**\n");
	buf1.append(" * "+clsname +" class implements for handle "+getTableName()+" data base schema.\n");
	buf1.append(" */\n");
	// The imports come after the package line and header comments and before the class
	// declaration, which keeps the generated file legal Java.
	buf1.append("import com.fs.bean.ctrl.*;\n");
	buf1.append("import com.fs.bean.gener.*;\n");
	buf1.append("import com.fs.bean.util.*;\n");
	buf1.append("import com.fs.bean.misc.*;\n");
	buf1.append("import java.math.*;\n");
	buf1.append("import java.sql.*;\n\n");
	// The base class comes from getExtender, which defaults to BeanTable.
	buf1.append("public class "+clsname+" extends "+getExtender()+" {\n");
	buf2.append("\npublic "+clsname+"() {\n");
	buf2.append("\tsuper();\n");
	buf2.append("}\n");
	// The generated initialize names the table and registers each column by addSchema in flist
	// order. The type argument is whatever text BeanInput.parseSQLType returns for the JDBC type
	// code; applyDefault is called last.
	buf2.append("protected void initialize() {\n");
	buf2.append("\tsuper.initialize();\n");
	buf2.append("\tsetTable(\""+getTableName()+"\");\n");
	{
		int isz=flist.size();
		for(int i=0;i<isz;i++) {
			DBColumn dbc=(DBColumn)flist.elementAt(i);
			String colname=dbc.getColumnName();
			int coltype=dbc.getColumnType();
			buf2.append("\taddSchema(\""+colname+"\","+BeanInput.parseSQLType(coltype)+");\n");
		}
	}
	buf2.append("\tapplyDefault();\n");
	buf2.append("}\n");
	// Closes fetchResult, whose per-column lines were added in the first pass.
	buf5.append("}\n");
	if(isInsert) {
		// Ends the insert method begun in buf6; it returns the update count from executeUpdate.
		buf8.append("\treturn sql.executeUpdate(connection);\n");
		buf8.append("}\n");
	}
	// update, delete and retrieve select rows by their key columns, so they are generated only
	// when at least one column is a key; otherwise the class has insert alone.
	if(foundKey) {
		// The generated update marks each key column, then binds all columns through
		// assignParameters.
		buf8.append("public int update(java.sql.Connection connection) throws Exception {\n");
		{
			int isz=flist.size();
			for(int i=0;i<isz;i++) {
				DBColumn dbc=(DBColumn)flist.elementAt(i);
				String colname=dbc.getColumnName();
				if(dbc.isKeyField()) buf8.append("\tsetKeyField(\""+colname+"\");\n");
			}
		}
		buf8.append("\tExecuteStatement sql = createQueryForUpdate(connection);\n");
		buf8.append("\tassignParameters(sql);\n");
		buf8.append("\treturn sql.executeUpdate(connection);\n");
		buf8.append("}\n");
		// The generated delete binds only the key columns, taken from buf10.
		buf8.append("public int delete(java.sql.Connection connection) throws Exception {\n");
		{
			int isz=flist.size();
			for(int i=0;i<isz;i++) {
				DBColumn dbc=(DBColumn)flist.elementAt(i);
				String colname=dbc.getColumnName();
				if(dbc.isKeyField()) buf8.append("\tsetKeyField(\""+colname+"\");\n");
			}
		}
		buf8.append("\tExecuteStatement sql = createQueryForDelete(connection);\n");
		buf8.append(buf10.toString());
		buf8.append("\treturn sql.executeUpdate(connection);\n");
		buf8.append("}\n");
		// The generated retrieve binds the key columns and fetches at most the first matching row;
		// it returns 1 when a row was found and fetched, otherwise 0.
		buf8.append("public int retrieve(java.sql.Connection connection) throws Exception {\n");
		{
			int isz=flist.size();
			for(int i=0;i<isz;i++) {
				DBColumn dbc=(DBColumn)flist.elementAt(i);
				String colname=dbc.getColumnName();
				if(dbc.isKeyField()) buf8.append("\tsetKeyField(\""+colname+"\");\n");
			}
		}
		buf8.append("\tExecuteStatement sql = createQueryForRetrieve(connection);\n");
		buf8.append(buf10.toString());
		buf8.append("\tint result = 0;\n");
		buf8.append("\tjava.sql.ResultSet rs = sql.executeQuery(connection);\n");
		buf8.append("\tif(rs.next()) {\n");
		buf8.append("\t\tresult++;\n");
		buf8.append("\t\tfetchResult(rs);\n");
		buf8.append("\t}\n");
		buf8.append("\treturn result;\n");
		buf8.append("}\n");
	}
	// Closes the generated class body.
	buf8.append("}\n");
	// Final layout: header and class line, constructor and initialize, accessors, fetchResult,
	// assignParameters, insert head, then insert tail and the key-based methods.
	outBuffer.append(buf1);
	outBuffer.append(buf2);
	outBuffer.append(buf3);
	outBuffer.append(buf4);
	outBuffer.append(buf5);
	outBuffer.append(buf14);
	outBuffer.append(buf6);
	outBuffer.append(buf7);
	outBuffer.append(buf8);
}
/**
 * Builds the bean class source with the parameters set inline in each statement method.
 */
public void createClass1() throws java.sql.SQLException {
	// Same column loading and key merge as createClass, but this variant writes setParameter calls
	// directly into each statement method instead of generating assignParameters.
	if(flist==null) process(getConnection());
	assignKeys(keyhat);
	boolean foundKey=false;
	boolean isInsert=true;		// insert prepared statement
	outBuffer=new StringBuffer();
	StringBuffer buf1=new StringBuffer();
	StringBuffer buf2=new StringBuffer();
	StringBuffer buf3=new StringBuffer();
	StringBuffer buf4=new StringBuffer();
	StringBuffer buf5=new StringBuffer();
	StringBuffer buf6=new StringBuffer();
	StringBuffer buf7=new StringBuffer();
	StringBuffer buf8=new StringBuffer();
	StringBuffer buf10=new StringBuffer();
	StringBuffer buf12=new StringBuffer();
	StringBuffer buf13=new StringBuffer();
	buf5.append("public void fetchResult(java.sql.ResultSet rs) throws java.sql.SQLException {\n");
	buf5.append("\tsuper.fetchResult(rs);\n");
	// This insert head has no assignParameters call. Its binding lines are appended to buf8 during
	// the loop, and buf8 follows buf6 in the output, so they land inside the insert body.
	buf6.append("public int insert(java.sql.Connection connection) throws Exception {\n");
	buf6.append("\tExecuteStatement sql = createQueryForInsert(connection);\n");
	int idx=0;
	int flen=0;
	{
		int isz=flist.size();
		for(int i=0;i<isz;i++) {
			DBColumn dbc=(DBColumn)flist.elementAt(i);
			String colname=dbc.getColumnName();
			int coltype=dbc.getColumnType();
			boolean keyField=dbc.isKeyField();
			idx++;
			if(keyField) foundKey=true;
			String newcolname=getMethodName(colname);
			String ctype=getColumnType(coltype);
			String dataType=extractClass(ctype); 
			String ctname=extractType(dataType);
			String blobType=dataType;
			if(blobType.equals("Bytes")) {
				dataType="String";
				ctype="String";
				ctname="String";
			}
			buf3.append("public "+ctname+" get"+newcolname+"() {\n");
			if(ctype.equals("Integer")) buf3.append("\treturn getInt(\""+colname+"\");\n");
			else buf3.append("\treturn get"+ctype+"(\""+colname+"\");\n");
			buf3.append("}\n");
			buf3.append("public void set"+newcolname+"("+ctname+" new"+newcolname+") {\n");
			buf3.append("\tsetMember(\""+colname+"\",new"+newcolname+");\n");
			buf3.append("}\n");
			if(isInsert) {
				flen++;
				if(flen>7) flen=0;
			}
			if(blobType.equals("Bytes")) {
				buf5.append("\tset"+newcolname+"(bytesToString(rs,\""+colname+"\"));\n");
				// Each column's insert binding goes straight into buf8, in column order, ahead of
				// the return line added later.
				if(isInsert) buf8.append("\tsql.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
				if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
				else buf12.append("\tsql.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
			}
			else if(ctname.equals("int")) {
				buf5.append("\tset"+newcolname+"(rs.getInt(\""+colname+"\"));\n");
				if(isInsert) buf8.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				else buf12.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
			}else {
				if(dataType.equalsIgnoreCase("bigdecimal")) buf5.append("\tset"+newcolname+"(stringToBigDecimal(rs.getString(\""+colname+"\")));\n");
				else buf5.append("\tset"+newcolname+"(rs.get"+dataType+"(\""+colname+"\"));\n");
				if(dataType.equals("String")) {
					if(isInsert) buf8.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					else buf12.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				}else {
					if(isInsert) buf8.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					if(keyField) buf10.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
					else buf12.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				}
			}
		}
	}
	{
		int isz=flist.size();
		for(int i=0;i<isz;i++) {
			DBColumn dbc=(DBColumn)flist.elementAt(i);
			String colname=dbc.getColumnName();
			int coltype=dbc.getColumnType();
			boolean keyField=dbc.isKeyField();
			String newcolname=getMethodName(colname);
			String ctype=getColumnType(coltype);
			String dataType=extractClass(ctype); 
			String ctname=extractType(dataType);
			String blobType=dataType;
			if(blobType.equals("Bytes")) {
				dataType="String";
				ctype="String";
				ctname="String";
			}
			if(keyField) {
				if(blobType.equals("Bytes")) buf13.append("\tps.setParameter(\""+colname+"\",stringToBytes(get"+newcolname+"()));\n");
				else if(ctname.equals("int")) buf13.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				else if(dataType.equals("String")) buf13.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
				else buf13.append("\tsql.setParameter(\""+colname+"\",get"+newcolname+"());\n");
			}
		}
}
	String clsname=getClassName();
	if(getPackageName()!=null) buf1.append("package "+getPackageName()+";\n\n");
	buf1.append("/*\n");
	buf1.append(" * System Name: Internet Securities Backoffice System\n");
	buf1.append(" * Copyright: Acme Systems Inc.\n");
	buf1.append(" * Program id: "+clsname+".java\n");
	buf1.append(" * Description: ");	
	buf1.append(clsname);
	buf1.append(" class implements for handle ");
	buf1.append(getTableName());
	buf1.append(" data base schema.\n");
	buf1.append(" * Version: $");
	buf1.append("Revision$\n");
	buf1.append(" * Creation date: ");
	buf1.append((new java.util.Date())+"\n");
	buf1.append(" */\n");
	buf1.append("/**\n");
	buf1.append(" * "+clsname +" class implements for handle "+getTableName()+" data base schema.\n");
	buf1.append(" */\n");
	buf1.append("import com.fs.bean.ctrl.*;\n");
	buf1.append("import com.fs.bean.gener.*;\n");
	buf1.append("import com.fs.bean.util.*;\n");
	buf1.append("import com.fs.bean.misc.*;\n");
	buf1.append("import java.math.*;\n");
	buf1.append("import java.sql.*;\n\n");
	buf1.append("public class "+clsname+" extends "+getExtender()+" {\n");
	buf2.append("\npublic "+clsname+"() {\n");
	buf2.append("\tsuper();\n");
	buf2.append("}\n");
	buf2.append("protected void initialize() {\n");
	buf2.append("\tsuper.initialize();\n");
	buf2.append("\tsetTable(\""+getTableName()+"\");\n");
	{
		int isz=flist.size();
		for(int i=0;i<isz;i++) {
			DBColumn dbc=(DBColumn)flist.elementAt(i);
			String colname=dbc.getColumnName();
			int coltype=dbc.getColumnType();
			buf2.append("\taddSchema(\""+colname+"\","+BeanInput.parseSQLType(coltype)+");\n");
		}
	}
	buf2.append("\tapplyDefault();\n");
	buf2.append("}\n");
	buf5.append("}\n");
	if(isInsert) {
		buf8.append("\treturn sql.executeUpdate(connection);\n");
		buf8.append("}\n");
	}
	if(foundKey) {
//      update
		buf8.append("public int update(java.sql.Connection connection) throws Exception {\n");
		{
			int isz=flist.size();
			for(int i=0;i<isz;i++) {
				DBColumn dbc=(DBColumn)flist.elementAt(i);
				String colname=dbc.getColumnName();
				if(dbc.isKeyField()) buf8.append("\tsetKeyField(\""+colname+"\");\n");
			}
		}
		buf8.append("\tExecuteStatement sql = createQueryForUpdate(connection);\n");
		// The generated update binds the non-key columns (buf12) first and then the key columns
		// (buf13).
		buf8.append(buf12.toString());
		buf8.append(buf13.toString());
		
		buf8.append("\treturn sql.executeUpdate(connection);\n");
		buf8.append("}\n");
//      delete
		buf8.append("public int delete(java.sql.Connection connection) throws Exception {\n");
		{
			int isz=flist.size();
			for(int i=0;i<isz;i++) {
				DBColumn dbc=(DBColumn)flist.elementAt(i);
				String colname=dbc.getColumnName();
				if(dbc.isKeyField()) buf8.append("\tsetKeyField(\""+colname+"\");\n");
			}
		}
		buf8.append("\tExecuteStatement sql = createQueryForDelete(connection);\n");
		// delete and retrieve bind only the key columns from buf10, as in createClass.
		buf8.append(buf10.toString());
		buf8.append("\treturn sql.executeUpdate(connection);\n");
		buf8.append("}\n");
//      retrieval
		buf8.append("public int retrieve(java.sql.Connection connection) throws Exception {\n");
		{
			int isz=flist.size();
			for(int i=0;i<isz;i++) {
				DBColumn dbc=(DBColumn)flist.elementAt(i);
				String colname=dbc.getColumnName();
				if(dbc.isKeyField()) buf8.append("\tsetKeyField(\""+colname+"\");\n");
			}
		}
		buf8.append("\tExecuteStatement sql = createQueryForRetrieve(connection);");
		buf8.append("\n");
		buf8.append(buf10.toString());
		buf8.append("\tint result = 0;\n");
		buf8.append("\tjava.sql.ResultSet rs = sql.executeQuery(connection);\n");
		buf8.append("\tif(rs.next()) {\n");
		buf8.append("\t\tresult++;\n");
		buf8.append("\t\tfetchResult(rs);\n");
		buf8.append("\t}\n");
		buf8.append("\treturn result;\n");
		buf8.append("}\n");
	}
	buf8.append("}\n");
	// Same layout as createClass except that no assignParameters method is emitted.
	outBuffer.append(buf1);
	outBuffer.append(buf2);
	outBuffer.append(buf3);
	outBuffer.append(buf4);
	outBuffer.append(buf5);
	outBuffer.append(buf6);
	outBuffer.append(buf7);
	outBuffer.append(buf8);
}
	/**
	 * Appends a clone method that returns null after printing the trace when
	 * CloneNotSupportedException is raised, plus blankToNull accessors and a forNull helper. The
	 * generated code reads and writes a blankToNull field that this text does not declare. forNull
	 * keeps null as null and turns a blank or whitespace-only string into null only while
	 * isBlankToNull is true.
	 */
	void createMethod(String clsname,StringBuffer buffer) {
		buffer.append("public java.lang.Object clone() {\n");
		buffer.append("	try { \n");
		buffer.append("		"+clsname+" a"+clsname+" = ("+clsname+")super.clone();\n");
		buffer.append("		return a"+clsname+";\n");
		buffer.append("	}catch(CloneNotSupportedException ex) {\n");
		buffer.append("		ex.printStackTrace();\n");
		buffer.append("	}\n");
		buffer.append("	return null;\n");
		buffer.append("}\n");
		buffer.append("public void setBlankToNull(boolean newBlankToNull) {\n");
		buffer.append("	blankToNull = newBlankToNull;\n");
		buffer.append("}\n");
		buffer.append("public boolean isBlankToNull() {\n");
		buffer.append("	return blankToNull;\n");
		buffer.append("}\n");
		buffer.append("protected String forNull(String source) {\n");
		buffer.append("	if(source==null) return null;\n");
		buffer.append("	if(isBlankToNull() && source.trim().equals(\"\")) return null;\n");
		buffer.append("	return source;\n");
		buffer.append("}\n");
	}

public String getExtender() {
	return extender;
}
public void setExtender(String extender) {
	this.extender=extender;
}
	/**
	 * 定義主鍵字串
	 * @param keysList comma separated key field names
	 */
	public void definedKeys(String keysList) {
		// Splits on commas; StringTokenizer skips empty tokens, so A,,B yields A and B. Tokens are
		// not trimmed, so A, B registers a key with a leading space that will not match a column
		// named B.
		if(keysList==null) return;
		java.util.StringTokenizer token=new java.util.StringTokenizer(keysList,",");
		while(token.hasMoreElements()) {
			String key=(String)token.nextToken();
			addKey(key);
		}
	}
	/**
	 * If driver, URL or user is missing, the connection settings come from the configuration
	 * section; otherwise the given driver is loaded and the connection opened directly, and a null
	 * password is passed through as is. The connection is kept in the field for generate.
	 */
	public void execute() throws Exception {
		java.sql.Connection conn=null;
		if(getDriverName()==null || getUrlName()==null || getUser()==null) conn=getNewConnection(getSection());
		else {
			System.out.println("loading driver "+getDriverName());
			Class.forName(getDriverName());
			System.out.println("create connection ...");
			conn=java.sql.DriverManager.getConnection(getUrlName(),getUser(),getPassword());
		}
		setConnection(conn);
		System.out.println("generating ...");
		generate();
	}
/**
 * Keeps the part after the last dot, so java.math.BigDecimal becomes BigDecimal; a name with no
 * dot, or only a leading one, is returned unchanged, and null becomes an empty string.
 */
protected String extractClass(String className) {
	if(className==null) return "";
	
	int idx=className.lastIndexOf(".");
	if(idx>0) className=className.substring(idx+1);
	return className;
}
	/**
	 * Maps wrapper class names to primitives regardless of case; everything else, including
	 * Boolean and BigDecimal, is returned unchanged.
	 */
	protected String extractType(String type) {
		if(type.equalsIgnoreCase("Byte")) return "byte";
		if(type.equalsIgnoreCase("Integer")) return "int";
		if(type.equalsIgnoreCase("Short")) return "short";
		if(type.equalsIgnoreCase("Long")) return "long";
		if(type.equalsIgnoreCase("Float")) return "float";
		if(type.equalsIgnoreCase("Double")) return "double";
		
		return type;
	}
	@Override
	public String fetchVersion() {
		// Adds this class's revision line after the version text of the superclass.
		java.lang.StringBuilder ver=new java.lang.StringBuilder(String.valueOf(super.fetchVersion()));
		ver.append(DB2Java.class+"=$Revision: TSO-20110623-152535 $\n");
		return ver.toString();
	}
	/**
	 * Always reloads the columns from the current connection, so keys merged in earlier are
	 * reapplied by createClass through assignKeys.
	 */
	public void generate() throws java.sql.SQLException {
		process();
		
		createClass();
	}
	public String getClassName() {
		// Example: table orders with no class name set gives ORDERSContent.
		if(className==null) return getTableName().toUpperCase()+"Content";
		return className;
	}
/**
 * Maps java.sql.Types codes to simple class names. TINYINT, SMALLINT and INTEGER all give Integer,
 * FLOAT and REAL give Float, and binary, CLOB and any unlisted code fall back to String.
 */
protected String getColumnType(int type) {
	switch(type) {
	case java.sql.Types.NULL:
		return "String";
	case java.sql.Types.BIT:
		return "Boolean";
	case java.sql.Types.TINYINT:
		return "Integer";
	case java.sql.Types.SMALLINT:
		return "Integer";
	case java.sql.Types.INTEGER:
		return "Integer";
	case java.sql.Types.BIGINT:
		return "Long";
	case java.sql.Types.FLOAT:
		return "Float";
	case java.sql.Types.REAL:
		return "Float";
	case java.sql.Types.DOUBLE:
		return "Double";
	case java.sql.Types.NUMERIC:
		return "BigDecimal";
	case java.sql.Types.DECIMAL:
		return "BigDecimal";
	case java.sql.Types.CHAR:
		return "String";
	case java.sql.Types.VARCHAR:
		return "String";
	case java.sql.Types.LONGVARCHAR:
		return "String";
	case java.sql.Types.DATE:
		return "Date";
	case java.sql.Types.TIME:
		return "Time";
	case java.sql.Types.TIMESTAMP:
		return "Timestamp";
	case java.sql.Types.BINARY:
		return "String";
	case java.sql.Types.VARBINARY:
		return "String";
	case java.sql.Types.LONGVARBINARY:
		return "String";
	case java.sql.Types.NCLOB:
		return "String";
	case java.sql.Types.CLOB:
		return "String";
	}
	return "String";
}
public java.sql.Connection getConnection() {
	return connection;
}
public String getDirectory() {
	// Appends the platform file separator to a non-blank directory, for example out becomes out/
	// on Unix. null gives an empty string, and a blank value is returned unchanged.
	String linesep=System.getProperty("file.separator");
	if(directory==null) return "";
	if(directory.trim().equals("")) return directory;
	return directory+linesep;
}
public String getDriverName() {
	return driverName;
}
/**
 * Returns the same Vector that process fills, so changes made through it affect later generation.
 */
public java.util.Vector getFields() {
	return flist;
}
/**
 * Converts a column name into the capitalized name part of its accessor methods.
 * @return java.lang.String
 * @param colname java.lang.String
 */
private String getMethodName(String colname) {
	// Example with newStyle and prefix on: S_CUST_NO splits into prefix S and CUST_NO, loses its
	// underscores to CUSTNO, and rejoins as SCUSTNO, then Scustno; with prefix off it becomes
	// Custno. Without newStyle, removeDelimiter strips every underscore. The last step capitalises
	// the first character and lowercases the rest. An empty name throws
	// StringIndexOutOfBoundsException at charAt.
	if(colname==null) return colname;
	if(isNewStyle()) {
		int idx=colname.indexOf("_");
		if(idx>=0) {
			String prefix="";
			if(idx>0) prefix=colname.substring(0,idx);
			colname=colname.substring(idx+1);
			idx=colname.indexOf("_");
			while(idx>=0) {
				colname=colname.substring(0,idx)+colname.substring(idx+1);
				idx=colname.indexOf("_");
			}
			colname=(isUsePrefix()?prefix:"")+colname;
		}
	}else {
		//remove delimiter
		if(isRemoveDelimiter()) {
			int idx=colname.indexOf("_");
			while(idx>=0) {
				colname=colname.substring(0,idx)+colname.substring(idx+1);
				idx=colname.indexOf("_");
			}
		}
	}
	String ch=(""+colname.charAt(0)).toUpperCase();
	String newcolname=(ch)+colname.substring(1).toLowerCase();
	return newcolname;
}
/**
 * Opens a connection using the settings of the given config section.
 * @return java.sql.Connection
 */
public static java.sql.Connection getNewConnection(String section) throws Exception {
	// A non-empty section prefixes each variable name, so section MAIN reads MAIN_USER,
	// MAIN_PASSWORD, MAIN_URL and MAIN_DRIVER; a null or empty section reads the bare names.
	String user=(String)com.fs.bean.util.GlobalVariable.getVariable((section!=null&&section.length()>0?section+"_":"")+"USER");
	String password=(String)com.fs.bean.util.GlobalVariable.getVariable((section!=null&&section.length()>0?section+"_":"")+"PASSWORD");
	String url=(String)com.fs.bean.util.GlobalVariable.getVariable((section!=null&&section.length()>0?section+"_":"")+"URL");
	String driver=(String)com.fs.bean.util.GlobalVariable.getVariable((section!=null&&section.length()>0?section+"_":"")+"DRIVER");
	// The checks run in the order driver, user, password, URL, and the first missing value ends
	// the call with an SQLException naming the section.
	if(driver==null) throw new java.sql.SQLException("Driver name is not specified ("+section+")");
	if(user==null) throw new java.sql.SQLException("User is not specified ("+section+")");
	if(password==null) throw new java.sql.SQLException("Password is not defined ("+section+")");
	if(url==null) throw new java.sql.SQLException("URL is not specified ("+section+")");
	Class.forName(driver);
	return java.sql.DriverManager.getConnection(url,user,password);
}
public String getOutfileName() {
	// Defaults to the class name plus .java, for example ORDERSContent.java.
	if(outfileName==null) return getClassName()+".java";
	return outfileName;
}
public StringBuffer getOutputBuffer() {
	// Created lazily, so saving before any generation writes an empty file.
	if(outBuffer==null) outBuffer=new StringBuffer();
	return outBuffer;
}
public String getPackageName() {
	return packageName;
}
public String getPassword() {
	return password;
}
public String getSection() {
	return section;
}
public String getTableName() {
	return tableName;
}
public String getUrlName() {
	return urlName;
}
public String getUser() {
	return user;
}
public boolean isNewStyle() {
	return newStyle;
}
public boolean isRealType() {
	return realType;
}
public boolean isRemoveDelimiter() {
	return removeDelimiter;
}
public boolean isUsePrefix() {
	return usagePrefix;
}
public static void main(String[] args) {
	// Any exception from parsing, generation or saving is caught below and only its stack trace is
	// printed.
	try {
	String asfile=null;
	boolean savefile=true;
	if(args.length>0) {
		DB2Java db2=new DB2Java();
		int isz=args.length;
		// The loop does not skip the value it has just read, so each value is also checked as an
		// option on the next pass; ordinary values match no option and are ignored.
		for(int i=0;i<isz;i++) {
			String para=args[i];
			// -t, -d, -l, -u and -p match regardless of case; the other options must match
			// exactly.
			if(para.equalsIgnoreCase("-t")) {
				if(args.length>i+1) db2.setTableName(args[i+1]);              
			}else if(para.equalsIgnoreCase("-d")) {
				if(args.length>i+1) db2.setDriverName(args[i+1]);              
			}else if(para.equalsIgnoreCase("-l")) {
				if(args.length>i+1) db2.setUrlName(args[i+1]);              
			}else if(para.equalsIgnoreCase("-u")) {
				if(args.length>i+1) db2.setUser(args[i+1]);                
			}else if(para.equalsIgnoreCase("-p")) {
				if(args.length>i+1) db2.setPassword(args[i+1]);                 
			}else if(para.equals("-k")) {
				if(args.length>i+1) db2.setPackageName(args[i+1]);    
			}else if(para.equals("-o")) {
				if(args.length>i+1) db2.setDirectory(args[i+1]);    
			}else if(para.equals("-c")) {
				if(args.length>i+1) db2.setClassName(args[i+1]);    
			}else if(para.equals("-f")) {                                  //key fields
				if(args.length>i+1) db2.definedKeys(args[i+1]);    
			}else if(para.equals("-s")) {
				savefile=true;
				// The next argument is taken as the file name only when it does not start with a
				// dash.
				if(args.length>i+1) if(args[i+1].charAt(0)!='-') asfile=args[i+1];
			}else if(para.equals("-r")) {
				db2.setRealType(true);
			}else if(para.equals("-ms")) {              // main section
				if(args.length>i+1) db2.setSection(args[i+1]);    
			}else if(para.equals("-new")) {              // new style of schema name
				db2.setNewStyle(true);
				// new Boolean gives true only for the text true in any case, so any other value
				// turns the flag off.
				if(args.length>i+1) if(args[i+1].charAt(0)!='-') db2.setNewStyle(new Boolean(args[i+1]).booleanValue());
			}else if(para.equals("-prefix")) {
				db2.setUsePrefix(true);
				if(args.length>i+1) if(args[i+1].charAt(0)!='-') db2.setUsePrefix(new Boolean(args[i+1]).booleanValue());
			}else if(para.equals("-rem")) {
				if(args.length>i+1) if(args[i+1].charAt(0)!='-') db2.setRemoveDelimiter(new Boolean(args[i+1]).booleanValue());
			}else if(para.equals("-ext")) {
				if(args.length>i+1) if(args[i+1].charAt(0)!='-') db2.setExtender(args[i+1]);
			}else if(para.equals("-?") || para.equals("-h")) {
				usage();
				System.exit(0);
			}
		}
		// A name given with -s is saved under the output directory; otherwise save uses the
		// default file name, since savefile is always true.
		db2.execute();
		if(asfile!=null && !asfile.equals("")) db2.saveAs(db2.getDirectory()+asfile);
		else if(savefile) db2.save();
	}else usage();
	}catch(Exception ex) {
		ex.printStackTrace();
	}
}
public void process() throws java.sql.SQLException  {
	process(getConnection());
}
public void process(java.sql.Connection connection) throws java.sql.SQLException  {
	// With no connection the method returns and leaves flist as it was.
	if(connection==null) return;
	flist=new java.util.Vector();
	java.util.Hashtable khat=new java.util.Hashtable();
		try {
		java.sql.DatabaseMetaData dmet=connection.getMetaData();
			// Primary keys are read first so that each column can be flagged as it is created; a
			// failure here is printed and generation continues with no keys.
			java.sql.ResultSet krs=dmet.getPrimaryKeys(connection.getCatalog(),null,getTableName()); 
			while(krs.next()) {
			String colname=krs.getString("COLUMN_NAME");
			khat.put(colname,colname);
			}
			krs.close();
		}catch(Exception ex) {
		ex.printStackTrace();
		}
		try {
		java.sql.DatabaseMetaData dmet=connection.getMetaData();
			// Columns are read with empty schema and column pattern arguments; a failure is
			// printed, and the fallback below runs if no columns were found.
			java.sql.ResultSet crs=dmet.getColumns(connection.getCatalog(),"",getTableName(),"");
			while(crs.next()) {
			String colname=crs.getString("COLUMN_NAME");
			int coltype=crs.getInt("DATA_TYPE");
			DBColumn dbc=new DBColumn(colname,coltype);
			if(khat.get(colname)!=null) dbc.setKeyField(true);
			flist.addElement(dbc);
			}
			crs.close();
		}catch(Exception ex) {
		ex.printStackTrace();
		}
		if(flist.size()<=0) {
		// Fallback: run a full select on the table and take names and types from the result set
		// metadata, using columns 1 to the column count.
		java.sql.ResultSet rs=connection.createStatement().executeQuery("select * from "+getTableName());
		java.sql.ResultSetMetaData met = rs.getMetaData();
		int colcount = met.getColumnCount();
		for(int i = 1; i <= colcount; i++) {		//array index 1:colcount
			String colname=met.getColumnName(i);
			String label=met.getColumnLabel(i);
			// A non-blank label that differs from the column name replaces it, so aliased names
			// become the property names.
			if(label!=null && label.trim().length()>0 && !colname.equals(label)) colname=label;
			int coltype=met.getColumnType(i);
			DBColumn dbc=new DBColumn(colname,coltype);
			if(khat.get(colname)!=null) dbc.setKeyField(true);
			flist.addElement(dbc);
		}
		}
		if(flist.size()<=0) System.out.println("Cannot extracting out data base schemas ...");
}
	public void save() throws java.io.IOException {
		saveAs(getDirectory()+getOutfileName());
	}
	/**
	 * Creates or overwrites the file and prints the buffer text through a PrintStream, which uses
	 * the platform default encoding; both streams are closed before the confirmation message.
	 */
	public void saveAs(String filename) throws java.io.IOException {
	java.io.FileOutputStream fileoutput=null;
	fileoutput=new java.io.FileOutputStream(filename);
	java.io.PrintStream ps=new java.io.PrintStream(fileoutput);
	ps.print(getOutputBuffer());
	ps.close();
	fileoutput.close();
	System.out.println("saving file as "+filename);
	}
/**
 * @param newClassName java.lang.String
 */
public void setClassName(String newClassName) {
	className = newClassName;
}
/**
 * @param newConnection java.sql.Connection
 */
public void setConnection(java.sql.Connection newConnection) {
	connection = newConnection;
}
public void setDirectory(String newDirectory) {
	directory=newDirectory;
}
/**
 * @param newDriverName java.lang.String
 */
public void setDriverName(String newDriverName) {
	driverName = newDriverName;
}
public void setNewStyle(boolean newStyle) {
	this.newStyle=newStyle;
}
/**
 * @param newOutfileName java.lang.String
 */
public void setOutfileName(String newOutfileName) {
	outfileName = newOutfileName;
}
/**
 * @param newPackageName java.lang.String
 */
public void setPackageName(String newPackageName) {
	packageName = newPackageName;
}
/**
 * @param newPassword java.lang.String
 */
public void setPassword(String newPassword) {
	password = newPassword;
}
public void setRealType(boolean newRealType) {
	realType = newRealType;
}
public void setRemoveDelimiter(boolean removed) {
	removeDelimiter=removed;
}
public void setSection(String section) {
	this.section=section;
}
/**
 * @param newTableName java.lang.String
 */
public void setTableName(String newTableName) {
	tableName = newTableName;
}
/**
 * @param newUrlName java.lang.String
 */
public void setUrlName(String newUrlName) {
	urlName = newUrlName;
}
public void setUsePrefix(boolean usage) {
	usagePrefix=usage;
}
/**
 * @param newUser java.lang.String
 */
public void setUser(String newUser) {
	user = newUser;
}
/**
 * Prints the columns and primary keys of the table.
 */
public void test(java.sql.Connection connection) throws java.sql.SQLException {						
	System.out.println("schema ...");
	java.sql.DatabaseMetaData dmet=connection.getMetaData();
	java.sql.ResultSet crs=dmet.getColumns(connection.getCatalog(),"",getTableName(),"");
	while(crs.next()) {
		String colname=crs.getString("COLUMN_NAME");
		int coltype=crs.getInt("DATA_TYPE");
		String ctname=getColumnType(coltype);
		System.out.println(colname+" = "+coltype+" "+ctname);
	}
	System.out.println("primary keys ...");
	java.sql.ResultSet krs=dmet.getPrimaryKeys(connection.getCatalog(),null,getTableName());
	while(krs.next()) {
		System.out.println(krs.getString("COLUMN_NAME"));
	}
}
/**
 * Lists the command-line options that main parses.
 */
public static void usage() {
	System.out.println("USAGE: "+DB2Java.class);
	System.out.println("	-t table name");
	System.out.println("	-d JDBC driver");
	System.out.println("	-l URL to access database");
	System.out.println("	-u user priviledge");
	System.out.println("	-p password");
	System.out.println("	-k package");
	System.out.println("	-s save as file name");
	System.out.println("	-o output directory");
	System.out.println("	-f defined key fields");
	System.out.println("	-r real data type");
	System.out.println("	-c class name");
	System.out.println("	-ms	db section in xml config");
	System.out.println("	-new	using new style of db schema (true/false) ex. S_xxx");
	System.out.println("	-prefix	using prefix on new db schema field(true/false)");
	System.out.println("	-rem	remove delimiter sign (true/false)");
	System.out.println("	-ext	class extend");
}
/**
 * Inner class holding one column's name, its java.sql.Types code and whether it is a key. Because
 * it is not static, instances are created from DB2Java instance methods such as process.
 */
public class DBColumn {
	private String columnName="";
	private int columnType=0;
	private boolean keyField=false;
	public DBColumn(String columnName,int columnType) {
		setColumnName(columnName);
		setColumnType(columnType);
	}
	public void setColumnName(String columnName) {
		this.columnName=columnName;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnType(int columnType) {
		this.columnType=columnType;
	}
	public int getColumnType() {
		return columnType;
	}
	public void setKeyField(boolean keyField) {
		this.keyField=keyField;
	}
	public boolean isKeyField() {
		return keyField;
	}
}
}
