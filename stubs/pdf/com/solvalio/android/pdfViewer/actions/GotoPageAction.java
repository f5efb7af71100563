// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.actions;

import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.android.pdfViewer.navigation.Destination2;

/**
 * Goes to a page, at the place its destination gives.
 */
public class GotoPageAction extends Action {

    private final PDFPage page;
    private Destination2 destination;

    public GotoPageAction(PDFPage page) {
        this.page = page;
    }

    public PDFPage getPage() {
        return page;
    }

    public Destination2 getDestination() {
        return destination;
    }

    public void setDestination(Destination2 destination) {
        this.destination = destination;
    }
}
