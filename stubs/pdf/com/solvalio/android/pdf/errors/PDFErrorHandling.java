// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.errors;

import android.util.Log;

import java.util.Vector;

/**
 * Collects the errors met while reading or drawing a document, so drawing can go on.
 */
public class PDFErrorHandling {

    private static final Vector<String> errors = new Vector<String>();

    public static void addError(Throwable t, String message) {
        errors.add(message + t);
        Log.w("PDF", message, t);
    }
}
