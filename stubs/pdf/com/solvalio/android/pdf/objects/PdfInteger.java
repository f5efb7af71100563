// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

/**
 * A PDF integer.
 */
public class PdfInteger extends PdfNumber {

    public PdfInteger(int value) {
        super(value);
    }
}
