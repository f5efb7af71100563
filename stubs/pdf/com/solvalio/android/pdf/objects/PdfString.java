// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A PDF string, kept as its bytes.
 */
public class PdfString extends PdfObject {

    private final byte[] bytes;

    public PdfString(String text) {
        bytes = text.getBytes(StandardCharsets.ISO_8859_1);
    }

    public PdfString(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The bytes as characters, one per byte.
     */
    public char[] getChars() {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return chars;
    }

    @Override
    public String asString() {
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xfe && (bytes[1] & 0xff) == 0xff) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        return new String(getChars());
    }

    /**
     * Writes bytes as a PDF string: a literal in parentheses with escapes, or in hex between angle
     * brackets.
     */
    public static byte[] encodeBytes(byte[] bytes, boolean literal, boolean hex) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (hex || !literal) {
            out.write('<');
            for (byte b : bytes) {
                String h = Integer.toHexString(b & 0xff);
                if (h.length() == 1) {
                    out.write('0');
                }
                out.write(h.charAt(0));
                if (h.length() > 1) {
                    out.write(h.charAt(1));
                }
            }
            out.write('>');
        } else {
            out.write('(');
            for (byte b : bytes) {
                if (b == '(' || b == ')' || b == '\\') {
                    out.write('\\');
                    out.write(b);
                } else if (b == '\r') {
                    out.write('\\');
                    out.write('r');
                } else if (b == '\n') {
                    out.write('\\');
                    out.write('n');
                } else {
                    out.write(b);
                }
            }
            out.write(')');
        }
        return out.toByteArray();
    }
}
