// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript.ui;

import android.app.DatePickerDialog;
import android.content.Context;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.form.fields.TextFieldWidget;

import java.util.Calendar;

/**
 * Picks a date for a text field whose format comes from its JavaScript.
 */
public class JsDateTimePicker {

    private final TextFieldWidget field;
    private final Context context;

    public JsDateTimePicker(TextFieldWidget field, Context context) {
        this.field = field;
        this.context = context;
    }

    /**
     * Shows a date picker, starting at the given date or, when null, at the field's date or today.
     */
    public void showDateTimePickerDialog(Calendar start) {
        Calendar calendar = start != null ? start : field.getCalendar();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            try {
                field.setDateFields(day, month, year, 0, 0, 0);
            } catch (PDFException e) {
                e.printStackTrace();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
