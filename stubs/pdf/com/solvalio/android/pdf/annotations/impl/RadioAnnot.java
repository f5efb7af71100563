// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

/**
 * The widget of a radio button.
 */
public class RadioAnnot extends ButtonAnnot {

    public RadioAnnot(Object field, String onValue, String appearanceState) {
        super(field, onValue, appearanceState);
    }
}
