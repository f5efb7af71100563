// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf;

import android.graphics.RectF;

/**
 * Where a piece of found text stands on a page, in page units.
 */
public class TextPosition {

    private final RectF bounds;

    public TextPosition(RectF bounds) {
        this.bounds = bounds;
    }

    public RectF getBounds() {
        return bounds;
    }
}
