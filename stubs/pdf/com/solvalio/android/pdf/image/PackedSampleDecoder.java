// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.image;

/**
 * Reads samples packed at a fixed number of bits, rows starting on a byte boundary. Each sample
 * goes through the decode map (when there is one) and becomes an opaque grey pixel.
 */
abstract class PackedSampleDecoder extends SampleDecoder {

	private final int bits;

	PackedSampleDecoder(byte[] data, int width, int height, int[] decodeMap, int bits) {
		super(data, width, height, decodeMap);
		this.bits = bits;
	}

	private int sample(int row, int x) {
		int rowBytes = (fWidth * bits + 7) / 8;
		if (bits == 16) {
			int i = row * rowBytes + x * 2;
			return i + 1 < fData.length ? ((fData[i] & 0xff) << 8) | (fData[i + 1] & 0xff) : 0;
		}
		int bit = x * bits;
		int i = row * rowBytes + bit / 8;
		if (i >= fData.length)
			return 0;
		return ((fData[i] & 0xff) >> (8 - bits - bit % 8)) & ((1 << bits) - 1);
	}

	@Override
	public void fillRow(int rowIn, int[] rgbaBuf) {
		int max = (1 << bits) - 1;
		for (int x = 0; x < fWidth && x < rgbaBuf.length; x++) {
			int s = sample(rowIn, x);
			int gray = fDecodeMap != null && s < fDecodeMap.length ? fDecodeMap[s] : s * 255 / max;
			rgbaBuf[x] = 0xff000000 | (gray << 16) | (gray << 8) | gray;
		}
	}

	@Override
	public int[] getSamples() {
		int[] samples = new int[fWidth * fHeight];
		for (int y = 0; y < fHeight; y++)
			for (int x = 0; x < fWidth; x++)
				samples[y * fWidth + x] = sample(y, x);
		return samples;
	}

	@Override
	public byte[] getData() {
		return fData;
	}
}
