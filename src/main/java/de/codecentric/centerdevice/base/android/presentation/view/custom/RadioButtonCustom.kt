/*
 * Radio button that reads a font name from its RadioButtonCustom styleable at index 0 and applies
 * the Typeface that TypefaceManager returns for it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.TypefaceManager

/**
 * A class representing a radio button.
 */
class RadioButtonCustom(context: Context, attrs: AttributeSet) : AppCompatRadioButton(context, attrs) {

    /**
     * There is no isInEditMode check here, so the font is also loaded in the layout editor.
     */
    init {
        setCustomFont(context, attrs)
    }

    private fun setCustomFont(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RadioButtonCustom)
        val customFont = typedArray.getString(0)
        setTypeface(TypefaceManager.getTypeFace(context, customFont))
        typedArray.recycle()
    }
}
