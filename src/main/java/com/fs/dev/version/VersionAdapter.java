package com.fs.dev.version;

import com.fs.interfaces.VersionInterface;
import java.io.Serializable;

/* Base of the suite's classes: subclasses add their own revision line to fetchVersion and their change log to fetchDefinition. */
public abstract class VersionAdapter implements VersionInterface, Serializable
{
	public VersionAdapter()
	{
	}

	public String fetchVersion()
	{
		// A Class concatenates as "class " plus its full name, giving "class
		// com.fs.dev.version.VersionAdapter=$Revision: 1.0 $".
		return VersionAdapter.class+"=$Revision: 1.0 $\n";
	}

	public String fetchDefinition()
	{
		return "";
	}
}
