// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.encoding;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Encodes text for PDF strings: Latin-1 when every character fits, else UTF-16 with its byte order
 * mark.
 */
public class TextEncoder {

    private static final TextEncoder INSTANCE = new TextEncoder();

    public static TextEncoder getInstance() {
        return INSTANCE;
    }

    /**
     * With forceUnicode the text is always written as UTF-16.
     */
    public byte[] encode(String text, boolean forceUnicode) {
        boolean latin1 = !forceUnicode;
        for (int i = 0; latin1 && i < text.length(); i++) {
            latin1 = text.charAt(i) < 256;
        }
        if (latin1) {
            return text.getBytes(StandardCharsets.ISO_8859_1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xfe);
        out.write(0xff);
        byte[] utf16 = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(utf16, 0, utf16.length);
        return out.toByteArray();
    }
}
