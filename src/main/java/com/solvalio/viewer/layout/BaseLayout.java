/*
 * Abstract base for the viewer's page layouts. It holds the page views, the current 1-based page
 * number and the zoom bounds, and leaves scrolling, hit testing and redraws to subclasses. As a
 * document listener, documentOpened builds the page views through the subclass's loadPageViews.
 * Subclasses call setCurrentPageNumber after navigation to refresh the toolbar counter and notify
 * the viewer.
 */
package com.solvalio.viewer.layout;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.solvalio.android.c.f;
import com.solvalio.android.c.j;
import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.viewer.search.Tile;
import com.solvalio.viewer.listeners.DocumentListener;
import com.solvalio.viewer.views.PDFPageView;
import com.solvalio.viewer.views.zoom.CenteredComponent;

import java.util.Vector;

public abstract class BaseLayout implements DocumentListener {

	/**
	 * -1 marks an unset minimum, and getMinimumScale then derives the value from the viewer's
	 * default scale.
	 */
	private float minScale = -1;
	private float maxScale = 64;
	protected int m_CurrentPage;
	/**
	 * Filled by subclasses in document order, and getPageCount reports this vector's size rather
	 * than the document's page count.
	 */
	protected Vector<PDFPageView> m_PageViews;
	protected PDFViewer m_View;

	public BaseLayout(LayoutHost h) {
		m_View = h.viewer;
		m_PageViews = new Vector<PDFPageView>();
	}
	
	public abstract void clearDoc();

	@Override
	public void documentOpened() {
		loadPageViews();
	}

	@Override
	public void documentSaved(String filePath) {
	}

	public abstract CenteredComponent getCurrScrollView();
	public abstract ViewGroup getCurrScrollWrapper();
	public abstract f getCurrentDest(float scale);
	public int getCurrentPage() {
		return m_CurrentPage;
	}
	
	public float getMaximumScale() {
		return maxScale;
	}
	/**
	 * With no minimum set, a default scale of 2.0 yields 1.0. A value given to setMinimumScale is
	 * returned unchanged.
	 */
	public float getMinimumScale() {
		// -1 means no minimum was set
		return minScale == -1? m_View.getDefaultScale() * 0.5f : minScale;
	}

	public int getPageCount() {
		return m_PageViews.size();
	}

	public abstract PDFPageView getPageView(int pageIndex);

	public abstract PDFPageView getPageView(PDFPage page);

	public Vector<PDFPageView> getPageViews() {
		return m_PageViews;
	}

	public abstract View getViewAt(float x, float y);

	public abstract void goToPage(int pageNum);

	public abstract void goToPage(int pageNum, int x, int y);

	public abstract boolean isTileVisible(PDFPageView pageV, Tile tile);

	protected abstract void loadPageView(int pageIndex);

	protected abstract void loadPageViews();

	public abstract void pageViewDeleted(int pageIndex);

	public abstract void redrawPDFRect(int pageIndex, RectF pdfRect);

	public abstract void scrollToPDFRectVisible(int pageIndex, RectF pdfRect, Rect devCaretRect);

	/**
	 * The counter reads "page of total", or uses pageFormat with the page and the total as its two
	 * arguments. With no document the total is 0, and the stored page resets to 0 even though the
	 * label shows pageNum. firePageChanged receives the previous page and runs only when the
	 * stored number actually changed, so repeated calls with the same page fire nothing.
	 */
	public void setCurrentPageNumber(int pageNum) {
		String pageFormat = m_View.getPageNumberFormat();
		int oldPage = m_CurrentPage;
		
		if (m_View.getDocument() == null) {
			if (pageFormat == null) {
				m_View.getToolbar().getTvPages().setText(pageNum + " " + j.b("of") + " 0");
			} else {
				m_View.getToolbar().getTvPages().setText(String.format(pageFormat, pageNum, 0));
			}
			m_CurrentPage = 0;
		} else {
			if (pageFormat == null) {
				m_View.getToolbar().getTvPages().setText(pageNum + " " + j.b("of") + " " + m_View.getDocument().getPageCount());
			} else {
				m_View.getToolbar().getTvPages().setText(String.format(pageFormat, pageNum, m_View.getDocument().getPageCount()));
			}
			m_CurrentPage = pageNum;
		}
		
		if (oldPage != m_CurrentPage) {
			m_View.firePageChanged(oldPage);
		}
	}

	/**
	 * Zero or negative factors are ignored and the previous bound stays, as in setMinimumScale.
	 */
	public void setMaximumScale(float factor) {
		if (factor > 0)
			maxScale = factor;
	}
	
	public void setMinimumScale(float factor) {
		if (factor > 0)
			minScale = factor;
	}

	public abstract void updatePageNumber(boolean b);

	public abstract void validate();

}
