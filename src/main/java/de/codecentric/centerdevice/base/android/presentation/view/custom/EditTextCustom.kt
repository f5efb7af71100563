package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.TypefaceManager

class EditTextCustom : AppCompatEditText {
    /**
     * With only this constructor, the view can be inflated from XML but not built from a Context
     * alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            setCustomFont(context, attrs)
        }
    }

    /**
     * Sets the custom typeface for the edit-text if defined as a xml property.
     *
     * @param context [Context] used to obtain the application context
     * @param attrs   xml-attributes defined in the xml layout-file
     */
    private fun setCustomFont(context: Context, attrs: AttributeSet) {
        // Attributes are resolved against the application context, so defaults come from the
        // application theme, not an activity theme.
        val applicationContext = context.applicationContext
        val typedArray = applicationContext.obtainStyledAttributes(
            attrs,
            R.styleable.EditTextCustom
        )
        // Null when the attribute is absent. That null is passed unchanged to TypefaceManager.
        val typefaceString = typedArray.getString(0)
        val typeFace = TypefaceManager.getTypeFace(applicationContext, typefaceString)
        setTypeface(typeFace)
        typedArray.recycle()
    }
}
