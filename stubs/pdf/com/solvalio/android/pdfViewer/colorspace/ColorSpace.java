// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.colorspace;

/**
 * A colour space of page content: how many components a colour has and the ARGB colour they give.
 */
public abstract class ColorSpace {

    public abstract int getNumComponents();

    public abstract int toColor(float[] components);

    protected static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255)));
    }
}
