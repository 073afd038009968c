package com.fs.bean;

/* An error of the bean framework; its callers give it an error code too. */
public class BeanException extends Exception
{
	public BeanException(String message, int errorCode)
	{
		// Only the message is passed on; the error code is not stored.
		super(message);
	}
}
