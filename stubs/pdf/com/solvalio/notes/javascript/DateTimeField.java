// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript;

import com.solvalio.android.pdf.PDFException;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A field whose value may be a date or time, with its format set by JavaScript.
 */
public interface DateTimeField {

    enum JSFormatType { NORMAL, NUMERIC, DATE, TIME }

    JSFormatType getJSFormat();

    SimpleDateFormat getDateFormat();

    void setDateTime(String format, Calendar calendar) throws PDFException;
}
