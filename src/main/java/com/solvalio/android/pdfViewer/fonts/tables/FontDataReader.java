/*
 * Wraps a ByteBuffer holding font data and gives positioned reads for the table parsers, which
 * share its single position.
 */
package com.solvalio.android.pdfViewer.fonts.tables;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FontDataReader {
	private ByteBuffer buffer;

	public FontDataReader(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	public ByteBuffer getBuffer() {
		return buffer;
	}

	/**
	 * If the buffer rejects the position, a negative value is clamped to 0 and one past the limit
	 * to limit - 1.
	 */
	public void seek(int pos) {
		try {
			((Buffer) buffer).position(pos);
			return;
		} catch (Throwable e) {
			if (pos < 0) {
				((Buffer) buffer).position(0);
				return;
			}
			if (pos >= buffer.limit()) {
				((Buffer) buffer).position(buffer.limit() - 1);
			}
			return;
		}
	}

	/**
	 * Reads at most the remaining bytes, so any unread tail of b keeps its old contents.
	 */
	public void readBytes(byte[] b) {
		int length = (buffer.remaining() < b.length) ? buffer.remaining() : b.length;
		buffer.get(b, 0, length);
	}

	public void readBytesAt(byte[] b, int pos) {
		((Buffer) buffer).position(pos);
		readBytes(b);
	}

	public FontDataReader slice() {
		return new FontDataReader(buffer.slice());
	}

	public short readShort() {
		return buffer.getShort();
	}

	public int position2() {
		return buffer.position();
	}

	public int readUnsignedByte() {
		return (buffer.get() & 255);
	}
}
