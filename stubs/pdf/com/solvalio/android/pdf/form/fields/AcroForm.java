// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form.fields;

import com.solvalio.android.pdfProcess.PDFDocument;
import com.solvalio.notes.javascript.JSSettings;

/**
 * The interactive form of a document.
 */
public class AcroForm {

    private final PDFDocument document;
    private final JSSettings jsSettings = new JSSettings();

    public AcroForm(PDFDocument document) {
        this.document = document;
    }

    public PDFDocument getDocument() {
        return document;
    }

    public JSSettings getJsSettings() {
        return jsSettings;
    }
}
