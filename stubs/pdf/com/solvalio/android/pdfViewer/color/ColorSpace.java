// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.color;

/**
 * A colour space of images.
 */
public class ColorSpace {

    private final ColorTable colorTable;

    public ColorSpace(ColorTable colorTable) {
        this.colorTable = colorTable;
    }

    public ColorTable getColorTable() {
        return colorTable;
    }
}
