// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.nativ;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The native JPEG 2000 decoder. Its native library is not part of the app, so it is never
 * available and decoding reports failure.
 */
public class JPEG2000Decoder {

    public static boolean isNativeAvailable() {
        return false;
    }

    /**
     * Returns 0 on success; -1 here, as there is no decoder.
     */
    public static int decodeAndPaintBA(byte[] data, Canvas canvas, int left, int top, int right, int bottom, Paint paint, int[] palette) {
        return -1;
    }
}
