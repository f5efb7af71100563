// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images.painting;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvalio.android.pdf.PDFException;

/**
 * Reads an image's samples row by row and hands each row to a row painter.
 */
public class ImagePainter {

    private final byte[] data;
    private final int width;
    private final int height;
    private final int bitsPerComponent;
    private final int components;

    public ImagePainter(byte[] data, int width, int height, int bitsPerComponent, int components) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.bitsPerComponent = bitsPerComponent;
        this.components = components;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitsPerComponent() {
        return bitsPerComponent;
    }

    public void paint(RowPainter painter, Canvas canvas, Paint paint) throws PDFException {
        int rowBits = width * components * bitsPerComponent;
        int rowBytes = (rowBits + 7) / 8;
        int mask = (1 << bitsPerComponent) - 1;
        int[][] row = new int[components][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < components; c++) {
                    int bit = (x * components + c) * bitsPerComponent;
                    int i = y * rowBytes + bit / 8;
                    int v = 0;
                    if (i < data.length) {
                        v = bitsPerComponent >= 8 ? data[i] & 0xff : ((data[i] & 0xff) >> (8 - bitsPerComponent - bit % 8)) & mask;
                    }
                    row[c][x] = v;
                }
            }
            painter.paintRows(y, row, canvas, paint, painter.getPalette());
        }
    }
}
