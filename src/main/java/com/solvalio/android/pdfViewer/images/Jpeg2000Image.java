/*
 * Paints JPXDecode (JPEG 2000) image streams only through the native JPEG2000Decoder; without
 * native support a placeholder is drawn. The constructor reads the size and, for an
 * ImageColorSpace, its palette colors, which are passed to the native call. paint turns off
 * antialiasing, computes the device bounds and hands the filter data, canvas and bounds to
 * decodeAndPaintBA. A native error clears nativeAvailable, so later paints go straight to the
 * placeholder.
 */
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvalio.android.debug.DebugFlags;
import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdf.errors.PDFErrorHandling;
import com.solvalio.android.pdf.nativ.JPEG2000Decoder;
import com.solvalio.android.pdfViewer.color.ColorSpace;
import com.solvalio.android.pdfViewer.color.ImageColorSpace;
import com.solvalio.android.pdfViewer.images.painting.ImagePainter;

/**
 * This class represents a JPEG2000 image, which is
 * decoded and painted by the native decoder.
 * 
 */
public class Jpeg2000Image extends BaseImage {
	private int width;
	private int height;
	/**
	 * Stays null unless the color space is an ImageColorSpace.
	 */
	private int[] palette;	
	private PdfStream dict;
	private boolean nativeAvailable;
	private ImageMask mask;
	
	
	public Jpeg2000Image(PdfStream dict, ColorSpace cs, ImageMask mask) throws PDFException {
		width = PdfUtil.toInt(dict.get("width"));
		height = PdfUtil.toInt(dict.get("height"));
		this.dict = dict;
		this.mask = mask;
		
		if (cs instanceof  ImageColorSpace) {
			palette = ((ImageColorSpace)cs).getPaletteColors();
		}

		nativeAvailable = JPEG2000Decoder.isNativeAvailable();
	}

	private void paintFallback(Canvas g2d) {
		paintPlaceholder(g2d);
	}

	private void decodeAndPaint(Canvas g2d, Paint paint) throws PDFException {
		
		Rect box = getDeviceBounds(g2d, width, height);
		// Images that cover no device pixels are skipped without a placeholder.
		if (box.width() <= 0 || box.height() <= 0) {
			return;
		}
		
		int ret = JPEG2000Decoder.decodeAndPaintBA(
				dict.getFilterData("JPXDecode"),
				g2d,
				box.left, box.top, box.right, box.bottom, paint, palette);

		// A non-zero return means the native decode failed.
		if (ret != 0) {
			paintPlaceholder(g2d);
		}		
	}
	
	@Override
	public ImagePainter createPainter() throws PDFException {
		// No painter is returned because decoding and drawing both happen in the native call.
		return null;
	}
	
	@Override
	public void paint(Canvas g2d, Paint paint) {
		try {

			if (nativeAvailable) {
				try {
					boolean ant = paint.isAntiAlias();
					paint.setAntiAlias(false);
					decodeAndPaint(g2d, paint);
					paint.setAntiAlias(ant);
				} catch (Throwable th) {
					nativeAvailable = false;
					paintPlaceholder(g2d);
				}
			} else {
				paintFallback(g2d);
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
			DebugFlags.log(ex);
			PDFErrorHandling.addError(ex, "Error creating image: ");
			paintPlaceholder(g2d);
		}
	}

	@Override
	public ImageMask getMask() {
		return mask;
	}
	
	@Override
	public double[] getDecode() {
		return null;
	}
	
	@Override
	public ColorSpace getColorSpace() {
		return null;
	}
	
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
	
}
