/*
 * Generates Java source for a bean class from the columns of one database table. `main` turns
 * command-line flags into setter calls, then `execute` opens a connection, either from the
 * explicit driver, URL and user or from `GlobalVariable` keys under a section. `generate` calls
 * `process`, which fills `flist` with `DBColumn` entries (primary keys flagged), and then
 * `createClass`, which writes the source into `outBuffer`. `save` or `saveAs` writes that buffer
 * to disk, so generation must run first or the file is empty.
 */
package com.fs.bean.tool;

import com.fs.bean.util.GlobalVariable;
import com.fs.dev.version.VersionAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the settings for one table plus the shared state of a run: the open connection, the column
 * list and the generated text.
 */
public class DB2Bean extends VersionAdapter implements Serializable {
	/**
	 * One table column with its `java.sql.Types` code and whether it belongs to the primary key;
	 * being an inner class, it needs an enclosing `DB2Bean` instance.
	 */
	public class DBColumn {
		private String columnName = "";
		private int columnType = 0;
		private boolean keyField = false;

		public DBColumn(String colname, int coltype) {
			this.setColumnName(colname);
			this.setColumnType(coltype);
		}

		public String getColumnName() {
			return columnName;
		}

		public int getColumnType() {
			return columnType;
		}

		public boolean isKeyField() {
			return keyField;
		}

		public void setColumnName(String columnName) {
			this.columnName = columnName;
		}

		public void setColumnType(int columnType) {
			this.columnType = columnType;
		}

		public void setKeyField(boolean keyField) {
			this.keyField = keyField;
		}
	}

	/**
	 * Prefix for the `GlobalVariable` keys read by `getNewConnection`; null or empty means the
	 * keys are used without a prefix.
	 */
	private String section = null;
	private String urlName;
	private String packageName;
	private String driverName;
	private String outfileName;
	private String tableName;
	private Connection connection;
	private String user;
	private String password;
	/**
	 * Generated source text; `createClass` replaces it on every call, so repeated generation does
	 * not append twice.
	 */
	private StringBuffer outBuffer;
	private String className;
	private String directory;
	private boolean realType = false;
	/**
	 * Stays null until `process` runs with a connection; `createClass` takes null as the sign that
	 * columns have not been read yet.
	 */
	private Vector flist = null; // vector of column
	/**
	 * Together with `newStyle` and `removeDelimiter`, this controls how `getMethodName` turns
	 * column names into accessor names.
	 */
	private boolean usagePrefix = true;
	private boolean newStyle = false;
	private boolean removeDelimiter = true;

	/**
	 * Superclass name written into the generated class declaration.
	 */
	private String extender = "BeanSchema";

	public DB2Bean() {
		super();

		System.out.println(this.getClass().getName() + " "
				+ new Version().getVersion());
	}

	/**
	 * Opens a connection using the USER, PASSWORD, URL and DRIVER settings
	 * of the given section (prefixed by "section_" when a section is given).
	 */
	public static Connection getNewConnection(String section) throws Exception {
		// Keys are built as `section_NAME`, so section "prod" reads "prod_USER", "prod_PASSWORD"
		// and so on, while a null or empty section reads plain "USER". Driver, user, password and
		// URL are checked in that order, and the first missing one throws an `SQLException` naming
		// the section. The driver class is loaded before `DriverManager` is asked for the
		// connection.
		String user = (String) GlobalVariable
				.getVariable(((section != null && section.length() > 0) ? section
						+ "_" : "") + "USER");
		String password = (String) GlobalVariable
				.getVariable(((section != null && section.length() > 0) ? section
						+ "_" : "") + "PASSWORD");
		String url = (String) GlobalVariable
				.getVariable(((section != null && section.length() > 0) ? section
						+ "_" : "") + "URL");
		String driver = (String) GlobalVariable
				.getVariable(((section != null && section.length() > 0) ? section
						+ "_" : "") + "DRIVER");
		if (driver == null) {
			throw new SQLException("Driver name is not specified (" + section
					+ ")");
		}
		if (user == null) {
			throw new SQLException("User is not specified (" + section + ")");
		}
		if (password == null) {
			throw new SQLException("Password is not defined (" + section + ")");
		}
		if (url == null) {
			throw new SQLException("URL is not specified (" + section + ")");
		}
		Class.forName(driver);
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * Arguments are scanned left to right, and a flag's value is read from the next argument
	 * without skipping it, so that value is checked as a flag too and ignored if it matches none.
	 * Flags `-t`, `-d`, `-l`, `-u` and `-p` match in any case; the rest must match exactly.
	 */
	public static void main(String[] args) {
		try {
			String asfile = null;
			boolean savefile = true;

			if (args.length > 0) {
				String para;
				DB2Bean db2 = new DB2Bean();

				for (int isz = args.length, i = 0; i < isz; i++) {
					para = args[i];
					if (para.equalsIgnoreCase("-t")) {
						if (args.length > (i + 1)) {
							db2.setTableName(args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-d")) {
						if (args.length > (i + 1)) {
							db2.setDriverName(args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-l")) {
						if (args.length > (i + 1)) {
							db2.setUrlName(args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-u")) {
						if (args.length > (i + 1)) {
							db2.setUser(args[i + 1]);
						}
					} else if (para.equalsIgnoreCase("-p")) {
						if (args.length > (i + 1)) {
							db2.setPassword(args[i + 1]);
						}
					} else if (para.equals("-k")) {
						if (args.length > (i + 1)) {
							db2.setPackageName(args[i + 1]);
						}
					} else if (para.equals("-o")) {
						if (args.length > (i + 1)) {
							db2.setDirectory(args[i + 1]);
						}
					} else if (para.equals("-c")) {
						if (args.length > (i + 1)) {
							db2.setClassName(args[i + 1]);
						}
					} else if (para.equals("-s")) {
						savefile = true;
						// The file name is taken only if the next argument does not start with
						// '-'; for example, "-s Acct.java" later saves to the output directory
						// plus "Acct.java".
						if (args.length > (i + 1) && args[i + 1].charAt(0) != '-') {
							asfile = args[i + 1];
						}
					} else if (para.equals("-r")) {
						db2.setRealType(true);
					} else if (para.equals("-ms")) { // section
						if (args.length > (i + 1)) {
							db2.setSection(args[i + 1]);
						}
					} else if (para.equals("-new")) { // new style of schema
														// name
						db2.setNewStyle(true);
						// A bare "-new" turns the style on, while "-new false" turns it off;
						// `Boolean.valueOf` gives true only for "true" in any case.
						if (args.length > (i + 1) && args[i + 1].charAt(0) != '-') {
							db2.setNewStyle(Boolean.valueOf(args[i + 1])
									.booleanValue());
						}
					} else if (para.equals("-prefix")) {
						db2.setUsePrefix(true);
						if (args.length > (i + 1) && args[i + 1].charAt(0) != '-') {
							db2.setUsePrefix(Boolean.valueOf(args[i + 1])
									.booleanValue());
						}
					} else if (para.equals("-rem")) {// remove delimiter
						// Without a value, the flag leaves `removeDelimiter` at its current
						// setting, which defaults to true.
						if (args.length > (i + 1) && args[i + 1].charAt(0) != '-') {
							db2.setRemoveDelimiter(Boolean.valueOf(args[i + 1])
									.booleanValue());
						}
					} else if (para.equals("-ext")) { // class extend
						if (args.length > (i + 1) && args[i + 1].charAt(0) != '-') {
							db2.setExtender(args[i + 1]);
						}
					} else if (para.equals("-?") || para.equals("-h")) {
						// Help exits before any connection is opened, even if other flags came
						// earlier.
						usage();
						System.exit(0);
					}
				}
				// The explicit file name from `-s` wins; otherwise `save` uses `getOutfileName`,
				// which defaults to the class name plus ".java".
				db2.execute();
				if (asfile != null && !asfile.equals("")) {
					db2.saveAs(db2.getDirectory() + asfile);
				} else if (savefile) {
					db2.save();
				}
			} else {
				// With no arguments, only the help text is printed.
				usage();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void usage() {
		System.out.println("USAGE: " + DB2Bean.class);
		System.out.println("\t-t table name");
		System.out.println("\t-d JDBC driver");
		System.out.println("\t-l URL to access database");
		System.out.println("\t-u user priviledge");
		System.out.println("\t-p password");
		System.out.println("\t-k package");
		System.out.println("\t-s save as file name");
		System.out.println("\t-o output directory");
		System.out.println("\t-f defined key fields");
		System.out.println("\t-r real data type");
		System.out.println("\t-c class name");
		System.out.println("\t-ms\tdb section in xml config");
		System.out.println("\t-new\tusing new style of db schema (true/false) ex. S_xxx");
		System.out.println("\t-prefix\tusing prefix on new db schema field(true/false)");
		System.out.println("\t-rem\tremove delimiter sign (true/false)");
		System.out.println("\t-ext\tclass extend");
	}

	/**
	 * Builds the accessor name part from a column name, dropping the
	 * underscores and capitalizing the first letter.
	 */
	private String getMethodName(String colname) {
		if (colname == null) {
			return colname;
		}
		if (isNewStyle()) {
			int idx = colname.indexOf("_");
			if (idx >= 0) {
				String prefix = "";
				if (idx > 0) {
					prefix = colname.substring(0, idx);
				}
				colname = colname.substring(idx + 1);

				idx = colname.indexOf("_");
				while (idx >= 0) {
					colname = colname.substring(0, idx) + colname.substring(idx + 1);
					idx = colname.indexOf("_");
				}
				colname = (isUsePrefix() ? prefix : "") + colname;
			}
		} else if (isRemoveDelimiter()) {
			int idx = colname.indexOf("_");
			while (idx >= 0) {
				colname = colname.substring(0, idx) + colname.substring(idx + 1);
				idx = colname.indexOf("_");
			}
		}
		// Only the first character is upper-cased and the rest is lower-cased, so the column's own
		// casing is lost: "ACCTNO" and "acctNo" both give "Acctno".
		String ch = "" + colname.charAt(0);
		String newcolname = ch.toUpperCase() + colname.substring(1).toLowerCase();
		return newcolname;
	}

	/**
	 * Keeps the text after the last dot, so "java.math.BigDecimal" gives "BigDecimal"; a dot at
	 * position 0 is not cut, and null gives "".
	 */
	protected String extractClass(String className) {
		if (className == null) {
			return "";
		}
		int idx = className.lastIndexOf(".");
		if (idx > 0) {
			className = className.substring(idx + 1);
		}
		return className;
	}

	/**
	 * Maps wrapper type names to primitive names, ignoring case; "Boolean" and unlisted names are
	 * returned as given, and `type` must not be null.
	 */
	protected String extractType(String type) {
		if (type.equalsIgnoreCase("Byte")) {
			return "byte";
		} else if (type.equalsIgnoreCase("Integer")) {
			return "int";
		} else if (type.equalsIgnoreCase("Short")) {
			return "short";
		} else if (type.equalsIgnoreCase("Long")) {
			return "long";
		} else if (type.equalsIgnoreCase("Float")) {
			return "float";
		} else if (type.equalsIgnoreCase("Double")) {
			return "double";
		}
		return type;
	}

	/**
	 * Maps a `java.sql.Types` code to a Java type name; any code not listed falls to "String".
	 * `test` uses it to print column types.
	 */
	protected String getColumnType(int type) {
		switch (type) {
		case Types.LONGNVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
			return "String";
		case Types.BIT:
			return "Boolean";
		case Types.TINYINT:
		case Types.INTEGER:
		case Types.SMALLINT:
			return "Integer";
		case Types.BIGINT:
			return "Long";
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.BLOB:
		case Types.CLOB:
		case Types.SQLXML:
		case Types.NCLOB:
			return "String";
		case Types.NUMERIC:
		case Types.DECIMAL:
			return "BigDecimal";
		case Types.FLOAT:
		case Types.REAL:
			return "Float";
		case Types.DOUBLE:
			return "Double";
		case Types.DATE:
			return "Date";
		case Types.TIME:
			return "Time";
		case Types.TIMESTAMP:
			return "Timestamp";
		default:
			return "String";
		}
	}

	/**
	 * If no columns have been read yet, they are read from the current connection first. The
	 * output has a package line (only when a package is set), a header comment with the creation
	 * time, imports, a class extending `extender`, a constructor, `initialize()` registering every
	 * column, and then one String getter and setter per column.
	 */
	public void createClass() throws SQLException {
		if (flist == null) {
			this.process(getConnection());
		}
		outBuffer = new StringBuffer();
		StringBuffer buf1 = new StringBuffer();
		String clsname = getClassName();
		if (getPackageName() != null) {
			buf1.append("package " + getPackageName() + ";\n\n");
		}
		buf1.append("/*\n");
		buf1.append(" * System Name: Internet Securities Backoffice System\n");
		buf1.append(" * Copyright: Sample Vendor Inc.\n");
		buf1.append(" * Program id: " + clsname + ".java\n");
		buf1.append(" * Description: ");
		buf1.append(clsname);
		buf1.append(" class implements for handle ");
		buf1.append(" schema bean.\n");
		buf1.append(" * Version: $");
		buf1.append("Revision$\n");
		buf1.append(" * Creation date: ");
		buf1.append(new Date() + "\n");
		buf1.append(" */\n");

		buf1.append("/**\n");
		buf1.append(" * " + clsname + " class implements for handle schema bean.\n");
		buf1.append(" */\n");
		buf1.append("import com.fs.bean.gener.*;\n");
		buf1.append("import com.fs.bean.util.*;\n");
		buf1.append("import com.fs.bean.misc.*;\n");
		buf1.append("public class " + clsname + " extends " + getExtender()
				+ " {\n");
		// constructor

		buf1.append("\n\tpublic " + clsname + "() {\n");
		buf1.append("\t\tsuper();\n");
		buf1.append("\t}\n");

		buf1.append("\tprotected void initialize() {\n");
		buf1.append("\t\tsuper.initialize();\n");
		String colname;
		int coltype;
		int i, isz;
		DBColumn dbc;
		// For column "ACCT_NO", this emits `addSchema("ACCT_NO",<type>,"ACCT_NO")`, using the raw
		// name both times; the type expression comes from `BeanInput.parseSQLType`.
		for (i = 0, isz = flist.size(); i < isz; i++) {
			dbc = (DBColumn) flist.elementAt(i);
			colname = dbc.getColumnName();
			coltype = dbc.getColumnType();
			buf1.append("\t\taddSchema(\"" + colname + "\","
					+ BeanInput.parseSQLType(coltype) + ",\"" + colname + "\");\n");
		}
		buf1.append("\t}\n");
		String newcolname;
		// Accessor names come from `getMethodName`, so columns "ACCT_NO" and "ACCTNO" both yield
		// `getAcctno`/`setAcctno`.
		for (i = 0, isz = flist.size(); i < isz; i++) {
			dbc = (DBColumn) flist.elementAt(i);
			colname = dbc.getColumnName();
			newcolname = this.getMethodName(colname);

			buf1.append("\tpublic String get" + newcolname + "() {\n");
			buf1.append("\t\treturn getMember(\"" + colname + "\");\n");
			buf1.append("\t}\n");
			// setXxx
			buf1.append("\tpublic void set" + newcolname + "(String new" + newcolname
					+ ") {\n");
			buf1.append("\t\tsetMember(\"" + colname + "\",new" + newcolname
					+ ");\n");
			buf1.append("\t}\n");
		}
		buf1.append("}\n");
		outBuffer.append(buf1);
	}

	// main process
	public void execute() throws Exception {
		// The explicit settings are used only when driver, URL and user are all set; if any one is
		// missing, all four values come from the section keys instead. The password may be null on
		// the explicit path.
		Connection conn = null;
		if (getDriverName() == null || getUrlName() == null || getUser() == null) {
			conn = getNewConnection(getSection());
		} else {
			System.out.println("loading driver " + getDriverName());
			Class.forName(getDriverName()); // load driver
			System.out.println("create connection ...");
			conn = DriverManager.getConnection(getUrlName(), getUser(),
					getPassword());
		}
		this.setConnection(conn);
		System.out.println("generating ...");
		this.generate();
	}

	/**
	 * 
	 * @see com.fs.dev.version.VersionAdapter#fetchVersion()
	 */
	@Override
	public String fetchVersion() {
		// Appends this class's revision line to the version text built by the superclass.
		return super.fetchVersion() + DB2Bean.class + "=$Revision: FS-20170714-103000 $\n";
	}

	/**
	 * `process` always rereads the columns here, so the null check inside `createClass` does not
	 * trigger a second read.
	 */
	public void generate() throws SQLException {
		this.process();
		this.createClass();
	}

	/**
	 * Without an explicit name, table "acct" gives "ACCTBean"; in that case the table name must be
	 * set.
	 */
	public String getClassName() {
		if (className == null) {
			return getTableName().toUpperCase() + "Bean";
		}
		return className;
	}

	public Connection getConnection() {
		return connection;
	}

	public String getDirectory() {
		// A null directory gives "", a blank one is returned unchanged, and any other gets the
		// platform file separator appended, so "out" becomes "out/" on Unix.
		String linesep = System.getProperty("file.separator");
		if (directory == null) {
			return "";
		} else if (directory.trim().equals("")) {
			return directory;
		}
		return directory + linesep;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getExtender() {
		return extender;
	}

	public Vector getFields() {
		return flist;
	}

	public String getOutfileName() {
		if (outfileName == null) {
			return getClassName() + ".java";
		}
		return outfileName;
	}

	public StringBuffer getOutputBuffer() {
		// Created lazily, so saving before any generation writes an empty file instead of failing.
		if (outBuffer == null) {
			outBuffer = new StringBuffer();
		}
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

	// process table
	public void process() throws SQLException {
		this.process(getConnection());
	}

	/**
	 * A null connection returns at once and leaves any earlier column list in place. Primary key
	 * names are collected first so each column can be flagged as it is read. Failures in the two
	 * metadata steps are printed and skipped, while an `SQLException` from the query fallback
	 * propagates.
	 */
	public void process(Connection connection) throws SQLException {
		if (connection == null) {
			return;
		}
		String colname;
		int coltype;
		flist = new Vector();
		// get key fields
		Hashtable khat = new Hashtable();
		try {
			DatabaseMetaData dmet = connection.getMetaData(); 
			// The catalog comes from the connection, and a null schema pattern does not narrow the
			// key lookup by schema.
			ResultSet krs = dmet.getPrimaryKeys(connection.getCatalog(), null,
					getTableName());
			while (krs.next()) {
				colname = krs.getString("COLUMN_NAME");
				khat.put(colname, colname);
			} // get primary keys
			krs.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// try to get schema from metadata
		try {
			DatabaseMetaData dmet = connection.getMetaData();
			ResultSet crs = dmet.getColumns(connection.getCatalog(), "", getTableName(),
					"");
			while (crs.next()) {
				colname = crs.getString("COLUMN_NAME");
				coltype = crs.getInt("DATA_TYPE");
				DBColumn dbc = new DBColumn(colname, coltype);
				// Key matching compares names exactly, so a case difference between the two
				// metadata results leaves the column unflagged.
				if (khat.get(colname) != null) {
					dbc.setKeyField(true);
				}
				flist.addElement(dbc);
			}
			crs.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// try to get schema by query
		if (flist.size() <= 0) {
			ResultSet rs = connection.createStatement().executeQuery(
					"select * from " + getTableName());
			ResultSetMetaData met = rs.getMetaData();
			int colcount = met.getColumnCount();
			for (int i = 1; i <= colcount; i++) {
				colname = met.getColumnName(i);
				String label = met.getColumnLabel(i);
				if (label != null && label.trim().length() > 0
						&& !colname.equals(label)) {
					colname = label;
				}
				coltype = met.getColumnType(i);
				DBColumn dbc = new DBColumn(colname, coltype);
				if (khat.get(colname) != null) {
					dbc.setKeyField(true);
				}
				flist.addElement(dbc);
			}
		}
		// An empty result is only reported; `createClass` will then emit a class with no fields or
		// accessors.
		if (flist.size() <= 0) {
			System.out.println("Cannot extracting out data base schemas ...");
		}
	}

	public void save() throws IOException {
		// Target path is the output directory (with separator) followed by the output file name.
		this.saveAs(this.getDirectory() + this.getOutfileName());
	}

	/**
	 * Opening the stream replaces any existing file of that name; the buffer is printed with the
	 * platform's default encoding.
	 */
	public void saveAs(String filename) throws IOException {
		FileOutputStream fileoutput = null;
		fileoutput = new FileOutputStream(filename);
		PrintStream ps = new PrintStream(fileoutput);
		ps.print(this.getOutputBuffer());
		ps.close();
		fileoutput.close();
		System.out.println("saving file as " + filename);
	}

	public void setClassName(String newClassName) {
		className = newClassName;
	}

	public void setConnection(Connection newConnection) {
		connection = newConnection;
	}

	public void setDirectory(String newDirectory) {
		directory = newDirectory;
	}

	public void setDriverName(String newDriverName) {
		driverName = newDriverName;
	}

	public void setExtender(String extender) {
		this.extender = extender;
	}

	public void setNewStyle(boolean newStyle) {
		this.newStyle = newStyle;
	}

	public void setOutfileName(String newOutfileName) {
		outfileName = newOutfileName;
	}

	public void setPackageName(String newPackageName) {
		packageName = newPackageName;
	}

	public void setPassword(String newPassword) {
		password = newPassword;
	}

	public void setRealType(boolean newRealType) {
		realType = newRealType;
	}

	public void setRemoveDelimiter(boolean removed) {
		removeDelimiter = removed;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setTableName(String newTableName) {
		tableName = newTableName;
	}

	public void setUrlName(String newUrlName) {
		urlName = newUrlName;
	}

	public void setUsePrefix(boolean usage) {
		usagePrefix = usage;
	}

	public void setUser(String newUser) {
		user = newUser;
	}

	/**
	 * Diagnostic run on the given connection that prints each column's type code and mapped type
	 * name, then the primary key names, without touching `flist` or `outBuffer`.
	 */
	public void test(Connection connection) throws SQLException {
		System.out.println("schema ...");
		DatabaseMetaData dmet = connection.getMetaData();
		ResultSet crs = dmet.getColumns(connection.getCatalog(), "", getTableName(),
				"");
		String colname;
		String ctname; // column type name
		int coltype;
		while (crs.next()) {
			colname = crs.getString("COLUMN_NAME");
			coltype = crs.getInt("DATA_TYPE");
			ctname = getColumnType(coltype);
			System.out.println(colname + " = " + coltype + " " + ctname);
		}
		System.out.println("primary keys ...");
		ResultSet krs = dmet.getPrimaryKeys(connection.getCatalog(), null, getTableName());
		while (krs.next()) {
			colname = krs.getString("COLUMN_NAME");
			System.out.println(colname);
		} // get primary keys
	}
}
