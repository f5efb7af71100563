/*
 * Applies a given Typeface to text as a span, using it both when the text is measured and when it
 * is drawn so that layout and rendering agree. When the old typeface had bold or italic that the
 * new one lacks, those styles are imitated on the paint.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    private fun applyCustomTypeFace(paint: Paint?, tf: Typeface) {
        paint ?: return
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        // These are the style bits the old typeface had and the new one lacks. For an old
        // BOLD_ITALIC (3) and a new BOLD (1), 3 and not 1 gives 2, so only the italic skew is
        // faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
