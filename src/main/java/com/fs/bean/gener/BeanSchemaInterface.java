package com.fs.bean.gener;

import java.sql.ResultSetMetaData;

/* A schema bean: its fields as result set metadata, and the class that collects it. */
public interface BeanSchemaInterface
{
	/**
	 * Columns are numbered from 1 and carry name, SQL type and label.
	 */
	public ResultSetMetaData getMetaData();
	public Class collectClass();
}
