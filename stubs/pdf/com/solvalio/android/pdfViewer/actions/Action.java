// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.actions;

/**
 * An action of a link, bookmark or form field.
 */
public class Action {
}
