// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The viewer's toolbar; it shows the page number.
 */
public class PDFToolbar extends LinearLayout {

    private final TextView tvPages;

    public PDFToolbar(Context context) {
        super(context);
        tvPages = new TextView(context);
        addView(tvPages);
    }

    public TextView getTvPages() {
        return tvPages;
    }
}
