/*
 * Scales palette image rows up to a larger tile by nearest-neighbour sampling. Each source row is
 * converted to RGB through the palette passed to paintRows, repeated across the tile width, and
 * then sent to an inner PaletteRowPainter on DeviceRGB once for every tile row it covers.
 * getPalette must run before paintRows, since it stores the inner painter's palette used in those
 * calls.
 */
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvalio.android.pdfViewer.color.ColorSpace;
import com.solvalio.android.pdfViewer.color.ColorSpaceFactory;
import com.solvalio.android.pdfViewer.color.ColorTable;
import com.solvalio.android.pdfViewer.images.painting.RowPainter;

public class IndexedTilePainter implements RowPainter {

	private RowPainter rowPainter;
	private ColorTable palette;
	private int width;
	private int height;
	
	private float xScale;
	private float yScale;
	private ColorSpace colorSpace;

	private int rowBuffer[][];
	private int paletteRow[];

	public IndexedTilePainter(ColorSpace colorSpace, ColorSource source, int srcWidth, int srcHeight, int tileWidth, int tileHeight) {
		this.colorSpace = colorSpace;
		rowPainter = new PaletteRowPainter(ColorSpaceFactory.getDeviceRGB(), source, tileWidth);
		this.width = tileWidth;
		this.height = tileHeight;
		// Example: a source 100 wide and a tile 250 wide give xScale 2.5, so tile x 7 reads source
		// x 2.
		this.xScale = (float)tileWidth / (float)srcWidth;
		this.yScale = (float)tileHeight / (float)srcHeight;

		// Three component planes, red, green and blue, passed to the inner DeviceRGB painter.
		this.rowBuffer = new int[3][tileWidth];
		paletteRow = new int[srcWidth];
	}

	@Override
	public ColorTable getPalette() {
		palette = rowPainter.getPalette();		
		return colorSpace.getColorTable();
	}

	@Override
	public void paintRows(int row, int[][] src, Canvas g, Paint paint, ColorTable palette) {
		
		palette.toRGB(src, paletteRow);
		
		// compute full row.
		for (int x = 0; x < width; ++x) {
			int srcX = (int)(x / xScale);
			rowBuffer[0][x] = (paletteRow[srcX] >> 16) & 0xFF;
			rowBuffer[1][x] = (paletteRow[srcX] >> 8) & 0xFF;
			rowBuffer[2][x] = (paletteRow[srcX] >> 0) & 0xFF;
		}
		
		
		
		int startRow = 0;
		int endRow = 0;
		
		// Example: with yScale 2.5, source row 1 covers tile rows 2 to 5; endRow is clamped to the
		// last tile row.
		endRow = (int)((row + 1) * yScale);
		if (endRow >= height) {
			endRow = height - 1;
		}
		startRow = (int)(row * yScale);
		for (int i = startRow; i <= endRow; ++i) {
			rowPainter.paintRows(i, rowBuffer, g, paint, this.palette);
		}		
	}
	
}
