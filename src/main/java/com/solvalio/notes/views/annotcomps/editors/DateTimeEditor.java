/*
 * Edits a date or time form field through a picker chosen from the field's format type, and writes
 * the picked values back with setDateFields. The editor is the listener for all three pickers, so
 * each callback fills only the parts it receives and writes zero for the rest. Other formats go to
 * a script-driven picker when the form has a script handler and the field has a date format, and
 * otherwise to the plain text edit dialog.
 */
package com.solvalio.notes.views.annotcomps.editors;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.annotations.impl.DateTimeAnnot;
import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.android.pdf.form.TextField;
import com.solvalio.android.pdf.form.fields.TextFieldWidget;
import com.solvalio.notes.javascript.ui.JsDateTimePicker;
import com.solvalio.viewer.dialogs.AnnotEditDialog;
import com.solvalio.viewer.dialogs.DateTimeDialog;
import com.solvalio.viewer.search.IconLoader;
import com.solvalio.viewer.views.PDFPageView;

import java.util.Calendar;

public class DateTimeEditor extends BaseEditor implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DateTimeDialog.DateTimeListener {

    /*
     * Create the DateTime editor
     */
    public DateTimeEditor(FieldAnnot annot, PDFPageView pageView) {
        super(annot, pageView);   
    }
    
    private Calendar getCalendar(DateTimeAnnot dateTimeAnnot) {
        // A field with no stored calendar opens the pickers at the current date and time.
        Calendar calendar = ((TextFieldWidget)dateTimeAnnot.getField()).getCalendar();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }  
        
        return calendar;
    }

    @Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
			((DateTimeAnnot)getAnnot()).getTextField().setDateFields(dayOfMonth, monthOfYear, year, 0, 0, 0);
		} catch (PDFException e) {
			IconLoader.showError(getViewer().getActivity(), e);
		}
	}

	@Override
	public void onDateTimeChanged(int year, int month, int day, int hour, int minute) {
		try {
			((DateTimeAnnot)getAnnot()).getTextField().setDateFields(day, month, year, hour, minute, 0);
		} catch (PDFException e) {
			IconLoader.showError(getViewer().getActivity(), e);
		}
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		try {
			((DateTimeAnnot)getAnnot()).getTextField().setDateFields(0, 0, 0, hourOfDay, minute, 0);
		} catch (PDFException e) {
			IconLoader.showError(getViewer().getActivity(), e);
		}
	}
	
	@Override
	protected void showEditor() {
		
		DateTimeAnnot dateTimeAnnot = (DateTimeAnnot)getAnnot();
		
		TextField.FormatType formatType = ((TextFieldWidget)dateTimeAnnot.getField()).getFormatType();
		((TextFieldWidget)dateTimeAnnot.getField()).getJSFormat();
		
		if (formatType == TextField.FormatType.DATE || formatType == TextField.FormatType.TIME || formatType == TextField.FormatType.DATETIME) {
			Calendar calendar = getCalendar(dateTimeAnnot);
			// HOUR runs from 0 to 11, so adding 12 for PM gives a 0 to 23 value: 3 PM reads HOUR 3
			// and becomes 15, while midnight reads 0 AM and stays 0.
			int hour = calendar.get(Calendar.HOUR);
			if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
				hour += 12;
			}
			
			try {
				if (formatType == TextField.FormatType.DATE) {
			    	DatePickerDialog datePicker = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			    	datePicker.show();
			    } else if (formatType == TextField.FormatType.TIME) {
			    	// The false argument shows the picker in 12-hour mode while the hour is still
			    	// given on the 24-hour scale.
			    	TimePickerDialog timePicker = new TimePickerDialog(getContext(), this, hour, calendar.get(Calendar.MINUTE), false);
			    	timePicker.show();
			    } else if (formatType == TextField.FormatType.DATETIME) {
					DateTimeDialog dateTimeView =	new DateTimeDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, calendar.get(Calendar.MINUTE));
					dateTimeView.show();
			    } 
			} catch (Throwable t) {
				Log.e("error", Log.getStackTraceString(t));
				new AnnotEditDialog(getContext(), dateTimeAnnot, this).show();
			}
		} else {
			if (dateTimeAnnot.getTextField().getForm().getJsSettings().getJSHandler() != null && dateTimeAnnot.getTextField().hasDateFormat()) {
				JsDateTimePicker picker = new JsDateTimePicker(dateTimeAnnot.getTextField(), getContext());
				picker.showDateTimePickerDialog(null);
			} else {
				new AnnotEditDialog(getContext(), dateTimeAnnot, this).show();
			}
		}
		
	}
}
