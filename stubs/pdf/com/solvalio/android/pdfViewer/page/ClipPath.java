// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.page;

import android.graphics.Path;

/**
 * A clipping path of page content.
 */
public class ClipPath {

    private final Path path;

    public ClipPath(Path path) {
        this.path = path;
    }
}
