// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form;

import com.solvalio.android.pdf.PDFException;

/**
 * A text form field.
 */
public interface TextField {

    enum FormatType { NORMAL, NUMERIC, DATE, TIME, DATETIME }

    FormatType getFormatType();

    String getValue();

    void setValue(String value) throws PDFException;

    String getDefaultValue();

    void setDefaultValue(String defaultValue);

    void clearValue() throws PDFException;

    int getMaxLength();

    void setMaxLen(int maxLength);

    boolean isMultiLine();
}
