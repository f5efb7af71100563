// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfProcess;

import android.graphics.Canvas;
import android.graphics.Picture;

import com.solvalio.android.pdf.TextPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a document; what is drawn on its canvas is recorded.
 */
public class PDFPage {

    private final int pageIndex;
    private final float paperWidth;
    private final float paperHeight;
    private final Picture content = new Picture();

    PDFPage(int pageIndex, float paperWidth, float paperHeight) {
        this.pageIndex = pageIndex;
        this.paperWidth = paperWidth;
        this.paperHeight = paperHeight;
    }

    public Canvas createCanvas() {
        return content.beginRecording((int) paperWidth, (int) paperHeight);
    }

    public float getPaperWidth() {
        return paperWidth;
    }

    public float getPaperHeight() {
        return paperHeight;
    }

    public float getDisplayWidth() {
        return paperWidth;
    }

    public float getDisplayHeight() {
        return paperHeight;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageRotation() {
        return 0;
    }

    public List<? extends TextPosition> findTextOccurrences(String text) {
        return new ArrayList<TextPosition>();
    }
}
