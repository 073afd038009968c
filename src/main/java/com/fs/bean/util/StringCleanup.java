package com.fs.bean.util;

import java.io.Serializable;

/* Makes raw markup safe as XML element content (BeanCleaner runs <bypass> code through it). */
public class StringCleanup implements Serializable
{
	public StringCleanup()
	{
	}

	public String Cleanup(String text, boolean trim)
	{
		if (text==null) return null;
		// & is replaced first so the & of &lt; and &gt; is not escaped twice.
		String result = text.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
		return trim?result.trim():result;
	}
}
