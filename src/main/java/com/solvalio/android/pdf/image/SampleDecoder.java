/*
 * Abstract base for decoders that turn packed image sample data into rows. create picks the
 * subclass from the bits per component, and subclasses supply fillRow, getSamples and getData.
 */
package com.solvalio.android.pdf.image;

import com.solvalio.android.pdf.PDFException;

public abstract class SampleDecoder
{
	/**
	 * These fields hold the constructor's arguments as given; the arrays are not copied.
	 */
	protected byte[] fData;
	protected int fWidth;
	protected int fHeight;
	protected int[] fDecodeMap;

	public SampleDecoder(byte[] data, int width, int height, int[] decodeMap)
	{
		fData = data;
		fWidth = width;
		fHeight = height;
		fDecodeMap = decodeMap;
	}

	public abstract void fillRow(int rowIn, int[] rgbaBuf);

	/**
	 * Accepts 1, 2, 4, 8 or 16 bits per component and passes the same data, size and decode map to
	 * the chosen subclass; any other value throws PDFException.
	 */
	public static SampleDecoder create(byte[] data, int width, int height, int[] decodeMap, int bitsPerComp)
			throws PDFException
	{
		if (bitsPerComp == 1)
			return new OneBitDecoder(data, width, height, decodeMap);
		else if (bitsPerComp == 2)
			return new TwoBitDecoder(data, width, height, decodeMap);
		else if (bitsPerComp == 4)
			return new FourBitDecoder(data, width, height, decodeMap);
		else if (bitsPerComp == 8)
			return new EightBitDecoder(data, width, height, decodeMap);
		else if (bitsPerComp == 16)
			return new SixteenBitDecoder(data, width, height, decodeMap);
		else
			throw new PDFException("Invalid BPC for grayscale image: " + bitsPerComp);
	}

	public int getWidth()
	{
		return fWidth;
	}

	public int getHeight()
	{
		return fHeight;
	}

	public abstract int[] getSamples();

	public abstract byte[] getData();
}
