// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a page's scroll view and the annotation views over it; subclasses place each child.
 */
public abstract class ScrollViewWrapper extends FrameLayout {

    public ScrollViewWrapper(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            layoutChild(getChildAt(i));
        }
    }

    protected abstract void layoutChild(View child);

    /**
     * The scroll view, the first child.
     */
    public View getScroll() {
        return getChildAt(0);
    }
}
