// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form.fields;

import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdf.util.PdfOutputStream;
import com.solvalio.android.pdfViewer.fonts.encoding.TextEncoder;

import java.io.IOException;
import java.util.Vector;

/**
 * Writes a list of strings as a PDF array.
 */
public class PdfArrayWriter {

    public static void writeArray(Vector<String> values, PdfOutputStream out) throws IOException {
        out.print("[");
        for (String value : values) {
            out.write(PdfString.encodeBytes(TextEncoder.getInstance().encode(value, false), true, false));
            out.print(" ");
        }
        out.print("]\n");
    }
}
