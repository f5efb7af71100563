/*
 * Reads and writes unsigned bit fields of a byte array, numbering bits from the most significant
 * bit of data[0]. The constructor keeps the caller's array itself, so writes show up in the
 * caller's buffer.
 */
package com.solvalio.android.pdf.filter;

/**
 * Takes a buffer and reads and writes values of bit sizes up to 32.
 * 
 */
public class BitPacker
{
	private byte[] data;
	/**
	 * lowBitMasks[n-1] keeps the low n bits; leadMasks[n-1] keeps the top 8-n bits and
	 * trailMasks[n-1] keeps the low 8-n bits.
	 */
	private static int[] lowBitMasks = { 1, 3, 7, 15, 31, 63, 127, 255 };
	private static int[] leadMasks = { 254, 252, 248, 240, 224, 192, 128, 0 };
	private static int[] trailMasks = { 127, 63, 31, 15, 7, 3, 1, 0 };

	public BitPacker(byte[] buffer)
	{
		data = buffer;
	}

	/**
	 * A field that spans bytes is built from the rest of the first byte, then whole middle bytes,
	 * then the top of the last byte. For example, bitPos 5 with bitCount 6 takes the low 3 bits of
	 * data[0] followed by the top 3 bits of data[1]. bitCount must be at least 1.
	 */
	public int readBits(int bitPos, int bitCount)
	{
		int result;
		int byteNum = bitPos / 8;
		int bitsInByte = 8 - (bitPos % 8);
		if (bitsInByte >= bitCount)
		{
			// The mask removes the sign extension that the byte shift brings in.
			result = (data[byteNum] >> (bitsInByte - bitCount)) & lowBitMasks[bitCount - 1];
		}
		else
		{
			// the value starts with the remaining low bits of the first byte
			result = data[byteNum] & lowBitMasks[bitsInByte - 1];
			int remainingBits = bitCount - bitsInByte;
			++byteNum;
			while (remainingBits >= 8)
			{
				result = (data[byteNum] & 255) + (result << 8);
				++byteNum;
				remainingBits -= 8;
			}
			if (remainingBits > 0)
			{
				result = (result << remainingBits) + ((data[byteNum] >> (8 - remainingBits)) & lowBitMasks[remainingBits - 1]);
			}
		}
		return result;

	}

	public void writeBits(int bitPos, int bitCount, int value)
	{
		int byteNum = bitPos / 8;
		int bitsInByte = 8 - (bitPos % 8);
		if (bitsInByte >= bitCount)
		{
			data[byteNum] = (byte) (data[byteNum] & ~(lowBitMasks[bitCount - 1] << (bitsInByte - bitCount)));
			data[byteNum] = (byte) (data[byteNum] | ((value & lowBitMasks[bitCount - 1]) << (bitsInByte - bitCount)));
		}
		else
		{
			int remainingBits = bitCount - bitsInByte;
			// Keeps the bits before bitPos and replaces the rest of the first byte with the
			// value's top bits.
			data[byteNum] = (byte) (data[byteNum] & leadMasks[bitsInByte - 1]);
			data[byteNum] = (byte) (data[byteNum] | ((value >> remainingBits) & lowBitMasks[bitsInByte - 1]));
			++byteNum;
			while (remainingBits >= 8)
			{
				data[byteNum] = (byte) ((value >> (remainingBits - 8)) & 255);
				++byteNum;
				remainingBits -= 8;
			}
			if (remainingBits > 0)
			{
				// Clears only the top remainingBits of the last byte, so the bits after the field
				// survive.
				data[byteNum] = (byte) (data[byteNum] & (trailMasks[remainingBits - 1]));
				data[byteNum] |= ((value & lowBitMasks[remainingBits - 1]) << (8 - remainingBits));
			}
		}
	}
}
