// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.graphics;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.solvalio.android.pdf.transparency.SoftMask;
import com.solvalio.android.pdfViewer.colorspace.ColorSpace;
import com.solvalio.android.pdfViewer.colorspace.ColorSpaceFactory;
import com.solvalio.android.pdfViewer.fonts.PdfFont;

/**
 * The graphics state of page content: paints, colour spaces, text state and soft mask.
 */
public class GraphicsState {

    public Matrix baseMatrix = new Matrix();
    public Matrix textMatrix = new Matrix();
    public ColorSpace fillColorSpace = ColorSpaceFactory.getDeviceRgb();
    public ColorSpace strokeColorSpace = ColorSpaceFactory.getDeviceRgb();
    public int fillAlpha = 255;
    public int strokeAlpha = 255;
    public PdfFont font;
    public double charSpacing;
    public double wordSpacing;
    public double horizontalScale = 1;
    public double leading;
    public double textRise;
    public int renderMode;
    public float lineX, lineY;
    public float textX, textY;
    private Paint fillPaint;
    private Paint strokePaint;
    private FillSpec fillPattern;
    private FillSpec strokePattern;
    private SoftMask softMask;

    public GraphicsState(boolean antiAlias) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(antiAlias);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(antiAlias);
    }

    public GraphicsState copy() {
        GraphicsState c = new GraphicsState(fillPaint.isAntiAlias());
        c.baseMatrix = new Matrix(baseMatrix);
        c.textMatrix = new Matrix(textMatrix);
        c.fillColorSpace = fillColorSpace;
        c.strokeColorSpace = strokeColorSpace;
        c.fillAlpha = fillAlpha;
        c.strokeAlpha = strokeAlpha;
        c.font = font;
        c.charSpacing = charSpacing;
        c.wordSpacing = wordSpacing;
        c.horizontalScale = horizontalScale;
        c.leading = leading;
        c.textRise = textRise;
        c.renderMode = renderMode;
        c.lineX = lineX;
        c.lineY = lineY;
        c.textX = textX;
        c.textY = textY;
        c.fillPaint = new Paint(fillPaint);
        c.strokePaint = new Paint(strokePaint);
        c.fillPattern = fillPattern;
        c.strokePattern = strokePattern;
        c.softMask = softMask;
        return c;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getStrokePaint() {
        return strokePaint;
    }

    public void setFillPattern(FillSpec fill) {
        fillPattern = fill;
    }

    public void setStrokePattern(FillSpec fill) {
        strokePattern = fill;
    }

    public void setSoftMask(SoftMask softMask) {
        this.softMask = softMask;
    }

    /**
     * Whether text needs more than the text matrix: a horizontal scale, a rise or a stroke.
     */
    public boolean needsTextTransform() {
        return horizontalScale != 1 || textRise != 0 || renderMode == 1 || renderMode == 2;
    }
}
