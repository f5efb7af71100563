// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.source;

import java.io.InputStream;

/**
 * A document read from a stream.
 */
public class InputStreamPDFSource extends PDFSource {

    private final InputStream stream;

    public InputStreamPDFSource(InputStream stream) {
        this.stream = stream;
    }
}
