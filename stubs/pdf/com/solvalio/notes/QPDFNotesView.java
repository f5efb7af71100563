// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes;

import android.content.Context;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.SigningInformation;
import com.solvalio.android.pdf.form.SignatureField;
import com.solvalio.android.pdfProcess.PDFDocument;
import com.solvalio.viewer.layout.PDFViewer;

/**
 * The viewer with annotation editing.
 */
public class QPDFNotesView extends PDFViewer {

    public QPDFNotesView(Context context) {
        super(context);
    }

    /**
     * Signing saves the document, which needs a valid licence key, so it throws.
     */
    public void signAndSaveAs(SignatureField field, SigningInformation info) throws PDFException {
        PDFDocument.requireLicence();
    }
}
