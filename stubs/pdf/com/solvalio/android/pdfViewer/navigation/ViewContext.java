// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.navigation;

/**
 * The view that actions are read for.
 */
public class ViewContext {
}
