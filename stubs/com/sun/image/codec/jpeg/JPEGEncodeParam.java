package com.sun.image.codec.jpeg;

/* Stand-in for the JPEG codec that left the JDK: the encoding parameters (quality 0..1). */
public class JPEGEncodeParam
{
	float quality = 0.75f;

	/**
	 * The forceBaseline flag is ignored here, whereas the real codec uses it to keep quantization
	 * tables baseline-compatible.
	 */
	public void setQuality(float quality, boolean forceBaseline)
	{
		this.quality = quality;
	}
}
