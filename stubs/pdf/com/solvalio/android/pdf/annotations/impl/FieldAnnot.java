// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

import com.solvalio.android.pdf.annotations.Annotation;

/**
 * The widget annotation of a form field.
 */
public class FieldAnnot extends Annotation {

    protected Object field;

    public FieldAnnot(Object field) {
        this.field = field;
    }

    /**
     * The form field this widget shows; its class depends on the field type.
     */
    public Object getField() {
        return field;
    }
}
