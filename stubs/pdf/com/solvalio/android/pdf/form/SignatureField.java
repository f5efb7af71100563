// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form;

/**
 * A signature form field.
 */
public class SignatureField {

    private final String name;

    public SignatureField(String name) {
        this.name = name;
    }
}
