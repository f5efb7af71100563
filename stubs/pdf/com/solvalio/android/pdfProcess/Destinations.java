// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfProcess;

import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdfViewer.navigation.Destination2;

import java.util.IdentityHashMap;

/**
 * Resolves destinations ([page /XYZ left top zoom] and the like) to pages of a document.
 */
public class Destinations {

    private final PDFDocument document;
    private final IdentityHashMap<PdfObject, PDFPage> pageDictionaries = new IdentityHashMap<PdfObject, PDFPage>();

    public Destinations(PDFDocument document) {
        this.document = document;
    }

    public void addPage(PdfDictionary pageDictionary, PDFPage page) {
        pageDictionaries.put(pageDictionary, page);
    }

    /**
     * The destination, or null when it names no page of the document. The page is a page
     * dictionary or a page index.
     */
    public Destination2 resolveDest(PdfObject dest) {
        if (!(dest instanceof PdfArray) || ((PdfArray) dest).size() == 0) {
            return null;
        }
        PdfArray array = (PdfArray) dest;
        PdfObject target = array.get(0);
        PDFPage page = pageDictionaries.get(target);
        if (page == null && target instanceof com.solvalio.android.pdf.objects.PdfNumber) {
            int index = ((com.solvalio.android.pdf.objects.PdfNumber) target).intValue();
            page = index >= 0 && index < document.getPageCount() ? document.getPage(index) : null;
        }
        if (page == null) {
            return null;
        }
        boolean xyz = array.size() > 1 && array.get(1).isName("XYZ");
        float left = xyz && array.size() > 2 ? (float) array.get(2).doubleValue() : 0;
        float top = xyz && array.size() > 3 ? (float) array.get(3).doubleValue() : page.getPaperHeight();
        float zoom = xyz && array.size() > 4 ? (float) array.get(4).doubleValue() : 0;
        return new Destination2(page, left, top, zoom);
    }
}
