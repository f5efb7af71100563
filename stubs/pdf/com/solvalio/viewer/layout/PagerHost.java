// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.layout;

import androidx.viewpager.widget.ViewPager;

/**
 * Hosts a paged layout: one pager item per page.
 */
public class PagerHost extends LayoutHost {

    private final ViewPager viewPager;

    public PagerHost(PDFViewer viewer) {
        super(viewer);
        viewPager = new ViewPager(viewer.getContext());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
