// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

/**
 * The widget of a check box.
 */
public class CheckBoxAnnot extends ButtonAnnot {

    public CheckBoxAnnot(Object field, String onValue, String appearanceState) {
        super(field, onValue, appearanceState);
    }

    public void setAppearanceState(String state) {
        appearanceState = state;
    }
}
