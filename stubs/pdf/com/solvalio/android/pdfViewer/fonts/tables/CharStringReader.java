// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.tables;

import java.io.InputStream;

/**
 * Reads a glyph's charstring: length bytes from offset.
 */
public class CharStringReader extends InputStream {

    private final byte[] data;
    private int pos;
    private final int end;

    public CharStringReader(byte[] data, int length, int offset) {
        this.data = data;
        pos = offset;
        end = Math.min(data.length, offset + length);
    }

    @Override
    public int read() {
        return pos < end ? data[pos++] & 0xff : -1;
    }
}
