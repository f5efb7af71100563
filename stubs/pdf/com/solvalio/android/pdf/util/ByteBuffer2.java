// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.util;

import java.util.Arrays;

/**
 * A growing byte buffer.
 */
public class ByteBuffer2 {

    private byte[] bytes;
    private int size;

    public ByteBuffer2(int capacity) {
        bytes = new byte[Math.max(capacity, 16)];
    }

    public void write(byte b) {
        if (size == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[size++] = b;
    }

    public void write(byte[] b) {
        for (byte x : b) {
            write(x);
        }
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, size);
    }
}
