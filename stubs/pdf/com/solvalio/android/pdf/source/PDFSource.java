// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.source;

/**
 * Where a document's bytes come from.
 */
public abstract class PDFSource {
}
