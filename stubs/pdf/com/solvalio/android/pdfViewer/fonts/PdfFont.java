// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.solvalio.android.pdfViewer.graphics.GraphicsState;

/**
 * A font of page content.
 */
public abstract class PdfFont {

    protected final float size;

    protected PdfFont(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /**
     * 0 for horizontal writing, 1 for vertical.
     */
    public int getWritingMode() {
        return 0;
    }

    /**
     * Draws the characters at the origin, stroking them through the matrix when one is given, and
     * returns the advance in text space.
     */
    public abstract float drawChars(char[] chars, Canvas canvas, GraphicsState state, Matrix strokeMatrix);
}
