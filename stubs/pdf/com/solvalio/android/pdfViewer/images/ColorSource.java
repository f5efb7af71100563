// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

/**
 * Where the alpha of an image's pixels comes from: a mask of some kind.
 */
public abstract class ColorSource {

    /**
     * Sets the alpha of the row's ARGB pixels, given their colour components.
     */
    public abstract void applyAlpha(int row, int[][] components, int[] argb);
}
