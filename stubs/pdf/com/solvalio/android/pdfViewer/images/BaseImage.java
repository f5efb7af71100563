// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdfViewer.color.ColorSpace;
import com.solvalio.android.pdfViewer.images.painting.ImagePainter;

/**
 * An image of a page, drawn into the unit square of the current matrix.
 */
public abstract class BaseImage {

    public abstract ImagePainter createPainter() throws PDFException;

    public abstract void paint(Canvas g2d, Paint paint);

    public abstract double[] getDecode();

    public abstract ImageMask getMask();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract ColorSpace getColorSpace();

    /**
     * The device pixels the image covers: the image's width x height box mapped by the canvas
     * matrix.
     */
    protected Rect getDeviceBounds(Canvas g2d, int width, int height) {
        return BaseImageDecoder.deviceBounds(g2d, width, height);
    }

    protected void paintPlaceholder(Canvas g2d) {
        BaseImageDecoder.placeholder(g2d, getWidth(), getHeight());
    }

    protected double[] parseDecode(PdfObject decode) {
        if (!(decode instanceof PdfArray)) {
            return null;
        }
        PdfArray array = (PdfArray) decode;
        double[] values = new double[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).doubleValue();
        }
        return values;
    }
}
