// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

import com.solvalio.android.pdf.PDFException;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PDF dictionary, keyed by name without the slash.
 */
public class PdfDictionary extends PdfObject {

    protected final LinkedHashMap<String, PdfObject> entries = new LinkedHashMap<String, PdfObject>();

    public PdfDictionary() {
    }

    public PdfDictionary(PdfDictionary source) {
        entries.putAll(source.entries);
    }

    public PdfObject get(String key) {
        return entries.get(key);
    }

    public PdfObject getValue(String key) {
        return entries.get(key);
    }

    public PdfObject lookup(String key) {
        return entries.get(key);
    }

    public PdfObject getObject(String key) throws PDFException {
        return entries.get(key);
    }

    public void put(String key, PdfObject value) {
        entries.put(key, value);
    }

    public void putDictionary(String key, PdfDictionary value) {
        entries.put(key, value);
    }

    public void setObject(String key, PdfObject value) {
        entries.put(key, value);
    }

    public void remove(String key) {
        entries.remove(key);
    }

    public void removeObject(String key) {
        entries.remove(key);
    }

    public Enumeration<String> keys() {
        return Collections.enumeration(entries.keySet());
    }

    public PdfDictionary copy() {
        return new PdfDictionary(this);
    }

    /**
     * Replaces every value that the table maps by what it maps to.
     */
    public void remapReferences(Hashtable references) {
        for (Map.Entry<String, PdfObject> entry : entries.entrySet()) {
            Object mapped = references.get(entry.getValue());
            if (mapped instanceof PdfObject) {
                entry.setValue((PdfObject) mapped);
            }
        }
    }
}
