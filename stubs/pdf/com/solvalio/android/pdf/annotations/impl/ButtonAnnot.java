// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

/**
 * The widget of a button field; its appearance state is the value it shows.
 */
public class ButtonAnnot extends FieldAnnot {

    protected String onValue;
    protected String appearanceState;

    public ButtonAnnot(Object field, String onValue, String appearanceState) {
        super(field);
        this.onValue = onValue;
        this.appearanceState = appearanceState;
    }

    public String getOnValue() {
        return onValue;
    }

    public String getAppearanceState() {
        return appearanceState;
    }
}
