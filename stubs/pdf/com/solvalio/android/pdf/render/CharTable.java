// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.render;

/**
 * The kind of each byte in PDF syntax: 0 regular, 1 white space, 2 delimiter.
 */
public class CharTable {

    public static final int[] kind = new int[256];

    static {
        for (int c = 0; c < 256; c++) {
            kind[c] = CharClass.isWhitespace((char) c) ? 1 : CharClass.isDelimiter((char) c) ? 2 : 0;
        }
    }
}
