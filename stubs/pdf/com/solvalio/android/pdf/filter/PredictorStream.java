// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.filter;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Undoes a predictor on a decoded stream; the source is read to its end on the first read.
 */
public class PredictorStream extends InputStream {

    private final InputStream source;
    private final PdfDictionary parms;
    private InputStream decoded;

    public PredictorStream(InputStream source, PdfDictionary parms) {
        this.source = source;
        this.parms = parms;
    }

    @Override
    public int read() throws IOException {
        if (decoded == null) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = source.read(buf)) > 0) {
                all.write(buf, 0, n);
            }
            try {
                decoded = new ByteArrayInputStream(new PredictorDecoder().decode(all.toByteArray(), parms));
            } catch (PDFException e) {
                throw new IOException(e.getMessage(), e);
            }
        }
        return decoded.read();
    }
}
