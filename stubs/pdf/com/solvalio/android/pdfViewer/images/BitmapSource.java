// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import com.solvalio.android.pdf.image.SampleDecoder;

/**
 * A soft mask: the mask's grey level is the alpha.
 */
public class BitmapSource extends ColorSource {

    private final SampleDecoder decoder;

    public BitmapSource(SampleDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void applyAlpha(int row, int[][] components, int[] argb) {
        int[] mask = new int[argb.length];
        decoder.fillRow(row, mask);
        for (int x = 0; x < argb.length; x++) {
            argb[x] = (argb[x] & 0xffffff) | ((mask[x] & 0xff) << 24);
        }
    }
}
