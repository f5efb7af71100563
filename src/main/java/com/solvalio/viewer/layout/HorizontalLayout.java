/*
 * Scroll layout that lines pages up left to right, each followed by a horizontal spacer sized from
 * the page's display height. Navigation scrolls the shared scroll view to a page view's left edge.
 * The current page is the one under the horizontal center of the container.
 */
package com.solvalio.viewer.layout;

import com.solvalio.android.c.f;
import com.solvalio.viewer.views.PDFPageView;
import com.solvalio.viewer.views.zoom.HorizontalSpacer;
import com.solvalio.viewer.views.zoom.Spacer;

public class HorizontalLayout extends ScrollLayout {

	public HorizontalLayout(LayoutHost h) {
		super(h);
	}

	@Override
	protected Spacer createSpacer(PDFPageView pagev) {
		int backgorund = m_View.isDarkMode() ? LayoutHost.DARK_BACKGROUND : LayoutHost.LIGHT_BACKGROUND;
		return new HorizontalSpacer(m_View.getActivity(), m_View.getScale(), pagev.getPage().getDisplayHeight(), backgorund);
	}
	
	@Override
	public f getCurrentDest(float scale) {
		int pageNum = -1;
		float dy = -1;
		// Takes the first page whose right edge reaches the horizontal scroll offset, and records
		// how far into that page the offset lies. The offset and scrollY are divided by scale. For
		// example, scrollX 1500 over a page spanning 1200..2400 at scale 2 gives 150.
		for (int x = 0; x < m_PageViews.size(); x++) {
			PDFPageView pagv = m_PageViews.get(x);
			if (scrollView.getScrollX() > pagv.getRight()) {
				continue;
			}
			pageNum = pagv.getPage().getPageIndex();
			dy = scrollView.getScrollX() - pagv.getLeft();
			break;
		}
		if (pageNum >= 0) {
			return new f(pageNum, (int)(dy / scale), (int)(scrollView.getScrollY() / scale), scale);
		}
		
		return null;
	}

	@Override
	public void goToPage(int pageNum) {
		// pageNum is 1-based, so it must be at least 1 and at most the number of page views, or
		// nothing happens.
		if (pageNum > 0 && pageNum - 1 < m_PageViews.size()) {
			scrollView.scrollTo(m_PageViews.get(pageNum - 1).getLeft(), scrollView.getScrollY());
			setCurrentPageNumber(pageNum);
		}
	}

	@Override
	public void goToPage(int pageNum, int x, int y) {
		if (pageNum > 0 && pageNum - 1 < m_PageViews.size()) {
			PDFPageView pageView = m_PageViews.get(pageNum - 1);
			float pdfXselected = x / pageView.getPage().getDisplayWidth();
			float pdfYselected = y / pageView.getPage().getDisplayHeight();
			
			int dx = (int) (pageView.getLeft() + pdfXselected * pageView.getWidth());
			// The vertical target is not offset by the page's top, since all pages share one row.
			int dy = (int) (pdfYselected * pageView.getHeight());
			
			scrollView.scrollTo(dx, dy);
			
			setCurrentPageNumber(pageNum);
		}
	}

	@Override
	public void updatePageNumber(boolean force) {
		if (m_PageViews.size() == 0)
			setCurrentPageNumber(0);
		// page under the horizontal center of the screen
		int screenX = scrollView.getScrollX() + m_View.getContainer().getWidth()/2;
		// Starts at 1 and adds the matched page's index, giving a 1-based number. If no page
		// reaches the center, the result stays 1.
		int pageNum = 1;
		for (int x = 0; x < m_PageViews.size(); x++) {
			PDFPageView pagv = m_PageViews.get(x);
			if (screenX <= pagv.getRight()) {
				pageNum +=  pagv.getPage().getPageIndex();
				break;
			}
		}
		setCurrentPageNumber(pageNum);
	}

}
