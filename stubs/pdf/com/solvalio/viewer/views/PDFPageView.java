// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.views;

import android.view.View;

import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.viewer.layout.PDFViewer;
import com.solvalio.viewer.search.TextSearchResult;

import java.util.Vector;

/**
 * The view of one page, sized by the page's display size and the zoom. Page content is not
 * rendered.
 */
public class PDFPageView extends View {

    private final PDFViewer viewer;
    private final PDFPage page;
    private float scale;
    private Vector<TextSearchResult> textSearchResults = new Vector<TextSearchResult>();

    public PDFPageView(PDFViewer viewer, PDFPage page, float scale) {
        super(viewer.getContext());
        this.viewer = viewer;
        this.page = page;
        this.scale = scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (page.getDisplayWidth() * scale), (int) (page.getDisplayHeight() * scale));
    }

    public PDFPage getPage() {
        return page;
    }

    public PDFViewer getViewer() {
        return viewer;
    }

    public Vector<TextSearchResult> getTextSearchResults() {
        return textSearchResults;
    }

    public void setTextSearchResults(Vector<TextSearchResult> results) {
        textSearchResults = results;
    }

    public void zoomChanged(float factor) {
        scale *= factor;
        requestLayout();
    }
}
