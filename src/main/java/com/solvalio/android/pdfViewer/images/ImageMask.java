/*
 * Reads an image's mask from its stream dictionary and exposes it to painters as a ColorSource.
 * The constructor picks one of three forms: an SMask stream (soft, with an optional Matte), a Mask
 * stream (stencil, 1 bit per sample) or a Mask array of color-key ranges. Stream masks get an
 * ImageDecoder chosen by filter, and its size is copied into maskWidth and maskHeight.
 * createSource later turns the decoder or the key ranges into a source sized for the image being
 * painted.
 */
package com.solvalio.android.pdfViewer.images;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdf.image.SampleDecoder;
import com.solvalio.android.pdfViewer.color.ColorSpace;

/**
 * This class represents an image mask for a PDF image.
 * An image may have a mask associated with it in several
 * ways. It is encoded as either an alpha mask, a
 * stencil mask, or a color-key mask.
 *
 */
public class ImageMask {

	public static final String SMASK_KEY = "smask";
	protected static final String DECODE_KEY = "decode";
	//Stencil image mask
	public static final int MASK_TYPE_STENCIL = 1;
	//Alpha image mask
	public static final int MASK_TYPE_SOFT = 2;
	//Color-key mask. No image instance necessary
	public static final int MASK_TYPE_NONE = 0;
	public static final String MASK_KEY = "mask";
	//source of the mask data
	private ImageDecoder decoder;
	
	private int [] keyMin;
	private int [] keyMax;
	/**
	 * Stays MASK_TYPE_NONE (0) when no mask entry is found, the same value used for color-key
	 * masks.
	 */
	private int maskType;
	//width and height of the mask in case of an
	//alpha or stencil mask. Don't need those for
	//color-key masks since they are of the same 
	//size as the base image which is known.
	int maskHeight, maskWidth;

	//matte array for alpha masks
	private int matte[];
	
	/**
	 * With softMask true only SMask is read, otherwise only Mask; a missing entry leaves the
	 * decoder and key ranges null, so createSource returns null.
	 */
	public ImageMask(PdfStream mask, boolean softMask, ColorSpace defaultCS) throws PDFException {
		if (softMask) {
			PdfStream smask = (PdfStream)mask.get(SMASK_KEY);
			if (smask != null) {
				maskType = MASK_TYPE_SOFT;
				setSoftMask(smask, defaultCS);
			}
		}
		else {
			PdfObject imageMask = mask.get(MASK_KEY);
			if (imageMask != null) {
				if (imageMask instanceof PdfArray) {
					maskType = MASK_TYPE_NONE;
					// The image's own BitsPerComponent sets the range used to scale the key values
					// to 0..255.
					setColorKeyMask((PdfArray)imageMask, defaultCS, PdfUtil.toInt(mask.get("BitsPerComponent")));
				}
				else if (imageMask instanceof PdfStream) {
					maskType = MASK_TYPE_STENCIL;
					setStencilMask((PdfStream)imageMask);
				}
				else
					throw new PDFException("Invalid image mask.");
			}
		}
		// Only stream masks have a decoder; for a color-key mask both sizes stay 0.
		if (decoder != null) {
			maskHeight = decoder.getHeight();
			maskWidth = decoder.getWidth();
		}
	}

	/**
	 * Sets a stencil mask on this image instance
	 * @param imageMask a stencil mask stream
	 */
	private void setStencilMask(PdfStream imageMask) throws PDFException {
		PdfObject obj = imageMask.get("BitsPerComponent");
		
		// A missing BitsPerComponent is accepted; any value other than 1 is rejected.
		if (obj != null && PdfUtil.toInt(obj) != 1) {
			throw new PDFException("Invalid image mask: BitsPerComponent");
		}
		
		if (imageMask.hasFilter("JBIG2Decode")) {
			decoder = new Jbig2Decoder(imageMask);
		} else {
			decoder = new BaseImageDecoder(imageMask, null);
		}
	}

	/**
	 * Sets a core soft mask on this image instance
	 * represented as a stream
	 * @param softMask
	 */
	private void setSoftMask(PdfStream softMask, ColorSpace defaultCS) throws PDFException {
		if (softMask.hasFilter("DCTDecode") || softMask.hasFilter("DCT")) {
			decoder = new DctDecoder(softMask, defaultCS, null);
		}
		else if (softMask.hasFilter("JPXDecode")) {
			decoder = new DctDecoder(softMask, defaultCS, null);
		}
		else if (softMask.hasFilter("JBIG2Decode")) {
			decoder = new Jbig2Decoder(softMask);
		}
		else
			decoder = new BaseImageDecoder(softMask, null);
			
		PdfArray m = (PdfArray)softMask.get("Matte");
		if (m != null) {
			matte = new int [m.size()];
			for (int i = 0; i < matte.length; ++i) {
				// Matte components are scaled from 0..1 to 0..255 and truncated, so 0.5 becomes
				// 127.
				matte[i] = (int)(PdfUtil.toDouble(m.get(i)) * 255.0);
			}
		}
	}

	private void setColorKeyMask(PdfArray array, ColorSpace cs, int compCount) throws PDFException {
		// Entries come in min/max pairs; an odd trailing entry is ignored.
		int nbRanges = array.size() / 2;
		
		keyMin = new int[nbRanges];
		keyMax = new int[nbRanges];
		
		// Example: with 8 bits maxValue is 255, so the range [10 20] stays [10 20]; with 4 bits [3
		// 15] becomes [51 255].
		double maxValue = Math.pow(2f, (double)compCount) - 1f;
		
		for (int i = 0; i < nbRanges; ++i) {
			keyMin[i] = (int)((array.get(i*2).doubleValue() / maxValue) * 255f);
			keyMax[i] = (int)((array.get(i*2+1).doubleValue() / maxValue) * 255f);
		}
	}

	/**
	 * Creates a {@link ColorSource} source
	 * from this mask.
	 * @param width mask width
	 * @param height teh mask height
	 * @return a ColorSource instance
	 */
	public ColorSource createSource(int width, int height) {

		if (decoder != null) {
			// When the requested size matches the decoder, its sample decoder is used directly:
			// stencil masks are wrapped as StencilSource and soft masks as BitmapSource.
			if (width == decoder.getWidth() && height == decoder.getHeight()) {
				SampleDecoder dec = decoder.createSampleDecoder();
				if (dec != null) {
					if (maskType == MASK_TYPE_STENCIL)
						return new StencilSource(dec);
					return new BitmapSource(dec);
				}
			}
			else if (decoder instanceof Jbig2Decoder) {
				SampleDecoder dec = ((Jbig2Decoder)decoder).createScaledDecoder(width, height);
				if (dec != null)
					return new BitmapSource(dec);
			}
			else if (decoder instanceof BaseImageDecoder) {
				SampleDecoder dec = ((BaseImageDecoder)decoder).createResizedDecoder(width, height);
				if (dec != null)
					return new BitmapSource(dec);
			}
		}
		else if (keyMax != null && keyMin != null)
			return new ColorKeySource(keyMin, keyMax);
		return null;
	}
	
	/**
	 * Returns the color-key range for
	 * the minimum values of each
	 * @return key minimum values
	 */
	public int[] getKeyMin() {
		return keyMin;
	}

	
	/**
	 * Returns the image mask width.
	 */
	public int getWidth() {
		// Color-key masks report 0, so callers such as IndexedImage that take the larger of image
		// and mask size keep the image's own size.
		if (maskType == MASK_TYPE_NONE)
			return 0;
		return maskWidth;
	}
	
	/**
	 * Returns the color-key range for
	 * the maximum values of each
	 * @return key maximum values
	 */
	public int [] getKeyMax() {
		return keyMax;
	}
	
	/**
	 * Returns the mask type, MASK_TYPE_STENCIL,
	 * MASK_TYPE_SOFT, or MASK_TYPE_NONE
	 * @return the mask type
	 */
	public int getMaskType() {
		return maskType;
	}
	
	/**
	 * Returns the image mask height.
	 */
	public int getHeight() {
		if (maskType == MASK_TYPE_NONE)
			return 0;
		return maskHeight;
	}
}
