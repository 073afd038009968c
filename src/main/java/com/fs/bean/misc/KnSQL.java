/*
 * Builds SQL text piece by piece, stores values under parameter names, and runs the text as one
 * update. executeUpdate rewrites each ?name into a plain ? and binds values in order of
 * appearance. A name used twice is therefore bound twice.
 */
package com.fs.bean.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;
import java.util.Vector;

/* SQL text with named parameters (?name), bound by name and executed as a prepared statement. */
public class KnSQL
{
	private StringBuffer sql = new StringBuffer();
	private Hashtable parameters = new Hashtable();

	public KnSQL(Object owner)
	{
	}

	public void append(String text)
	{
		sql.append(text);
	}

	public void clear()
	{
		sql.setLength(0);
		parameters.clear();
	}

	public void setParameter(String name, String value)
	{
		// A null string is stored as an empty string, so the name still counts as defined when
		// executeUpdate checks it.
		parameters.put(name,(value==null)?(Object)"":value);
	}

	public void setParameter(String name, int value)
	{
		parameters.put(name,Integer.valueOf(value));
	}

	public int executeUpdate(Connection connection) throws Exception
	{
		StringBuffer text = new StringBuffer();
		Vector names = new Vector();
		String source = sql.toString();
		int i = 0;
		while (i<source.length())
		{
			char c = source.charAt(i++);
			// Only a ? followed by an identifier start is a named parameter; the ? itself is still
			// appended after the name is skipped, so "a=?id and b=?id" becomes "a=? and b=?" with
			// names [id, id].
			if (c=='?' && i<source.length() && Character.isJavaIdentifierStart(source.charAt(i)))
			{
				int start = i;
				while (i<source.length() && Character.isJavaIdentifierPart(source.charAt(i))) i++;
				names.addElement(source.substring(start,i));
			}
			text.append(c);
		}
		PreparedStatement statement = connection.prepareStatement(text.toString());
		try
		{
			for (int k=0;k<names.size();k++)
			{
				String name = (String)names.elementAt(k);
				// An unbound name throws before anything runs; the finally block closes the
				// statement on both paths.
				if (!parameters.containsKey(name)) throw new java.sql.SQLException("Parameter "+name+" is not defined");
				statement.setObject(k+1,parameters.get(name));
			}
			return statement.executeUpdate();
		}
		finally
		{
			statement.close();
		}
	}
}
