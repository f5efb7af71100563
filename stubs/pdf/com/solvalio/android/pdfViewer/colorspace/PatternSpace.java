// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.colorspace;

/**
 * The Pattern colour space; an uncoloured pattern's colour comes from its base space.
 */
public class PatternSpace extends ColorSpace {

    private final ColorSpace base;

    public PatternSpace(ColorSpace base) {
        this.base = base;
    }

    @Override
    public int getNumComponents() {
        return base != null ? base.getNumComponents() : 0;
    }

    @Override
    public int toColor(float[] components) {
        return base != null ? base.toColor(components) : 0;
    }
}
