// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

import com.solvalio.android.pdf.form.fields.TextFieldWidget;

/**
 * The widget of a text field that holds a date or time.
 */
public class DateTimeAnnot extends FieldAnnot {

    public DateTimeAnnot(TextFieldWidget field) {
        super(field);
    }

    public TextFieldWidget getTextField() {
        return (TextFieldWidget) field;
    }
}
