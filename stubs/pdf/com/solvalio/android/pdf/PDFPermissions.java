// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf;

/**
 * What the document's security settings allow.
 */
public class PDFPermissions {

    private final boolean ownerPasswordEntered;
    private final boolean fillFormFieldsAllowed;

    public PDFPermissions(boolean ownerPasswordEntered, boolean fillFormFieldsAllowed) {
        this.ownerPasswordEntered = ownerPasswordEntered;
        this.fillFormFieldsAllowed = fillFormFieldsAllowed;
    }

    public boolean ownerPasswordEntered() {
        return ownerPasswordEntered;
    }

    public boolean isFillFormFieldsAllowed() {
        return fillFormFieldsAllowed;
    }
}
