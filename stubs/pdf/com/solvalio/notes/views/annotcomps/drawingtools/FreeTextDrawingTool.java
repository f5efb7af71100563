// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.views.annotcomps.drawingtools;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.solvalio.android.pdf.annotations.Annotation;
import com.solvalio.viewer.views.PDFPageView;

/**
 * A tool that draws a free-text annotation on a page by dragging.
 */
public abstract class FreeTextDrawingTool extends android.view.View {

    protected Annotation m_Annot;
    protected PDFPageView m_PageView;
    protected float m_StartX, m_StartY;
    protected float initBorderWidth;
    protected int initBorderColor;
    protected int initFillColor;
    protected boolean initHasFillColor;
    protected int initAlpha;
    protected float initFontSize;
    protected String initFont;
    protected int initTextColor;

    public FreeTextDrawingTool(Context context) {
        super(context);
        initSettings();
    }

    public PDFPageView getPageView() {
        return m_PageView;
    }

    public PointF convScreenToPdf(PointF point) {
        return convScreenToPdf(point.x, point.y);
    }

    /**
     * Turns a point in the page view's pixels into page units (origin bottom left).
     */
    public PointF convScreenToPdf(float x, float y) {
        float scale = m_PageView.getWidth() / m_PageView.getPage().getDisplayWidth();
        return new PointF(x / scale, m_PageView.getPage().getDisplayHeight() - y / scale);
    }

    public abstract void dragged(MotionEvent ev);

    protected abstract Annotation initAnnot(PointF point);

    protected abstract void initAnnotProps();

    abstract void initSettings();
}
