// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvalio.android.pdfViewer.color.ColorSpace;
import com.solvalio.android.pdfViewer.color.ColorTable;
import com.solvalio.android.pdfViewer.images.painting.RowPainter;

/**
 * Paints rows through a colour space's table, with the alpha of an optional mask.
 */
public class PaletteRowPainter implements RowPainter {

    private final ColorSpace colorSpace;
    private final ColorSource source;
    private final int[] rowBuffer;

    public PaletteRowPainter(ColorSpace colorSpace, ColorSource source, int width) {
        this.colorSpace = colorSpace;
        this.source = source;
        rowBuffer = new int[width];
    }

    /**
     * A painter that applies a decode array to 1-component samples before the target paints
     * them, or null when the decode array is the default [0 1].
     */
    public static RowPainter createDecodePainter(double[] decode, int bitsPerComponent, final RowPainter target) {
        if (decode == null || decode.length < 2 || (decode[0] == 0 && decode[1] == 1)) {
            return null;
        }
        final double max = (1 << bitsPerComponent) - 1;
        final double dmin = decode[0];
        final double dmax = decode[1];
        return new RowPainter() {
            @Override
            public ColorTable getPalette() {
                return target.getPalette();
            }

            @Override
            public void paintRows(int row, int[][] data, Canvas g2d, Paint paint, ColorTable palette) {
                int[][] decoded = new int[data.length][data[0].length];
                for (int c = 0; c < data.length; c++) {
                    for (int x = 0; x < data[c].length; x++) {
                        decoded[c][x] = (int) ((dmin + data[c][x] / max * (dmax - dmin)) * 255);
                    }
                }
                target.paintRows(row, decoded, g2d, paint, palette);
            }
        };
    }

    @Override
    public ColorTable getPalette() {
        return colorSpace.getColorTable();
    }

    @Override
    public void paintRows(int row, int[][] data, Canvas g2d, Paint paint, ColorTable palette) {
        palette.toRGB(data, rowBuffer);
        for (int x = 0; x < rowBuffer.length; x++) {
            rowBuffer[x] |= 0xff000000;
        }
        if (source != null) {
            source.applyAlpha(row, data, rowBuffer);
        }
        g2d.drawBitmap(rowBuffer, 0, rowBuffer.length, 0, row, rowBuffer.length, 1, true, paint);
    }
}
