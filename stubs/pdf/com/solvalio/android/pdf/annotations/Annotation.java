// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations;

import android.graphics.RectF;

/**
 * An annotation of a page; its rectangle is in page units.
 */
public class Annotation {

    protected RectF rectangle = new RectF();

    public RectF getRectangle() {
        return rectangle;
    }

    public void setRectangle(RectF rectangle) {
        this.rectangle = rectangle;
    }
}
