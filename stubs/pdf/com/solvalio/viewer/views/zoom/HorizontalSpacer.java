// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views.zoom;

import android.content.Context;

/**
 * The gap after a page in a side-by-side layout; it spans the page's height.
 */
public class HorizontalSpacer extends Spacer {

    public HorizontalSpacer(Context context, float scale, float length, int background) {
        super(context, scale, length, background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (GAP * scale), (int) (length * scale));
    }
}
