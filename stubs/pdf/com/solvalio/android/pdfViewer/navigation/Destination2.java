// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.navigation;

import com.solvalio.android.pdfProcess.PDFPage;

/**
 * A place in a document: a page, a point on it (page units) and a zoom, 0 keeping the current one.
 */
public class Destination2 {

    private final PDFPage page;
    private final float left;
    private final float top;
    private final float zoom;

    public Destination2(PDFPage page, float left, float top, float zoom) {
        this.page = page;
        this.left = left;
        this.top = top;
        this.zoom = zoom;
    }

    public PDFPage getPage() {
        return page;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getZoom() {
        return zoom;
    }
}
