// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form;

/**
 * A list box form field.
 */
public interface ListField {
}
