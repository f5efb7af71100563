// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * The base of shapes: written with separators between them.
 */
public abstract class BaseShape implements WriteOptions {

    protected char separator = ' ';

    @Override
    public boolean writesSeparators() {
        return true;
    }
}
