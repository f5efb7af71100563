/*
 * Both methods fetch the InputMethodManager from the given context on every call.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view.
 */
object KeyboardUtils {

    /**
     * A null view leaves the keyboard as it is.
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow needs only the window token, so any view attached to the same
        // window will do.
        view?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // Focus comes first because showSoftInput acts on the focused view; an unfocused view gets
        // no keyboard.
        view.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
