// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.source;

import java.io.File;

/**
 * A document read from a file.
 */
public class FilePDFSource extends PDFSource {

    private final File file;

    public FilePDFSource(String path) {
        file = new File(path);
    }
}
