package com.sun.image.codec.jpeg;

import java.io.OutputStream;

/* Stand-in for the JPEG codec that left the JDK: creates an encoder writing to the stream. */
public class JPEGCodec
{
	public static JPEGImageEncoder createJPEGEncoder(OutputStream output)
	{
		return new JPEGImageEncoder(output);
	}
}
