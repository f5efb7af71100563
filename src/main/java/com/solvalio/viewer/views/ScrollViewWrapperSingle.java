/*
 * Lays out children inside a scroll wrapper. A centered component is placed in the middle of the
 * wrapper. An annotation component is placed at its screen location, shifted by the first child's
 * position and the current scroll. Other child types are not positioned here.
 */
package com.solvalio.viewer.views;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.solvalio.viewer.views.annotcomps.AnnotComponent;
import com.solvalio.viewer.views.zoom.CenteredComponent;

public class ScrollViewWrapperSingle extends ScrollViewWrapper {

    public ScrollViewWrapperSingle(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void layoutChild(View child) {
        if (child instanceof CenteredComponent) {
            // Centered within this wrapper
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Each half is truncated on its own: a wrapper width of 1000 and a child width of 401
            // give a left of 500 - 200 = 300.
            int left = getMeasuredWidth() / 2 - childWidth / 2;
            int top = getMeasuredHeight() / 2 - childHeight / 2;

            child.layout(left, top, left + childWidth, top + childHeight);
        } else if (child instanceof AnnotComponent) {
            RectF rel = ((AnnotComponent)child).getScreenLocation();

            // The first child's top-left corner is the origin for annotation coordinates.
            int top = getChildAt(0).getTop();
            int left = getChildAt(0).getLeft();

            // Scroll is subtracted so annotations move with the content: a rel.left of 50, a
            // first-child left of 10 and a scrollX of 30 give a left edge of 30.
            child.layout((int)rel.left + left  - getScroll().getScrollX(), (int)rel.top + top - getScroll().getScrollY(),
                    left + (int)rel.right - getScroll().getScrollX(), top + (int)rel.bottom - getScroll().getScrollY());
        }
    }
}
