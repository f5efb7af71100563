// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.page;

import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfObject;

/**
 * A page's resource dictionary, looked up by category and name.
 */
public class PageResources {

    private final PdfDictionary resources;

    public PageResources(PdfDictionary resources) {
        this.resources = resources;
    }

    private PdfDictionary lookup(String category, String name) {
        PdfObject group = resources != null ? resources.get(category) : null;
        PdfObject entry = group instanceof PdfDictionary ? ((PdfDictionary) group).get(name) : null;
        return entry instanceof PdfDictionary ? (PdfDictionary) entry : null;
    }

    public PdfDictionary getExtGState(String name) {
        return lookup("ExtGState", name);
    }

    public PdfDictionary getFont(String name) {
        return lookup("Font", name);
    }

    public PdfDictionary getPattern(String name) {
        return lookup("Pattern", name);
    }

    public PdfDictionary getProperties(String name) {
        return lookup("Properties", name);
    }

    public PdfDictionary getShading(String name) {
        return lookup("Shading", name);
    }

    public PdfDictionary getXObject(String name) {
        return lookup("XObject", name);
    }
}
