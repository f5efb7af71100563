// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes PDF syntax: text is written one byte per character.
 */
public class PdfOutputStream extends FilterOutputStream {

    public PdfOutputStream(OutputStream out) {
        super(out);
    }

    public void print(String text) throws IOException {
        write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
