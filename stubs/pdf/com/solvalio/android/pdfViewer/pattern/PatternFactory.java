// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.pattern;

import android.graphics.Matrix;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdfViewer.page.PageResources;
import com.solvalio.android.pdfViewer.page.RenderContext;

/**
 * Makes patterns from their dictionaries.
 */
public class PatternFactory {

    /**
     * Shadings are not drawn by this stand-in, so none is made.
     */
    public static PatternPaint createShading(PdfDictionary shading, RenderContext rc, PageResources resources, Matrix baseMatrix) throws PDFException {
        throw new PDFException("Shadings are not available in this PDF stand-in.");
    }
}
