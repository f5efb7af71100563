// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.image;

/**
 * Samples of 8 bits.
 */
public class EightBitDecoder extends PackedSampleDecoder {

	public EightBitDecoder(byte[] data, int width, int height, int[] decodeMap) {
		super(data, width, height, decodeMap, 8);
	}
}
