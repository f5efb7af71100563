// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

/**
 * How shapes are written out.
 */
public interface WriteOptions {

    boolean writesSeparators();
}
