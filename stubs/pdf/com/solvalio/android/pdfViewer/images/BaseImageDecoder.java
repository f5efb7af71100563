// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.image.SampleDecoder;
import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;

/**
 * An image stream of samples as stored, with an optional mask.
 */
public class BaseImageDecoder extends ImageDecoder {

    protected PdfStream stream;
    protected ImageMask mask;
    protected int width;
    protected int height;
    protected double[] decode;

    public BaseImageDecoder(PdfStream stream, ImageMask mask) throws PDFException {
        this.stream = stream;
        this.mask = mask;
        width = PdfUtil.toInt(stream.get("width"));
        height = PdfUtil.toInt(stream.get("height"));
        PdfObject d = stream.get("decode");
        if (d instanceof PdfArray) {
            PdfArray array = (PdfArray) d;
            decode = new double[array.size()];
            for (int i = 0; i < decode.length; i++) {
                decode[i] = array.get(i).doubleValue();
            }
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public SampleDecoder createSampleDecoder() {
        try {
            return SampleDecoder.create(stream.getFilterData(null), width, height, null, PdfUtil.getInt(stream.get("bitspercomponent"), 1));
        } catch (PDFException e) {
            return null;
        }
    }

    /**
     * Samples resized to another size are not made by this stand-in.
     */
    public SampleDecoder createResizedDecoder(int width, int height) {
        return null;
    }

    public void paint(Canvas g2d, Paint paint) {
        SampleDecoder samples = createSampleDecoder();
        if (samples == null) {
            paintPlaceholder(g2d);
            return;
        }
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            samples.fillRow(y, row);
            g2d.drawBitmap(row, 0, width, 0, y, width, 1, true, paint);
        }
    }

    protected Rect getDeviceBounds(Canvas g2d, int width, int height) {
        return deviceBounds(g2d, width, height);
    }

    protected void paintPlaceholder(Canvas g2d) {
        placeholder(g2d, width, height);
    }

    static Rect deviceBounds(Canvas g2d, int width, int height) {
        RectF r = new RectF(0, 0, width, height);
        Matrix m = g2d.getMatrix();
        m.mapRect(r);
        return new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
    }

    static void placeholder(Canvas g2d, int width, int height) {
        Paint p = new Paint();
        p.setColor(Color.LTGRAY);
        g2d.drawRect(0, 0, width, height, p);
    }
}
