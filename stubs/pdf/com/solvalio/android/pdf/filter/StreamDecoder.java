// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.filter;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;

/**
 * A stream filter that decodes all of its input at once.
 */
public interface StreamDecoder {

    byte[] decode(byte[] input, PdfDictionary parms) throws PDFException;
}
