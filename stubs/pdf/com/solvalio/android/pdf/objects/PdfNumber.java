// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

/**
 * A PDF number.
 */
public class PdfNumber extends PdfObject {

    protected final double value;

    public PdfNumber(double value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    public int intValue() {
        return (int) value;
    }

    @Override
    public String asString() {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
    }
}
