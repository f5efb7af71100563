// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfProcess;

import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfNumber;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdfViewer.navigation.Destination2;

/**
 * Resolves destinations ([page /XYZ left top zoom] and the like) to pages of a document.
 */
public class Destinations {

    private final PDFDocument document;

    public Destinations(PDFDocument document) {
        this.document = document;
    }

    /**
     * The destination, or null when it names no page of the document. The page is a page index;
     * page dictionaries are not tied to pages in this stand-in.
     */
    public Destination2 resolveDest(PdfObject dest) {
        if (!(dest instanceof PdfArray) || ((PdfArray) dest).size() == 0) {
            return null;
        }
        PdfArray array = (PdfArray) dest;
        PdfObject target = array.get(0);
        int index = target instanceof PdfNumber ? ((PdfNumber) target).intValue() : -1;
        if (index < 0 || index >= document.getPageCount()) {
            return null;
        }
        PDFPage page = document.getPage(index);
        boolean xyz = array.size() > 1 && array.get(1).isName("XYZ");
        float left = xyz && array.size() > 2 ? (float) array.get(2).doubleValue() : 0;
        float top = xyz && array.size() > 3 ? (float) array.get(3).doubleValue() : page.getPaperHeight();
        float zoom = xyz && array.size() > 4 ? (float) array.get(4).doubleValue() : 0;
        return new Destination2(page, left, top, zoom);
    }
}
