/*
 * Interprets a Type 1 or Type 2 glyph charstring and appends the outline it describes to an
 * Android Path, returning the advance width. render builds a fresh ExecutionState and feeds the
 * byte window through CharStringReader to runCharString, which reads one byte at a time. Bytes of
 * 32 and above are decoded as numbers and pushed on the operand stack; bytes below 32 are
 * operators that consume the stack and move the current point with moveTo, lineTo or cubicTo.
 * Escape byte 12 sends a second opcode to executeCommand, and callothersubr is dispatched from
 * there to executeOperator. Subroutine calls go through callSubroutine, which runs a nested
 * runCharString over the same state, so operands and the current point flow across calls.
 */
package com.solvalio.android.pdfViewer.fonts.tables;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Type1CharStringRenderer {

	private static final byte OP_PUSH_0 = 0;
	private static final int OP_PUSH_1 = 1;
	private static final byte OP_PUSH_1_B = 1;
	private static final byte OP_PUSH_2_B = 2;
	private static final int OP_PUSH_3 = 3;
	private static final byte OP_PUSH_3_B = 3;
	private static final int OP_PUSH_4 = 4;
	private static final byte OP_PUSH_4_B = 4;
	private static final int OP_PUSH_5 = 5;
	private static final byte OP_PUSH_5_B = 5;
	private static final int OP_PUSH_6 = 6;
	private static final byte OP_PUSH_6_B = 6;
	private static final int OP_PUSH_7 = 7;
	private static final byte OP_PUSH_7_B = 7;
	private static final int OP_PUSH_8 = 8;
	private static final byte OP_PUSH_8_B = 8;
	private static final int OP_PUSH_9 = 9;
	private static final byte OP_PUSH_9_B = 9;
	private static final int OP_PUSH_10 = 10;
	private static final byte OP_PUSH_10_B = 10;
	private static final int OP_PUSH_11 = 11;
	private static final byte OP_PUSH_11_B = 11;
	private static final byte OP_FLEX = 35;
	/**
	 * The value 14 is subtracted in executeOperator to turn othersubr numbers 14 to 18 into blend
	 * value counts.
	 */
	private static final int OP_ENDCHAR_B = 14;
	private static final byte OP_ENDCHAR_B_Type1 = 14;
	private static final int OP_HSBW_B = 22;
	private static final byte OP_PUSH_12 = 12;
	private static final int OP_ESCAPE = 12;
	private static final int OP_PUSH_13 = 13;
	private static final byte OP_PUSH_13_B = 13;
	private static final byte OP_PUSH_15_B = 15;
	private static final int OP_PUSH_16 = 16;
	private static final byte OP_PUSH_16_B = 16;
	private static final byte OP_PUSH_17_B = 17;
	private static final int OP_PUSH_18 = 18;
	private static final byte OP_PUSH_18_B = 18;
	private static final byte OP_PUSH_19 = 19;
	private static final int OP_PUSH_19_B = 19;
	private static final byte OP_PUSH_20 = 20;
	private static final int OP_PUSH_20_B = 20;
	private static final byte OP_PUSH_21 = 21;
	private static final int OP_PUSH_21_B = 21;
	private static final byte OP_PUSH_22 = 22;
	private static final int OP_PUSH_23 = 23;
	private static final byte OP_PUSH_23_B = 23;
	private static final int OP_PUSH_24 = 24;
	private static final byte OP_PUSH_24_B = 24;
	private static final int OP_PUSH_25 = 25;
	private static final byte OP_PUSH_25_B = 25;
	private static final int OP_PUSH_26 = 26;
	private static final byte OP_PUSH_26_B = 26;
	private static final int OP_PUSH_27 = 27;
	private static final byte OP_PUSH_27_B = 27;
	private static final int OP_PUSH_28 = 28;
	private static final int OP_PUSH_29 = 29;
	private static final byte OP_PUSH_29_B = 29;
	private static final int OP_PUSH_30 = 30;
	private static final byte OP_PUSH_30_B = 30;
	private static final int OP_PUSH_31 = 31;
	private static final byte OP_PUSH_31_B = 31;
	private static final byte OP_PUSH_32 = 32;
	private static final byte OP_PUSH_33 = 33;
	private static final byte OP_PUSH_34 = 34;
	private static final byte OP_PUSH_37 = 37;
	private static final byte OP_PUSH_38 = 38;
	private static final byte OP_HFLEX1 = 36;
	private static final byte OP_CALLOTHERSUBR = 28;
	private static final byte OP_PUSH_63 = 63;
	private static final byte END_OF_DATA = -1;
	/**
	 * Nesting limit for callsubr and callgsubr; once reached, callSubroutine skips the call and
	 * returns true, so the caller just continues.
	 */
	private static final int MAX_SUBR_DEPTH = 10;
	/**
	 * Static, so one generator is lazily created by pushRandom and shared by every renderer
	 * instance.
	 */
	private static Random random;


	/**
	 * Together with offset and length, this delimits the bytes that render wraps in a
	 * CharStringReader.
	 */
	private byte[] charString;
	private int offset;
	private int length;
	private FontProgram font;
	/**
	 * Indexes the font's per-glyph arrays: localSubrs, subrBiases, nominalWidths, defaultWidths
	 * and sideBearings.
	 */
	private int glyphIndex;
	/**
	 * Supplies the base and accent outlines that seac combines.
	 */
	private Bytes glyphResolver;
	/**
	 * Read by decodeNumber and callSubroutine, while the operator loop uses the charStringType
	 * passed to render; a value of 2 selects the Type 2 number and width rules.
	 */
	private int charStringType;

	public Type1CharStringRenderer(byte[] charString, int offset, int length, int charStringType, int glyphIndex, FontProgram font,
			Bytes glyphResolver) {
		this.charString = charString;
		this.offset = offset;
		this.length = length;
		this.charStringType = charStringType;
		this.glyphIndex = glyphIndex;
		this.font = font;
		this.glyphResolver = glyphResolver;
	}

	/**
	 * Decodes a number operand.
	 * @param in stream from which further bytes of the number are read
	 * @param b0 first byte of the number
	 * @return the decoded value
	 * @throws IOException 
	 */
	private int decodeNumber(InputStream in, int b0) throws IOException {
		int b1, b2, b3, b4;
		// Single-byte form for 32 to 246, covering -107 to 107; 139 yields 0 and 32 yields -107.
		if (b0 <= 246)
			return b0 - 139;

		// Two-byte positive form from 108 to 1131; bytes 247 then 0 give 108, and 250 then 255
		// give 3*256+255+108 = 1131.
		if (b0 <= 250)
			return (b0 - 247) * 256 + in.read() + 108;

		// Mirror of the positive form; bytes 251 then 0 give -108.
		if (b0 <= 254)
			return -(b0 - 251) * 256 - in.read() - 108;

		// Byte 255 is followed by four more bytes, all read here, even though Type 2 only uses the
		// first two.
		b1 = in.read();
		b2 = in.read();
		b3 = in.read();
		b4 = in.read();
		// Type 2 treats the value as 16.16 fixed point; only the integer half is kept and
		// sign-extended, so 0xFF 0xFE gives -2 and the fraction is dropped. Type 1 takes all four
		// bytes as a big-endian signed 32-bit integer.
		if (charStringType == 2) {
			int r = (b1 << 8) + b2;
			if ((b1 & 128) != 0)
				r |= 0xffff0000;
			return r;
		} else
			return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
	}

	/**
	 * Runs othersubr o with n arguments. Arguments are left on the operand stack, and each case
	 * pops or drops the ones it uses. Flex cases collect points in state.points, while the other
	 * cases do blending and transient-array arithmetic.
	 */
	private void executeOperator(int o, int n, Path glyphPath, ExecutionState state) {
		switch (o) {
		// Point 0 is the reference point recorded at the start of flex; points 1 to 6 are the
		// control and end points of the two curves.
		case 0:
			// end of flex: draw the two curves from the collected points
			glyphPath.cubicTo(state.points[1].x, state.points[1].y, state.points[2].x, state.points[2].y, state.points[3].x,
					state.points[3].y);

			glyphPath.cubicTo(state.points[4].x, state.points[4].y, state.points[5].x, state.points[5].y, state.points[6].x,
					state.points[6].y);

			// Reset flag
			state.flexing = false;

			break;
		case 1:
			// start of flex
			state.pointIndex = 0;
			state.flexing = true;
			break;
		case 2:
			// store the current point as the next flex point
			if (state.pointIndex < 7) {
				state.points[state.pointIndex].x = state.currentX;
				state.points[state.pointIndex].y = state.currentY;
			}

			// Increment point index
			state.pointIndex++;

			break;
		case 12:
		case 13:
			// Discards all n arguments.
			state.stackSize -= n;
			break;
		case 18:
			// Falls through on purpose: 18 becomes 19, which after the subtraction and increment
			// below gives 6 values. Othersubrs 14, 15, 16 and 17 give 1, 2, 3 and 4.
			o++;
		case 14:
		case 15:
		case 16:
		case 17:

			o -= OP_ENDCHAR_B;

			// number of values to blend
			o = o + 1;

			// A font without masters has no deltas to blend, so the arguments stay on the stack as
			// they are.
			if(font.numMasters == 0)
				break;

			// Blend Stack
			blendStack(o, state);

			// Remove the delta operands
			state.stackSize -= (o * (font.numMasters - 1));
			break;
		case 28:
			pushRandom(state);

			break;
		case 19:
		{
			// POP INDEX
			int index = state.pop();
			int iSize = font.weightVector.length;
			// The whole weight vector is copied only when it fits starting at index; otherwise
			// nothing is written.
			if (index >= 0 && iSize + index <= state.transientArray.length) {
				for (int i = 0; (i < iSize); i++)
					state.transientArray[index + i] = font.weightVector[i];
			}
			break;
		}
		case 20:
		{
			// Get stack top
			int s_t = state.stack[state.stackSize - 1];

			// Get stack second from top
			int s_s_t = state.stack[state.stackSize - 2];

			// Add and pop one element
			state.stack[state.stackSize - 2] = s_s_t + s_t;
			state.stackSize -= 1;
			break;
		}
		case 21:
		{
			// Get stack top
			int s_t = state.stack[state.stackSize - 1];

			// Get stack second from top
			int s_s_t =  state.stack[state.stackSize - 2];

			// Subtract and pop one element
			state.stack[state.stackSize - 2] = s_s_t - s_t;
			state.stackSize -= 1;
			break;
		}
		case 22:
		{
			// Get stack top
			int s_t = state.stack[state.stackSize - 1];

			// Get stack second from top
			int s_s_t =  state.stack[state.stackSize - 2];

			// Multiply 16.16 values and pop one element
			state.stack[state.stackSize - 2] = (int)((double)s_s_t * s_t / (double)(1 << 16));
			state.stackSize -= 1;
			break;
		}
		case 23:
		{
			// Get stack top
			int s_t = state.stack[state.stackSize - 1];

			// Get stack second from top
			int s_s_t = state.stack[state.stackSize - 2];

			// Divide 16.16 values and pop one element
			state.stack[state.stackSize - 2] = (int)((double)s_s_t / (double)s_t * (double)(1 << 16));
			state.stackSize -= 1;
			break;
		}
		case 24:
		case 26:
		{
			// store value at index
			state.stackSize--;
			int t = state.stack[state.stackSize];
			state.stackSize--;
			int s = state.stack[state.stackSize];
			// The top operand t is the index and the one below it, s, is the value, matching
			// storeTransient(value, index).
			storeTransient(s, t, state);
			break;
		}
		case 25:
		{
			// Get INDEX
			int index = state.pop();

			// Get value at INDEX
			int value = loadTransient(index, state);

			// Store value in stack
			state.push(value);
			break;
		}
		case 27:
		{
			// Get first argument
			int v1 = state.pop();

			// Get second argument
			int v2 = state.pop();

			// Get third argument
			int v3 = state.pop();

			// Get fourth argument
			int v4 = state.pop();
			// Operands come off top first, so the fourth one down is chosen when the second is not
			// greater than the top.
			if (v2 > v1)
				state.push(v3);
			else
				state.push(v4);
			break;
		}
		case 29:
		{
			// duplicate top of stack
			state.stack[state.stackSize] = state.stack[state.stackSize - 1];
			state.stackSize++;
			break;
		}
		case 30:
		{
			// Get Top of stack
			int t = state.stack[state.stackSize - 1];

			// Second from top of stack
			int s = state.stack[state.stackSize - 2];
			state.stack[state.stackSize - 1] = s;
			state.stack[state.stackSize - 2] = t;
			break;
		}
		}

	}

	/**
	 * Out-of-range indices are ignored silently.
	 */
	private void storeTransient(int value, int index, ExecutionState state) {
		if (index >= 0 && index < state.transientArray.length)
			state.transientArray[index] = value;
	}

	/**
	 * Expects o base values followed by the deltas for each value, (numMasters - 1) in a row, at
	 * the top of the stack. Each base v is replaced by v*w0 plus the sum of (v + delta)*wl, with
	 * 16.16 weights rounded back by adding 2^15 and shifting right 16. With 2 masters, stack [100,
	 * 20] and weights 0x8000 each: (100*32768 + 120*32768 + 32768) >> 16 = 110.
	 */
	private void blendStack(int o, ExecutionState state) {
		// apply the blend
		int i, j, k;
		// Four masters get an unrolled loop, and j walks three deltas per value just as i does in
		// the general branch.
		if (font.numMasters == 4) {
			k = state.stackSize - (o << 2);
			j = k + o;
			int w0 = font.weightVector[0],
					w1 = font.weightVector[1],
					w2 = font.weightVector[2],
					w3 = font.weightVector[3];
			for (i = 0; i < o; i++) {
				int v = state.stack[k + i];
				int r = v * w0
						+ (v + state.stack[j++]) * w1
				+ (v + state.stack[j++]) * w2
				+ (v + state.stack[j++]) * w3;
				state.stack[k + i] = (r + (1 << 15)) >> 16;
			}
		} else {
			k = state.stackSize - font.numMasters * o;
			i = k + o;
			for (j = 0; j < o; j++) {
				int r = state.stack[k + j] * font.weightVector[0];
				for (int l = 1; l < font.numMasters; l++) {
					r += (state.stack[k + j] + state.stack[i++]) * font.weightVector[l];
				}
				state.stack[k + j] = (r + (1 << 15)) >> 16;
			}
		}
	}

	/**
	 * When the stack holds exactly one operand more than the n the operator needs, the bottom
	 * operand is the Type 2 width. It is added to the glyph's nominal width if no width has been
	 * set yet, and the other operands shift down. For hmoveto with stack [50, 10], the width is 50
	 * plus nominal and the stack becomes [10].
	 */
	private void handleSubrWidth(int n, ExecutionState state, int charStringType) {
		if (state.stackSize == n + 1 && charStringType == 2) {
			// extra operand is the glyph width
			if (!state.widthSet) {
				state.advanceWidth = state.stack[0] + font.nominalWidths[glyphIndex];
			}
			for (int i = 0; i < state.stackSize - 1; i++) {
				// shift the remaining operands down
				state.stack[i] = state.stack[i + 1];
			}

			state.stackSize--;
			state.widthSet = true;
		}
	}

	/**
	 * op -1 means the opcode is read from in; callSubroutine uses this after a subroutine ends
	 * right on an escape byte. Every other caller passes the second byte of a two-byte operator.
	 */
	private void executeCommand(int op, ExecutionState state, InputStream in,
			int charStringType, Path glyphPath) throws Exception {
		if (op == -1)
			op = in.read();
		switch (op) {
		// dotsection
		case 0:
			state.stackSize = 0;
			break;
		// vertical stem hints
		case 1:
			// Six operands are captured as three stem pairs; they are only stored and the stack is
			// cleared.
			state.vStem0 = state.stack[0];
			state.vStem1 = state.stack[1];
			state.vStem2 = state.stack[2];
			state.vStem3 = state.stack[3];
			state.vStem4 = state.stack[4];
			state.vStem5 = state.stack[5];
			state.stackSize = 0;
			break;
		// horizontal stem hints
		case 2:
			state.hStem0 = state.stack[0];
			state.hStem1 = state.stack[1];
			state.hStem2 = state.stack[2];
			state.hStem3 = state.stack[3];
			state.hStem4 = state.stack[4];
			state.hStem5 = state.stack[5];
			state.stackSize = 0;
			break;
		// and
		case 3: {
			int a2 = state.pop();
			if (state.pop() != 0 && a2 != 0)
				state.push(1);
			else
				state.push(0);
			break;
		}
		// or
		case 4: {
			int a2 = state.pop();
			if (state.pop() == 0 && a2 == 0)
				state.push(0);
			else
				state.push(1);
			break;
		}
		// not
		case 5:
			if (state.pop() == 0)
				state.push(1);
			else
				state.push(0);
			break;
		// seac
		case 6: {
			int xOffset, yOffset, k1, k2;
			// Type 2 endchar passes four accent arguments (dx, dy, base code, accent code); Type 1
			// seac has a side bearing first in stack[0], which is skipped.
			if (charStringType == 2 && state.stackSize == 4) {
				xOffset = state.stack[0];
				yOffset = state.stack[1];
				k1 = state.stack[2];
				k2 = state.stack[3];
			} else {
				xOffset = state.stack[1];
				yOffset = state.stack[2];
				k1 = state.stack[3];
				k2 = state.stack[4];
			}
			com.solvalio.android.pdfViewer.fonts.encoding.FontEncoding encoding = com.solvalio.android.pdfViewer.fonts.encoding.FontEncoding.getEncoding(
					"StandardEncoding");
			// Both codes are mapped through StandardEncoding to characters before the glyph
			// resolver looks them up.
			char a = encoding.getCharacter((int) (char) k1);
			char b2 = encoding.getCharacter((int) (char) k2);

			state.stackSize = 0;

			Path glyph1 = new Path();
			glyphResolver.getGlyphPath(a, glyph1);
			Path glyph2 = new Path();
			glyphResolver.getGlyphPath(b2, glyph2);

			Matrix transMatrix = new Matrix();
			// Only the accent is offset by (xOffset, yOffset); the base glyph keeps its origin.
			transMatrix.preTranslate(xOffset, yOffset);
			glyph2.transform(transMatrix);

			glyph1.addPath(glyph2);
			glyphPath.addPath(glyph1);
			break;
		}
		// sbw
		case 7:
			state.widthSet = true;
			// Operands are sbx, sby, wx and wy; wx becomes the advance width, and the side bearing
			// becomes both the start and the current point, without a moveTo.
			state.advanceWidth = state.stack[2];
			state.currentY = state.startY = state.stack[1];
			state.currentX = state.startX = state.stack[0];
			state.startX = state.currentX;
			state.startY = state.currentY;
			state.stackSize = 0;
			break;
		// put
		case 8: {
			int count = state.pop();
			int transientIndex = state.pop();
			int storageIndex = state.pop();
			int array = state.pop();
			// The copy is skipped entirely unless the array selector is 0 to 2 and both ranges
			// fit. It writes into the font's storage arrays, so the values outlive this render.
			if (array >= 0 && array < 3 && transientIndex >= 0
					&& transientIndex + count <= state.transientArray.length
					&& storageIndex >= 0 && storageIndex + count <= font.storageArrays[array].length) {
				for (int i = 0; i < count; i++) {
					font.storageArrays[array][storageIndex + i] = state.transientArray[transientIndex + i];
				}
			}
			break;
		}
		// abs
		case 0x09:
			state.push(Math.abs(state.pop()));
			break;
		// add
		case 0x0a: {
			int a2 = state.pop();
			int a1 = state.pop();
			state.push(a1 + a2);
			break;
		}
		// sub
		case 0x0b: {
			int a2 = state.pop();
			int a1 = state.pop();
			state.push(a1 - a2);
			break;
		}
		// div
		case 0x0c:
		case 0x19: {
			int a2 = state.pop();
			int a1 = state.pop();
			// Integer division truncates toward zero, so 7 / 2 pushes 3 and -7 / 2 pushes -3; a
			// zero divisor throws ArithmeticException out of render.
			state.push(a1 / a2);
			break;
		}
		// get
		case 0x0d: {
			int count = state.pop();
			int transientIndex = state.pop();
			int array = state.pop();
			// Copies the first count entries of the chosen storage array into the transient array
			// at transientIndex; out-of-range requests copy nothing.
			if (array >= 0 && array < 3 && transientIndex >= 0
					&& transientIndex + count <= state.transientArray.length
					&& count <= font.storageArrays[array].length) {
				for (int i = 0; i < count; i++) {
					state.transientArray[transientIndex + i] = font.storageArrays[array][i];
				}
			}
			break;
		}
		// neg
		case 0x0e:
			state.push(-state.pop());
			break;
		// eq
		case 0x0f: {
			int a1 = state.pop();
			int a2 = state.pop();

			if (a1 == a2) {
				state.push(1);
			} else {
				state.push(0);
			}
			break;
		}
		// callothersubr
		case 16:
			// Java evaluates the arguments left to right, so the top operand is the othersubr
			// number and the next one is its argument count.
			executeOperator(state.pop(), state.pop(), glyphPath, state);
			break;
		// drop
		case 18:
			state.stackSize -= 1;
			break;
		// put into transient array
		case 19:
		case 20: {
			int index = state.pop();
			// The index is on top and the value beneath it.
			storeTransient(state.pop(), index, state);
			break;
		}
		// get from transient array
		case 21:
			state.push(loadTransient(state.pop(), state));
			break;
		// ifelse
		case 22: {
			int v1 = state.pop();
			int v2 = state.pop();
			int v3 = state.pop();
			int v4 = state.pop();
			// Same selection as othersubr 27: v4 when v2 <= v1, else v3.
			if (v2 <= v1)
				state.push(v4);
			else
				state.push(v3);
			break;
		}
		// random
		case 0x17:
			pushRandom(state);
			break;
		// mul
		case 0x18: {
			int a1 = state.pop();
			int a2 = state.pop();
			state.push(a2 * a1);
			break;
		}
		// sqrt
		case 0x1a:
			// The root is truncated, so sqrt(10) pushes 3; a negative operand gives NaN, which the
			// int cast turns into 0.
			state.push((int) Math.sqrt(state.pop()));
			break;
		// dup
		case 27:
			state.push(state.stack[state.stackSize - 1]);
			break;
		// exch
		case 28: {
			int t = state.stack[state.stackSize - 1];
			state.stack[state.stackSize - 1] = state.stack[state.stackSize - 2];
			state.stack[state.stackSize - 2] = t;
			break;
		}
		// index
		case 29: {
			int i = state.stack[state.stackSize - 1];
			// A negative index is treated as 0. With [a, b, c, 1], depth 1 replaces the top with
			// b, giving [a, b, c, b].
			int depth = i < 0 ? 0 : i;
			state.stack[state.stackSize - 1] = state.stack[state.stackSize - 2 - depth];
			break;
		}
		// roll
		case 30: {
			// Get first argument
			int v1 = state.pop();

			// Get second argument
			int v2 = state.pop();

			// A non-positive count still consumes both operands but rolls nothing.
			if (v2 <= 0)
				break;

			int base = state.stackSize - v2;

			// Rotates the top v2 entries up by v1 positions, with negative shifts normalised. [a,
			// b, c] with v2 = 3 and v1 = 1 becomes [c, a, b], and v1 = -1 gives l = 2 and [b, c,
			// a].
			int l = v1 % v2;
			// Make positive
			if (l < 0)
				l += v2;

			// Move each element up by the shift amount
			int[] temp = new int[v2];
			for (int i = 0; i < v2; i++)
				temp[(i + l) % v2] = state.stack[base + i];
			System.arraycopy(temp, 0, state.stack, base, v2);
			break;
		}
		// setcurrentpoint
		case 33:
			// The point is popped y first, and no moveTo is emitted, so the next segment continues
			// from the new point.
			state.currentY = state.pop();
			state.currentX = state.pop();
			state.stackSize = 0;
			break;
		// hflex
		case 34: {
			// The seven operands are dx1, dx2, dy2, dx3, dx4, dx5 and dx6. The first curve rises
			// to y2 and the second returns to the starting y, so the end point stays on the
			// start's horizontal.
			int x1 = state.currentX + state.stack[0];
			int y1 = state.currentY;
			int x2 = x1 + state.stack[1];
			int y2 = state.currentY + state.stack[2];
			int x3 = x2 + state.stack[3];
			int x4 = x3 + state.stack[4];
			int x5 = x4 + state.stack[5];
			int x6 = x5 + state.stack[6];
			glyphPath.cubicTo(x1, y1, x2, y2, x3, y2);
			glyphPath.cubicTo(x4, y2, x5, y1, x6, y1);
			state.pathOpen = true;
			state.flexing = false;
			state.currentX = x6;
			state.currentY = y1;
			state.stackSize = 0;
			break;
		}
		// flex
		case 35: {
			// POP FLEX DEPTH
			state.pop();
			int x1 = state.currentX + state.stack[0];
			int y1 = state.currentY + state.stack[1];
			int x2 = x1 + state.stack[2];
			int y2 = y1 + state.stack[3];
			int x3 = x2 + state.stack[4];
			int y3 = y2 + state.stack[5];
			int x4 = x3 + state.stack[6];
			int y4 = y3 + state.stack[7];
			int x5 = x4 + state.stack[8];
			int y5 = y4 + state.stack[9];
			int x6 = x5 + state.stack[10];
			int y6 = y5 + state.stack[11];
			glyphPath.cubicTo(x1, y1, x2, y2, x3, y3);
			glyphPath.cubicTo(x4, y4, x5, y5, x6, y6);
			state.currentX = x6;
			state.currentY = y6;
			state.stackSize = 0;
			state.pathOpen = true;
			state.flexing = false;
			break;
		}
		// hflex1
		case 36: {
			int x1 = state.currentX + state.stack[0];
			int y1 = state.currentY + state.stack[1];
			int x2 = x1 + state.stack[2];
			int y2 = y1 + state.stack[3];
			int x3 = x2 + state.stack[4];
			int x4 = x3 + state.stack[5];
			int x5 = x4 + state.stack[6];
			int y5 = y2 + state.stack[7];
			int x6 = x5 + state.stack[8];
			// The last point returns to the starting y, so the nine operands only give the middle
			// heights y1, y2 and y5.
			int y6 = state.currentY;
			glyphPath.cubicTo(x1, y1, x2, y2, x3, y2);
			glyphPath.cubicTo(x4, y2, x5, y5, x6, y6);
			state.currentX = x6;
			state.currentY = y6;
			state.pathOpen = true;
			state.stackSize = 0;
			state.flexing = false;
			break;
		}
		// flex1
		case 37: {
			// The eleventh operand on top is the final delta. It is applied along whichever axis
			// the first five points moved further, and the other axis snaps back to the start.
			// From (0,0) with x5 = 100 and y5 = 10, the end is (100 + d, 0).
			int deltaD = state.pop();
			int x1 = state.currentX + state.stack[0];
			int y1 = state.currentY + state.stack[1];
			int x2 = x1 + state.stack[2];
			int y2 = y1 + state.stack[3];
			int x3 = x2 + state.stack[4];
			int y3 = y2 + state.stack[5];
			int x4 = x3 + state.stack[6];
			int y4 = y3 + state.stack[7];
			int x5 = x4 + state.stack[8];
			int y5 = y4 + state.stack[9];
			int x6;
			int y6;
			if (Math.abs(x5 - state.currentX) > Math.abs(y5 - state.currentY)) {
				x6 = x5 + deltaD;
				y6 = state.currentY;
			} else {
				x6 = state.currentX;
				y6 = y5 + deltaD;
			}
			glyphPath.cubicTo(x1, y1, x2, y2, x3, y3);
			glyphPath.cubicTo(x4, y4, x5, y5, x6, y6);
			state.currentX = x6;
			state.currentY = y6;
			state.pathOpen = true;
			state.stackSize = 0;
			state.flexing = false;
			break;
		}
		}

	}

	private void pushRandom(ExecutionState state) {
		// Check if random is initialized
		if (random == null)
			random = new Random();
		// Masking keeps the low 16 bits, so the pushed value is 0 to 65535.
		state.push(random.nextInt() & 0xffff);
	}

	/**
	 * Executes one charstring stream over the shared state. It returns false as soon as endchar is
	 * seen, and true on return, on the end of the stream, or when an escape byte is the stream's
	 * last byte.
	 */
	private boolean runCharString(Path glyphPath,
			Type1CharStringRenderer.ExecutionState state, InputStream in,
			int charStringType) throws Exception {

		int b0;

		while ((b0 = in.read()) != -1) {
			if (b0 < 32) {
				switch (b0) {
				// hstem, hstemhm
				case 1:
				case 0x12:
					// Only the even part of the stack counts as stem operands, so an odd count
					// such as 5 lets handleSubrWidth take the first as width. hintCount then adds
					// the remaining pairs, which hintmask needs to size its mask.
					handleSubrWidth(state.stackSize / 2 * 2, state, charStringType);
					state.hStem1 = state.stack[1];
					state.hStem0 = state.stack[0];
					state.hintCount += state.stackSize / 2;
					state.stackSize = 0;
					break;

				// vstem, vstemhm
				case 0x03:
				case 0x17:
					handleSubrWidth(state.stackSize / 2 * 2, state, charStringType);
					state.vStem1 = state.stack[1];
					state.vStem0 = state.stack[0];
					state.hintCount += state.stackSize / 2;
					state.stackSize = 0;
					break;

				// vertical moveto
				case 0x04:
					handleSubrWidth(1, state, charStringType);
					state.currentY += state.stack[0];
					state.stackSize = 0;
					// While a Type 1 flex is in progress, movetos only update the current point,
					// and othersubr 2 records it as a flex point; otherwise any open subpath is
					// closed before the new one starts.
					if (!state.flexing) {
						if (state.pathOpen) {
							glyphPath.close();
							state.pathOpen = false;
						}
						glyphPath.moveTo(state.currentX, state.currentY);
					}
					break;

				// rlineto
				case 0x05:
					for (int i = 0; i < state.stackSize; i += 2) {
						state.currentX += state.stack[i];
						state.currentY += state.stack[i + 1];
						glyphPath.lineTo(state.currentX, state.currentY);
					}
					state.stackSize = 0;
					state.pathOpen = true;
					break;

				// horizontal and vertical lineto
				case 0x06:
				case 0x07: {
					// alternate horizontal and vertical moves
					boolean xmove = (b0 == 6 ? true : false);
					// Directions alternate starting from the opcode's axis; hlineto with [10, 20,
					// 30] moves x by 10, y by 20, then x by 30.
					for (int i = 0; i < state.stackSize; i++) {
						if (xmove)
							state.currentX += state.stack[i];
						else
							state.currentY += state.stack[i];
						glyphPath.lineTo(state.currentX, state.currentY);
						xmove = !xmove;
					}

					state.stackSize = 0;
					state.pathOpen = true;
					break;
				}

				case 9: // Type 1 closepath

					if (state.pathOpen) {
						glyphPath.close();
						state.pathOpen = false;
					}
					state.stackSize = 0;
					break;

				// call subr
				case 10: {
					// The subroutine number is the top operand, resolved against the local
					// subroutines of this glyph's font dictionary.
					int subrCode = state.stack[--state.stackSize];

					if (!callSubroutine(state, glyphPath, in, subrCode, font.localSubrs[glyphIndex]))
						return false;
					break;
				}

				// return
				case 11:
					return true;

					// extended
				case 12:
					// An escape with no byte left in a subroutine stream means its operator byte
					// is in the calling stream; the flag tells callSubroutine to read it from
					// there.
					if (in.available() == 0) {
						state.streamExhausted = true;
						return true;
					} else {
						b0 = in.read();
						executeCommand(b0, state, in, charStringType,
								glyphPath);
					}
					break;

				// hsbw
				case 13:
					// Operands are sbx and wx; the start point is (sbx, 0), and no moveTo is
					// emitted.
					state.advanceWidth = state.stack[1];
					state.startY = 0;
					state.currentY = 0;
					state.currentX = state.startX = state.stack[0];
					state.stackSize = 0;
					break;

				// endchar
				case 0x0e:
					// Type 2 endchar can carry a width, seac-style accent arguments, or both.
					// Exactly four means accent arguments only, and the font's default width and
					// side bearing apply. Any other count above one first strips a leading width,
					// then runs seac.
					if (charStringType == 2) {
						if (state.stackSize > 1) {
							if (state.stackSize == 4) {
								if (!state.widthSet) {
									state.advanceWidth = font.defaultWidths[glyphIndex];
									state.startX = font.sideBearings[glyphIndex];
									state.startY = 0;
								}
							} else {
								// width present, rather than accent origin
								handleSubrWidth(state.stackSize - 1, state, charStringType);
							}
							// handle arguments like accent seac operator
							executeCommand(6, state, in, charStringType,
									glyphPath);
						} else if (state.stackSize == 0) {
							// empty stack
							if (!state.widthSet) {
								state.advanceWidth = font.defaultWidths[glyphIndex];
							}
						} else {
							// just a width in the stack
							handleSubrWidth(0, state, charStringType);
						}
					}
					if (state.pathOpen) {
						glyphPath.close();
						state.pathOpen = false;
					}

					state.stackSize = 0;
					// Returning false stops this loop; endchar also closes any open subpath and
					// clears the stack.
					return false;

				// blend
				case 16: {
					int count = state.pop();
					blendStack(count, state);
					// Removes the deltas that blendStack folded in; with 2 masters and a count of
					// 3, six operands become three.
					state.stackSize -= count * (font.numMasters - 1);
					break;
				}

				// hintmask
				case 19: {
					// A hintmask can carry implicit vstem pairs, which are counted in hintCount
					// before sizing the mask. The mask has one bit per hint, rounded up to whole
					// bytes, so 9 hints skip 2 bytes.
					handleSubrWidth(state.stackSize / 2 * 2, state, charStringType);
					state.hintCount += state.stackSize / 2; // implicit vstem
					state.stackSize = 0;

					in.skip((state.hintCount + 7) / 8);
					break;
				}

				// cntrmask
				case 20: {
					state.hintCount += state.stackSize / 2;
					if (state.stackSize != 0 && charStringType == 2) {
						// a leftover operand sets the glyph width
						if ((state.stackSize & 1) != 0) {
							state.stack[2] = state.stack[0] + font.nominalWidths[glyphIndex];
							state.stack[0] = 0;
							state.stack[1] = 0;
							state.stack[3] = 0;
							state.stackSize = 4;
							executeCommand(7, state, in, charStringType, glyphPath);
						} else if (!state.widthSet) {
							state.stack[2] = font.defaultWidths[glyphIndex];
							state.stack[0] = 0;
							state.stack[1] = 0;
							state.stack[3] = 0;
							state.stackSize = 4;
							executeCommand(7, state, in, charStringType, glyphPath);
						}
					}
					state.stackSize = 0;

					in.skip((state.hintCount + 7) / 8);
					break;
				}

				// moveto
				case 0x15:
					handleSubrWidth(2, state, charStringType);
					state.currentY += state.stack[1];
					state.currentX += state.stack[0];
					state.stackSize = 0;
					if (!state.flexing) {
						if (state.pathOpen) {
							glyphPath.close();
							state.pathOpen = false;
							glyphPath.moveTo(state.currentX, state.currentY);
						} else
							glyphPath.moveTo(state.currentX, state.currentY);
					}
					break;

					// horizontal moveto
				case 0x16:
					handleSubrWidth(1, state, charStringType);
					state.currentX += state.stack[0];
					state.stackSize = 0;
					if (!state.flexing) {
						if (state.pathOpen) {
							glyphPath.close();
							state.pathOpen = false;
							glyphPath.moveTo(state.currentX, state.currentY);
						} else
							glyphPath.moveTo(state.currentX, state.currentY);
					}
					break;

				// vvcurveto
				case 26: {
					int sz = state.stackSize;
					int i = 0;

					while (i < sz) {
						// odd if remaining elements is odd
						boolean xOdd = ((sz - i) & 1) != 0;
						int x1, y1, x2, y2, dy3;
						if (xOdd) {
							x1 = state.stack[i] + state.currentX;
							y1 = state.stack[i + 1] + state.currentY;
							x2 = state.stack[i + 2] + x1;
							y2 = state.stack[i + 3] + y1;
							dy3 = state.stack[i + 4];
						} else {
							x1 = state.currentX;
							y1 = state.stack[i] + state.currentY;
							x2 = state.stack[i + 1] + x1;
							y2 = state.stack[i + 2] + y1;
							dy3 = state.stack[i + 3];
						}
						int y3 = dy3 + y2;

						state.currentX = x2;
						state.currentY = y3;

						glyphPath.cubicTo(x1, y1, x2, y2, x2, y3);
						i += xOdd ? 5 : 4;
					}

					state.stackSize = 0;
					state.pathOpen = true;
					break;
				}

				// hhcurveto
				case 27: {
					int sz = state.stackSize;
					for (int i = 0; i < sz; i += 4) {
						int y1;
						// an odd count starts with dy1
						if (((sz - i) & 1) != 0) {
							// A leading dy1 can only appear when i is 0, which is why stack[0] is
							// read. With [5, 10, 20, 30, 40], y1 = cy + 5 and i moves to 1; the
							// curve ends at (x2 + 40, y1 + 30).
							y1 = state.stack[0] + state.currentY;
							i++;
						} else {
							y1 = state.currentY;
						}
						int x1 = state.stack[i] + state.currentX;
						int x2 = state.stack[i + 1] + x1;
						int y2 = state.stack[i + 2] + y1;
						int x3 = state.stack[i + 3] + x2;
						state.currentX = x3;
						state.currentY = y2;
						glyphPath.cubicTo(x1, y1, x2, y2, x3, y2);
					}
					state.stackSize = 0;
					state.pathOpen = true;
					break;
				}

				case 28: // push the next number to operand stack
					int c = in.read();
					c <<= 8;
					c &= 0xff00;
					c |= in.read();
					// Shortint: two big-endian bytes, cast to short so they sign-extend; 0xFF 0x9C
					// pushes -100.
					state.push((short) c);
					break;

				case 29: { // callgsubr - call global subroutine
					int subr_index = state.stack[--state.stackSize];

					if (!callSubroutine(state, glyphPath, in, subr_index, font.globalSubrs))
						return false;

					break;
				}
				case 30:
				case 31: {
					// of horizontal or vertical alternating curveto
					boolean h_oriented = b0 == 30 ? false : true;

					int sz = state.stackSize;
					// note on following: 5 args -> loop once, i = 0
					for (int i = 0; i <= sz - 4; i += 4) {
						int x1, y1, x2, y2, x3, y3;
						if (h_oriented) {
							// oriented horizontally
							x1 = state.currentX + state.stack[i];
							y1 = state.currentY;
							x2 = x1 + state.stack[i + 1];
							y2 = y1 + state.stack[i + 2];
							y3 = state.stack[i + 3] + y2;
							x3 = x2;
							if (i + 5 == sz) {
								x3 += state.stack[i + 4];
							}
							h_oriented = false;
						} else {
							// oriented vertically
							x1 = state.currentX;
							y1 = state.stack[i] + state.currentY;
							x2 = state.stack[i + 1] + x1;
							y2 = state.stack[i + 2] + y1;
							x3 = state.stack[i + 3] + x2;
							y3 = y2;
							if (i + 5 == sz) {
								y3 += state.stack[i + 4];
							}
							h_oriented = true;
						}
						state.currentX = x3;
						state.currentY = y3;
						glyphPath.cubicTo(x1, y1, x2, y2, x3, y3);
					}
					state.stackSize = 0;
					state.pathOpen = true;
					break;

				}
				// rlinecurve: lines first, then the final curve below
				case 25: {
					int sz = state.stackSize;
					// Every pair except the last six operands is a line. The final six are then
					// moved to the bottom of the stack, and the case falls through on purpose into
					// the curve code.
					for (int i = 0; i < sz - 6; i += 2) {
						state.currentX += state.stack[i];
						state.currentY += state.stack[i + 1];
						glyphPath.lineTo(state.currentX, state.currentY);
					}
					for (int i = 0; i < 6; i++)
						state.stack[i] = state.stack[i + sz - 6];

					state.stackSize = 6;
				}
				case 8:
				case 24: {
					// rrcurveto/rcurveline
					int sz = state.stackSize;
					// Operands are rewritten in place from relative to absolute coordinates, each
					// one building on the one before. When exactly two operands remain after a
					// six-operand group (rcurveline), they become a final line.
					for (int i = 0; i <= sz - 6; i += 6) {
						state.stack[i + 0] += state.currentX;
						state.stack[i + 1] += state.currentY;
						state.stack[i + 2] += state.stack[i + 0];
						state.stack[i + 3] += state.stack[i + 1];
						state.stack[i + 4] += state.stack[i + 2];
						state.stack[i + 5] += state.stack[i + 3];
						state.currentX = state.stack[i + 4];
						state.currentY = state.stack[i + 5];

						glyphPath.cubicTo(state.stack[i + 0], state.stack[i + 1],
								state.stack[i + 2], state.stack[i + 3],
								state.stack[i + 4], state.stack[i + 5]);
						if (state.stackSize == i + 8) {
							state.currentX += state.stack[i + 6];
							state.currentY += state.stack[i + 7];
							glyphPath.lineTo(state.currentX, state.currentY);
						}
					}
					state.stackSize = 0;
					state.pathOpen = true;
					break;
				}
				}

			} else {
				state.push(decodeNumber(in, b0));
			}
		}

		return true;
	}

	private boolean callSubroutine(ExecutionState state, Path glyphPath,
			InputStream in, int subr_index, SubroutineSource subr)
					throws Exception {

		// A missing subroutine source or a nesting depth of MAX_SUBR_DEPTH skips the call without
		// error.
		if (subr == null || state.subrDepth >= MAX_SUBR_DEPTH)
			return true;

		state.subrDepth++;
		try {
			state.streamExhausted = false;
			// Global and local subroutines use different biases, chosen by comparing the source
			// against the font's global set.
			InputStream charString = subr.getSubroutine(
					subr_index,
					subr == font.globalSubrs ? font.globalSubrBias : font.subrBiases[glyphIndex]);
			// The nested run shares the caller's state, so it reads and leaves operands on the
			// same stack and moves the same current point.
			runCharString(glyphPath, state, charString, charStringType);
			// an escape byte ending the subroutine takes its operator from the calling stream
			if (state.streamExhausted)
				executeCommand(-1, state, in, charStringType, glyphPath);
		} finally {
			// The finally block keeps the depth count correct even when the nested run throws.
			state.subrDepth--;
		}

		return true;
	}

	private int loadTransient(int pos, ExecutionState state) {
		if (pos >= 0 && pos < state.transientArray.length)
			return state.transientArray[pos];

		// Out-of-range reads yield 0 instead of failing.
		return 0;
	}

	public int render(Path glyphPath, int charStringType) throws Exception  {
		// Each call starts from clean state: an empty stack, the current point at (0, 0), and a
		// transient array sized by the font.
		ExecutionState state = new ExecutionState(font.transientSize);

		runCharString(glyphPath, state, new CharStringReader(
				this.charString, this.length, this.offset),
				charStringType);
		// Width in charstring units, as set by hsbw, sbw or the Type 2 width rules; it stays 0 if
		// none of them ran.
		return state.advanceWidth;
	}

	/**
	 * Per-render interpreter state shared by runCharString, executeCommand, executeOperator and
	 * every nested subroutine run.
	 */
	class ExecutionState {
		/**
		 * Running count of stem hints, used to size hintmask and cntrmask bytes.
		 */
		int hintCount = 0;
		int vStem0 = 0;
		int vStem1 = 0;
		int vStem2 = 0;
		int vStem3 = 0;
		int vStem4 = 0;
		int vStem5 = 0;
		int hStem0 = 0;
		int hStem1 = 0;
		int hStem2 = 0;
		int hStem3 = 0;
		int hStem4 = 0;
		int hStem5 = 0;
		int currentX = 0;
		/**
		 * True once a segment has been drawn since the last moveto or close, so the next moveto,
		 * closepath or endchar closes the subpath first.
		 */
		boolean pathOpen = false;
		int startX = 0;
		int currentY = 0;
		int startY = 0;
		boolean widthSet = false;
		private int advanceWidth = 0;
		/**
		 * Set when an escape byte was the last byte of a subroutine, so its opcode is still to be
		 * read from the caller.
		 */
		boolean streamExhausted = false;
		int subrDepth = 0;
		/**
		 * Fixed 64-entry operand stack with no bounds checks in push or pop; overflowing or
		 * popping when empty throws ArrayIndexOutOfBoundsException.
		 */
		int[] stack = new int[64];
		int stackSize = 0;

		int pointIndex;
		/**
		 * Seven flex points: the reference point plus the six points of the two curves.
		 */
		Point[] points;
		boolean flexing;
		int [] transientArray;	

		public ExecutionState(int transientSize) {
			this.flexing = false;
			this.transientArray = new int[transientSize];
			this.points = new Point[7];

			for (int i = 0; i < this.points.length; i++)
				this.points[i] = new Point();
		}

		public int pop() { 
			return this.stack[--this.stackSize];
		}

		public void push(int v) {
			this.stack[this.stackSize++] = v;
		}
	}
}
