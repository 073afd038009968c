/*
 * Keeps the column definitions that a subclass declares and the String values set on it, and
 * reports those definitions as JDBC result set metadata. The constructor calls initialize(), where
 * a subclass calls addSchema once per column. getMetaData then turns that list, in declaration
 * order, into 1-based metadata columns. Values live in a separate name map that getMember and
 * setMember read and write.
 */
package com.fs.bean.gener;

import com.fs.dev.version.VersionAdapter;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.sql.rowset.RowSetMetaDataImpl;

/* Base of the schema beans this suite generates: fields declared by addSchema in initialize(), values kept as String members. */
public class BeanSchema extends VersionAdapter implements BeanSchemaInterface
{
	private Vector schemas = new Vector();
	private Hashtable members = new Hashtable();
	private Class collectClass = null;
	private Class containClass = null;

	public BeanSchema()
	{
		super();
		// initialize() runs from this constructor, before any subclass field initializers have
		// run, so an override must not rely on its own instance fields.
		initialize();
	}

	protected void initialize()
	{
	}

	protected void addSchema(String name, int sqlType, String label)
	{
		schemas.addElement(new Object[] { name, Integer.valueOf(sqlType), (label==null)?name:label });
	}

	protected void collectClass(Class collectClass)
	{
		this.collectClass = collectClass;
	}

	public Class collectClass()
	{
		return collectClass;
	}

	protected void containClass(Class containClass)
	{
		this.containClass = containClass;
	}

	public String getMember(String name)
	{
		return (String)members.get(name);
	}

	public void setMember(String name, String value)
	{
		// A null value removes the name, so getMember then returns null, just as for a name that
		// was never set.
		if (value==null) members.remove(name); else members.put(name,value);
	}

	public ResultSetMetaData getMetaData()
	{
		RowSetMetaDataImpl met = new RowSetMetaDataImpl();
		try
		{
			// Entry i becomes column i+1 because metadata indexes are 1-based; with no addSchema
			// calls the count is zero.
			met.setColumnCount(schemas.size());
			for (int i=0;i<schemas.size();i++)
			{
				Object[] schema = (Object[])schemas.elementAt(i);
				met.setColumnName(i+1,(String)schema[0]);
				met.setColumnType(i+1,((Integer)schema[1]).intValue());
				met.setColumnLabel(i+1,(String)schema[2]);
			}
		}
		catch (SQLException ex)
		{
			throw new IllegalStateException(ex.getMessage());
		}
		return met;
	}
}
