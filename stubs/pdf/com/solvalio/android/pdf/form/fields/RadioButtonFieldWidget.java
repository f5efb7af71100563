// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form.fields;

import com.solvalio.android.pdf.PDFException;

/**
 * A group of radio buttons: its value is the on state's name of the chosen button.
 */
public class RadioButtonFieldWidget {

    private String value = "Off";

    public String getValue() {
        return value;
    }

    public void setValue(String value) throws PDFException {
        this.value = value;
    }
}
