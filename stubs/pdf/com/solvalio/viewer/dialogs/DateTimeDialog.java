// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * Picks a date and a time together; the listener is told the choice when the dialog closes.
 */
public class DateTimeDialog extends Dialog {

    /**
     * Told the chosen date and time; the month counts from 0.
     */
    public interface DateTimeListener {
        void onDateTimeChanged(int year, int month, int day, int hour, int minute);
    }

    public DateTimeDialog(Context context, final DateTimeListener listener, int year, int month, int day, int hour, int minute) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(year, month, day);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        column.addView(datePicker);
        column.addView(timePicker);
        setContentView(column);
        setOnDismissListener(dialog -> listener.onDateTimeChanged(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute()));
    }
}
