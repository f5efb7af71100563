// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.tables;

import java.io.InputStream;
import java.util.List;

/**
 * The subroutines of a font's charstrings.
 */
public class SubroutineSource {

    private final List<byte[]> subroutines;

    public SubroutineSource(List<byte[]> subroutines) {
        this.subroutines = subroutines;
    }

    /**
     * The subroutine numbered index, after adding the bias (Type 2 charstrings number them from
     * -bias).
     */
    public InputStream getSubroutine(int index, int bias) {
        int i = index + bias;
        byte[] subr = i >= 0 && i < subroutines.size() ? subroutines.get(i) : new byte[0];
        return new CharStringReader(subr, subr.length, 0);
    }
}
