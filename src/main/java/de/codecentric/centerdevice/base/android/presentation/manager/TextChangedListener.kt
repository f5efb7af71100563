package de.codecentric.centerdevice.base.android.presentation.manager

/**
 * Receives the text as a plain String rather than an Editable.
 */
interface TextChangedListener {
    /**
     * Should be called on `afterTextChanged()` method of `TextWatcher`.
     *
     * @see [android.text.TextWatcher.afterTextChanged]
     */
    fun afterTextChanged(text: String)
}
