// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

/**
 * Marks the end of a content stream for the tokenizer.
 */
public class PdfEndMarker extends PdfObject {
}
