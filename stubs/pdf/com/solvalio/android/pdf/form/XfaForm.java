// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form;

/**
 * The XFA form data of a document; it notes when it was changed.
 */
public class XfaForm {

    private boolean modified;

    public void markModified() {
        modified = true;
    }
}
