// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.pattern;

/**
 * A shading pattern; an uncoloured one takes its colour from the operands.
 */
public class ShadingPattern extends PatternPaint {

    private int color;

    public void setColor(int color) {
        this.color = color;
    }
}
