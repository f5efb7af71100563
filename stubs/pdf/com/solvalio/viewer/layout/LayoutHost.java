// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.layout;

import android.graphics.Color;

/**
 * What a page layout is laid into: the viewer and the views the layout fills.
 */
public class LayoutHost {

    public static final int DARK_BACKGROUND = Color.DKGRAY;
    public static final int LIGHT_BACKGROUND = Color.LTGRAY;

    public PDFViewer viewer;

    public LayoutHost(PDFViewer viewer) {
        this.viewer = viewer;
    }
}
