// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.rendering;

/**
 * What drawing a form field's appearance needs.
 */
public class RenderContext {
}
