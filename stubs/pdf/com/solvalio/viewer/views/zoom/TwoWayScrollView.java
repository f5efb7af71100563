// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that scrolls its single child both ways by dragging.
 */
public class TwoWayScrollView extends FrameLayout {

    private float lastX, lastY;

    public TwoWayScrollView(Context context) {
        super(context);
    }

    public TwoWayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoWayScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    /**
     * Whether a drag may scroll: only when the child is larger than the view.
     */
    protected boolean canScroll(MotionEvent motionEvent) {
        if (getChildCount() == 0) {
            return false;
        }
        View child = getChildAt(0);
        return child.getWidth() > getWidth() - getPaddingLeft() - getPaddingRight()
                || child.getHeight() > getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canScroll(ev)) {
                    scrollTo(getScrollX() + (int) (lastX - ev.getX()), getScrollY() + (int) (lastY - ev.getY()));
                }
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Keeps a scroll offset n within a child of size child seen through a view of size my.
     */
    protected int clamp(int n, int my, int child) {
        if (my >= child || n < 0) {
            return 0;
        }
        if (my + n > child) {
            return child - my;
        }
        return n;
    }
}
