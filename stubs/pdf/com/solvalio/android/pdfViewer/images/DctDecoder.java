// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solvalio.android.pdf.image.SampleDecoder;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdfViewer.color.ColorSpace;

/**
 * A JPEG image stream, decoded by Android's bitmap decoder into grey samples.
 */
public class DctDecoder extends ImageDecoder {

    private final PdfStream stream;
    private Bitmap bitmap;

    public DctDecoder(PdfStream stream, ColorSpace colorSpace, ImageMask mask) {
        this.stream = stream;
        byte[] data = stream.getFilterData("DCTDecode");
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Override
    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    @Override
    public SampleDecoder createSampleDecoder() {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] gray = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            gray[i] = (byte) ((((p >> 16) & 0xff) * 30 + ((p >> 8) & 0xff) * 59 + (p & 0xff) * 11) / 100);
        }
        try {
            return SampleDecoder.create(gray, w, h, null, 8);
        } catch (com.solvalio.android.pdf.PDFException e) {
            return null;
        }
    }
}
