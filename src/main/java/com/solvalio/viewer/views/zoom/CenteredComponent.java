/*
 * Scroll container that keeps its scroll within its first child and lets the viewer's touch
 * handler veto scrolling. It previews pinch zoom by transforming the canvas. setViewer must come
 * before any scrolling, zooming or validate, since those use m_Viewer. A zoom runs startZooming,
 * then setZoomingScale calls that invalidate the page view, then stopZooming.
 */
package com.solvalio.viewer.views.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvalio.viewer.layout.PDFViewer;
import com.solvalio.viewer.views.annotcomps.AnnotComponent;

public class CenteredComponent extends TwoWayScrollView {
	protected PDFViewer m_Viewer;
	protected float m_ZoomX, m_ZoomY, m_ZoomingScale;
	protected Bitmap m_ZoomBitmap = null;
	protected boolean m_Zooming = false;
	protected Matrix m_ZoomMatrix = new Matrix();
	private boolean scrollEnabled = true;
	private boolean scrollingForZoom = false;
	private boolean clampScroll = true;

	public CenteredComponent(Context context) {
		super(context);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	public CenteredComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	public CenteredComponent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	/**
	 * Returns false when disabled. Otherwise the base class decides, unless the touch handler says
	 * the view under the touch point must keep the event. A null event skips that check.
	 */
	@Override
	protected boolean canScroll(MotionEvent motionEvent) {
		if (!scrollEnabled) {
			return false;
		}
		if (motionEvent == null
				|| !m_Viewer.getTouchHandler().dontIntercept(motionEvent,
						m_Viewer.getPageLayout().getViewAt(motionEvent.getX(),
								motionEvent.getY()))) {
			return super.canScroll(motionEvent);
		}
		return false;
	}

	@Override
	public void draw(Canvas canvas) {
		if (m_Zooming) {
			m_ZoomMatrix.reset();
			// Scale around the zoom point, offset by the scroll position and clip origin
			float translate_x = (-getScrollX()) * m_ZoomingScale + m_ZoomX
					- m_ZoomingScale * m_ZoomX + canvas.getClipBounds().left;
			float translate_y = (-getScrollY()) * m_ZoomingScale + m_ZoomY
					- m_ZoomingScale * m_ZoomY + canvas.getClipBounds().top;
			// preScale after preTranslate scales content first, then shifts it. With scroll 0,
			// clip left 0, zoom x 100 and scale 2, translate_x is -100, so x 100 maps to 200 - 100
			// = 100 and the focal point stays put.
			m_ZoomMatrix.preTranslate(translate_x, translate_y);
			m_ZoomMatrix.preScale(m_ZoomingScale, m_ZoomingScale);
			canvas.concat(m_ZoomMatrix);
		}

		super.draw(canvas);
	}

	public float getZoomingScale() {
		return m_ZoomingScale;
	}

	public boolean isZooming() {
		return m_Zooming;
	}

	@Override
	public void scrollTo(int scrollX, int scrollY) {
		// With no child, nothing happens, not even overlay relayout.
		if (getChildCount() > 0) {
			View child = getChildAt(0);

			// Limits each axis using the viewport inside the padding and the child's size.
			if (clampScroll) {
				scrollX = clamp(scrollX, getWidth() - getPaddingRight()
						- getPaddingLeft(), child.getWidth());
				scrollY = clamp(scrollY, getHeight() - getPaddingBottom()
						- getPaddingTop(), child.getHeight());
			}

			// Scroll only if we need to.
			if (scrollX != getScrollX() || scrollY != getScrollY()) {
				super.scrollTo(scrollX, scrollY);
				// Runs only after a real move; the flag tells the page layout whether the move
				// comes from zooming.
				m_Viewer.getPageLayout().updatePageNumber(scrollingForZoom);
			}

			// Relayout view overlays
			for (AnnotComponent acomp : m_Viewer.getAnnotationManager().getAnnotComponents()) {
				// Overlays are relaid on every call that has a child, even when the position did
				// not change.
				acomp.requestLayout();
			}
		}
	}

	public void scrollToOnZoom(int scrollX, int scrollY) {
		scrollingForZoom = true;
		scrollTo(scrollX, scrollY);
		scrollingForZoom = false;
	}

	public void setCanScroll(boolean canScroll) {
		scrollEnabled = canScroll;
	}

	public void setShouldClamp(boolean bClamp) {
		clampScroll = bClamp;
	}

	public void setViewer(PDFViewer viewer) {
		m_Viewer = viewer;
	}

	public void setZoomingScale(float scale) {
		m_ZoomingScale = scale;
		m_Viewer.getPageView().invalidate();
	}

	/**
	 * Starting at scale 1 makes the first zoomed frame match the unzoomed one.
	 */
	public void startZooming(float x, float y) {
		m_ZoomX = x;
		m_ZoomY = y;
		m_ZoomingScale = 1.0f;
		m_Zooming = true;
	}

	public void stopZooming() {
		m_Zooming = false;
		m_ZoomBitmap = null;
	}

	/**
	 * Re-measures and re-lays out at the current bounds now, then posts a repaint of the page
	 * view's parent, or of the page view when that parent is not a View.
	 */
	public void validate() {
		measure(getWidth(), getHeight());
		layout(getLeft(), getTop(), getRight(), getBottom());
		post(new Runnable() {
			@Override
			public void run() {
				if (m_Viewer.getPageView().getParent() instanceof View) {
					((View) m_Viewer.getPageView().getParent()).invalidate();
				} else {
					m_Viewer.getPageView().invalidate();
				}
			}
		});
	}
}
