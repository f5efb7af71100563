// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images.painters;

/**
 * Receives decoded image rows as ARGB pixels.
 */
public abstract class Painter2 {

    public abstract void paintRow(int y, int[] argb);
}
