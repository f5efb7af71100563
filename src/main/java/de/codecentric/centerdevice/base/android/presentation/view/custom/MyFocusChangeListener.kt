/*
 * Checks the id of the view that lost focus, so one listener can be set on several views yet act
 * only for the one it was built for.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.view.View
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

/**
 * Hides the soft keyboard when the view with [viewId] loses focus.
 */
class MyFocusChangeListener(private val viewId: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == viewId && !hasFocus) {
            KeyboardUtils.hideKeyboard(v.context, v)
        }
    }
}
