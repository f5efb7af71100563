// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

/**
 * A PDF name, kept without its slash.
 */
public class PdfName extends PdfObject {

    private final String name;

    public PdfName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isName(String name) {
        return this.name.equals(name);
    }

    @Override
    public String asString() {
        return name;
    }
}
