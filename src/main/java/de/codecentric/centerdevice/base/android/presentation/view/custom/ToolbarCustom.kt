/*
 * Puts the fixed Lato-Regular font on the toolbar title after every title change. It does this by
 * scanning the toolbar's child views for a TextView whose text equals the new title. Layout
 * previews keep the default font.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.codecentric.centerdevice.base.android.presentation.manager.TypefaceManager

/**
 * A Toolbar whose title is drawn in the app font.
 */
class ToolbarCustom : Toolbar {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The two-argument constructor calls Toolbar's own constructor directly instead of going
     * through the three-argument one.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * The title view is created by the first non-empty title, so the font is applied after each
     * change.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if (!isInEditMode) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Any TextView child whose text equals the title gets the font, including a
                // subtitle that has the same text.
                if (child is TextView && child.text == title) {
                    child.typeface = TypefaceManager.getTypeFace(context, "fonts/Lato-Regular.ttf")
                }
            }
        }
    }
}
