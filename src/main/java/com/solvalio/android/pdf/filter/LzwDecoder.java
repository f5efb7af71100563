/*
 * Decodes LZW data whose codes start at 9 bits and grow to 12, where code 256 clears the table and
 * 257 ends the data. decode reads the whole input through readCode and collects each string that
 * decodeNext leaves in outBuf. It then runs PredictorDecoder when a Predictor other than 1 is
 * given. The table, code width and previous code are instance fields reset by resetTable, so one
 * instance can decode several arrays in turn but not at the same time.
 */
package com.solvalio.android.pdf.filter;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.util.PdfUtil;

import java.io.ByteArrayOutputStream;

public class LzwDecoder implements StreamDecoder
{
	private int bitBuffer;
	private int bitCount;

	/**
	 * Codes 0-255 are literals and 256 and 257 are control codes, so new entries start at 258;
	 * each entry stores its length, prefix code and last byte.
	 */
	private LzwTableEntry[] table = new LzwTableEntry[4097];
	private int nextCode;
	private int codeSize;
	private int prevCode;
	private int prevFirstByte;
	private byte[] outBuf = new byte[4097];
	private int outLength;
	private boolean first;
	private int earlyChange;

	private byte[] input;
	private int inPos;

	static class LzwTableEntry
	{
		public int length;
		public int prefix;
		public int suffix;

		private LzwTableEntry()
		{
		}
	}

	public LzwDecoder()
	{
		for (int i = 0; i < table.length; ++i)
			table[i] = new LzwTableEntry();
	}

	private int readByte()
	{
		if (inPos < input.length)
			return input[inPos++] & 255;
		return -1;
	}

	private void resetTable()
	{
		nextCode = 258;
		codeSize = 9;
		outLength = 0;
		first = true;
	}

	private boolean decodeNext() throws PDFException
	{
		int code;

		while (true)
		{
			code = readCode();

			// stop
			if (code == -1)
				return false;
			if (code == 257)
				return false;

			// reset table
			if (code == 256)
				resetTable();
			else
				break;
		}

		if (nextCode >= table.length)
			throw new PDFException("Bad LZW stream - expected clear-table code");

		int outPos = outLength;
		// Length of the entry added below: the previous string plus one byte.
		int newOutLength = outPos + 1;
		if (code < 256)
		{
			outBuf[0] = (byte) code;
			outLength = 1;
		}
		else if (code < nextCode)
		{
			// Walks the prefix chain back to a literal code, filling outBuf from its end.
			outLength = table[code].length;
			int idx = code;
			for (int i = outLength - 1; i > 0; i--)
			{
				outBuf[i] = (byte) table[idx].suffix;
				idx = table[idx].prefix;
			}
			outBuf[0] = (byte) idx;
		}
		else if (code == nextCode)
		{
			// The code is not yet in the table; outBuf still holds the previous string, so its
			// first byte is appended to it.
			outBuf[outPos] = (byte) prevFirstByte;
			outLength++;
		}
		else
		{
			throw new PDFException("Bad LZW stream - unexpected code");
		}
		prevFirstByte = outBuf[0];

		// The first code after a reset has no previous string to extend.
		if (first)
		{
			first = false;
		}
		else
		{
			table[nextCode].length = newOutLength;
			table[nextCode].prefix = prevCode;
			table[nextCode].suffix = prevFirstByte;
			nextCode++;
			// With EarlyChange 1 the width grows one code early. After entry 510 is added,
			// nextCode is 511, and 511 + 1 = 512 selects 10 bits.
			if (nextCode + earlyChange == 512)
				codeSize = 10;
			else if (nextCode + earlyChange == 1024)
				codeSize = 11;
			else if (nextCode + earlyChange == 2048)
				codeSize = 12;
		}
		prevCode = code;

		return true;
	}

	private int readCode()
	{
		while (bitCount < codeSize)
		{
			int newByte = readByte();
			if (newByte == -1)
				return -1;
			bitBuffer = (bitBuffer << 8) | (newByte & 255);
			bitCount += 8;
		}
		// Takes the top codeSize bits of those not yet used; bits shifted out of the int were
		// already consumed. If fewer than codeSize bits remain at the end, the result is -1.
		int code = (bitBuffer >> (bitCount - codeSize)) & ((1 << codeSize) - 1);
		bitCount -= codeSize;
		return code;
	}

	@Override
	public byte[] decode(byte[] input, PdfDictionary parms) throws PDFException
	{
		this.input = input;
		this.earlyChange = 1;
		if (parms != null && (parms.get("EarlyChange") != null))
			this.earlyChange = PdfUtil.toInt(parms.get("EarlyChange"));

		bitCount = 0;
		inPos = 0;

		resetTable();
		ByteArrayOutputStream decodedBytes = new ByteArrayOutputStream();
		while (decodeNext())
			decodedBytes.write(outBuf, 0, outLength);

		byte[] outBytes = decodedBytes.toByteArray();

		if (parms != null && (parms.get("Predictor") != null)
				&& PdfUtil.toInt(parms.get("Predictor")) != 1)
		{
			outBytes = new PredictorDecoder().decode(outBytes, parms);
		}

		return outBytes;
	}
}
