// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * The bytes of a content stream, with one byte of look-ahead.
 */
public class ContentInputStream extends InputStream {

    private final PushbackInputStream in;

    public ContentInputStream(InputStream in) {
        this.in = new PushbackInputStream(in, 1);
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    /**
     * The next byte, left in the stream; -1 at the end.
     */
    public int peek() throws IOException {
        int c = in.read();
        if (c != -1) {
            in.unread(c);
        }
        return c;
    }
}
