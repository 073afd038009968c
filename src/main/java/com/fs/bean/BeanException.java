package com.fs.bean;

/* An error of the bean framework, with its error code. */
public class BeanException extends Exception
{
	private int errorCode;

	public BeanException(String message, int errorCode)
	{
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return errorCode;
	}
}
