package com.fs.bean.tool;
import com.fs.dev.version.VersionAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This Java class is a JDBC data bean tool that will extracting out database data information
 * and generate a text file with Java object mapper or as a Java Bean file.
 *
 */
public class BeanMapper extends VersionAdapter implements Serializable
{

	/**
	 * Get the class name for JAVA bean object mapper
	 */
	public String getClassName()
	{
		if (className == null)
		{
			if (getTableName() != null)
				className = getTableName().toUpperCase() + "Data";
			else
				className = "TempTableData";
		}
		char ch = Character.toUpperCase(className.charAt(0));

		return ch + className.substring(1);
	}

	/**
	 * @return the collectBeanName
	 */
	public String getCollectBeanName()
	{
		return collectBeanName;
	}

	/**
	 * @return string of compile message
	 */
	public String getCompileMessage()
	{
		return compileMessage;
	}

	/**
	 * Get the Connection
	 */
	public Connection getConnection()
	{
		return connection;
	}

	/**
	 * Get the directory name for JAVA source file
	 */
	public String getDirectory()
	{
		String linesep = System.getProperty("file.separator");

		if (directory == null)
			return "";

		if (directory.trim().equals(""))
			return directory;

		if (directory.charAt(directory.length() - 1) == linesep.charAt(0))
			return directory;

		return directory + linesep;
	}

	/**
	 * Get the driver name
	 */
	public String getDriverName()
	{
		return driverName;
	}

	/**
	 * @return the field lists
	 */
	public Vector getFields()
	{
		return flist;
	}

	public String getMapClass()
	{
		return mapClass;
	}

	/**
	 * Get the Mapfile name for JAVA source file
	 */
	public String getMapfileName()
	{
		if (mapfileName == null)
			mapfileName = getClassName() + ".map";
		return mapfileName;
	}

	/**
	 * Get the output JAVA file name for JAVA bean source file
	 */
	public String getOutfileName()
	{
		if (outfileName == null)
			outfileName = getClassName() + ".java";
		return outfileName;
	}

	/**
	 * @return the output mapper file name, derived from the map class if not set
	 */
	public String getOutMapfileName()
	{
		if (outmapfile == null)
			outmapfile = extractClass(getMapClass()) + "Mapper.java";
		return outmapfile;
	}

	/**
	 * @return the output buffer, it is for temporary stored of JAVA file content
	 */
	public StringBuffer getOutputBuffer()
	{
		if (outBuffer == null)
			outBuffer = new StringBuffer();
		return outBuffer;
	}

	/**
	 * Get the package name
	 */
	public String getPackageName()
	{
		return packageName;
	}

	/**
	 * Get the Password
	 */
	public String getPassword()
	{
		return password;
	}

	/**
	 * return get sql for query
	 */
	public String getSQL()
	{
		return sql;
	}

	/**
	 * Get the table name
	 */
	public String getTableName()
	{
		return tableName;
	}

	/**
	 * Get the database URL
	 */
	public String getUrlName()
	{
		return urlName;
	}

	/**
	 * Get the User name
	 */
	public String getUser()
	{
		return user;
	}

	/**
	 * true if the saved file is compiled afterwards
	 */
	public boolean isCompile()
	{
		return forceCompile;
	}

	/**
	 * set compiler error or not
	 * @return true if there is compile error, if there is no compile error, then return false
	 */
	public boolean isCompileError()
	{
		return compileError;
	}

	/**
	 * @return the dynamicComposeStatement
	 */
	public boolean isDynamicComposeStatement()
	{
		return dynamicComposeStatement;
	}

	/**
	 * insert (insert/update method)
	 */
	public boolean isInsertMethod()
	{
		return insertMethod;
	}

	/**
	 * @return the newStyle
	 */
	public boolean isNewStyle()
	{
		return newStyle;
	}

	/**
	 * Get the database Data Object bean is using real type ... or in String type only.
	 */
	public boolean isRealType()
	{
		return realType;
	}

	/**
	 * remove mapping field prefix or suffix delimeter
	 */
	public boolean isRemoveDelimiter()
	{
		return removeDelimiter;
	}

	/**
	 * true for use SQL with Statement in sql.map
	 */
	public boolean isStatement()
	{
		return sqlflag;
	}

	/**
	 * use field prefix in mapping
	 */
	public boolean isUsePrefix()
	{
		return usagePrefix;
	}

	/** load map file */
	public void loadMapfile(String mapfile) throws Exception
	{
		FileInputStream fin = new FileInputStream(mapfile);
		BufferedReader br = new BufferedReader(new InputStreamReader(fin));
		String line = br.readLine();
		while (line != null)
		{
			if ((line.trim().equals("") == false) && (line.charAt(0) != '#'))
				mapping(line);
			line = br.readLine();
		}
		fin.close();
		br.close();
	}

	/**
	 * Register one "dbfield=schemafield" mapping line; values holding a function
	 * or a list go to the function table instead of the plain mapping.
	 */
	public void mapping(String mapString)
	{
		if (mapString == null)
			return;

		if (mapbuf == null)
			mapbuf = new StringBuffer();
		mapbuf.append(mapString + "\n");

		int idx = mapString.indexOf("=");
		if (idx > 0)
		{
			if (maphat == null)
				maphat = new Hashtable();

			String dbfield = mapString.substring(0, idx);
			String scmfield = mapString.substring(idx + 1);
			if (dbfield.equals("") == false && scmfield.equals("") == false)
			{
				if ((scmfield.indexOf("(") >= 0) || (scmfield.indexOf(",") > 0))
				{ // extract for function
					if (fnhat == null)
						fnhat = new Hashtable();
					fnhat.put(dbfield, scmfield);
				}
				else
				{
					maphat.put(dbfield, scmfield);
					mapperhat.put(scmfield, dbfield);
				}
			}
		}
	}

	/**
	 * this method is using for read all tables lists from this connection
	 */
	public List<String> getTables() throws Exception
	{
		// check connection
		if (getConnection() == null)
			if ((getDriverName() != null) && (getUrlName() != null))
			{
				System.out.println("loading driver " + getDriverName());
				Class.forName(getDriverName());
				System.out.println("create connection ...");
				Connection conn = DriverManager.getConnection(getUrlName(), getUser(), getPassword());
				setConnection(conn);
			}

		return getTables(getConnection());
	}

	/**
	 * get table lists
	 */
	public List<String> getTables(Connection connection) throws Exception
	{
		if (connection == null)
			return null;

		List<String> result = new ArrayList();
		try
		{
			DatabaseMetaData dmet = connection.getMetaData();
			ResultSet krs = dmet.getTables(null, null, null, new String[]
			{ "TABLE" });
			while (krs.next())
			{
				String table = krs.getString("TABLE_NAME");
				result.add(table);
			}
			krs.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Reading database meta data, then have a data bean class to generate it. The default connection is
	 * from getConnection()
	 */
	public void process() throws Exception
	{
		process(getConnection());
	}

	/**
	 * Reading database meta data, then have a data bean class to generate it. The connection is
	 * from input parameter.
	 */
	public void process(Connection connection) throws Exception
	{
		if (connection == null)
			return;

		flist = new Vector();

		// load keys
		Hashtable khat = new Hashtable();
		try
		{
			DatabaseMetaData dmet = connection.getMetaData();
			ResultSet krs = dmet.getPrimaryKeys(connection.getCatalog(), "", getTableName());
			while (krs.next())
			{
				String colname = krs.getString("COLUMN_NAME");
				khat.put(colname, colname);
			}
			krs.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		try
		{
			DatabaseMetaData dmet = connection.getMetaData();
			ResultSet crs = dmet.getColumns(connection.getCatalog(), "", getTableName(), "");
			while (crs.next())
			{
				String colname = crs.getString("COLUMN_NAME");
				int coltype = crs.getInt("DATA_TYPE");
				DBColumn dbc = new DBColumn(colname, coltype);
				if (khat.get(colname) != null)
					dbc.setKeyField(true);
				flist.addElement(dbc);
			}
			crs.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		if (flist.size() <= 0)
		{ // by select *
			ResultSet rs = connection.createStatement().executeQuery("select * from " + getTableName());
			readingMetaData(rs, khat);
		}

		if (flist.size() <= 0)
		{
			System.out.println("Cannot extracting out data base schemas ...");
		}
	}

	/**
	 * this method is using for execute a query to retrieve the resultSet data
	 */
	public void query(String sql) throws java.lang.Exception
	{
		ResultSet rs = connection.createStatement().executeQuery(sql);
		readingMetaData(rs);
	}

	/**
	 * Read the field list from the result set meta data, without key fields.
	 * @param rs the result set
	 * @throws Exception
	 */
	public void readingMetaData(ResultSet rs) throws Exception
	{
		readingMetaData(rs, null);
	}

	/**
	 * Read the field list from the result set meta data.
	 * @param rs the result set
	 * @param khat the key column names, may be null
	 * @throws Exception
	 */
	public void readingMetaData(ResultSet rs, Hashtable khat) throws Exception
	{
		if (khat == null)
			khat = new Hashtable();

		flist = new Vector();
		ResultSetMetaData met = rs.getMetaData();
		int colcount = met.getColumnCount();
		for (int i = 1; i <= colcount; i++)
		{
			String colname = met.getColumnName(i);
			DBColumn dbc = new DBColumn(colname);
			dbc.fetchMetaDataAt(met, i);
			if (khat.get(colname) != null)
				dbc.setKeyField(true);
			flist.addElement(dbc);
		}
	}

	public void removeAllFields()
	{
		if (selhat == null)
			return;
		selhat.clear();
	}

	public void removeAllMapClasses()
	{
		if (mlist == null)
			return;
		mlist.removeAllElements();
	}

	public void removeDefinedFields()
	{
		if (ufhat == null)
			return;
		ufhat.clear();
	}

	public void removeField(String field)
	{
		if (field == null)
			return;
		if (selhat == null)
			return;
		selhat.remove(field);
	}

	/**
	 * Save the JAVA file, use default name, and default directory. You have to specify the directory
	 * and file name while you use save().
	 * @see saveAs();
	 */
	public void save() throws java.io.IOException
	{
		saveAs(getDirectory() + getOutfileName());
	}

	/**
	 * Save the JAVA file with the specified File name.
	 * @see save();
	 * @see setDirectory();
	 */
	public void saveAs(String filename) throws java.io.IOException
	{
		FileOutputStream fileoutput = null;
		File f = new File(filename);
		if (f.exists() == false)
		{
			File fp = f.getParentFile();
			if (fp != null && fp.exists() == false)
				fp.mkdirs();
		}

		fileoutput = new FileOutputStream(filename);
		PrintStream ps = new PrintStream(fileoutput);
		ps.print(getOutputBuffer());
		ps.close();
		fileoutput.close();
		System.out.println("saving " + filename);

		if ((mapbuf != null) && (mapbuf.toString().equals("") == false))
		{
			String mapfile = getDirectory() + getMapfileName();
			fileoutput = new FileOutputStream(mapfile);
			ps = new PrintStream(fileoutput);
			ps.print("# $");
			ps.println("Revision$");
			ps.print(mapbuf);
			ps.close();
			fileoutput.close();
			System.out.println("saving " + mapfile);
		}
		mapbuf = null;

		if (isCompile() == true)
		{
			try
			{
				compile(filename);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Save the mapper file, use default name and default directory.
	 */
	public void saveMapper() throws IOException
	{
		saveMapperAs(getDirectory() + getOutMapfileName());
	}

	/**
	 * Save the mapper file with the specified file name.
	 */
	public void saveMapperAs(String filename) throws IOException
	{
		if (mapBuffer == null)
			return;

		File f = new File(filename);
		if (f.exists() == false)
		{
			File fp = f.getParentFile();
			if (fp != null && fp.exists() == false)
				fp.mkdirs();
		}
		FileOutputStream fileoutput = null;
		fileoutput = new FileOutputStream(filename);
		PrintStream ps = new PrintStream(fileoutput);
		ps.print(mapBuffer);
		ps.close();
		fileoutput.close();
		System.out.println("saving " + filename);

		if (isCompile() == true)
		{
			try
			{
				compile(filename);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Select the fields of a comma separated list
	 */
	public void selectFields(String fieldsList)
	{
		if (fieldsList == null)
			return;

		StringTokenizer token = new StringTokenizer(fieldsList, ",");
		while (token.hasMoreElements())
		{
			String field = (String) token.nextToken();
			addField(field);
		}
	}

	/**
	 * Specify the class name of the JAVA data bean
	 * If no class name is set, it is derived from the table name,
	 * or is TempTableData when there is no table name
	 */
	public void setClassName(String newClassName)
	{
		className = newClassName;
	}

	/**
	 * @param beanName the collectBeanName to set
	 */
	public void setCollectBeanName(String beanName)
	{
		collectBeanName = beanName;
	}

	/**
	 * use if want to force compile the file class after saveAs()
	 */
	public void setCompile(boolean compile)
	{
		forceCompile = compile;
	}

	/**
	 * Set the connection
	 */
	public void setConnection(Connection newConnection)
	{
		connection = newConnection;
	}

	/**
	 * Set the directory name
	 */
	public void setDirectory(String newDirectory)
	{
		directory = newDirectory;
	}

	/**
	 * Set the driver name
	 */
	public void setDriverName(String newDriverName)
	{
		driverName = newDriverName;
	}

	/**
	 * @param dynamic the dynamicComposeStatement to set
	 */
	public void setDynamicComposeStatement(boolean dynamic)
	{
		dynamicComposeStatement = dynamic;
	}

	/**
	 * set method is insert or update ...
	 * true for insert a record (it is default)
	 * false for update a record
	 */
	public void setInsertMethod(boolean method)
	{
		insertMethod = method;
	}

	public void setMapClass(String className)
	{
		mapClass = className;
	}

	public void setMapfileName(String newMapfileName)
	{
		mapfileName = newMapfileName;
	}

	public void setNewStyle(boolean newStyle)
	{
		this.newStyle = newStyle;
	}

	/**
	 * Specify the JAVA data bean file name
	 * Before you call setOutfileName(), make sure you already called setClassName()
	 */
	public void setOutfileName(String newOutfileName)
	{
		outfileName = newOutfileName;
	}

	/**
	 * @param filename the output mapper file name
	 */
	public void setOutMapfileName(String filename)
	{
		outmapfile = filename;
	}

	/**
	 * Set the package name
	 */
	public void setPackageName(String newPackageName)
	{
		packageName = newPackageName;
	}

	/**
	 * Set the Password
	 */
	public void setPassword(String newPassword)
	{
		password = newPassword;
	}

	/**
	 * Set to use or not for real type ....
	 */
	public void setRealType(boolean newRealType)
	{
		realType = newRealType;
	}

	/** remove mapping field prefix or suffix delimeter */
	public void setRemoveDelimiter(boolean removed)
	{
		removeDelimiter = removed;
	}

	/**
	 * set preparing SQL if you will execution the SQL by yourself ...
	 */
	public void setSQL(String sql)
	{
		this.sql = sql;
	}

	/**
	 * true for use SQL with Statement in sql.map
	 */
	public void setStatement(boolean flag)
	{
		sqlflag = flag;
	}

	/**
	 * Set the table name
	 */
	public void setTableName(String newTableName)
	{
		tableName = newTableName;
	}

	/**
	 * Set the database URL
	 */
	public void setUrlName(String newUrlName)
	{
		urlName = newUrlName;
	}

	/** use field prefix in mapping */
	public void setUsePrefix(boolean usage)
	{
		usagePrefix = usage;
	}

	/**
	 * Set the User
	 */
	public void setUser(String newUser)
	{
		user = newUser;
	}

	public void test(Connection connection) throws SQLException
	{
		System.out.println("schema ...");
		DatabaseMetaData dmet = connection.getMetaData();
		ResultSet crs = dmet.getColumns(connection.getCatalog(), "", getTableName(), "");
		while (crs.next())
		{
			String colname = crs.getString("COLUMN_NAME");
			int coltype = crs.getInt("DATA_TYPE");
			String ctname = getColumnType(coltype);
			System.out.println(colname + " = " + coltype + " " + ctname);
		}

		System.out.println("primary keys ...");
		ResultSet krs = dmet.getPrimaryKeys(connection.getCatalog(), "", getTableName());
		while (krs.next())
		{
			String colname = krs.getString("COLUMN_NAME");
			System.out.println(colname);
		}

	}

	private boolean realType = false;

	private Vector flist = null;

	private Vector mlist = null;

	private String tableName;

	private String className;

	private String packageName;

	private Hashtable maphat = new Hashtable();
	private Hashtable ufhat = null;
	private Hashtable mapperhat = new Hashtable();
	private Hashtable fnhat = new Hashtable();
	private boolean compileError = false;

	private String outfileName;

	private String directory;

	private String driverName;

	private String urlName;

	private String mapClass = null;

	private String user;

	private String password;
	/** collect bean class name */
	private String collectBeanName = null;

	private Connection connection;

	private StringBuffer outBuffer;

	private StringBuffer mapBuffer;

	/** compile message after it is saved */
	private String compileMessage = null;

	/** true if statement, false is preparedStatement */
	private boolean sqlflag = false;
	/** sql for query */
	private String sql = null;

	/** force compiler or not */
	private boolean forceCompile = true;

	private Hashtable selhat = new Hashtable();

	/**
	 * indicate the insert method
	 * true for inert specify fields
	 * false for update specify fields
	 */
	private boolean insertMethod = true;
	/** use field prefix */
	private boolean usagePrefix = true;

	/** using the new style mapping */
	private boolean newStyle = false;

	/** remove mapping field prefix or suffix delimiter */
	private boolean removeDelimiter = false;

	/** temp name for save output map file name */
	private String mapfileName = null;

	/** it is accumulated on mapping ... */
	private StringBuffer mapbuf = null;

	/** change the value of dynamic into false, so the value of composeStatement into false */
	private boolean dynamicComposeStatement = true;

	private String outmapfile = null;
}
