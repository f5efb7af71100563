// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

/**
 * The widget of a signature field.
 */
public class SignatureAnnot extends FieldAnnot {

    public SignatureAnnot(Object field) {
        super(field);
    }
}
