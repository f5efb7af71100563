/*
 * Renders a CCITT fax-compressed PDF image stream onto an Android canvas, preferring a native
 * decoder and using the inherited decoder otherwise. The constructor records whether the native
 * decoder exists and whether the Decode array inverts samples. paint turns anti-aliasing off and
 * reads the filter's parameters into a CCITTParams. It then passes the stream and a row painter to
 * the native decoder. A failure in the native path makes this instance use the inherited path from
 * then on, and other failures log an error and draw a placeholder.
 */
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvalio.android.debug.DebugFlags;
import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdf.errors.PDFErrorHandling;
import com.solvalio.android.pdf.nativ.CCITTDecoder;
import com.solvalio.android.pdf.nativ.CCITTParams;
import com.solvalio.android.pdfViewer.images.painters.Painter2;
import com.solvalio.android.pdfViewer.images.painters.RGBPainter;

import java.io.InputStream;

public class CCITTFaxImage extends BaseImageDecoder {
	/**
	 * Set from a [1 0] Decode array and later XORed into blackIs1 rather than applied per pixel.
	 */
	private boolean inverted = false;

	private static final String ROWS_KEY = "rows";
	private static final String END_OF_LINE_KEY = "endofline";
	private static final String BLACK_IS_1_KEY = "blackis1";
	private static final String END_OF_BLOCK_KEY = "endofblock";
	private static final String ENCODED_BYTE_ALIGN_KEY = "encodedbytealign";
	private static final String K_KEY = "k";
	private static final String DAMAGED_ROWS_KEY = "damagedrowsbeforeerror";
	/**
	 * Cleared after the first native failure, so later paint calls go straight to the inherited
	 * decoder.
	 */
	private boolean nativeAvailable = false;
	
	public CCITTFaxImage(PdfStream stream, ImageMask mask) throws PDFException {
		super(stream, mask);
		nativeAvailable = CCITTDecoder.isNativeAvailable();
		// a [1 0] decode array inverts the samples
		if (decode != null && decode.length >= 2 && decode[0] == 1f && decode[1] == 0f) {
			inverted = true;
		}
	}

	/**
	 * Creates a row painter for CCITT fax images
	 */
	private Painter2 createRowPainter(Canvas g2d, Paint paint) {
		// Without a mask the source stays null, which selects the plain RGBPainter constructor.
		ColorSource source = null;
		
		// create mask
		if (mask != null) {
			source = mask.createSource(width, height);

		}
		
		// create painter
		if (decode == null) {
			if (source == null) {
				return new RGBPainter(g2d, paint);
			} else {
				return new RGBPainter(g2d, paint, source);
			}
		}
		
		if (source == null) {
			return new RGBPainter(g2d, paint);
		} else {
			return new RGBPainter(g2d, paint, source);
		}
	}
	
	private void decodeFax(Canvas g2d, Paint paint) throws PDFException {
		
		Rect box = getDeviceBounds(g2d, width, height);
		// An empty device area shows nothing, so this returns before the filter input is opened.
		if (box.width() <= 0 || box.height() <= 0) {
			return;
		}
		
		// getFilterInput fills this one-slot array with the filter's parameter dictionary; if it
		// stays null, the reads below throw and paint falls back.
		PdfDictionary params[] = new PdfDictionary[1];
		InputStream input = stream.getFilterInput("ccittfaxdecode", params);
		Painter2 rowPainter = createRowPainter(g2d, paint);
		
		CCITTParams cp = new CCITTParams(width, height);

		// Columns defaults to the dictionary width.
		cp.imgWidth = PdfUtil.getInt(params[0].get("Columns"), width);;
		// Rows is read only when the image dictionary gave a height of 0.
		if (height == 0) {
			cp.imgHeight = PdfUtil.toInt(params[0].get(ROWS_KEY));
		}
		cp.K = PdfUtil.getInt(params[0].get(K_KEY), cp.K);
		cp.encByteAlign = PdfUtil.getBoolean(params[0].get(ENCODED_BYTE_ALIGN_KEY), cp.encByteAlign);
		cp.damagedRowsAllowed = PdfUtil.getInt(params[0].get(DAMAGED_ROWS_KEY), cp.damagedRowsAllowed);
		cp.eolRequired = PdfUtil.getBoolean(params[0].get(END_OF_LINE_KEY), cp.eolRequired);
		cp.blackIs1 = PdfUtil.getBoolean(params[0].get(BLACK_IS_1_KEY), cp.blackIs1);
		cp.endOfBlock  = PdfUtil.getBoolean(params[0].get(END_OF_BLOCK_KEY), cp.endOfBlock);
		// BlackIs1 true with Decode [1 0] gives false, so the two inversions cancel.
		cp.blackIs1 ^= inverted;

		// A height of 0 passes this check; only negative values are rejected.
		if (cp.imgWidth <= 0 || cp.imgHeight < 0 || cp.damagedRowsAllowed < 0) {
			paintPlaceholder(g2d);
			return;
		}

		// The decoder paints rows directly, clipped to the device box; a nonzero result means
		// decoding failed.
		int ret = CCITTDecoder.decodeAndPaint(input, rowPainter, cp, box.left, box.top, box.right, box.bottom);

		if (ret != 0) {
			paintPlaceholder(g2d);
		}		
	}
	
	@Override
	public void paint(Canvas g2d, Paint paint) {
		try {
			if (nativeAvailable) {
				try {
					// Fax pixels are drawn with anti-aliasing off, then the caller's setting is
					// restored.
					boolean ant = paint.isAntiAlias();
					paint.setAntiAlias(false);
					decodeFax(g2d, paint);
					paint.setAntiAlias(ant);
				} catch (Throwable th) {
					// fall back to java decoder
					nativeAvailable = false;
					super.paint(g2d, paint);
				}
			} else {
				super.paint(g2d, paint);
			}
		} catch (Throwable ex) {
			// Also catches failures from the inherited decoder, including one reached through the
			// fallback.
			DebugFlags.log(ex);
			PDFErrorHandling.addError(ex, "Error creating image: ");
			paintPlaceholder(g2d);
		}
	}
}
