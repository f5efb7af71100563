// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf;

/**
 * Raised when the document's permissions forbid an action.
 */
public class PDFPermissionException extends PDFException {

    public PDFPermissionException(String message) {
        super(message);
    }
}
