/*
 * Streaming form of the same LZW decoding, which reads source bytes only as codes are needed.
 * BufferedFilterStream calls fillBuffer, which hands out the string that decodeNext left in
 * outBuf. A string longer than the buffer is given out over several calls, tracked by readPos and
 * pendingBytes. openDecoder is the only way to build one, and it wraps the result in a
 * PredictorStream whenever parameters are given.
 */
package com.solvalio.android.pdf.filter;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.util.PdfUtil;

import java.io.IOException;
import java.io.InputStream;

public class LzwStream extends BufferedFilterStream
{
	private int bitBuffer;
	private int bitCount;

	private LzwTableEntry[] table = new LzwTableEntry[4097];
	private int nextCode;
	private int codeSize;
	private int prevCode;
	private int prevFirstByte;
	private byte[] outBuf = new byte[4097];
	private int outLength;
	private int readPos = -1;
	private int pendingBytes = 0;
	private boolean first;
	private int earlyChange;

	static class LzwTableEntry
	{
		public int length;
		public int prefix;
		public int suffix;

		private LzwTableEntry()
		{
		}
	}

	/**
	 * Private; callers go through openDecoder.
	 */
	private LzwStream(InputStream source, PdfDictionary parms) throws PDFException
	{
		super(source);
		for (int i = 0; i < table.length; ++i)
			table[i] = new LzwTableEntry();

		earlyChange = 1;
		if (parms != null && (parms.get("EarlyChange") != null))
			this.earlyChange = PdfUtil.toInt(parms.get("EarlyChange"));

		bitCount = 0;
		resetTable();
	}

	public static InputStream openDecoder(InputStream src, PdfDictionary parms) throws PDFException
	{
		LzwStream lzw = new LzwStream(src, parms);
		if (parms != null)
			return new PredictorStream(lzw, parms);
		return lzw;
	}

	private void resetTable()
	{
		nextCode = 258;
		codeSize = 9;
		outLength = 0;
		first = true;
	}

	private boolean decodeNext() throws IOException
	{
		while (true)
		{
			int code = readBits();
			if (code == -1)
				return false;

			if (code == 257)
			{
				// stop
				return false;
			}

			if (code == 256)
			{
				// reset table
				resetTable();
				continue;
			}

			// The table is full and no clear code came: nextCode has reached 4097.
			if (nextCode >= table.length)
				throw new IOException("Bad LZW stream - expected clear-table code");

			int outPos = outLength;
			int newOutLength = outPos + 1;
			if (code < 256)
			{
				outBuf[0] = (byte) code;
				outLength = 1;
			}
			else if (code < nextCode)
			{
				// Rebuilds the string backwards, from its last byte to the literal at the head of
				// the chain.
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
				// The new string is the previous one plus its own first byte.
				outBuf[outPos] = (byte) prevFirstByte;
				outLength++;
			}
			else
			{
				throw new IOException("Bad LZW stream - unexpected code");
			}
			prevFirstByte = outBuf[0];

			// After a clear code, the first string only becomes prevCode; no entry is added.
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
				// The width changes only at these exact counts, so with EarlyChange 1 codeSize
				// stays 12 from nextCode 2047 until the next clear code.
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
	}

	private int readBits() throws IOException
	{
		while (bitCount < codeSize)
		{
			// If the input ends in the middle of a code, the method returns -1 and the partial
			// bits are discarded.
			int newByte = source.read();
			if (newByte == -1)
				return -1;
			bitBuffer = (bitBuffer << 8) | (newByte & 255);
			bitCount += 8;
		}
		int code = (bitBuffer >> (bitCount - codeSize)) & ((1 << codeSize) - 1);
		bitCount -= codeSize;
		return code;
	}

	@Override
	protected int fillBuffer(byte[] buf) throws IOException
	{
		// Finishes a string left from the last call before decoding another, which would overwrite
		// outBuf. For example, a 1000-byte string with a 512-byte buffer gives 512 bytes, then 488
		// bytes from readPos 512.
		if (pendingBytes > 0)
		{
			int len = Math.min(buf.length, pendingBytes);
			System.arraycopy(outBuf, readPos, buf, 0, len);
			pendingBytes -= len;
			readPos = readPos + len;
			return len;
		}

		if (!decodeNext())
			return -1;
		int len = Math.min(buf.length, outLength);
		System.arraycopy(outBuf, 0, buf, 0, len);
		pendingBytes = outLength - len;
		readPos = len;
		return len;

	}
}
