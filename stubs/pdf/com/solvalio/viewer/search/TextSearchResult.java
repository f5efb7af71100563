// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.search;

import android.graphics.Path;

import com.solvalio.android.pdf.TextPosition;
import com.solvalio.viewer.layout.PDFViewer;

/**
 * One match of a text search: its page and outline.
 */
public class TextSearchResult {

    private final TextPosition position;
    private final PDFViewer viewer;
    private final int pageIndex;
    private boolean selected;

    public TextSearchResult(TextPosition position, PDFViewer viewer, int pageIndex) {
        this.position = position;
        this.viewer = viewer;
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Path getPath() {
        Path path = new Path();
        path.addRect(position.getBounds(), Path.Direction.CW);
        return path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
