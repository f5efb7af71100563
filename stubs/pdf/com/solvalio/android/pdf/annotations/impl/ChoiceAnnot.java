// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

/**
 * The widget of a list or combo box field.
 */
public class ChoiceAnnot extends FieldAnnot {

    public ChoiceAnnot(Object field) {
        super(field);
    }
}
