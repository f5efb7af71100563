// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.transparency;

import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdfViewer.page.PageResources;
import com.solvalio.android.pdfViewer.page.RenderContext;

/**
 * A soft mask of the graphics state.
 */
public class SoftMask {

    private final PdfDictionary dictionary;

    public SoftMask(PdfDictionary dictionary, RenderContext rc, PageResources resources) {
        this.dictionary = dictionary;
    }
}
