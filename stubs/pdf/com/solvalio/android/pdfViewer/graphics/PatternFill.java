// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.graphics;

import com.solvalio.android.pdfViewer.pattern.PatternPaint;

/**
 * A fill with a pattern.
 */
public class PatternFill extends FillSpec {

    private final PatternPaint pattern;

    public PatternFill(PatternPaint pattern) {
        this.pattern = pattern;
    }
}
