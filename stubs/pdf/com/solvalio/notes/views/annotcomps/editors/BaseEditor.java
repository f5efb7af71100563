// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.views.annotcomps.editors;

import android.graphics.RectF;

import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.viewer.layout.PDFViewer;
import com.solvalio.viewer.search.IconLoader;
import com.solvalio.viewer.views.PDFPageView;
import com.solvalio.viewer.views.annotcomps.AnnotComponent;

/**
 * Edits the value of a form field through its widget on a page.
 */
public abstract class BaseEditor extends AnnotComponent {

    protected static final int BUFFER = 4;

    protected FieldAnnot m_Annot;
    protected PDFPageView m_PageView;

    public BaseEditor(FieldAnnot annot, PDFPageView pageView) {
        super(pageView.getContext());
        m_Annot = annot;
        m_PageView = pageView;
    }

    public FieldAnnot getAnnot() {
        return m_Annot;
    }

    public PDFPageView getPageView() {
        return m_PageView;
    }

    public PDFViewer getViewer() {
        return m_PageView.getViewer();
    }

    protected void convPdfToScreen(RectF rect) {
        IconLoader.toDeviceRect(rect, m_PageView.getPage(), m_PageView);
    }

    protected abstract void showEditor();
}
