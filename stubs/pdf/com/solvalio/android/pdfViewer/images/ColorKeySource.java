// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

/**
 * A colour key mask: pixels whose components all lie in the key ranges are clear.
 */
public class ColorKeySource extends ColorSource {

    private final int[] keyMin;
    private final int[] keyMax;

    public ColorKeySource(int[] keyMin, int[] keyMax) {
        this.keyMin = keyMin;
        this.keyMax = keyMax;
    }

    @Override
    public void applyAlpha(int row, int[][] components, int[] argb) {
        for (int x = 0; x < argb.length; x++) {
            boolean keyed = true;
            for (int c = 0; c < components.length && c < keyMin.length; c++) {
                keyed &= components[c][x] >= keyMin[c] && components[c][x] <= keyMax[c];
            }
            argb[x] = keyed ? argb[x] & 0xffffff : argb[x] | 0xff000000;
        }
    }
}
