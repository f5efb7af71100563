/*
 * Base for layouts that put all pages in one scrolling LinearLayout, each page view followed by a
 * spacer from the subclass's createSpacer. The scroll view, wrapper and page container come from a
 * ScrollHost. Container children therefore alternate page view and spacer, while m_PageViews holds
 * only the page views. Redraws and caret scrolling convert a PDF rectangle to container
 * coordinates with getPageRect and compare it with the scroll view's drawing rect. getCurrentDest
 * here measures vertically, and HorizontalLayout overrides it.
 */
package com.solvalio.viewer.layout;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvalio.android.c.f;
import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.viewer.search.IconLoader;
import com.solvalio.viewer.search.Tile;
import com.solvalio.viewer.views.PDFPageView;
import com.solvalio.viewer.views.zoom.CenteredComponent;
import com.solvalio.viewer.views.zoom.Spacer;

public abstract class ScrollLayout extends BaseLayout {

	protected LinearLayout pageContainer;
	protected CenteredComponent scrollView;
	private FrameLayout wrapper;
	
	public ScrollLayout(LayoutHost h) {
		super(h);
		// The host must also be a ScrollHost, or this cast throws ClassCastException.
		ScrollHost viewer = (ScrollHost)h; 
		scrollView = viewer.getScrollView();
		wrapper = viewer.getWrapper();
		pageContainer = viewer.getPageContainer();
	}

	/**
	 * After toDeviceRect, the rect's sides are offset by the page view's position in the container
	 * and padded by one pixel on every side. For example, 10,20,50,60 on a page at left 0 and top
	 * 1000 gives 9,1019,51,1061.
	 */
	private Rect getPageRect(int pageIndex, RectF pdfRect) {
		PDFPageView pag = m_PageViews.get(pageIndex);
		IconLoader.toDeviceRect(pdfRect, pag.getPage(), m_View.getContainer());
		return new Rect((int) pdfRect.left + pag.getLeft() - 1, (int) pdfRect.top + pag.getTop() - 1, (int) pdfRect.right + pag.getLeft() + 1, (int) pdfRect.bottom + pag.getTop() + 1);
	}

	@Override
	public void clearDoc() {
		// Child 0 of the wrapper is kept, and every view stacked above it is removed.
		while (wrapper.getChildCount() > 1) {
			wrapper.removeView(wrapper.getChildAt(1));
		}

		if (pageContainer.getChildCount() > 0) {
			pageContainer.removeAllViews();
			m_PageViews.clear();
		}
		
		scrollView.scrollTo(0, 0);
	}

	abstract protected Spacer createSpacer(PDFPageView pagev);
	
	@Override
	public CenteredComponent getCurrScrollView() {
		return scrollView;
	}

	@Override
	public ViewGroup getCurrScrollWrapper() {
		return getWrapper();
	}

	@Override
	public f getCurrentDest(float scale) {
		int pageNum = -1;
		float dy = -1;
		for (int x = 0; x < m_PageViews.size(); x++) {
			PDFPageView pagv = m_PageViews.get(x);
			// The first page whose bottom reaches the scroll offset is the top visible page. The
			// offset into it and scrollX are divided by scale. For example, scrollY 2500 over a
			// page spanning 2000..3000 at scale 2.5 gives 200.
			if (scrollView.getScrollY() > pagv.getBottom()) {
				continue;
			}
			pageNum = pagv.getPage().getPageIndex();
			dy = scrollView.getScrollY() - pagv.getTop();
			break;
		}
		if (pageNum >= 0) {
			return new f(pageNum, (int)(scrollView.getScrollX() / scale), (int)(dy / scale), scale);
		}
		
		return null;
	}

	@Override
	public PDFPageView getPageView(int pageIndex) {
		return m_PageViews.get(pageIndex);
	}

	@Override
	public PDFPageView getPageView(PDFPage page) {
		for (PDFPageView pagV : m_PageViews) {
			if (pagV.getPage() == page)
				return pagV;
		}
		
		return null;
	}

	@Override
	public View getViewAt(float x, float y) {
		Rect r = new Rect();
		// Every container child is tested, so a spacer under the point is returned just like a
		// page view.
		for (int i = 0; i < pageContainer.getChildCount(); i++) {
			pageContainer.getChildAt(i).getHitRect(r);
			if (r.contains((int)x, (int)y))
				return pageContainer.getChildAt(i);
		}

		return null;
	}

	public FrameLayout getWrapper() {
		return wrapper;
	}

	@Override
	public boolean isTileVisible(PDFPageView pageV, Tile tile) {

		Rect r = new Rect();
		pageV.getHitRect(r);

		// tile.bounds is relative to the page, so it is shifted by the page's hit-rect origin
		// before being tested against the visible part of the scroll view.
		Rect tileR = new Rect(tile.bounds);
		tileR.offset(r.left, r.top);
		
		Rect scrollR = new Rect();
		scrollView.getDrawingRect(scrollR);
		
		return Rect.intersects(scrollR, tileR);
	}
	
	@Override
	protected void loadPageView(int pageIndex) {
		PDFPageView pagv = new PDFPageView(m_View.getContainer(), m_View.getDocument().getPage(pageIndex), m_View.getScale());
		pagv.setOnTouchListener(m_View.getPageTouchListener());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pageContainer.getLayoutParams());
		params.setMargins(0, 0, 0, 0);
		pageContainer.addView(pagv, params);

		m_PageViews.add(pagv);
		pageContainer.addView(createSpacer(pagv));
	}

	@Override
	protected void loadPageViews() {
		for (int i = 0; i < m_View.getDocument().getPageCount(); i++) {
			loadPageView(i);
		}
	}

	@Override
	public void pageViewDeleted(int pageIndex) {
		// the deleted page's view reports a page index of -1; remove it together with its spacer
		for (int i = 0; i < pageContainer.getChildCount(); i++) {
			// Spacers are skipped. After the page view is removed, the following child moves to
			// index i, and if it is a spacer it goes as well.
			if (!(pageContainer.getChildAt(i) instanceof PDFPageView))
				continue;
			if (((PDFPageView) pageContainer.getChildAt(i)).getPage().getPageIndex() == -1) {

				pageContainer.removeViewAt(i);
				if (pageContainer.getChildAt(i) instanceof Spacer) {
					pageContainer.removeViewAt(i);
				}
				break;
			}
		}
		
		// m_PageViews is trimmed at the given index even when no matching child was found.
		m_PageViews.remove(pageIndex);
	}

	@Override
	public void redrawPDFRect(int pageIndex, RectF pdfRect) {
		
		Rect scrollRect = new Rect();
		scrollView.getDrawingRect(scrollRect);
		Rect r = getPageRect(pageIndex, pdfRect);
		// The wrapper is invalidated when the padded rect is fully or partly visible. Changes
		// wholly off screen cause no redraw.
		if (scrollRect.contains(r)) {
			wrapper.postInvalidate();
			return;
		}
		
		if (r.intersect(scrollRect)) {
			wrapper.postInvalidate();
		}
	}

	@Override
	public void scrollToPDFRectVisible(int pageIndex, RectF pdfRect, Rect devRect) {
		RectF selR = new RectF(pdfRect);

		Rect scrollRect = new Rect();
		scrollView.getDrawingRect(scrollRect);
		Rect r = getPageRect(pageIndex, selR);

		// Scroll target that centers the rect in the viewport, clamped at 0. For example, a rect
		// centered at y 1500 in a 1000-tall viewport gives canvasY 1000.
		int canvasX = r.centerX() - scrollRect.width() / 2;
		int canvasY = r.centerY() - scrollRect.height() / 2;
		canvasX = Math.max(canvasX, 0);
		canvasY = Math.max(canvasY, 0);

		// A rect not fully visible is always scrolled to. A visible one is scrolled to only when
		// it overlaps devRect.
		if (!scrollRect.contains(r)) {
			scrollView.scrollTo(canvasX, canvasY);
			return;
		}

		
		// Shifts r into viewport coordinates so it can be compared with devRect.
		r.left -= scrollRect.left;
		r.top -= scrollRect.top;
		r.right -= scrollRect.left;
		r.bottom -= scrollRect.top;
		if (Rect.intersects(devRect, r)) {
			scrollView.scrollTo(canvasX, canvasY);
		}
	}

	@Override
	public void validate() {
		scrollView.validate();
	}

	@Override
	public void zoomChanged(float factor) {
		View v;
		for (int i = 0; i < pageContainer.getChildCount(); i++) {
			// Any child that is not a page view is cast to Spacer, so the container must hold only
			// these two kinds.
			v = pageContainer.getChildAt(i);
			if (v instanceof PDFPageView) {
				((PDFPageView)v).zoomChanged(factor);
			} else {
				((Spacer)v).zoomChanged(factor);
			}
		}
		scrollView.validate();
	}

}
