/*
 * Paints an indexed (palette) image by decoding its samples through an ImagePainter from
 * ImagePainterFactory and mapping them with the ImageColorSpace palette. The constructor records
 * the stream size and, when a mask is given, grows width and height to the larger of image and
 * mask. paint then picks either direct row painting or IndexedTilePainter, which scales the rows
 * up to the mask size. Any failure is logged and a placeholder is drawn.
 */
package com.solvalio.android.pdfViewer.images;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdfViewer.color.ColorSpace;
import com.solvalio.android.pdfViewer.color.ImageColorSpace;
import com.solvalio.android.pdfViewer.images.painting.ImagePainter;
import com.solvalio.android.pdfViewer.images.painting.ImagePainterFactory;

public class IndexedImage extends BaseImage {

	private ImageColorSpace colorSpace;
	private double decode[];
	private ImageMask mask;	
	private int width, height;
	private int baseWidth, baseHeight;
	private PdfStream stream;

	public IndexedImage(PdfStream pdfStream, ImageColorSpace colorSpace, ImageMask mask) throws PDFException {
		baseWidth = width = PdfUtil.toInt(pdfStream.get("width"));
		baseHeight = height = PdfUtil.toInt(pdfStream.get("height"));
		stream = pdfStream;
		this.colorSpace = colorSpace;
		decode = parseDecode(pdfStream.get("decode"));
		if (mask != null) {

			this.mask = mask;
			// Example: a 100x50 image with a 200x100 soft mask reports 200x100; a color-key mask
			// reports 0 and leaves 100x50.
			width = Math.max(baseWidth, mask.getWidth());
			height = Math.max(baseHeight, mask.getHeight());
		}
	}

	@Override
	public ImagePainter createPainter() throws PDFException {
		return ImagePainterFactory.create(stream);
	}

	@Override
	public void paint(Canvas g2d, Paint paint) {

		try {
			// the mask is wider than the image: scale the image up to the mask size
			if (mask != null && baseWidth < width) {
				ImagePainter imagePainter = ImagePainterFactory.create(stream);
				ColorSource source = mask.createSource(width, height);
				imagePainter.paint(new IndexedTilePainter(colorSpace, source, baseWidth, baseHeight, width, height), g2d, paint);
			} else {
				ImagePainter imagePainter = ImagePainterFactory.create(stream);
				// In this branch the mask source is built at the painter's own size, matching the
				// unscaled rows.
				ColorSource source = (mask != null ? mask.createSource(imagePainter.getWidth(), imagePainter.getHeight()) : null);
				imagePainter.paint(new PaletteRowPainter(colorSpace, source, imagePainter.getWidth()), g2d, paint);
			}
		} catch (Throwable e) {
			Log.e("indexed", Log.getStackTraceString(e));
			paintPlaceholder(g2d);
		}

	}

	/**
	 * @return
	 *      the decode field of this object.
	 */
	@Override
	public double[] getDecode() {
		return decode;
	}

	/**
	 * Returns the image mask.
	 */
	@Override
	public ImageMask getMask() {
		return mask;
	}
	

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}


	@Override
	public ColorSpace getColorSpace() {
		return colorSpace;
	}
}
