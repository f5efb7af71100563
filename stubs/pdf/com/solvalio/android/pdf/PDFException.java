// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf;

import java.io.IOException;
import java.util.zip.DataFormatException;

/**
 * Error raised by the PDF SDK.
 */
public class PDFException extends Exception {

    public PDFException(String message) {
        super(message);
    }

    public PDFException(String message, IOException cause) {
        super(message, cause);
    }

    public PDFException(String message, DataFormatException cause) {
        super(message, cause);
    }
}
