// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.parser;

import com.solvalio.android.pdf.objects.PdfObject;

/**
 * Conversions of the operands a content stream parser reads.
 */
public class PdfUtil {

    public static boolean keyEquals(String expected, String key) {
        return expected.equals(key);
    }

    public static boolean getBoolean(PdfObject obj, boolean def) {
        return com.solvalio.android.pdf.util.PdfUtil.getBoolean(obj, def);
    }

    public static int getInt(PdfObject obj, int def) {
        return com.solvalio.android.pdf.util.PdfUtil.getInt(obj, def);
    }

    public static double toDouble(Object obj) {
        return com.solvalio.android.pdf.util.PdfUtil.toDouble(obj);
    }

    public static float toFloat(Object obj) {
        return com.solvalio.android.pdf.util.PdfUtil.toFloat(obj);
    }

    public static int toInt(Object obj) {
        return com.solvalio.android.pdf.util.PdfUtil.toInt(obj);
    }
}
