// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images.painting;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvalio.android.pdfViewer.color.ColorTable;

/**
 * Paints an image row by row; each row comes as one array of samples per component.
 */
public interface RowPainter {

    ColorTable getPalette();

    void paintRows(int row, int[][] data, Canvas g2d, Paint paint, ColorTable palette);
}
