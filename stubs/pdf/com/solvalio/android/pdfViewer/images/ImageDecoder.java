// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import com.solvalio.android.pdf.image.SampleDecoder;

/**
 * Decodes an image stream to samples.
 */
public abstract class ImageDecoder {

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * The decoded samples, or null when the data can not be decoded.
     */
    public abstract SampleDecoder createSampleDecoder();
}
