// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.impl;

import android.graphics.RectF;

import com.solvalio.android.pdf.annotations.Annotation;

/**
 * A free-text annotation with a leader line pointing at a spot on the page.
 */
public class CalloutAnnot extends Annotation {

    private float rotation;
    private int pageRotation;
    private float fontSize;
    private String font;
    private int textColor;
    private int borderColor;
    private int color;
    private boolean fillEnabled;
    private float borderWidth;
    private int alpha;
    private float[] leaderPoints = new float[0];
    private RectF textBounds = new RectF();

    public CalloutAnnot(float rotation) {
        this.rotation = rotation;
    }

    public void setRotation(int pageRotation) {
        this.pageRotation = pageRotation;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * The text box, relative to the annotation's rectangle.
     */
    public RectF getTextBounds() {
        return textBounds;
    }

    /**
     * Sets the leader line (x, y pairs relative to the rectangle) and the text box.
     */
    public void setLeaderGeometry(float[] points, RectF textBounds) {
        leaderPoints = points;
        this.textBounds = textBounds;
    }
}
