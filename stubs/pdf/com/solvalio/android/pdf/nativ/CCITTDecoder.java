// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.nativ;

import com.solvalio.android.pdfViewer.images.painters.Painter2;

import java.io.InputStream;

/**
 * The native CCITT fax decoder. Its native library is not part of the app, so it is never
 * available and decoding reports failure.
 */
public class CCITTDecoder {

    public static boolean isNativeAvailable() {
        return false;
    }

    /**
     * Returns 0 on success; -1 here, as there is no decoder.
     */
    public static int decodeAndPaint(InputStream input, Painter2 painter, CCITTParams params, int left, int top, int right, int bottom) {
        return -1;
    }
}
