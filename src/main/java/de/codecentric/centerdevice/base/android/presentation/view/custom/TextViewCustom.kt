/*
 * Shows text in a font named by an XML attribute, using the typeface TypefaceManager returns for
 * that font path. The one- and two-argument constructors pass null attributes and a zero style
 * down to the three-argument one, which is the only place the font is applied.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.TypefaceManager

class TextViewCustom : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The font lookup runs only on a device; layout previews keep the default typeface.
        if (!isInEditMode) {
            setCustomFont(context, attrs)
        }
    }

    /**
     * A defStyleAttr of 0 means no theme attribute supplies default values.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private fun setCustomFont(context: Context, attributeSet: AttributeSet?) {
        // Index 0 is the first attribute of the TextViewCustom styleable. getString returns null
        // when the layout leaves it unset.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextViewCustom)
        val customFont = typedArray.getString(0)
        setTypeface(TypefaceManager.getTypeFace(context, customFont))
        // The typed array must be recycled after its last read so that Android can reuse it for
        // later attribute lookups.
        typedArray.recycle()
    }
}
