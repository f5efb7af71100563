// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images.painting;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;

/**
 * Makes the painter of an image stream: one component per sample, as indexed images have.
 */
public class ImagePainterFactory {

    public static ImagePainter create(PdfStream stream) throws PDFException {
        return new ImagePainter(stream.getFilterData(null), PdfUtil.toInt(stream.get("width")), PdfUtil.toInt(stream.get("height")),
                PdfUtil.getInt(stream.get("bitspercomponent"), 8), 1);
    }
}
