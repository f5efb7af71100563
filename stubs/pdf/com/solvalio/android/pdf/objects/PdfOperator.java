// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

/**
 * A content stream operator, or a keyword such as a dictionary delimiter.
 */
public class PdfOperator extends PdfObject {

    private final String name;

    public PdfOperator(String name) {
        this.name = name;
    }

    public String getOperatorName() {
        return name;
    }

    @Override
    public boolean isToken(String token) {
        return name.equals(token);
    }

    @Override
    public String toString() {
        return name;
    }
}
