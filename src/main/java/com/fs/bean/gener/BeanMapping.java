package com.fs.bean.gener;

import java.util.Vector;

/* Lookup of the bean classes mapped to a collect class; the suite keeps no such mapping, so none is known. */
public class BeanMapping
{
	/**
	 * Always returns null, whatever the class name, so callers must handle null.
	 */
	public static Vector requestMapElements(String className)
	{
		return null;
	}
}
