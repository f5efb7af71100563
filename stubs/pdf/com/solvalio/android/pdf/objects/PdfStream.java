// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.objects;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A PDF stream: a dictionary with its data, kept as stored (still encoded by its filters).
 */
public class PdfStream extends PdfDictionary {

    private byte[] data = new byte[0];

    public PdfStream(PdfDictionary dict) {
        super(dict);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean hasFilter(String name) {
        PdfObject filter = get("Filter");
        if (filter instanceof PdfArray) {
            PdfArray filters = (PdfArray) filter;
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i).isName(name)) {
                    return true;
                }
            }
            return false;
        }
        return filter != null && filter.isName(name);
    }

    /**
     * The data as the named filter reads it. No filter is applied by this stand-in, so that is the
     * stored data.
     */
    public byte[] getFilterData(String filterName) {
        return data;
    }

    /**
     * The data as the named filter reads it, with the filter's decode parameters put in params[0].
     */
    public InputStream getFilterInput(String filterName, PdfDictionary[] params) {
        PdfObject parms = get("DecodeParms");
        params[0] = parms instanceof PdfDictionary ? (PdfDictionary) parms : null;
        return new ByteArrayInputStream(data);
    }
}
