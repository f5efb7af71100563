// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

import com.solvalio.android.pdf.PDFException;

/**
 * A PDF object. The base answers as an object of no particular kind.
 */
public class PdfObject {

    public String asString() {
        return null;
    }

    public double doubleValue() {
        return 0;
    }

    public String getStringValue() throws PDFException {
        return asString();
    }

    public boolean isName(String name) {
        return false;
    }

    public boolean isToken(String token) {
        return false;
    }
}
