// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.parser;

import java.util.Arrays;

/**
 * A growing byte buffer the content parser collects inline data in.
 */
public class ByteBuffer2 {

    private byte[] bytes;
    private int size;

    public ByteBuffer2(int capacity) {
        bytes = new byte[Math.max(capacity, 16)];
    }

    public void append(byte b) {
        if (size == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[size++] = b;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return size;
    }

    /**
     * The first length bytes.
     */
    public byte[] toByteArray(int length) {
        return Arrays.copyOf(bytes, Math.max(0, Math.min(length, size)));
    }

    /**
     * The bytes from start up to, not including, end.
     */
    public byte[] copyRange(int start, int end) {
        return Arrays.copyOfRange(bytes, start, end);
    }
}
