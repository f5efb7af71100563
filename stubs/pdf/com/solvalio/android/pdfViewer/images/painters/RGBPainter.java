// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images.painters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvalio.android.pdfViewer.images.ColorSource;

/**
 * Draws decoded rows onto a canvas, with the alpha of an optional mask.
 */
public class RGBPainter extends Painter2 {

    private final Canvas canvas;
    private final Paint paint;
    private final ColorSource source;

    public RGBPainter(Canvas canvas, Paint paint) {
        this(canvas, paint, null);
    }

    /**
     * The mask is given each row's grey level as its one colour component.
     */
    public RGBPainter(Canvas canvas, Paint paint, ColorSource source) {
        this.canvas = canvas;
        this.paint = paint;
        this.source = source;
    }

    @Override
    public void paintRow(int y, int[] argb) {
        if (source != null) {
            int[] grey = new int[argb.length];
            for (int x = 0; x < argb.length; x++) {
                grey[x] = argb[x] & 0xff;
            }
            source.applyAlpha(y, new int[][] { grey }, argb);
        }
        canvas.drawBitmap(argb, 0, argb.length, 0, y, argb.length, 1, true, paint);
    }
}
