// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.graphics;

/**
 * How areas are filled when not with a plain colour.
 */
public class FillSpec {
}
