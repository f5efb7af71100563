// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.color;

/**
 * Turns rows of colour components into RGB: through a palette when there is one, else from one
 * grey or three RGB components.
 */
public class ColorTable {

    private final int[] palette;

    public ColorTable(int[] palette) {
        this.palette = palette;
    }

    public void toRGB(int[][] src, int[] dest) {
        for (int x = 0; x < dest.length && x < src[0].length; x++) {
            if (palette != null) {
                int i = src[0][x];
                dest[x] = i >= 0 && i < palette.length ? palette[i] : 0;
            } else if (src.length >= 3) {
                dest[x] = (src[0][x] & 0xff) << 16 | (src[1][x] & 0xff) << 8 | (src[2][x] & 0xff);
            } else {
                int g = src[0][x] & 0xff;
                dest[x] = g << 16 | g << 8 | g;
            }
        }
    }
}
