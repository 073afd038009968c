/*
 * Command-line tool that fills the tdbac table for one program id with a row for each field of a
 * bean, plus optional sequence, edit and delete rows. main reads flags into the instance's fields
 * and then calls execute(). execute() opens a connection from either the explicit driver/url/user
 * settings or GlobalVariable entries for a section, turns off auto-commit and passes the
 * connection to execute(Connection). That method creates the named bean class and, if it is a
 * BeanSchemaInterface, hands it to execute(Connection,BeanSchemaInterface), which replaces the
 * program's rows. All writes commit together or roll back together.
 */
package com.fs.bean.tool;

import com.fs.bean.BeanException;
import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.misc.KnSQL;
import com.fs.bean.util.GlobalVariable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * This is a command bean controller
 */
public class JController {
/**
 * database driver name
 */
private String driver=null;
/**
 * database url
 */
private String url=null;
/**
 * database login user
 */
private String user=null;
/**
 * database login password
 */
private String password=null;
/**
 * section
 */
private String section=null;
/**
 * bean class name
 */
private String beanClass=null;
/**
 * program id
 */
private String pid=null;
/**
 * edit command name
 */
private String editing=null;
/**
 * delete command name
 */
private String deleting=null;
/**
 * sequence number name
 */
private String sequence=null;
/**
 * get connection
 * @param section section name
 * @return connection instance
 * @throws Exception if error occurs
 */
public static Connection getNewConnection( String section) throws Exception
{
	// Each setting is looked up under a key prefixed by the section and an underscore when the
	// section is non-empty. For section MAIN the keys are MAIN_USER, MAIN_PASSWORD, MAIN_URL and
	// MAIN_DRIVER, while a null or empty section uses USER, PASSWORD, URL and DRIVER.
	String user=(String)GlobalVariable.getVariable(((section!=null && section.length()>0)?section+"_":"")+"USER"); //$NON-NLS-3$ //$NON-NLS-1$
	String password=(String)GlobalVariable.getVariable(((section!=null && section.length()>0)?section+"_":"")+"PASSWORD"); //$NON-NLS-3$ //$NON-NLS-1$
	String url=(String)GlobalVariable.getVariable(((section!=null && section.length()>0)?section+"_":"")+"URL"); //$NON-NLS-3$ //$NON-NLS-1$
	String driver=(String)GlobalVariable.getVariable(((section!=null && section.length()>0)?section+"_":"")+"DRIVER"); //$NON-NLS-3$ //$NON-NLS-1$
	// Settings are checked in the order driver, user, password, url, so only the first missing one
	// is reported. The section is appended to the message, and prints as null when none was given.
	if (driver==null) throw new SQLException("Driver name is not specified"+" ("+section+")");//$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
	if (user==null) throw new SQLException("User is not specified"+" ("+section+")");//$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
	if (password==null) throw new SQLException("Password is not defined"+" ("+section+")");//$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
	if (url==null) throw new SQLException("URL is not specified"+" ("+section+")");//$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
	// Loading the driver class by name lets it register with DriverManager before the connection
	// is requested.
	Class.forName(driver);
	return DriverManager.getConnection(url,user,password);
}
public static void main(String[] args)
{
	try
	{
		if (args.length>0)
		{
			JController jc=new JController();
			int count=args.length;
			// Flags match case-insensitively and unknown arguments are ignored. The loop does not
			// skip the value after a flag, so that value is tested as a flag too and has no effect
			// unless it matches one. A later flag overrides an earlier one, so -default followed
			// by -edit X leaves the edit label X.
			for (int i=0;i<count;i++)
			{
				String para=args[i];
				if (para.equalsIgnoreCase("-d"))
				{
					if (args.length>i+1) jc.setDriver(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-url"))
				{
					if (args.length>i+1) jc.setUrl(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-u"))
				{
					if (args.length>i+1) jc.setUser(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-p"))
				{
					if (args.length>i+1) jc.setPassword(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-c"))
				{
					if (args.length>i+1) jc.setBeanClass(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-ms"))
				{
					if (args.length>i+1) jc.setSection(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-pid"))
				{
					if (args.length>i+1) jc.setProgram(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-seq"))
				{
					// These three flags take an optional value: the default label is set first and
					// replaced only when a next argument exists and does not start with '-'. For
					// example, -seq -edit gives Sequence and Edit.
					jc.setSequence("Sequence");
					if (args.length>i+1 && args[i+1].charAt(0)!='-') jc.setSequence(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-edit"))
				{
					jc.setEditing("Edit");
					if (args.length>i+1 && args[i+1].charAt(0)!='-') jc.setEditing(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-del"))
				{
					jc.setDeleting("Delete");
					if (args.length>i+1 && args[i+1].charAt(0)!='-') jc.setDeleting(args[i+1]);
				}
				else
				if (para.equalsIgnoreCase("-default")) jc.setDefault();
			}
			// Runs once, after all flags are read, so flag order does not affect which connection
			// is chosen.
			jc.execute();
		}
		else usage();
	}
	catch (Exception ex)
	{
		ex.printStackTrace();
		// Failures are only printed; for a SQLException the vendor error code is printed as well.
		if (ex instanceof SQLException)
		{
			System.out.println("ERROR CODE : "+((SQLException)ex).getErrorCode());
		}
	}
}
public static void usage()
{
	System.out.println("USAGE : "+JController.class);
	System.out.println("\t-d"+"\t"+"driver"); //$NON-NLS-3$
	System.out.println("\t-url"+"\t"+"url"); //$NON-NLS-3$ //$NON-NLS-1$
	System.out.println("\t-u"+"\t"+"user"); //$NON-NLS-3$
	System.out.println("\t-p"+"\t"+"password"); //$NON-NLS-3$ //$NON-NLS-1$
	System.out.println("\t-c"+"\t"+"bean class name"); //$NON-NLS-3$
	System.out.println("\t-ms"+"\t"+"main db section"); //$NON-NLS-3$
	System.out.println("\t-pid"+"\t"+"program id"); //$NON-NLS-3$
	System.out.println("\t-seq"+"\t"+"sequence"); //$NON-NLS-3$ //$NON-NLS-1$
	System.out.println("\t-edit"+"\t"+"edit label"); //$NON-NLS-3$ //$NON-NLS-1$
	System.out.println("\t-del"+"\t"+"delete label"); //$NON-NLS-3$ //$NON-NLS-1$
	System.out.println("\t-default"+"\t"+"set default for sequence,edit,delete");
}
/**
 * Turns on all three extra rows with their default captions, the same as passing -seq, -edit and
 * -del without values.
 */
public void setDefault()
{	
	setSequence("Sequence");
	setEditing("Edit");
	setDeleting("Delete");
}
public void execute() throws Exception
{
	Connection conn=null;
	// The explicit connection is used only when driver, url and user are all set, and the password
	// may stay null. Otherwise every setting comes from the section through getNewConnection.
	if (getDriver()!=null && getUrl()!=null && getUser()!=null)
	{
		System.out.println("loading driver "+getDriver()); //$NON-NLS-2$
		Class.forName(getDriver());
		System.out.println("create connection ..."); //$NON-NLS-2$
		conn=DriverManager.getConnection(getUrl(),getUser(),getPassword());
	}
	else conn=getNewConnection(getSection());
	try
	{
		// With auto-commit off, the delete and all inserts for the program form one transaction.
		// Commit runs only after execute(Connection) returns, and any exception rolls back,
		// keeping the previous rows, before it is rethrown. A failure in rollback itself is
		// ignored so that the original exception is the one reported.
		conn.setAutoCommit(false);
		execute(conn);
		conn.commit();	
	}
	catch (Exception ex)
	{		
		if (conn!=null)	try{conn.rollback();}catch(Exception e){}
		throw ex;
	}
}
public void execute(Connection connection) throws Exception
{
	// Does nothing without a bean class name. The class is created through its no-argument
	// constructor; an instance that is not a BeanSchemaInterface is printed and then skipped
	// without error.
	if (getBeanClass()!=null)
	{
		System.out.println("initiate "+getBeanClass()); //$NON-NLS-2$
		Class clazz=Class.forName(getBeanClass());
		Object object=clazz.newInstance();
		System.out.println("create instance "+object); //$NON-NLS-2$
		if (object instanceof BeanSchemaInterface) execute(connection,(BeanSchemaInterface)object);
	}	
}
public void execute(Connection connection,BeanSchemaInterface bean) throws Exception
{
	// A null connection or bean returns silently, while a missing or blank program id throws
	// BeanException with code -8090.
	if (connection==null) return;
	if (bean==null) return;	
	if (getProgram()!=null && getProgram().trim().length()>0)
	{
		// index numbers rows from 1 in insertion order. Example: with a sequence label, three bean
		// columns, an edit label and no delete label, the rows get seqno 1 (seqno), 2 to 4 (the
		// columns) and 5 (edit).
		int index=0;
		KnSQL knsql=new KnSQL(this);
		// Existing rows for the program are deleted first, so running the tool again replaces them
		// instead of adding to them.
		knsql.append("delete from tdbac where progid=?progid");
		knsql.setParameter("progid",getProgram());
		knsql.executeUpdate(connection);
		// After clear the same KnSQL holds the insert statement, which runs once per row with
		// every parameter set again before each run.
		knsql.clear();
		knsql.append("insert into tdbac(progid,seqno,fieldname,caption,showing) ");
		knsql.append("values(?progid,?seqno,?fieldname,?caption,?showing)");
		if (getSequence()!=null)
		{
			knsql.setParameter("progid",getProgram());
			knsql.setParameter("seqno",(++index));
			knsql.setParameter("fieldname","seqno");
			knsql.setParameter("caption",getSequence());
			knsql.setParameter("showing","1");
			knsql.executeUpdate(connection);
		}
		ResultSetMetaData met=bean.getMetaData();
		int count=met.getColumnCount();
		String colname=null;
		String label=null;
		for (int i=0;i<count;i++)
		{
			// ResultSetMetaData positions start at 1, hence i+1. The caption falls back to the
			// column name when the label is null.
			colname=met.getColumnName(i+1);
			label=met.getColumnLabel(i+1);
			knsql.setParameter("progid",getProgram());
			knsql.setParameter("seqno",(++index));
			knsql.setParameter("fieldname",colname);
			knsql.setParameter("caption",(label==null)?colname:label);
			knsql.setParameter("showing","1");
			knsql.executeUpdate(connection);
		}
		if (getEditing()!=null)
		{
			knsql.setParameter("progid",getProgram());
			knsql.setParameter("seqno",(++index));
			knsql.setParameter("fieldname","edit");
			knsql.setParameter("caption",getEditing());
			knsql.setParameter("showing","1");
			knsql.executeUpdate(connection);
		}
		if (getDeleting()!=null)
		{
			knsql.setParameter("progid",getProgram());
			knsql.setParameter("seqno",(++index));
			knsql.setParameter("fieldname","delete");
			knsql.setParameter("caption",getDeleting());
			knsql.setParameter("showing","1");
			knsql.executeUpdate(connection);
		}
	}
	else throw new BeanException("Program ID is not defined",-8090);
}
/**
 * @return the bean class name
 */
public String getBeanClass()
{
	return beanClass;
}
/**
 * @return the sequence
 */
public String getSequence() {
	return sequence;
}
/**
 * @return the deleting
 */
public String getDeleting()
{
	return deleting;
}
/**
 * @return the driver
 */
public String getDriver()
{
	return driver;
}
/**
 * @return the editing
 */
public String getEditing()
{
	return editing;
}
/**
 * @return the password
 */
public String getPassword()
{
	return password;
}
/**
 * @return the pid
 */
public String getProgram()
{
	// The program id is kept in the pid field.
	return pid;
}
/**
 * @return the section
 */
public String getSection()
{
	return section;
}
/**
 * @return the url
 */
public String getUrl()
{
	return url;
}
/**
 * @return the user
 */
public String getUser()
{
	return user;
}
/**
 * @param className bean class name to set
 */
public void setBeanClass(String className)
{
	beanClass = className;
}
/**
 * @param deleting the deleting to set
 */
public void setDeleting(String deleting)
{
	this.deleting = deleting;
}
/**
 * @param newDriver driver to set
 */
public void setDriver(String newDriver)
{
	driver = newDriver;
}
/**
 * @param editing the editing to set
 */
public void setEditing(String editing)
{
	this.editing = editing;
}
/**
 * @param newPassword password to set
 */
public void setPassword(String newPassword)
{
	this.password = newPassword;
}
/**
 * @param id the pid to set
 */
public void setProgram(String id)
{
	this.pid = id;
}
/**
 * @param section the section to set
 */
public void setSection(String section)
{
	this.section = section;
}
/**
 * @param newUrl url to set
 */
public void setUrl(String newUrl)
{
	this.url = newUrl;
}
/**
 * @param newUser user to set
 */
public void setUser(String newUser)
{
	this.user = newUser;
}
/**
 * @param sequence the sequence to set
 */
public void setSequence(String sequence)
{
	this.sequence = sequence;
}
}
