/*
 * Shows one page at a time in a ViewPager. Each page view sits in its own CenteredComponent inside
 * a ScrollViewWrapperSingle, and the adapter hands those wrappers to the pager by position.
 * m_PageViews and wrappers are filled together, so index i in both refers to the same page.
 * Swiping fires onPageSelected, which resets the zoom, tracks the visible page view and stores the
 * 1-based page number. The current-page accessors then index wrappers with m_CurrentPage - 1.
 */
package com.solvalio.viewer.layout;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvalio.android.c.f;
import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.viewer.search.Tile;
import com.solvalio.viewer.views.PDFPageView;
import com.solvalio.viewer.views.ScrollViewWrapper;
import com.solvalio.viewer.views.ScrollViewWrapperSingle;
import com.solvalio.viewer.views.zoom.CenteredComponent;

import java.util.Vector;

public class PagerLayout extends BaseLayout implements ViewPager.OnPageChangeListener {
	
	/**
	 * Each pager item is the wrapper view itself, which is why isViewFromObject compares by
	 * identity and destroyItem removes the object directly. saveState returns null, so the pager
	 * keeps no adapter state.
	 */
	class PageAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
		}

		@Override
		public int getCount() {
			return wrappers.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inserting at index 0 places the wrapper beneath views already in the container.
			container.addView(wrappers.get(position), 0);
			return wrappers.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(ViewGroup container) {
		}

	}

	private ViewPager pager;
	private Vector<ScrollViewWrapper> wrappers = new Vector<ScrollViewWrapper>();
	/**
	 * Set to the first page on load and on each selection. It is the only page view used by hit
	 * tests, tile visibility and redraws.
	 */
	private PDFPageView currPageView;
	
	public PagerLayout(LayoutHost h) {
		super(h);
		// The host must also be a PagerHost, or this cast throws ClassCastException.
		pager = ((PagerHost)h).getViewPager();
		pager.setAdapter(new PageAdapter());
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void clearDoc() {
		m_PageViews.clear();
		wrappers.clear();
		// A fresh adapter over the emptied vectors leaves the pager with zero pages.
		pager.setAdapter(new PageAdapter());
	}

	public PDFPageView getCurrPageView() {
		return currPageView;
	}

	@Override
	public CenteredComponent getCurrScrollView() {
		if (wrappers.size() > 0) {
			// m_CurrentPage is 1-based, hence the -1. The wrapper's only child is the
			// CenteredComponent added in loadPageView.
			return (CenteredComponent) wrappers.get(m_CurrentPage - 1).getChildAt(0);
		}
		return null;
	}

	@Override
	public FrameLayout getCurrScrollWrapper() {
		return wrappers.get(m_CurrentPage - 1);
	}

	@Override
	public f getCurrentDest(float scale) {
		int pageNum = getCurrentPage() - 1;
		// Offsets come from the current page's scroll component divided by scale. With
		// m_CurrentPage at 0 the result is null.
		return pageNum >= 0? new f(pageNum, (int)(getCurrScrollView().getScrollX() / scale), (int)(getCurrScrollView().getScrollY() / scale), scale) : null;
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
		PDFPageView pagV = currPageView;
		if (pagV != null) {
			pagV.getHitRect(r);
			// Only the current page view is tested, since it is the one on screen.
			if (r.contains((int)x, (int)y))
				return pagV;
		}

		return null;
	}

	@Override
	public void goToPage(int pageNum) {
		// Converts the 1-based page to the pager's 0-based position and animates the change.
		// onPageSelected then updates the state.
		pager.setCurrentItem(pageNum-1, true);
	}

	@Override
	public void goToPage(int pageNum, int x, int y) {
		// Pages are swapped whole, so x and y are not used.
		goToPage(pageNum);
	}

	@Override
	public boolean isTileVisible(PDFPageView pageV, Tile tile) {
		return (pageV == currPageView);
	}

	@Override
	protected void loadPageView(int pageIndex) {
		int backgorund = m_View.isDarkMode() ? LayoutHost.DARK_BACKGROUND : LayoutHost.LIGHT_BACKGROUND;
		PDFPageView pagv = new PDFPageView(m_View.getContainer(), m_View.getDocument().getPage(pageIndex), m_View.getScale());
		pagv.setOnTouchListener(m_View.getPageTouchListener());

		m_PageViews.add(pagv);
		
		CenteredComponent scrollComp = new CenteredComponent(m_View.getContainer().getContext());
		scrollComp.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		scrollComp.addView(pagv);
		scrollComp.setViewer(m_View);
		scrollComp.setBackgroundColor(backgorund);
		
		
		ScrollViewWrapper scrollWrapper = new ScrollViewWrapperSingle(m_View.getContainer().getContext());
		scrollWrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		scrollWrapper.addView(scrollComp);
		scrollWrapper.setBackgroundColor(backgorund);

		// Added in step with m_PageViews so both vectors share the page index.
		wrappers.add(scrollWrapper);
	}

	@Override
	protected void loadPageViews() {
		for (int i = 0; i < m_View.getDocument().getPageCount(); i++) {
			loadPageView(i);
		}
		
		// Needs at least one page. The first page becomes current before the pager is told the
		// data changed.
		currPageView = m_PageViews.get(0);

		pager.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int posicion) {		
		// Each newly selected page starts again at the default scale.
		m_View.setScale(m_View.getDefaultScale());
		currPageView = m_PageViews.get(posicion);
		setCurrentPageNumber(posicion + 1);
	}

	@Override
	public void pageViewDeleted(int pageIndex) {
	}

	@Override
	public void redrawPDFRect(int pageIndex, RectF pdfRect) {
		// Redraws the whole current page view, whatever page index or rectangle was given.
		currPageView.postInvalidate();
	}

	@Override
	public void scrollToPDFRectVisible(int pageIndex, RectF pdfRect, Rect devCaretRect) {
		// Only switches to the page; the rectangle and caret play no part.
		goToPage(pageIndex + 1);
	}

	@Override
	public void updatePageNumber(boolean force) {
	}

	@Override
	public void validate() {
		((CenteredComponent) wrappers.get(m_CurrentPage - 1).getChildAt(0)).validate();
	}

	@Override
	public void zoomChanged(float factor) {
		// Every page view is rescaled, but validate refreshes only the current page's scroll
		// component.
		for (PDFPageView pagv : m_PageViews) {
			pagv.zoomChanged(factor);
		}
		validate();
	}

}
