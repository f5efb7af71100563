// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.render;

import com.solvalio.android.pdf.objects.PdfArray;

/**
 * Geometry conversions between PDF and Android.
 */
public class GeometryUtils {

    public static float[] toFloatArray(PdfArray array) {
        float[] values = new float[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) array.get(i).doubleValue();
        }
        return values;
    }

    /**
     * The PDF matrix [a b c d e f] as the nine values of an android.graphics.Matrix.
     */
    public static float[] toMatrixValues(float a, float b, float c, float d, float e, float f) {
        return new float[] { a, c, e, b, d, f, 0, 0, 1 };
    }
}
