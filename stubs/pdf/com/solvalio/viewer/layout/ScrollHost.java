// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.layout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvalio.viewer.views.zoom.CenteredComponent;

/**
 * Hosts a scrolling layout: a wrapper holding a scroll view around a row of pages.
 */
public class ScrollHost extends LayoutHost {

    private final FrameLayout wrapper;
    private final CenteredComponent scrollView;
    private final LinearLayout pageContainer;

    public ScrollHost(PDFViewer viewer) {
        super(viewer);
        Context context = viewer.getContext();
        pageContainer = new LinearLayout(context);
        pageContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        scrollView = new CenteredComponent(context);
        scrollView.setViewer(viewer);
        scrollView.addView(pageContainer);
        wrapper = new FrameLayout(context);
        wrapper.addView(scrollView);
    }

    public LinearLayout getPageContainer() {
        return pageContainer;
    }

    public CenteredComponent getScrollView() {
        return scrollView;
    }

    public FrameLayout getWrapper() {
        return wrapper;
    }
}
