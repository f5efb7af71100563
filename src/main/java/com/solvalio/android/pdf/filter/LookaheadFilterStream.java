/*
 * Abstract input stream whose subclasses decode into buf through fillSource, taking input from
 * sourceBuf between sourceOffset and sourceLimit. When the input is another LookaheadFilterStream,
 * no copy is made: sourceBuf is that stream's own output buffer, and fillBuffer gets more input by
 * asking it to refill. read, skip and available call ensureData once buf is used up. An
 * IOException from the input is stored in error and thrown by later reads rather than at once.
 */
package com.solvalio.android.pdf.filter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Filter stream that produces its output into an internal buffer. When chained
 * to another LookaheadFilterStream, that stream's output buffer is used
 * directly as the source buffer.
 * 
 */
public abstract class LookaheadFilterStream extends FilterInputStream
{
	protected byte[] sourceBuf;
	protected int sourceLimit = 0;
	protected int sourceOffset = 0;

	protected byte[] buf;
	protected int bufLimit = 0;
	protected int bufPos = 0;
	protected IOException error = null;
	protected boolean eof = false;
	protected int readLimit;

	public LookaheadFilterStream(InputStream in, int bufferSize, int outputSize, int readLimit)
	{
		super(in);
		this.readLimit = readLimit;
		// Room for outputSize plus readLimit bytes, plus one spare byte.
		this.buf = new byte[outputSize + readLimit + 1];
		if (in instanceof LookaheadFilterStream)
		{
			this.sourceBuf = ((LookaheadFilterStream) in).buf;
		}
		else
			this.sourceBuf = new byte[bufferSize];
	}

	@Override
	public synchronized int available()
	{
		if (bufLimit <= bufPos)
			ensureData();
		return bufLimit - bufPos;
	}

	/**
	 * Returns true if unread input remains in sourceBuf, refilling it first when it is empty;
	 * returns false at the end, after an earlier error, or when the refill fails.
	 */
	protected boolean fillBuffer()
	{
		if (sourceLimit <= sourceOffset)
		{
			if (eof || error != null)
				return false;
			try
			{
				if (in instanceof LookaheadFilterStream)
				{
					LookaheadFilterStream pullback = ((LookaheadFilterStream) in);
					// Tells the upstream stream how far this one consumed its buffer, then lets it
					// refill and adopts its buffer, offset and limit.
					pullback.bufPos = sourceOffset;
					pullback.ensureData();
					sourceBuf = pullback.buf;
					sourceOffset = pullback.bufPos;
					sourceLimit = pullback.bufLimit;
				}
				else
				{
					sourceOffset = 0;
					// A read of -1 at the end leaves sourceLimit below sourceOffset, so the method
					// returns false.
					sourceLimit = in.read(sourceBuf, sourceOffset, sourceBuf.length);
				}
			}
			catch (IOException exp)
			{
				error = exp;
				return false;
			}
			return sourceLimit > sourceOffset;
		}
		else
			return true;
	}

	/**
	 * Drains all remaining output until skip reports the end, then clears the input window; any
	 * exception is kept in error.
	 */
	public synchronized void skipAll()
	{
		try
		{
			while (!eof && error == null)
			{
				if (skip(Long.MAX_VALUE) < 0)
					eof = true;
			}
		}
		catch (IOException exp)
		{
			if (error == null)
				error = exp;
		}
		sourceLimit = 0;
		sourceOffset = 0;
	}

	public abstract void fillSource();

	protected void ensureData()
	{
		// Once eof or error is set, no more decoding happens and callers see an empty buf.
		if (!eof && error == null)
		{
			resetBuffer();
			fillSource();
		}
	}

	protected void resetBuffer()
	{
		bufPos = 0;
		bufLimit = 0;
	}

	@Override
	public synchronized int read() throws IOException
	{
		if (bufLimit <= bufPos)
		{
			ensureData();
			// A stored error is thrown here even if ensureData produced bytes.
			if (error != null)
				throw error;
			if (bufLimit <= bufPos)
				return -1;
		}
		return buf[bufPos++] & 0xFF;
	}

	@Override
	public synchronized int read(byte[] buf, int offset, int count) throws IOException
	{
		// A null array skips count bytes instead of copying them.
		if (buf == null)
			return (int) skip(count);

		if (count > 0)
		{
			if (bufLimit <= bufPos)
			{
				ensureData();
				if (bufLimit <= bufPos)
				{
					// Here a stored error is thrown only when no bytes are left.
					if (error != null)
						throw error;
					return -1;
				}
			}
			if (count > bufLimit - bufPos)
				count = bufLimit - bufPos;
			System.arraycopy(this.buf, bufPos, buf, offset, count);
			bufPos += count;
		}
		return count;
	}

	@Override
	public synchronized long skip(long numSkip) throws IOException
	{
		long skipped = numSkip;
		while (skipped > 0)
		{
			if (bufLimit <= bufPos)
			{
				ensureData();
				if (bufLimit <= bufPos)
				{
					if (error != null)
						throw error;
					// Returns -1 when output runs out before numSkip bytes are passed, even if
					// some were skipped; otherwise it returns numSkip.
					return -1;
				}
			}
			if (bufLimit - bufPos >= skipped)
			{
				bufPos = (int) (bufPos + skipped);
				skipped = 0;
			}
			else
			{
				int available = bufLimit - bufPos;
				bufPos += available;
				skipped -= available;
			}
		}
		return numSkip;
	}
}
