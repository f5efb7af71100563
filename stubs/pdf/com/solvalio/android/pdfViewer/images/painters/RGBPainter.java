// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images.painters;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws decoded rows onto a canvas.
 */
public class RGBPainter extends Painter2 {

    private final Canvas canvas;
    private final Paint paint;

    public RGBPainter(Canvas canvas, Paint paint) {
        this.canvas = canvas;
        this.paint = paint;
    }

    @Override
    public void paintRow(int y, int[] argb) {
        canvas.drawBitmap(argb, 0, argb.length, 0, y, argb.length, 1, true, paint);
    }
}
