package com.fs.interfaces;

/* The version contract of the suite's classes: each reports its revision line(s). */
public interface VersionInterface
{
	/**
	 * Each revision line ends with a newline, as VersionAdapter writes it.
	 */
	public String fetchVersion();
}
