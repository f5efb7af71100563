/*
 * Base input stream that serves bytes from a buffer refilled by the subclass's fillBuffer, which
 * returns the count of decoded bytes or -1 at the end. pos and limit mark the unread part of
 * buffer, and both read methods refill only once it is empty.
 */
package com.solvalio.android.pdf.filter;

import java.io.IOException;
import java.io.InputStream;

public abstract class BufferedFilterStream extends InputStream
{
	protected static final int EOF = -1;
	protected byte[] buffer;
	protected int pos;
	protected int limit;
	protected InputStream source;

	protected BufferedFilterStream(InputStream source)
	{
		this(source, 512);
	}

	protected BufferedFilterStream(InputStream source, int bufSize)
	{
		buffer = new byte[bufSize];
		pos = 0;
		limit = 0;
		this.source = source;
	}

	protected abstract int fillBuffer(byte[] buf) throws IOException;

	@Override
	public synchronized void mark(int readLimit)
	{
		source.mark(readLimit);
	}

	@Override
	public boolean markSupported()
	{
		return source.markSupported();
	}

	@Override
	public int read() throws IOException
	{
		if (pos >= limit)
		{
			// limit may become -1; the check below then reports EOF, and the next call asks
			// fillBuffer again.
			limit = fillBuffer(buffer);
			pos = 0;
		}
		if (pos < limit)
			return buffer[pos++] & 0xFF;
		return EOF;
	}

	@Override
	public int read(byte[] buf, int offset, int count) throws IOException
	{
		int retVal = 0;
		if (pos < limit)
		{
			int bytesToCopy = Math.min(count, limit - pos);
			System.arraycopy(buffer, pos, buf, offset, bytesToCopy);
			offset += bytesToCopy;
			count -= bytesToCopy;
			pos += bytesToCopy;
			retVal = bytesToCopy;
		}

		while (count > 0)
		{
			limit = fillBuffer(buffer);
			pos = 0;
			if (limit <= 0)
			{
				// -1 is returned only when nothing was copied in this call; a count of 0 returns 0
				// without refilling.
				if (retVal == 0)
					return -1;
				return retVal;
			}
			int bytesToCopy = Math.min(count, limit);
			System.arraycopy(buffer, 0, buf, offset, bytesToCopy);
			offset += bytesToCopy;
			count -= bytesToCopy;
			retVal += bytesToCopy;
			// Bytes past pos stay in buffer for the next read.
			pos += bytesToCopy;
		}

		return retVal;
	}

	@Override
	public synchronized void reset() throws IOException
	{
		// Drops decoded bytes, so the next read decodes again from the source's marked position.
		pos = 0;
		limit = 0;
		source.reset();
	}
}
