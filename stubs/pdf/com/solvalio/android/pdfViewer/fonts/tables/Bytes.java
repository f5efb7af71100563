// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.tables;

import android.graphics.Path;

/**
 * Big-endian reads of font data, and the glyph outlines of a font by character.
 */
public class Bytes {

    public static int getUnsignedShort(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public static long getUnsignedInt(byte[] data, int offset) {
        return ((long) getUnsignedShort(data, offset) << 16) | getUnsignedShort(data, offset + 2);
    }

    /**
     * Adds the outline of the character's glyph to the path. Glyph outlines are read by the
     * renderer, which this stand-in does not have, so nothing is added.
     */
    public void getGlyphPath(char c, Path path) {
    }
}
