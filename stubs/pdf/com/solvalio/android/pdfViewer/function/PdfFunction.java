// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.function;

/**
 * A PDF function: maps input values to output values.
 */
public abstract class PdfFunction {

    /**
     * Evaluates the function; the result goes into out when it is given, else into a new array.
     */
    public abstract float[] evaluate(float[] in, float[] out);
}
