// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import com.solvalio.android.pdf.image.SampleDecoder;

/**
 * A stencil mask: pixels where the mask is black are painted, the rest are clear.
 */
public class StencilSource extends ColorSource {

    private final SampleDecoder decoder;

    public StencilSource(SampleDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void applyAlpha(int row, int[][] components, int[] argb) {
        int[] mask = new int[argb.length];
        decoder.fillRow(row, mask);
        for (int x = 0; x < argb.length; x++) {
            argb[x] = (mask[x] & 0xff) == 0 ? argb[x] | 0xff000000 : argb[x] & 0xffffff;
        }
    }
}
