/*
 * Enables the rename dialog's positive button whenever the typed text holds a non-whitespace
 * character. The stored document name is never checked, so retyping the same name keeps the button
 * enabled.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.internal.MDButton

class DocumentRenameTextChangedListener internal constructor(private val positiveButton: MDButton,
                                                             private val documentName: String) : TextChangedListener {

    override fun afterTextChanged(searchText: String) {
        positiveButton.isEnabled = !searchText.isBlank()
    }

}
