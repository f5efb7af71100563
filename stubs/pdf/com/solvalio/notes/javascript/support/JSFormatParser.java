// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript.support;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.notes.javascript.DateTimeField;

/**
 * Reads the format a keystroke script gives a field from the AFxxx_Keystroke call it makes.
 */
public class JSFormatParser {

    public static DateTimeField.JSFormatType parseFormat(String script) throws PDFException {
        if (script == null) {
            return DateTimeField.JSFormatType.NORMAL;
        }
        if (script.contains("AFDate_Keystroke")) {
            return DateTimeField.JSFormatType.DATE;
        }
        if (script.contains("AFTime_Keystroke")) {
            return DateTimeField.JSFormatType.TIME;
        }
        if (script.contains("AFNumber_Keystroke") || script.contains("AFPercent_Keystroke")) {
            return DateTimeField.JSFormatType.NUMERIC;
        }
        return DateTimeField.JSFormatType.NORMAL;
    }
}
