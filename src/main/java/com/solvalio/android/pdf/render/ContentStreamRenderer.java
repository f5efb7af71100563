/*
 * Turns PDF content streams into drawing calls. parseContent pulls tokens, stacks operands, folds
 * arrays, dictionaries and inline images, and hands each operator to processOperator, which routes
 * it by operator set to the state, path, paint, color, text, XObject, Type 3 or marked-content
 * handler. GraphicsState is the shared mutable state: q pushes it and work continues on a copy, Q
 * pops it, and the text, color and line operators write into its paints and text fields. Canvas
 * work (transforms, paths, painting, images, text runs) goes to abstract methods, and drawText and
 * drawTextArray are helpers those methods can call with a Canvas. Inline image data is read
 * straight from the content stream, with a separate reader per filter to find where the data ends.
 */
package com.solvalio.android.pdf.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.solvalio.android.debug.DebugFlags;
import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.filter.RunLengthStream;
import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfEndMarker;
import com.solvalio.android.pdf.objects.PdfName;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfOperator;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdf.parser.ByteBuffer2;
import com.solvalio.android.pdf.parser.ContentInputStream;
import com.solvalio.android.pdf.parser.ContentTokenizer;
import com.solvalio.android.pdf.parser.PdfUtil;
import com.solvalio.android.pdf.transparency.SoftMask;
import com.solvalio.android.pdfViewer.colorspace.ColorSpace;
import com.solvalio.android.pdfViewer.colorspace.ColorSpaceFactory;
import com.solvalio.android.pdfViewer.colorspace.DeviceCmykSpace;
import com.solvalio.android.pdfViewer.colorspace.DeviceGraySpace;
import com.solvalio.android.pdfViewer.colorspace.PatternSpace;
import com.solvalio.android.pdfViewer.fonts.FontFactory;
import com.solvalio.android.pdfViewer.fonts.PdfFont;
import com.solvalio.android.pdfViewer.function.PdfFunction;
import com.solvalio.android.pdfViewer.graphics.FillSpec;
import com.solvalio.android.pdfViewer.graphics.GraphicsState;
import com.solvalio.android.pdfViewer.graphics.PatternFill;
import com.solvalio.android.pdfViewer.images.BaseImage;
import com.solvalio.android.pdfViewer.page.ClipPath;
import com.solvalio.android.pdfViewer.page.OptionalContentState;
import com.solvalio.android.pdfViewer.page.PageResources;
import com.solvalio.android.pdfViewer.page.RenderContext;
import com.solvalio.android.pdfViewer.pattern.PatternFactory;
import com.solvalio.android.pdfViewer.pattern.PatternPaint;
import com.solvalio.android.pdfViewer.pattern.ShadingPattern;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Stack;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

// Base renderer that parses PDF content streams and dispatches operators
// for graphics state management, path handling, text, colors, and images.
// Contains utility methods for buffer reading and inline image parsing.
public abstract class ContentStreamRenderer {
    /**
     * Short inline-image keys that readInlineImage copies onto their long names, so that later
     * lookups in this class, such as Width, Height and Filter, can use the long names whatever
     * form the stream used.
     */
    private static final String decodeKey = "decode";
    private static final String filterKey = "F";
    private static final String decodeParmsShortKey = "DP";
    private static final String bitsPerComponentKey = "BPC";
    private static final String heightKey = "H";
    private static final String imageMaskKey = "ImageMask";
    private static final String widthKey = "W";
    private static final String colorSpaceKey = "CS";
    private static final String decodeArrayKey = "D";
    private static final String inlineImageKey = "IM";
    private static final String decodeParmsKey = "DecodeParms";
    /**
     * Operator name sets that processOperator tests in a fixed order to pick a handler; as filled
     * below, no name appears in more than one set.
     */
    public static final HashSet colorOperators = new HashSet();
    private static final HashSet xObjectOperators;
    private static final HashSet markedContentOperators;
    private static final HashSet textOperators;
    private static final HashSet type3Operators;
    private static final HashSet stateOperators;
    private static final HashSet pathOperators;
    private static final HashSet paintOperators;

    /**
     * Token source for parseContent; it is created once and reused for every stream this renderer
     * parses.
     */
    protected ContentTokenizer tokenizer;
    /**
     * Resources used to resolve names for fonts, XObjects, patterns, shadings, ExtGStates and
     * marked-content properties.
     */
    public PageResources resources;
    /**
     * Supplies the loaders for color spaces, fonts, images, forms and patterns, and the
     * optional-content configuration used for BDC sections.
     */
    public RenderContext renderContext;
    /**
     * States saved by q and popped by Q; after saveState the live graphicsState is a copy, never
     * the instance on top of this stack.
     */
    protected Stack<GraphicsState> stateStack;
    /**
     * Live state that every operator writes to; q swaps it for a copy and Q swaps it back to the
     * saved instance.
     */
    protected GraphicsState graphicsState;
    /**
     * Visibility of the current marked-content section; null means no restriction, and drawText
     * and drawTextArray skip drawing only when it is non-null and reports invisible.
     */
    protected OptionalContentState optionalContent;
    /**
     * Saved optionalContent values, one per BMC or BDC, restored by EMC so that nested sections
     * fall back to the outer visibility.
     */
    private Stack<OptionalContentState> optionalContentStack = new Stack<>();
    /**
     * Set by parseContent for each stream; when true, an ExtGState with a non-dictionary SMask
     * keeps the current mask, and CA/ca multiply by the state's stored alpha fields instead of by
     * 255.
     */
    private boolean formContext;

    static {
        colorOperators.add("cs");
        colorOperators.add("CS");
        colorOperators.add("sc");
        colorOperators.add("scn");
        colorOperators.add("SC");
        colorOperators.add("SCN");

        colorOperators.add("g");
        colorOperators.add("G");

        colorOperators.add("rg");
        colorOperators.add("RG");

        colorOperators.add("k");
        colorOperators.add("K");

        paintOperators = new HashSet();
        paintOperators.add("S");
        paintOperators.add("s");
        paintOperators.add("F");
        paintOperators.add("f");
        paintOperators.add("f*");
        paintOperators.add("B*");
        paintOperators.add("b*");
        paintOperators.add("B");
        paintOperators.add("b");

        // n ends the path without painting, but it is routed to paintPath like the painting
        // operators.
        paintOperators.add("n");

        pathOperators = new HashSet();
        pathOperators.add("m");
        pathOperators.add("l");
        pathOperators.add("c");
        pathOperators.add("v");
        pathOperators.add("y");
        pathOperators.add("re");
        pathOperators.add("h");
        // The clip operators W and W* go to handleOperator together with the path construction
        // operators, not to paintPath.
        pathOperators.add("W");
        pathOperators.add("W*");

        stateOperators = new HashSet();
        stateOperators.add("Q");
        stateOperators.add("q");
        stateOperators.add("cm");
        stateOperators.add("w");
        stateOperators.add("J");
        stateOperators.add("j");
        stateOperators.add("M");
        stateOperators.add("d");
        stateOperators.add("ri");
        stateOperators.add("i");
        stateOperators.add("gs");

        type3Operators = new HashSet();
        type3Operators.add("d0");
        type3Operators.add("d1");
        // BX, EX and sh are routed to processType3Operator together with the glyph-metric
        // operators d0 and d1; BX and EX do nothing there.
        type3Operators.add("BX");
        type3Operators.add("EX");
        type3Operators.add("sh");

        textOperators = new HashSet();
        textOperators.add("BT");
        textOperators.add("ET");
        textOperators.add("Td");
        textOperators.add("TD");
        textOperators.add("Tm");
        textOperators.add("T*");
        textOperators.add("Tc");
        textOperators.add("Tw");
        textOperators.add("Tz");
        textOperators.add("TL");
        textOperators.add("Tf");
        textOperators.add("Tr");
        textOperators.add("Ts");
        textOperators.add("Tj");
        textOperators.add("'");
        textOperators.add("\"");
        textOperators.add("TJ");

        xObjectOperators = new HashSet();
        xObjectOperators.add("Do");

        markedContentOperators = new HashSet();
        markedContentOperators.add("BMC");
        markedContentOperators.add("BDC");
        markedContentOperators.add("EMC");
        markedContentOperators.add("DP");
        markedContentOperators.add("MP");
    }

    /**
     * Starts with an empty save stack and no optional-content restriction; the resources and
     * context are kept for loading fonts, images, patterns and color spaces.
     */
    public ContentStreamRenderer(PageResources resources, RenderContext rc) {
        this.tokenizer = new ContentTokenizer();
        this.resources = resources;
        this.renderContext = rc;
        this.graphicsState = new GraphicsState(true);
        this.stateStack = new Stack<>();
    }

    private Shader loadShading(String shadingName) throws PDFException {
        PdfDictionary pattern = resources.getPattern(shadingName);

        if (pattern == null)
            return null;

        PdfDictionary shading = (PdfDictionary) pattern.get("Shading");
        if (shading == null)
            return null;

        int shadingType = PdfUtil.toInt(shading.get("ShadingType"));

        if (shadingType != 2) {
            return null;
        }

        PdfArray coords = (PdfArray) shading.get("Coords");
        float[] start = new float[] { PdfUtil.toFloat(coords.get(0)), PdfUtil.toFloat(coords.get(1)) };
        float[] end = new float[] { PdfUtil.toFloat(coords.get(2)), PdfUtil.toFloat(coords.get(3)) };

        PdfObject function = shading.get("Function");
        PdfFunction func = renderContext.getFunctionFactory().create(function).getFunction();

        float t0 = 0;

        PdfArray domain = (PdfArray) shading.get("Domain");
        if (domain != null) {
            t0 = PdfUtil.toFloat(domain.get(0));
            PdfUtil.toFloat(domain.get(1));
        }

        int shaderCount = 20;

        int[] colors = new int[shaderCount];

        for (int i = 0; i < shaderCount; i++) {
            float t = i * 1.0f / shaderCount + t0;
            float[] result = func.evaluate(new float[] { t }, null);
            colors[i] = Color.rgb((int) (result[0] * 255), (int) (result[1] * 255), (int) (result[2] * 255));
        }

        return new LinearGradient(start[0], start[1], end[0], end[1], colors, null,
                Shader.TileMode.CLAMP);
    }

    /**
     * Called on ID: the operands from BI up to ID form the image dictionary, and the image bytes
     * are read straight from in. Only the first filter of a filter array decides how the end of
     * the data is found; for example /F [/AHx /Fl] is read as ASCIIHex, scanning for '>' and then
     * EI.
     */
    private PdfStream readInlineImage(Stack operands, ContentInputStream in) throws PDFException {
        PdfDictionary imageDict = readDictionary(operands);

        // Abbreviated keys are copied, not moved, so both forms stay in the dictionary; nothing is
        // copied when the short key is absent, so a long key written directly is kept.
        copyEntry(imageDict, colorSpaceKey, "ColorSpace");
        copyEntry(imageDict, bitsPerComponentKey, "BitsPerComponent");
        copyEntry(imageDict, decodeArrayKey, decodeKey);
        copyEntry(imageDict, filterKey, "Filter");
        copyEntry(imageDict, heightKey, "Height");
        copyEntry(imageDict, inlineImageKey, imageMaskKey);
        copyEntry(imageDict, widthKey, "Width");
        copyEntry(imageDict, decodeParmsShortKey, decodeParmsKey);

        PdfObject filter = imageDict.getValue("Filter");

        byte[] data;

        if (filter == null) {
            data = readUnfilteredImage(imageDict, in);
        } else {
            // An empty filter array is left as the array, so none of the name tests below match
            // and the data is read with the generic EI scan and no stop marker.
            if (filter instanceof PdfArray) {
                PdfArray array = (PdfArray) filter;
                if (array.size() > 0) {
                    filter = array.get(0);
                }
            }
            boolean skipping = false;
            boolean ascii85 = false;
            String eolMarkers = null;

            // Flate and run-length data can contain the bytes EI, so their end is found by
            // decoding rather than by a plain scan for the marker.
            if (filter.isName("FlateDecode") || filter.isName("Fl")) {
                data = readFlateData(in);
            } else if (filter.isName("RunLengthDecode") || filter.isName("RL")) {
                data = readRunLengthData(in);
            } else {
                // ASCII85 and ASCIIHex data end with their own terminator, '~' and '>', so the
                // scan first looks for that terminator and only then for EI; skipping also drops
                // kind-1 bytes from the collected data.
                if (filter.isName("ASCII85Decode") || filter.isName("A85")) {
                    skipping = true;
                    ascii85 = true;
                    eolMarkers = "~";
                } else if (filter.isName("ASCIIHexDecode") || filter.isName("AHx")) {
                    skipping = true;
                    eolMarkers = ">";
                }
                data = readInlineData(in, "EI", eolMarkers, true, skipping, ascii85);
            }
        }

        // The stream wraps the merged dictionary and the bytes read; parseContent passes it to the
        // image loader at once.
        PdfStream image = new PdfStream(imageDict);
        image.setData(data);

        return image;
    }

    /**
     * Builds the array for a closing ]: operands are popped back to the [ marker and each is
     * inserted at index 0, so [1 2 3] keeps the order 1, 2, 3. Without a [ marker the whole
     * operand stack becomes the array.
     */
    private PdfArray popArray(Stack operands) {
        PdfArray array = new PdfArray();

        while (operands.size() > 0) {
            PdfObject obj = (PdfObject) operands.pop();
            if (obj.isToken("[")) {
                break;
            } else {
                array.insert(obj, 0);
            }
        }
        return array;
    }

    // Collects content stream bytes until the start marker, optionally preceded by the stop marker,
    // is followed by whitespace or the end of input. Whitespace can be skipped, and for ASCII85
    // data a '>' is appended after the stop marker.
    private ByteBuffer2 scanUntilMarker(ContentInputStream in, String startMarker, String stopMarker, boolean count, boolean ab85) throws IOException {
        int c;
        int index = 0;
        ByteBuffer2 buffer = new ByteBuffer2(512);
        boolean stopSet = false;

        // With no stop marker the scan looks only for the start marker, and stopSet records that
        // this final marker is already active.
        if (stopMarker == null) {
            stopMarker = startMarker;
            stopSet = true;
        }

        while ((c = in.read()) != -1) {
            // When count is set, kind-1 bytes are dropped before matching, so they neither reach
            // the buffer nor break a partial match.
            if (count && (CharTable.kind[c] == 1))
                continue;

            // Bytes are appended before matching, so the returned buffer ends with the matched
            // start marker; readInlineData trims it by the marker's length.
            buffer.append((byte) c);

            if (c == stopMarker.charAt(index)) {
                index = index + 1;
                if (index == stopMarker.length()) {
                    // After the ASCII85 '~', one following '>' is consumed and a single '>' is
                    // always appended, so the buffer ends with '~>' whether or not the stream had
                    // the '>'.
                    if (ab85) {
                        if (in.peek() == '>')
                            in.read();
                        buffer.append((byte) '>');
                        ab85 = false;
                    }

                    // Reaching the stop marker switches the scan over to the start marker and
                    // restarts matching from its first character.
                    if (!stopSet) {
                        stopMarker = startMarker;
                        index = 0;
                        stopSet = true;
                    } else {
                        // The start marker counts only when followed by a kind-1 byte other than 0
                        // or by end of input, so EI inside data, as in EIx, is kept as data and
                        // scanning continues.
                        int next = in.peek();
                        boolean isWS = next != -1 && (CharTable.kind[next] == 1 && next != 0);
                        if (next == -1 || isWS) {
                            break;
                        }
                        // After a rejected match, a last byte equal to the marker's first
                        // character counts as the start of a new match.
                        if (c != stopMarker.charAt(0))
                            index = 0;
                        else
                            index = 1;
                    }
                }
            } else if (c == stopMarker.charAt(0)) {
                // A mismatched byte that equals the marker's first character restarts matching at
                // index 1, so EEI is still found.
                index = 1;
            } else {
                index = 0;
            }
        }

        // At end of input everything read is returned, even when no marker was matched.
        return buffer;
    }

    /**
     * Td and TD offsets accumulate into the line start, and the text position jumps to the new
     * line start; for example lineX 10 and Td 5 -12 give lineX and textX 15 and lineY and textY
     * -12. Both pairs are offsets applied inside the text matrix by drawText and drawTextArray.
     */
    private void moveTextPosition(double tX, double tY) {
        graphicsState.lineX += tX;
        graphicsState.lineY += tY;

        graphicsState.textX = graphicsState.lineX;
        graphicsState.textY = graphicsState.lineY;
    }

    /**
     * The M operator and the ExtGState ML entry both end here, on the stroke paint.
     */
    private void setMiterLimit(float miterLimit) {
        graphicsState.getStrokePaint().setStrokeMiter(miterLimit);
    }

    /**
     * Android's DashPathEffect needs an even number of intervals, so an odd-length PDF array is
     * repeated once: [2 1 4] becomes [2 1 4 2 1 4], which keeps the same on/off cycle. An empty
     * array removes the dash effect, so lines are drawn solid.
     */
    private void setDashPattern(float phase, PdfArray pattern) throws PDFException {
        if (pattern.size() > 0) {
            float[] intervals = GeometryUtils.toFloatArray(pattern);
            if (intervals.length % 2 == 1) {
                float[] repeated = new float[intervals.length * 2];
                System.arraycopy(intervals, 0, repeated, 0, intervals.length);
                System.arraycopy(intervals, 0, repeated, intervals.length, intervals.length);
                intervals = repeated;
            }

            graphicsState.getStrokePaint().setPathEffect(new DashPathEffect(intervals, phase));
        } else {
            graphicsState.getStrokePaint().setPathEffect(null);
        }
    }

    /**
     * PDF cap styles 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other value, negative ones
     * included, is treated as SQUARE.
     */
    private void setLineCap(int cap) {
        if (cap == 0) {
            graphicsState.getStrokePaint().setStrokeCap(Paint.Cap.BUTT);
        } else if (cap == 1) {
            graphicsState.getStrokePaint().setStrokeCap(Paint.Cap.ROUND);
        } else {
            graphicsState.getStrokePaint().setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    /**
     * Writes under the long key only when the short key exists, and then overwrites any value
     * already stored there.
     */
    private void copyEntry(PdfDictionary dict, String sourceKey, String destKey) throws PDFException {
        if (dict.get(sourceKey) != null) {
            dict.put(destKey, dict.get(sourceKey));
        }
    }

    /**
     * Consumes one end-of-line after ID: CR, LF or CR LF. The result tells callers that a line
     * break was eaten, so they do not also skip a single kind-1 byte.
     */
    private boolean skipLineBreak(ContentInputStream in) throws IOException {
        boolean result = false;
        int c = in.peek();

        if (c == '\r') {
            in.read();
            c = in.peek();
            result = true;
        }

        if (c == '\n') {
            in.read();
            result = true;
        }

        return result;
    }

    /**
     * Feeds b into the shared Inflater and inflates into a scratch buffer that is thrown away,
     * only to learn whether the deflate stream has ended. Once inflate returns 0, finished() or
     * needsDictionary() count as the end and anything else as more data to come.
     */
    private boolean testInflate(byte[] b, Inflater i) throws PDFException {
        i.setInput(b);
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        try {
            int x;
            for (;;) {
                x = i.inflate(buffer, 0, bufferSize);

                if (x < 0)
                    return false;
                else if (x == 0)
                    break;
            }
            if (i.finished() || i.needsDictionary())
                return true;
        } catch (DataFormatException e) {
            throw new PDFException("Data format exception during test inflate", e);
        }

        return false;
    }

    /**
     * Unfiltered data has a length fixed by the dictionary, so exactly that many bytes are read
     * instead of scanning for EI, which could appear among the pixels. When Width and Height both
     * read as 0, the generic EI scan is used instead.
     */
    private byte[] readUnfilteredImage(PdfDictionary imageDict, ContentInputStream in) throws PDFException {
        int width = PdfUtil.toInt(imageDict.get("Width"));
        int height = PdfUtil.toInt(imageDict.get("Height"));

        if ((width == 0) && (height == 0)) {
            return readInlineData(in, "EI", null, true, false, false);
        }

        ColorSpace colorSpace;
        // BitsPerComponent defaults to 8, and the color space to DeviceRGB, when these entries are
        // absent.
        int bitsPerComponent = PdfUtil.getInt(imageDict.get("BitsPerComponent"), 8);

        PdfObject colorSpaceObject = null;
        colorSpace = ColorSpaceFactory.getDeviceRgb();

        colorSpaceObject = imageDict.get("ColorSpace");

        if (colorSpaceObject != null) {
            colorSpace = renderContext.getColorSpaceLoader().load(colorSpaceObject, resources, renderContext);
        } else {
            // An image mask with no color space is read as one 1-bit gray channel, overriding any
            // BitsPerComponent.
            boolean isMask = PdfUtil.getBoolean(imageDict.get("ImageMask"), false);
            if (isMask) {
                colorSpace = DeviceGraySpace.getInstance();
                bitsPerComponent = 1;
            }
        }

        int n = colorSpace.getNumComponents();
        // Each step is checked against the int range in long arithmetic before narrowing, so a
        // huge Width or Height is rejected instead of wrapping around.
        if (width < 0 || height < 0 || n < 0 || bitsPerComponent <= 0) {
            throw new PDFException("Invalid inline image dimensions.");
        }
        // Rows round bits up to whole bytes: width 10, 3 components and 8 bits give 240 bits and
        // 30 bytes; width 10, 1 component and 1 bit give 10 bits and (10+7)/8 = 2 bytes. A height
        // of 5 then makes 150 or 10 bytes in total.
        long bitsPerRow = (long) width * n;
        if (bitsPerRow > Integer.MAX_VALUE) {
            throw new PDFException("Invalid inline image dimensions.");
        }
        bitsPerRow *= bitsPerComponent;
        long rowByteCount = (bitsPerRow + 7) / 8;
        if (rowByteCount > Integer.MAX_VALUE) {
            throw new PDFException("Invalid inline image dimensions.");
        }
        long totalBytes = rowByteCount * height;
        if (totalBytes > Integer.MAX_VALUE) {
            throw new PDFException("Invalid inline image dimensions.");
        }
        int numBytes = (int) totalBytes;

        try {
            boolean foundEOL = skipLineBreak(in);

            int c = in.peek();

            // Check for a whitespace immediately after ID marker
            if (!foundEOL && CharTable.kind[c] == 1) {
                in.read();
            }

            byte[] data = new byte[numBytes];
            in.read(data);

            // After the fixed-length data the stream is advanced past the next EI, so the
            // tokenizer resumes after the image.
            skipInlineImageEnd(in);

            return data;
        } catch (IOException e) {
            throw new PDFException("Error reading inline image", e);
        }
    }

    /**
     * Generic end-finding reader: it skips the separator after ID, scans until the end marker,
     * then drops the marker and one trailing line break. For the 8 bytes data CR LF E I,
     * bufferLength is 6, byte 5 is LF and byte 4 is CR, so the 4 bytes of data are returned.
     */
    private byte[] readInlineData(ContentInputStream in, String startMarker, String stopMarker, boolean checkWS, boolean count, boolean ab85) throws PDFException {
        try {
            boolean foundLB = skipLineBreak(in);
            int c = in.peek();

            // With checkWS set, a single kind-1 separator byte is skipped only when no line break
            // was consumed already.
            if (checkWS && CharTable.kind[c] == 1 && !foundLB)
                in.read();

            ByteBuffer2 buffer = scanUntilMarker(in, startMarker, stopMarker, count, ab85);

            int bufferLength = buffer.size() - startMarker.length();

            // Input that ends before or right at the marker yields an empty array.
            if (bufferLength <= 0)
                return new byte[0];

            byte endChar = buffer.byteAt(bufferLength - 1);

            if (endChar == '\n') {
                if (bufferLength > 1) {
                    endChar = buffer.byteAt(bufferLength - 2);
                    if (endChar == '\r')
                        return buffer.toByteArray(bufferLength - 2);
                }
                return buffer.toByteArray(bufferLength - 1);
            } else if (endChar == '\r') {
                return buffer.toByteArray(bufferLength - 1);
            } else {
                return buffer.toByteArray(bufferLength);
            }

        } catch (IOException e) {
            throw new PDFException("Error reading file.");
        }
    }

    /**
     * Pops value-then-key pairs back to the << marker pushed for << or BI. With the operands << /W
     * 10 /H 5 it pops 5 and /H, then 10 and /W, then the marker. Pairs are seen last to first and
     * a present key is not overwritten, so a repeated key keeps the value written last in the
     * stream; a key that is not a name throws.
     */
    private PdfDictionary readDictionary(Stack operands) throws PDFException {
        PdfDictionary imageDict = new PdfDictionary();

        while (operands.size() > 0) {
            PdfObject obj = (PdfObject) operands.pop();
            if (obj.isToken("<<")) {
                break;
            }
            PdfObject value = (PdfObject) operands.pop();
            if (value instanceof PdfName) {
                PdfName name = (PdfName) value;
                if (imageDict.getValue(name.getName()) == null)
                    imageDict.put(name.getName(), obj);
            } else if (value.isToken("<<")) {
                break;
            } else {
                throw new PDFException("Invalid dictionary entry.");
            }
        }

        return imageDict;
    }

    /**
     * Puts the line start and the text position back at the origin of the text matrix; BT and Tm
     * call it after replacing the matrix.
     */
    private void resetTextMatrices() {
        graphicsState.lineX = 0;
        graphicsState.lineY = 0;
        graphicsState.textX = 0;
        graphicsState.textY = 0;
    }

    private void setLineWidth(float width) {
        graphicsState.getStrokePaint().setStrokeWidth(width);
    }

    private void setLineJoin(int join) {
        if (join == 0) {
            graphicsState.getStrokePaint().setStrokeJoin(Paint.Join.MITER);
        } else if (join == 1) {
            graphicsState.getStrokePaint().setStrokeJoin(Paint.Join.ROUND);
        } else {
            graphicsState.getStrokePaint().setStrokeJoin(Paint.Join.BEVEL);
        }
    }

    /**
     * Tf operands are name then size, so they are popped in reverse. A font name missing from the
     * resources does not stop rendering: a placeholder font of the same size is created instead.
     * The loader also receives the current fill color.
     */
    private void setFont(PdfOperator operator, Stack operands) throws PDFException {
        float size = PdfUtil.toFloat(operands.pop());
        PdfName fontName = (PdfName) operands.pop();

        PdfDictionary fontDict = resources.getFont(fontName.getName());
        PdfFont font;

        if (fontDict == null) {
            font = FontFactory.createMissingFont(size, "Missing Font: " + fontName);
        } else {
            font = renderContext.getFontLoader().load(fontDict, size, renderContext, resources,
                    graphicsState.getFillPaint().getColor());
        }

        graphicsState.font = font;
    }

    /**
     * Reads up to and including the next E followed by I, with no check on the byte after it; at
     * end of input it returns without error.
     */
    private void skipInlineImageEnd(ContentInputStream in) throws IOException {
        String terminationMarker = "EI";
        int c;

        int markerIndex = 0;

        for (; (c = in.read()) != -1;) {
            if (c == terminationMarker.charAt(markerIndex)) {
                markerIndex = markerIndex + 1;
                if (markerIndex == 2) {
                    return;
                }
            } else if (c == terminationMarker.charAt(0)) {
                markerIndex = 1;
            } else {
                markerIndex = 0;
            }
        }
    }

    /**
     * Operands are popped last first, so multi-operand operators read their arguments in reverse.
     * Positions are kept as lineX/lineY and textX/textY offsets applied inside textMatrix rather
     * than folded into it.
     */
    private void processTextOperator(PdfOperator operator, Stack operands) throws PDFException {
        if (operator.isToken("BT")) {
            // BT starts a new identity text matrix with the offsets at its origin.
            graphicsState.textMatrix = new Matrix();
            resetTextMatrices();
            return;
        } else if (operator.isToken("ET")) {
            endText();
            return;
        } else if (operator.isToken("Td")) {
            double y = PdfUtil.toDouble(operands.pop());
            double x = PdfUtil.toDouble(operands.pop());

            moveTextPosition(x, y);
            return;
        } else if (operator.isToken("TD")) {
            double y = PdfUtil.toDouble(operands.pop());
            double x = PdfUtil.toDouble(operands.pop());

            // TD also sets the leading to -ty: TD 0 -14 stores a leading of 14, so a later T*
            // moves the line down by 14.
            graphicsState.leading = -y;
            moveTextPosition(x, y);
            return;
        } else if (operator.isToken("Tc")) {
            graphicsState.charSpacing = PdfUtil.toDouble(operands.pop());
            return;
        } else if (operator.isToken("Tw")) {
            graphicsState.wordSpacing = PdfUtil.toDouble(operands.pop());
            return;
        } else if (operator.isToken("Tz")) {
            // Tz is a percentage: 100 becomes a scale of 1.0 and 50 becomes 0.5.
            graphicsState.horizontalScale = PdfUtil.toDouble(operands.pop()) / 100;
            return;
        } else if (operator.isToken("TL")) {
            graphicsState.leading = PdfUtil.toDouble(operands.pop());
            return;
        } else if (operator.isToken("Tf")) {
            setFont(operator, operands);
            return;
        } else if (operator.isToken("Tr")) {
            graphicsState.renderMode = PdfUtil.toInt(operands.pop());
            return;
        } else if (operator.isToken("Ts")) {
            graphicsState.textRise = PdfUtil.toDouble(operands.pop());
            return;
        } else if (operator.isToken("Tj")) {
            // Tj is the only show operator here that accepts an empty operand stack; it then shows
            // nothing.
            if (!operands.isEmpty()) {
                PdfString string = (PdfString) operands.pop();

                showText(string.getChars());
            }
            return;
        } else if (operator.isToken("'")) {
            PdfString string = (PdfString) operands.pop();

            moveToNextLine();
            showText(string.getChars());
            return;
        } else if (operator.isToken("\"")) {

            // The operands of the " operator are aw ac string, so the string comes off first, then
            // the character spacing, then the word spacing.
            PdfString string = (PdfString) operands.pop();
            double charSpace = PdfUtil.toDouble(operands.pop());
            double wordSpace = PdfUtil.toDouble(operands.pop());

            graphicsState.wordSpacing = wordSpace;
            graphicsState.charSpacing = charSpace;

            moveToNextLine();
            showText(string.getChars());
            return;
        } else if (operator.isToken("TJ")) {
            PdfArray array = (PdfArray) operands.pop();

            showTextArray(array);
            return;
        } else if (operator.isToken("Tm")) {
            float f = PdfUtil.toFloat(operands.pop());
            float e = PdfUtil.toFloat(operands.pop());
            float d = PdfUtil.toFloat(operands.pop());
            float c = PdfUtil.toFloat(operands.pop());
            float b = PdfUtil.toFloat(operands.pop());
            float a = PdfUtil.toFloat(operands.pop());

            float transform[] = GeometryUtils.toMatrixValues(a, b, c, d, e, f);

            // Tm replaces the text matrix instead of multiplying into it, and the offsets go back
            // to zero because they were relative to the old matrix.
            graphicsState.textMatrix.setValues(transform);

            resetTextMatrices();
            return;
        } else if (operator.isToken("T*")) {
            // T* does the same as moveToNextLine: the line start moves down by the leading and the
            // text position snaps to it.
            graphicsState.lineY -= graphicsState.leading;

            graphicsState.textX = graphicsState.lineX;
            graphicsState.textY = graphicsState.lineY;
            return;
        } else {
            throw new PDFException("Unrecognized text command: " + operator);
        }
    }

    /**
     * Flate data may contain the bytes EI, so each EI followed by a kind-1 byte other than 0 is
     * only a candidate end. The bytes gathered since the last candidate are fed to the same
     * Inflater, and the scan stops only when the deflate stream reports its end; otherwise the EI
     * is kept as data and the scan goes on.
     */
    private byte[] readFlateData(ContentInputStream in) throws PDFException {
        try {
            String eiMarker = "EI";
            boolean foundEOL = skipLineBreak(in);

            int c = in.peek();

            if (CharTable.kind[c] == 1 && !foundEOL)
                in.read();

            ByteBuffer2 buffer = new ByteBuffer2(512);
            Inflater i = new Inflater();
            c = in.read();
            int markerIndex = 0;
            int startBufferIndex = 0;

            while (c != -1) {
                buffer.append((byte) c);
                if (c == eiMarker.charAt(markerIndex)) {
                    markerIndex = markerIndex + 1;
                    if (markerIndex == 2) {
                        int next = in.peek();
                        boolean isWS = next != -1 && (CharTable.kind[next] == 1 && next != 0);
                        if (isWS) {
                            // Only the bytes gathered since the last test are copied, because the
                            // Inflater keeps its decompression state between setInput calls.
                            byte[] data = buffer.copyRange(startBufferIndex, buffer.size()
                                    - 2 - 1);
                            if (testInflate(data, i))
                                break;
                            // startBufferIndex moves past the bytes already inflated, so the next
                            // candidate feeds only what came after them.
                            startBufferIndex += data.length;
                            markerIndex = 0;
                        } else {
                            if (c == eiMarker.charAt(0))
                                markerIndex = 1;
                            else
                                markerIndex = 0;
                        }
                    }
                } else if (c == eiMarker.charAt(0)) {
                    markerIndex = 1;
                } else {
                    markerIndex = 0;
                }

                c = in.read();
            }

            // The result is everything read except the last two bytes: the matched EI, or, at end
            // of input with no match, the stream's final two bytes.
            int bufferLength = buffer.size() - 2;
            if (bufferLength <= 0)
                return new byte[0];

            return buffer.toByteArray(bufferLength);

        } catch (IOException e) {
            throw new PDFException("Error reading file.");
        }
    }

    /**
     * d0 takes wx wy and d1 takes wx wy llx lly urx ury; wy is popped and discarded, and only d1
     * passes a glyph box to setGlyphWidth.
     */
    private void processType3Operator(PdfOperator operator, Stack operands) throws PDFException {
        if (operator.isToken("d0")) {
            operands.pop(); // wy

            float wx = PdfUtil.toFloat(operands.pop());

            setGlyphWidth(wx, null);
            return;
        } else if (operator.isToken("d1")) {
            float ury = PdfUtil.toFloat(operands.pop());
            float urx = PdfUtil.toFloat(operands.pop());
            float lly = PdfUtil.toFloat(operands.pop());
            float llx = PdfUtil.toFloat(operands.pop());

            operands.pop();
            float wx = PdfUtil.toFloat(operands.pop());

            setGlyphWidth(wx, new RectF(llx, lly, urx, ury));
            return;
        } else if (operator.isToken("BX")) {
            return;
        } else if (operator.isToken("EX")) {
            return;
        } else if (operator.isToken("sh")) {
            // sh paints a named shading from the Shading resources: a missing entry throws, while
            // a shading the factory returns as null is skipped. The factory receives the state's
            // base matrix.
            PdfName shadingName = (PdfName) operands.pop();
            PdfDictionary shadingDic = resources.getShading(shadingName
                    .getName());
            if (shadingDic == null) {
                throw new PDFException("Missing Shading dictionary.");
            }

            PatternPaint sh = PatternFactory.createShading(shadingDic, renderContext,
                    resources, graphicsState.baseMatrix);
            if (sh != null) {
                setPattern(sh);
            }
            return;
        } else {
            throw new PDFException("Unrecognized type 3 command: "
                    + operator.toString());
        }
    }

    /**
     * Run-length data is read through RunLengthStream straight from the content stream until it
     * returns -1, so that stream, not an EI scan, decides where the image ends; an EI token the
     * tokenizer meets afterwards is ignored by parseContent.
     */
    private byte[] readRunLengthData(ContentInputStream in) throws PDFException {
        try {
            boolean foundLB = skipLineBreak(in);
            int c = in.peek();

            // Check for a whitespace immediately after ID marker
            if (!foundLB && CharTable.kind[c] == 1) {
                in.read();
            }

            RunLengthStream rstr = new RunLengthStream(in, true);
            while (rstr.read() != -1)
                ;

            return rstr.getDecodedBytes();
        } catch (IOException e) {
            throw new PDFException("Error reading inline RL image", e);
        }
    }

    private void processInlineImage(PdfOperator operator, Stack operands) throws PDFException {
        if (operator.isToken("EI")) {
            PdfStream ps = (PdfStream) operands.pop();

            BaseImage image = renderContext.getImageLoader().loadInlineImage(ps, resources,
                    renderContext);

            drawImage(image);

            return;
        } else {
            throw new PDFException("Unrecognized inline image command: "
                    + operator);
        }
    }

    /**
     * Looks the operator name up in the sets in this order: state, path, paint, color, text,
     * XObject, Type 3, marked content. %%EOF is ignored. A name that matches none but contains q
     * is split at that q and both parts are processed in turn; anything else throws.
     */
    private void processOperator(PdfOperator operator, Stack operands) throws PDFException {
        do {
            String operatorString = operator.getOperatorName();
            if (stateOperators.contains(operatorString)) {
                processStateOperator(operator, operands);

                return;
            }
            if (pathOperators.contains(operatorString)) {
                handleOperator(operator, operands);
                return;
            }
            if (paintOperators.contains(operatorString)) {
                paintPath(operator, operands);
                return;
            }
            if (colorOperators.contains(operatorString)) {
                processColorOperator(operator, operands);
                return;
            }
            if (textOperators.contains(operatorString)) {
                processTextOperator(operator, operands);
                return;
            }
            if (xObjectOperators.contains(operatorString)) {
                processXObject(operator, operands);
                return;
            }
            if (type3Operators.contains(operatorString)) {
                processType3Operator(operator, operands);
                return;
            }
            if (markedContentOperators.contains(operatorString)) {
                processMarkedContent(operator, operands);
                return;
            }
            if (operator.isToken("%%EOF"))
                return;
            if (operator.getOperatorName().contains("q")) {
                // Split operators that were run together with a "q"
                operatorString = operator.getOperatorName();
                int rIndex = operatorString.indexOf("q");

                // For example, qBT splits into q and BT, since a leading q becomes its own piece,
                // while Qq splits into Q and q; the loop then retries with the remainder, which
                // may split again, as with qqBT.
                if (rIndex == 0)
                    rIndex++;

                PdfOperator operator2 = new PdfOperator(operatorString.substring(0, rIndex));
                processOperator(operator2, operands);

                operator = new PdfOperator(operatorString.substring(rIndex, operatorString.length()));
            } else {
                throw new PDFException("Unrecognized command: "
                        + operator.getOperatorName());
            }
        } while (true);
    }

    /**
     * BMC and BDC each push the current optional-content state and EMC pops one, so a section's
     * visibility lasts until its EMC. Only a BDC tagged OC changes visibility, using an inline
     * property dictionary or one named in the Properties resources; an EMC with nothing saved sets
     * visibility back to unrestricted.
     */
    private void processMarkedContent(PdfOperator operator, Stack operands) throws PDFException {
        if (operator.isToken("BMC")) {
            PdfName n = (PdfName) operands.pop();
            optionalContentStack.push(optionalContent);
            if (n != null)
                beginMarkedContent(n.toString());
        } else if (operator.isToken("BDC")) {
            optionalContentStack.push(optionalContent);
            PdfObject props = (PdfObject) operands.pop();
            PdfObject tag = (PdfObject) operands.pop();
            if (tag.isName("OC")) {
                PdfDictionary props2 = null;
                if (props instanceof PdfDictionary) {
                    props2 = (PdfDictionary) props;
                } else if (props instanceof PdfName) {
                    PdfName propName = (PdfName) props;

                    props2 = resources.getProperties(propName.getName());
                }

                if (props2 != null)
                    optionalContent = new OptionalContentState(props2, renderContext.getOptionalContentConfig());
            }
        } else if (operator.isToken("EMC")) {
            optionalContent = optionalContentStack.isEmpty() ? null : optionalContentStack.pop();
            endMarkedContent();
        } else if (operator.isToken("DP")) {
            // DP and MP only consume their operands and have no other effect here.
            operands.pop(); // tag
            operands.pop();
        } else if (operator.isToken("MP")) {
            operands.pop(); // tag
        } else {
            throw new PDFException("Unrecognized marked content command: " + operator.getOperatorName());
        }
    }

    /**
     * cm operands a b c d e f are popped in reverse and turned into a Matrix for applyTransform.
     * ri and i only consume their operand, while line width, cap, join, miter limit and dash go to
     * the stroke paint.
     */
    private void processStateOperator(PdfOperator operator, Stack operands) throws PDFException {
        if (operator.isToken("q")) {
            saveState();
        } else if (operator.isToken("Q")) {
            restoreState();
        } else if (operator.isToken("cm")) {
            float f = PdfUtil.toFloat(operands.pop());
            float e = PdfUtil.toFloat(operands.pop());
            float d = PdfUtil.toFloat(operands.pop());
            float c = PdfUtil.toFloat(operands.pop());
            float b = PdfUtil.toFloat(operands.pop());
            float a = PdfUtil.toFloat(operands.pop());

            Matrix transform = new Matrix();
            float transformArray[] = GeometryUtils.toMatrixValues(a, b, c, d, e, f);

            transform.setValues(transformArray);

            applyTransform(transform);
        } else if (operator.isToken("w")) {
            graphicsState.getStrokePaint().setStrokeWidth(PdfUtil.toFloat(operands.pop()));
        } else if (operator.isToken("J")) {
            setLineCap(PdfUtil.toInt(operands.pop()));
        } else if (operator.isToken("j")) {
            setLineJoin(PdfUtil.toInt(operands.pop()));
        } else if (operator.isToken("M")) {
            setMiterLimit(PdfUtil.toFloat(operands.pop()));
        } else if (operator.isToken("d")) {
            // The d operands are array then phase, so the phase is popped first.
            setDashPattern(PdfUtil.toFloat(operands.pop()), (PdfArray) operands
                    .pop());
        } else if (operator.isToken("gs")) {
            // Load Graphic State
            applyExtGState(operator, operands);
            return;
        } else if (operator.isToken("ri")) {
            operands.pop();
        } else if (operator.isToken("i")) {
            operands.pop();
        } else {
            throw new PDFException("Unrecognized command: " + operator.getOperatorName());
        }
    }

    /**
     * Applies the entries of a named ExtGState dictionary one key at a time; line settings go to
     * the stroke paint, and a name missing from the resources throws.
     */
    private void applyExtGState(PdfOperator operator, Stack operands) throws PDFException {
        PdfName gsName = (PdfName) operands.pop();

        PdfDictionary extGState = resources.getExtGState(gsName.getName());
        if (extGState == null) {
            throw new PDFException("Missing Extended Graphic State Dictionary: " + gsName.getName());
        }

        Enumeration keys = extGState.keys();

        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (PdfUtil.keyEquals("LW", key)) {
                setLineWidth(PdfUtil.toFloat(extGState.getValue(key)));
            } else if (PdfUtil.keyEquals("LC", key)) {
                setLineCap(PdfUtil.toInt(extGState.getValue(key)));
            } else if (PdfUtil.keyEquals("LJ", key)) {
                setLineJoin(PdfUtil.toInt(extGState.getValue(key)));
            } else if (PdfUtil.keyEquals("ML", key)) {
                setMiterLimit(PdfUtil.toFloat(extGState.getValue(key)));
            } else if (PdfUtil.keyEquals("D", key) // entries that are ignored
                    || PdfUtil.keyEquals("RI", key)
                    || PdfUtil.keyEquals("OP", key)
                    || PdfUtil.keyEquals("op", key) || PdfUtil.keyEquals("OPM", key)
                    || PdfUtil.keyEquals("Font", key)
                    || PdfUtil.keyEquals("BG", key)
                    || PdfUtil.keyEquals("BG2", key) || PdfUtil.keyEquals("UCR", key)
                    || PdfUtil.keyEquals("UCR2", key) || PdfUtil.keyEquals("TR", key)
                    || PdfUtil.keyEquals("TR2", key) || PdfUtil.keyEquals("HT", key)
                    || PdfUtil.keyEquals("HT2", key) || PdfUtil.keyEquals("FL", key)
                    || PdfUtil.keyEquals("SM", key) || PdfUtil.keyEquals("SA", key)) {
                // The listed keys are accepted and skipped, so they change nothing.
                continue;
            } else if (PdfUtil.keyEquals("BM", key)) {
                // Blend Mode
                PdfObject blendModeObject = extGState.getValue(key);
                // Only the Multiply blend mode is applied, and only to the fill paint; other modes
                // leave the current xfermode in place.
                if (blendModeObject instanceof PdfName
                        && ((PdfName) blendModeObject).getName().equals("Multiply")) {
                    graphicsState.getFillPaint()
                            .setXfermode(
                                    new PorterDuffXfermode(
                                            PorterDuff.Mode.MULTIPLY));
                }

            } else if (PdfUtil.keyEquals("SMask", key)) {
                PdfObject softMaskType = extGState.getValue(key);
                if (softMaskType instanceof PdfDictionary) {
                    PdfDictionary softMaskDict = (PdfDictionary) softMaskType;

                    // A dictionary value builds a new SoftMask; any other value, such as the name
                    // None, clears the mask, except while parsing a form, where the current mask
                    // stays.
                    setSoftMask(new SoftMask(softMaskDict, renderContext,
                            resources));
                } else {
                    if (!formContext)
                        setSoftMask((SoftMask) null);
                }
            } else if (PdfUtil.keyEquals("CA", key)) {
                // Stroking alpha
                int alpha = (int) (PdfUtil.toFloat(extGState.getValue(key)) * (!formContext ? 255 : graphicsState.strokeAlpha));

                // Outside a form the alpha is the value times 255, truncated, so CA 0.5 gives 127;
                // inside a form it is the value times the state's strokeAlpha field.
                graphicsState.getStrokePaint().setAlpha(alpha);

            } else if (PdfUtil.keyEquals("ca", key)) {
                // Filled alpha
                int alpha = (int) (PdfUtil.toFloat(extGState.getValue(key)) * (!formContext ? 255 : graphicsState.fillAlpha));

                // ca is computed the same way as CA, but inside a form it scales the state's
                // fillAlpha field and the result goes to the fill paint.
                graphicsState.getFillPaint().setAlpha(alpha);

            } else if (PdfUtil.keyEquals("AIS", key) // Alpha source flag
                    || PdfUtil.keyEquals("TK", key) // text knockout flag
                    || PdfUtil.keyEquals("Type", key)
                    || PdfUtil.keyEquals("Name", key)
            ) {
            }
        }
    }

    /**
     * Lowercase operators set the fill, uppercase ones the stroke. Each solid color clears the
     * matching pattern so that the paint color is used, and sets the matching color space so that
     * later sc/SC operands are read in it.
     */
    private void processColorOperator(PdfOperator operator, Stack operands) throws PDFException {
        if (operator.isToken("rg") || operator.isToken("RG")) {
            // rg operands are r g b, popped as b, g, r; each is clamped to 0..1 and scaled, so 0.5
            // gives 127.5, which becomes 127 when packed.
            float blue = Math.max(0, Math.min(1, PdfUtil.toFloat(operands.pop()))) * 255;
            float green = Math.max(0, Math.min(1, PdfUtil.toFloat(operands.pop()))) * 255;
            float red = Math.max(0, Math.min(1, PdfUtil.toFloat(operands.pop()))) * 255;

            if (operator.isToken("rg")) {
                // The existing alpha goes into the new ARGB color because Paint.setColor replaces
                // alpha as well; this keeps an earlier ca or CA.
                int alpha = graphicsState.getFillPaint().getAlpha();
                int color = Color.argb(alpha, (int) red, (int) green, (int) blue);
                graphicsState.fillColorSpace = ColorSpaceFactory.getDeviceRgb();

                graphicsState.getFillPaint().setColor(color);
                graphicsState.setFillPattern((FillSpec) null);
            } else {
                int alpha = graphicsState.getStrokePaint().getAlpha();
                int color = Color.argb(alpha, (int) red, (int) green, (int) blue);
                graphicsState.strokeColorSpace = ColorSpaceFactory.getDeviceRgb();

                graphicsState.getStrokePaint().setColor(color);
                graphicsState.setStrokePattern(null);
            }
        } else if (operator.isToken("k") || operator.isToken("K")) {

            float black = PdfUtil.toFloat(operands.pop());
            float yellow = PdfUtil.toFloat(operands.pop());
            float magenta = PdfUtil.toFloat(operands.pop());
            float cyan = PdfUtil.toFloat(operands.pop());

            float colorValues[] = new float[] { cyan, magenta, yellow, black };

            int color = DeviceCmykSpace.getInstance().toColor(colorValues);
            if (operator.isToken("k")) {
                graphicsState.fillColorSpace = DeviceCmykSpace.getInstance();

                // Alpha is saved before setColor and put back after it, for the same reason as
                // with rg.
                int alpha = graphicsState.getFillPaint().getAlpha();
                graphicsState.getFillPaint().setColor(color);
                graphicsState.getFillPaint().setAlpha(alpha);
                graphicsState.setFillPattern((FillSpec) null);
            } else {
                graphicsState.strokeColorSpace = DeviceCmykSpace.getInstance();

                int alpha = graphicsState.getStrokePaint().getAlpha();
                graphicsState.getStrokePaint().setColor(color);
                graphicsState.getStrokePaint().setAlpha(alpha);
                graphicsState.setStrokePattern(null);
            }
        } else if (operator.isToken("g") || operator.isToken("G")) {
            // Gray is clamped and scaled the same way as rg and used for all three RGB channels.
            int color = (int) (Math.max(0, Math.min(1, PdfUtil.toFloat(operands.pop()))) * 255);

            if (operator.isToken("g")) {
                color = Color.argb(graphicsState.getFillPaint().getAlpha(), color, color, color);
                graphicsState.fillColorSpace = DeviceGraySpace.getInstance();

                graphicsState.getFillPaint().setColor(color);
                graphicsState.setFillPattern((FillSpec) null);
            } else {
                color = Color.argb(graphicsState.getStrokePaint().getAlpha(), color, color, color);
                graphicsState.strokeColorSpace = DeviceGraySpace.getInstance();

                graphicsState.getStrokePaint().setColor(color);
                graphicsState.setStrokePattern(null);
            }

        } else if (operator.isToken("sc") || operator.isToken("SC") || operator.isToken("scn") || operator.isToken("SCN")) {
            ColorSpace colorSpace;
            if (operator.isToken("sc") || operator.isToken("scn")) {
                colorSpace = graphicsState.fillColorSpace;
            } else {
                colorSpace = graphicsState.strokeColorSpace;
            }

            PdfName patternName = null;
            PatternPaint pattern = null;

            // scn/SCN may end with a pattern name; it is taken first, and every remaining operand
            // becomes a color component.
            if ((operator.isToken("scn") || operator.isToken("SCN")) && operands.peek() instanceof PdfName) {
                patternName = (PdfName) operands.pop();
            }

            // All operands on the stack are converted, whatever the color space's component count,
            // and the stack is then cleared.
            float argArray[] = new float[operands.size()];
            for (int i = 0; i < operands.size(); i++) {
                argArray[i] = PdfUtil.toFloat((PdfObject) operands.elementAt(i));
            }
            operands.clear();

            if (patternName != null) {
                PdfDictionary patternDict = resources.getPattern(patternName.getName());
                if (patternDict != null) {
                    pattern = renderContext.getPatternLoader().load(patternDict, renderContext, resources);

                    // For a shading pattern under a Pattern color space, the components set the
                    // pattern's color.
                    if (argArray.length > 0 && pattern instanceof ShadingPattern && colorSpace instanceof PatternSpace) {
                        ((ShadingPattern) pattern).setColor(colorSpace.toColor(argArray));
                    }

                    // A pattern the loader returns as null, or a name missing from the resources,
                    // leaves the current paint unchanged.
                    if (pattern == null)
                        return;
                    if (operator.isToken("sc") || operator.isToken("scn")) {
                        graphicsState.setFillPattern(new PatternFill(pattern));
                    } else {
                        graphicsState.setStrokePattern(new PatternFill(pattern));
                    }

                }
                return;
            } else {
                if (operator.isToken("sc") || operator.isToken("scn")) {
                    int alpha = graphicsState.getFillPaint().getAlpha();
                    // The components are converted by the current color space, and the paint's
                    // alpha is kept across setColor.
                    graphicsState.getFillPaint().setColor(colorSpace.toColor(argArray));
                    graphicsState.getFillPaint().setAlpha(alpha);
                    graphicsState.setFillPattern((FillSpec) null);
                } else {
                    int alpha = graphicsState.getStrokePaint().getAlpha();
                    graphicsState.getStrokePaint().setColor(colorSpace.toColor(argArray));
                    graphicsState.getStrokePaint().setAlpha(alpha);
                    graphicsState.setStrokePattern(null);
                }
            }
        } else if (operator.isToken("CS") || operator.isToken("cs")) {
            PdfObject colorSpaceObj = (PdfObject) operands.pop();
            // cs/CS change only the color space; the paint color stays as it was until the next
            // sc, scn, SC or SCN.
            ColorSpace newColorSpace = renderContext.getColorSpaceLoader().load(colorSpaceObj, resources, renderContext);

            if (operator.isToken("CS"))
                graphicsState.strokeColorSpace = newColorSpace;
            else
                graphicsState.fillColorSpace = newColorSpace;
        } else {
            throw new PDFException("Unsupported color operation: " + operator);
        }
    }

    /**
     * Do draws a named XObject: images are loaded and drawn, forms are turned into an image by the
     * form loader and drawn the same way, and PS XObjects are ignored. Other subtypes throw only
     * when debug flags are on and are skipped otherwise; a name missing from the resources always
     * throws.
     */
    private void processXObject(PdfOperator operator, Stack<PdfObject> operands) throws PDFException {
        PdfName xObjectName = (PdfName) operands.pop();

        PdfDictionary xObjectDict = resources.getXObject(xObjectName.getName());
        if (xObjectDict == null) {
            throw new PDFException("Missing Resource: " + xObjectName.getName());
        }

        if (xObjectDict.get("Subtype").isName("Image")) {
            BaseImage image = renderContext.getImageLoader().loadImage((PdfStream) xObjectDict, resources, renderContext);

            drawImage(image);
        } else if (xObjectDict.get("Subtype").isName("Form")) {

            BaseImage image = renderContext.getFormLoader().loadForm((PdfStream) xObjectDict, renderContext, resources, null);

            drawImage(image);
        } else if (xObjectDict.get("Subtype").isName("PS")) {
        } else {
            if (DebugFlags.isEnabled()) {
                throw new PDFException("Unsupported XObject type: " + xObjectDict.get("Subtype"));
            }
        }
    }

    /**
     * An unmatched Q, with nothing saved, leaves the current state in place.
     */
    protected void restoreState() {
        if (stateStack.size() > 0) {
            graphicsState = stateStack.pop();
        }
    }

    /**
     * Receives the matrix built from each cm operator.
     */
    protected abstract void applyTransform(Matrix transform);

    /**
     * Receives the path construction operators m, l, c, v, y, re and h and the clip operators W
     * and W*, with their operands still on the stack.
     */
    protected abstract void handleOperator(PdfOperator operator, Stack operands) throws PDFException;

    /**
     * Called by d0 and d1 with the glyph width and, for d1, the glyph box; it does nothing unless
     * overridden.
     */
    protected void setGlyphWidth(float width, RectF boundingBox) {
    }

    /**
     * Called for TJ with its array of strings and position adjustments.
     */
    protected abstract void showTextArray(PdfArray array) throws PDFException;

    /**
     * Draws a TJ array in text space: text matrix, then text position, then rise, then horizontal
     * scale. Each string advances the position by the width drawChars returns; each number n moves
     * it back by n/1000 of the font size, so -250 at size 12 moves 3 units forward. In writing
     * mode 1 the advance runs down along y instead of along x.
     */
    protected void drawTextArray(PdfArray array, Canvas canvas) throws PDFException {
        // Text in an invisible optional-content section is skipped without advancing the text
        // position.
        if (optionalContent != null && !optionalContent.isVisible())
            return;

        // The canvas transform is saved and restored, while textX and textY keep the advance for
        // the next text operator.
        canvas.save();

        canvas.concat(graphicsState.textMatrix);
        canvas.translate(
                (float) graphicsState.textX,
                (float) graphicsState.textY);
        canvas.translate(0, (float) graphicsState.textRise);
        canvas.scale((float) graphicsState.horizontalScale, 1);

        Matrix strokeTextMatrix = null;

        // When the state needs it, a matrix mirroring the canvas text transform is handed to
        // drawChars as a fresh copy for each string, and it is moved along with the canvas so both
        // stay in step.
        if (graphicsState.needsTextTransform()) {
            strokeTextMatrix = new Matrix(graphicsState.textMatrix);

            strokeTextMatrix.preTranslate(
                    (float) graphicsState.textX,
                    (float) graphicsState.textY);
            strokeTextMatrix.preTranslate(0, (float) graphicsState.textRise);
            strokeTextMatrix.preScale((float) graphicsState.horizontalScale, 1);
        }

        for (int i = 0; i < array.size(); i++) {
            PdfObject obj = array.get(i);
            if (obj instanceof PdfString) {
                PdfString text = (PdfString) obj;

                char chars[] = text.getChars();

                float width = 0;

                if (strokeTextMatrix == null) {
                    width = graphicsState.font.drawChars(chars, canvas, graphicsState, null);
                } else {
                    width = graphicsState.font.drawChars(chars, canvas, graphicsState, new Matrix(strokeTextMatrix));
                }

                if (graphicsState.font.getWritingMode() == 1) {
                    graphicsState.textY -= width;
                    canvas.translate(0f, -width);
                    if (strokeTextMatrix != null)
                        strokeTextMatrix.preTranslate(0, -width);
                } else {
                    graphicsState.textX += width;
                    canvas.translate(width, 0f);
                    if (strokeTextMatrix != null)
                        strokeTextMatrix.preTranslate(width, 0);
                }
            } else {
                float offset = (float) (PdfUtil.toDouble(obj) / 1000 * graphicsState.font.getSize());

                if (graphicsState.font.getWritingMode() == 1) {
                    graphicsState.textY += -offset;
                    canvas.translate(0f, -offset);
                    if (strokeTextMatrix != null)
                        strokeTextMatrix.preTranslate(0, -offset);
                } else {
                    graphicsState.textX += -offset;
                    canvas.translate(-offset, 0f);
                    if (strokeTextMatrix != null)
                        strokeTextMatrix.preTranslate(-offset, 0);
                }
            }
        }

        canvas.restore();
    }

    /**
     * Reads tokens until the end marker. Operands pile up on one stack: [ and << are pushed as
     * markers that ] and >> fold into arrays and dictionaries, and BI pushes a << marker so that
     * the inline-image keys are folded the same way at ID. Other operators are dispatched with the
     * stack, and their handlers pop what they use.
     */
    public void parseContent(ContentInputStream in, boolean formContext) throws PDFException {
        this.formContext = formContext;

        Stack operands = new Stack();
        for (;;) {
            PdfObject obj = tokenizer.nextToken(in);

            if (obj instanceof PdfEndMarker) {
                return;
            } else if (obj instanceof PdfOperator) {
                if (obj.isToken("["))
                    operands.push(obj);
                else if (obj.isToken("]"))
                    operands.push(popArray(operands));
                else if (obj.isToken("<<"))
                    operands.push(obj);
                else if (obj.isToken(">>"))
                    operands.push(readDictionary(operands));
                else if (obj.isToken("BI"))
                    operands.push(new PdfOperator("<<"));
                else if (obj.isToken("ID")) {
                    // At ID the image dictionary and data are read from in, so the tokenizer
                    // resumes after the image; the image is loaded and drawn at once.
                    operands.push(readInlineImage(operands, in));
                    BaseImage image = renderContext.getImageLoader().loadInlineImage((PdfStream) operands.pop(), resources, renderContext);
                    drawImage(image);
                } else if (obj.isToken("EI")) {
                } else {
                    processOperator((PdfOperator) obj, operands);
                }
            } else {
                operands.push(obj);
            }
        }
    }

    /**
     * Stores the mask on the current state, so Q brings back the mask that was in effect at the
     * matching q.
     */
    protected void setSoftMask(SoftMask softMask) {
        graphicsState.setSoftMask(softMask);
    }

    protected abstract void setClipPath(ClipPath path) throws PDFException;

    /**
     * Receives the shadings painted by sh.
     */
    protected abstract void setPattern(PatternPaint pattern);

    /**
     * Receives images from Do and inline images completed at ID.
     */
    protected abstract void drawImage(BaseImage image);

    /**
     * Called for Tj, ' and " with the string's characters, after any move to the next line.
     */
    protected abstract void showText(char text[]);

    /**
     * Draws one string in text space the same way as drawTextArray, then advances textX by the
     * returned width, or moves textY down in writing mode 1. In an invisible optional-content
     * section both the drawing and the advance are skipped.
     */
    protected void drawText(char text[], Canvas canvas) {
        if (optionalContent != null && !optionalContent.isVisible())
            return;

        canvas.save();

        canvas.concat(graphicsState.textMatrix);
        canvas.translate((float) graphicsState.textX, (float) graphicsState.textY);
        canvas.translate(0, (float) graphicsState.textRise);
        canvas.scale((float) graphicsState.horizontalScale, 1);

        Matrix strokeTextMatrix = null;

        if (graphicsState.needsTextTransform()) {
            strokeTextMatrix = new Matrix(graphicsState.textMatrix);

            strokeTextMatrix.preTranslate((float) graphicsState.textX, (float) graphicsState.textY);
            strokeTextMatrix.preTranslate(0, (float) graphicsState.textRise);
            strokeTextMatrix.preScale((float) graphicsState.horizontalScale, 1);
        }

        double width = 0;
        if (strokeTextMatrix == null) {
            width = graphicsState.font.drawChars(text, canvas, graphicsState, null);
        } else {
            width = graphicsState.font.drawChars(text, canvas, graphicsState, new Matrix(strokeTextMatrix));
        }

        if (graphicsState.font.getWritingMode() == 1)
            graphicsState.textY -= width;
        else
            graphicsState.textX += width;

        canvas.restore();
    }

    /**
     * Called for BMC with the tag's string form; BDC does not call it, while every EMC calls
     * endMarkedContent.
     */
    protected abstract void beginMarkedContent(String tag);

    protected abstract void endMarkedContent();

    protected abstract Matrix currentMatrix();

    /**
     * Moves the line start down by the leading and puts the text position at it, as used by ' and
     * "; with a leading of 14, lineY 0 becomes -14.
     */
    public void moveToNextLine() {
        graphicsState.lineY -= graphicsState.leading;
        graphicsState.textX = this.graphicsState.lineX;
        graphicsState.textY = this.graphicsState.lineY;
    }

    /**
     * Entry point for page content: runs parseContent outside form context.
     */
    public void parse(ContentInputStream in) throws PDFException {
        parseContent(in, false);
    }

    /**
     * Called on ET; the text matrix and offsets are left as they are.
     */
    protected abstract void endText();

    /**
     * q pushes the live state and work continues on a copy, so later changes go to the copy and Q
     * brings back the pushed instance.
     */
    protected void saveState() {
        stateStack.push(graphicsState);
        graphicsState = graphicsState.copy();
    }

    /**
     * Receives the painting operators, n included, with their operands still on the stack.
     */
    protected abstract void paintPath(PdfOperator operator, Stack operands) throws PDFException;

}
