/*
 * Decodes ASCII base-85 text into bytes, either as a pull stream or in one pass over a byte array.
 * As a stream, BufferedFilterStream calls fillBuffer. fillBuffer pulls non-whitespace characters
 * through readChar, folds every five digits into a 32-bit value and emits it big-endian through
 * writeGroup. decode does the same work over an array, using SourceReader and writeBytes to fill a
 * growing ByteBuffer2. In both paths 'z' stands for four zero bytes, '~>' ends the data, and any
 * other character is skipped.
 */
package com.solvalio.android.pdf.filter;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.render.CharClass;
import com.solvalio.android.pdf.util.ByteBuffer2;

import java.io.IOException;
import java.io.InputStream;

public class Ascii85Stream extends BufferedFilterStream
{

	public Ascii85Stream(InputStream input)
	{
		super(input);
	}

	/**
	 * Appends the top bytes of b, most significant first; a count outside 1..4 appends nothing.
	 */
	private void writeBytes(int b, int bytes, ByteBuffer2 byteBuffer)
	{
		switch (bytes)
		{
		case 1:
			byteBuffer.write((byte) ((b >> 24) & 0xFF));
			break;
		case 2:
			byteBuffer.write((byte) ((b >> 24) & 0xFF));
			b >>= 16;
			byteBuffer.write((byte) (b & 0xFF));
			break;
		case 3:
			byteBuffer.write((byte) ((b >> 24) & 0xFF));
			byteBuffer.write((byte) ((b >> 16) & 0xFF));
			b >>= 8;
			byteBuffer.write((byte) (b & 0xFF));
			break;
		case 4:
			byteBuffer.write((byte) ((b >> 24) & 0xFF));
			byteBuffer.write((byte) ((b >> 16) & 0xFF));
			byteBuffer.write((byte) ((b >> 8) & 0xFF));
			byteBuffer.write((byte) (b & 0xFF));
			break;
		}
	}

	/**
	 * Array counterpart of writeBytes; the caller must leave room for the given number of bytes
	 * from offset.
	 */
	private void writeGroup(int b, int bytes, byte[] output, int offset)
	{
		switch (bytes)
		{
		case 1:
			output[offset] = (byte) ((b >> 24) & 0xFF);
			break;
		case 2:
			output[offset] = (byte) ((b >> 24) & 0xFF);
			output[offset + 1] = (byte) ((b >> 16) & 0xFF);
			break;
		case 3:
			output[offset] = (byte) ((b >> 24) & 0xFF);
			output[offset + 1] = (byte) ((b >> 16) & 0xFF);
			output[offset + 2] = (byte) ((b >> 8) & 0xFF);
			break;
		case 4:
			output[offset] = (byte) ((b >> 24) & 0xFF);
			output[offset + 1] = (byte) ((b >> 16) & 0xFF);
			output[offset + 2] = (byte) ((b >> 8) & 0xFF);
			output[offset + 3] = (byte) (b & 0xFF);
			break;
		}
	}

	/**
	 * The decoding happens on the fly when calling fillBuffer.
	 */
	@Override
	protected int fillBuffer(byte[] buf) throws IOException
	{
		int ch;
		// dec and countInDec are local, but bufPos only changes when a group or 'z' completes, so
		// the loop can only stop between groups and no partial group is lost across calls.
		int dec = 0;
		int countInDec = 0;
		int bufPos = 0;
		while (true)
		{
			ch = readChar();
			if (ch == -1)
			{
				// A trailing group of n digits (n from 2 to 4) yields n-1 bytes: the value is
				// raised by powers85[n-1], that is 85^(5-n), before the top bytes are taken. For
				// example, "!!" gives 0 + 614125, whose top byte is 0. A single leftover digit
				// yields nothing.
				if (countInDec > 1)
				{
					writeGroup(dec + powers85[countInDec - 1], countInDec - 1, buf, bufPos);
					bufPos += countInDec - 1;
				}
				if (bufPos == 0)
					return -1;
				return bufPos;
			}
			if (ch >= 33 && ch <= 117)
			{
				ch -= 33;
				// Digits weigh 85^4 down to 1. Five high digits can pass Integer.MAX_VALUE, but
				// the wrapped int still holds the right 32 bits for the shifts. For example, !!!!"
				// gives dec 1, which becomes bytes 00 00 00 01.
				dec = dec + (ch * powers85[countInDec++]);
				if (countInDec == 5)
				{
					writeGroup(dec, 4, buf, bufPos);
					bufPos += 4;
					countInDec = 0;
					dec = 0;
				}
			}
			else if (ch == 'z')
			{
				// 'z' is accepted only between groups.
				if (countInDec != 0)
				{
					throw new IOException("Invalid ASCII85 stream.");
				}
				buf[bufPos] = 0;
				buf[bufPos + 1] = 0;
				buf[bufPos + 2] = 0;
				buf[bufPos + 3] = 0;
				bufPos += 4;
			}
			else if (ch == '~')
			{
				ch = readChar();
				if (ch != '>')
				{
					throw new IOException("Invalid ASCII85 stream.");
				}
				else
				{
					if (countInDec > 0)
					{
						writeGroup(dec + powers85[countInDec - 1], countInDec - 1, buf, bufPos);
						bufPos += countInDec - 1;
					}
					return bufPos;
				}
			}

			// Stops while at least four slots are still free, so the next group or 'z' always
			// fits; with the default 512-byte buffer the call returns once 508 bytes are filled.
			if (bufPos >= buf.length - 4)
				break;
		}
		return bufPos;
	}

	/**
	 * Returns the next non-whitespace character code, or -1 at the end of the source.
	 */
	public int readChar() throws IOException
	{
		int c;
		do
		{
			c = source.read();
		}
		while (c != -1 && CharClass.isWhitespace((char) c));
		return c;
	}

	public byte[] decode(byte bytes[]) throws PDFException
	{
		byte result[] = new byte[4];
		ByteBuffer2 byteBuffer = new ByteBuffer2(128);
		SourceReader sr = new SourceReader(bytes);
		// Local copy of the digit weights, the same values as the static powers85 field.
		int[] powers85 = { 85 * 85 * 85 * 85, 85 * 85 * 85, 85 * 85, 85, 1 };

		int b;
		int out;
		int countInDec;

		while (true)
		{
			countInDec = 0;
			out = 0;
			while (true)
			{
				b = sr.readByte();
				if (b == -1)
				{
					if (countInDec > 1)
						writeBytes(out + powers85[countInDec - 1], countInDec - 1, byteBuffer);
					return byteBuffer.toByteArray();
				}
				if (b >= 33 && b <= 117)
				{
					b -= 33;
					out = out + (b * powers85[countInDec++]);
					if (countInDec == 5)
					{
						writeBytes(out, 4, byteBuffer);
						break;
					}
				}
				else if (b == 'z')
				{
					if (countInDec != 0)
					{
						throw new PDFException("Invalid ASCII85 stream.");
					}
					// result is never written, so it stays four zero bytes for each 'z'.
					byteBuffer.write(result);
				}
				else if (b == '~')
				{
					b = sr.readByte();
					if (b != '>')
					{
						throw new PDFException("Invalid ASCII85 stream.");
					}
					else
					{
						if (countInDec > 0)
						{
							writeBytes(out + powers85[countInDec - 1], countInDec - 1, byteBuffer);
						}
						return byteBuffer.toByteArray();
					}
				}
			}
		}

	}

	/**
	 * A simple class to make it easy to read whitespace removed input.
	 */
	class SourceReader
	{
		private byte[] bytes;
		private int position;

		public SourceReader(byte[] bytes)
		{
			this.bytes = bytes;
			this.position = 0;
		}

		/**
		 * Walks the array from position, skipping whitespace; it returns -1 once the array is
		 * exhausted, and again on every later call.
		 */
		public int readByte()
		{
			while (true)
			{
				if (position >= bytes.length)
					return -1;
				int b = bytes[position++] & 0xff;
				if (CharClass.isWhitespace((char) b))
					continue;
				else
					return b;
			}
		}
	}

	private static final int[] powers85 = { 85 * 85 * 85 * 85, 85 * 85 * 85, 85 * 85, 85, 1 };

}
