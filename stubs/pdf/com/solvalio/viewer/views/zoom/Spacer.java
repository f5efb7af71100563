// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views.zoom;

import android.content.Context;
import android.view.View;

/**
 * The gap after a page in a scrolling layout; it spans the page's width and scales with the zoom.
 */
public class Spacer extends View {

    protected static final float GAP = 10;

    protected float scale;
    protected final float length;

    public Spacer(Context context, float scale, float length, int background) {
        super(context);
        this.scale = scale;
        this.length = length;
        setBackgroundColor(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (length * scale), (int) (GAP * scale));
    }

    public void zoomChanged(float factor) {
        scale *= factor;
        requestLayout();
    }
}
