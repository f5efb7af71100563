/*
 * Paints an image's samples as a one-color alpha mask. paintAlpha builds a painter for the image
 * width, wraps it in a decode-array painter when PaletteRowPainter.createDecodePainter returns
 * one, and hands it to the ImagePainter, which then calls paintRows for each row. Each row becomes
 * ARGB pixels in a reused buffer and is drawn as a one-pixel-high bitmap, under
 * IconLoader.drawLock when that lock is needed.
 */
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdfViewer.color.ColorTable;
import com.solvalio.android.pdfViewer.images.painting.ImagePainter;
import com.solvalio.android.pdfViewer.images.painting.RowPainter;
import com.solvalio.viewer.search.IconLoader;

/**
 * This class paints an alpha mask. Each sample
 * gives the transparency of one pixel, which is
 * painted in a single fill color.
 *
 */
public class AlphaRowPainter implements RowPainter {

	/**
	 * Row tmp buffer
	 */
	private int rowBuffer [];
	private int rgb;
	/**
	 * Holds the image width passed to the constructor; paintRows passes it as the drawn bitmap
	 * width.
	 */
	private int height;
	
	/**
	 * Constructor
	 */
	private AlphaRowPainter(int rgb, int w) {
		rowBuffer = new int[w];
		// The alpha byte is cleared so paintRows can OR a per-sample alpha into the top 8 bits.
		this.rgb = rgb & 0xFFFFFF;
		this.height = w;
	}

	public static void paintAlpha(ImagePainter imagePainter, double [] decodeArray, int rgb, Canvas g2d) throws PDFException{
		AlphaRowPainter painter = new AlphaRowPainter(rgb, imagePainter.getWidth());
		RowPainter rowPainter = PaletteRowPainter.createDecodePainter(decodeArray, imagePainter.getBitsPerComponent(), painter);
		if (rowPainter == null) {
			imagePainter.paint(painter, g2d, null);
		} else {
			imagePainter.paint(rowPainter, g2d, null);
		}
	}

	@Override
	public ColorTable getPalette() {
		return null;
	}
	
	/** 
	 * Renders a row. Each sample is inverted and used
	 * as the alpha of the fill color.
	 */
	@Override
	public void paintRows(int row, int[][] data, Canvas g2d, Paint paint, ColorTable palette) {
		
		for (int i = 0; i < data[0].length; ++i) {
			// Example: sample 0x40 with fill 0x123456 gives alpha 0xBF and pixel 0xBF123456; a
			// sample of 0 gives a fully opaque pixel.
			rowBuffer [i] = rgb | (0xFF - data[0][i]) << 24;
		}

		if (IconLoader.needsDrawLock()) {
			synchronized (IconLoader.drawLock) {
				g2d.drawBitmap(rowBuffer,0, rowBuffer.length, 0, row, height, 1, true, paint);
			}
		} else {
			g2d.drawBitmap(rowBuffer,0, rowBuffer.length, 0, row, height, 1, true, paint);
		}
	}

}
