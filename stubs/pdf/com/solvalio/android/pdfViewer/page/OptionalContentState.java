// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.page;

import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfObject;

/**
 * Whether a marked optional-content group is shown: hidden when the configuration lists it as
 * off.
 */
public class OptionalContentState {

    private final boolean visible;

    public OptionalContentState(PdfDictionary group, PdfDictionary config) {
        boolean off = false;
        PdfObject offList = config != null ? config.get("OFF") : null;
        if (offList instanceof com.solvalio.android.pdf.objects.PdfArray) {
            com.solvalio.android.pdf.objects.PdfArray list = (com.solvalio.android.pdf.objects.PdfArray) offList;
            for (int i = 0; i < list.size(); i++) {
                off |= list.get(i) == group;
            }
        }
        visible = !off;
    }

    public boolean isVisible() {
        return visible;
    }
}
