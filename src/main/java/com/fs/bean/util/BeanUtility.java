/*
 * Converts Thai text between Unicode and a single-byte code-point form by shifting characters a
 * fixed distance, and escapes the five XML special characters. Each method makes one pass over the
 * string and returns null for null input.
 */
package com.fs.bean.util;

/* Text helpers of the generators: Thai unicode <-> native (windows-874 code points) and XML escaping. */
public class BeanUtility
{
	private static final int THAI_SHIFT = 0x0D60;

	public static String unicodeToNative(String text)
	{
		if (text==null) return null;
		StringBuffer buf = new StringBuffer(text.length());
		for (int i=0;i<text.length();i++)
		{
			char c = text.charAt(i);
			// Only U+0E01..U+0E5B move: U+0E01 minus 0x0D60 gives 0xA1 and U+0E5B gives 0xFB, and
			// every other character passes through unchanged.
			buf.append((c>=0x0E01 && c<=0x0E5B)?(char)(c-THAI_SHIFT):c);
		}
		return buf.toString();
	}

	public static String nativeToUnicode(String text)
	{
		if (text==null) return null;
		StringBuffer buf = new StringBuffer(text.length());
		for (int i=0;i<text.length();i++)
		{
			char c = text.charAt(i);
			// Inverse of unicodeToNative over 0xA1..0xFB, so 0xA1 plus 0x0D60 gives back U+0E01.
			buf.append((c>=0xA1 && c<=0xFB)?(char)(c+THAI_SHIFT):c);
		}
		return buf.toString();
	}

	public static String preserveXML(String text)
	{
		if (text==null) return null;
		StringBuffer buf = new StringBuffer(text.length());
		for (int i=0;i<text.length();i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&apos;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
