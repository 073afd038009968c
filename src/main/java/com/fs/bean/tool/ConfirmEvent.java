package com.fs.bean.tool;

import java.util.EventObject;

/* Asks a ConfirmInterface whether a file (the topic) may be overwritten. */
public class ConfirmEvent extends EventObject
{
	private String topic;

	public ConfirmEvent(Object source, String topic)
	{
		super(source);
		this.topic = topic;
	}

	public String getTopic()
	{
		return topic;
	}
}
