// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import com.solvalio.android.pdf.image.SampleDecoder;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;

/**
 * A JBIG2 image stream. There is no JBIG2 decoder in this stand-in, so no samples come out.
 */
public class Jbig2Decoder extends ImageDecoder {

    private final int width;
    private final int height;

    public Jbig2Decoder(PdfStream stream) {
        width = PdfUtil.toInt(stream.get("width"));
        height = PdfUtil.toInt(stream.get("height"));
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
        return null;
    }

    public SampleDecoder createScaledDecoder(int width, int height) {
        return null;
    }
}
