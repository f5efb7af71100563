// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

import java.util.Vector;

/**
 * A PDF array.
 */
public class PdfArray extends PdfObject {

    private final Vector<PdfObject> items = new Vector<PdfObject>();

    public void add(PdfObject item) {
        items.add(item);
    }

    public void insert(PdfObject item, int index) {
        items.insertElementAt(item, index);
    }

    public PdfObject get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
