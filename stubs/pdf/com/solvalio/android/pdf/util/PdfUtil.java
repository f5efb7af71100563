// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.util;

import com.solvalio.android.pdf.objects.PdfObject;

/**
 * Conversions of PDF objects and small string tests.
 */
public class PdfUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Like isEqual, but null and the empty string count as the same value.
     */
    public static boolean isSameValue(String a, String b) {
        return isEqual(isEmpty(a) ? null : a, isEmpty(b) ? null : b);
    }

    /**
     * A rotation in degrees brought into 0, 90, 180 or 270.
     */
    public static int normalizeRotation(int rotation) {
        int r = rotation % 360;
        if (r < 0) {
            r += 360;
        }
        return r / 90 * 90;
    }

    public static boolean getBoolean(PdfObject obj, boolean def) {
        return obj == null ? def : obj.isToken("true") || "true".equals(obj.asString());
    }

    public static int getInt(PdfObject obj, int def) {
        return obj == null ? def : toInt(obj);
    }

    public static double toDouble(Object obj) {
        if (obj instanceof PdfObject) {
            return ((PdfObject) obj).doubleValue();
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        return 0;
    }

    public static float toFloat(Object obj) {
        return (float) toDouble(obj);
    }

    public static int toInt(Object obj) {
        return (int) toDouble(obj);
    }

    /**
     * A value as text: a PDF object's string value, or the value's own text; null stays null.
     */
    public static String toText(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof PdfObject) {
            return ((PdfObject) value).asString();
        }
        return value.toString();
    }
}
