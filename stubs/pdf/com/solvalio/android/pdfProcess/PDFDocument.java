// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfProcess;

import android.content.Context;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.PDFPermissions;
import com.solvalio.android.pdf.form.fields.FormFieldBase;
import com.solvalio.android.pdf.source.PDFSource;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A PDF document. Pages are built in memory; opening and saving a document need a valid licence
 * key, and no key is valid here, so both throw a PDFException.
 */
public class PDFDocument {

    private static String key;

    private final DocumentInfo documentInfo = new DocumentInfo();
    private final List<PDFPage> pages = new ArrayList<PDFPage>();

    public PDFDocument() {
    }

    public PDFDocument(PDFSource source) throws PDFException {
        requireLicence();
    }

    /**
     * Keeps the licence key the app was given.
     */
    public static void setKey(String key, Context context) {
        PDFDocument.key = key;
    }

    /**
     * The licence check: no key is valid, so it always refuses.
     */
    public static void requireLicence() throws PDFException {
        throw new PDFException("The PDF SDK has no valid licence key: documents can not be opened or saved.");
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public PDFPage appendNewPage(float width, float height) throws PDFException {
        PDFPage page = new PDFPage(pages.size(), width, height);
        pages.add(page);
        return page;
    }

    public PDFPage getPage(int index) {
        return pages.get(index);
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * The security settings; a document built here has none.
     */
    public PDFPermissions getPermissions() {
        return null;
    }

    /**
     * Runs the calculation scripts after a field changed; a document built here has none.
     */
    public void calculateNow(FormFieldBase changed) {
    }

    public void saveCopy(OutputStream out) throws PDFException, IOException {
        requireLicence();
    }
}
