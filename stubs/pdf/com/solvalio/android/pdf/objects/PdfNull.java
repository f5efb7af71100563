// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

/**
 * The PDF null object.
 */
public class PdfNull extends PdfObject {
}
