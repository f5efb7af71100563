// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.color;

/**
 * An indexed colour space: a palette of RGB colours.
 */
public class ImageColorSpace extends ColorSpace {

    private final int[] paletteColors;

    public ImageColorSpace(int[] paletteColors) {
        super(new ColorTable(paletteColors));
        this.paletteColors = paletteColors;
    }

    public int[] getPaletteColors() {
        return paletteColors;
    }
}
