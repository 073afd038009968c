package com.fs.bean.util;

import java.nio.charset.Charset;

/* Global settings of the tools, read from the JVM system properties of the same name (-DURL=..., -DMAIN_USER=...). */
public class GlobalVariable
{
	public static Object getVariable(String name)
	{
		return System.getProperty(name);
	}

	/**
	 * Falls back to the JVM default charset when -DENCODING is not set.
	 */
	public static String getEncoding()
	{
		String encoding = (String)getVariable("ENCODING");
		return (encoding==null)?Charset.defaultCharset().name():encoding;
	}
}
