/*
 * Enables the rename dialog's positive button whenever the typed text holds a non-whitespace
 * character. The stored file is never checked, so retyping the current name keeps the button
 * enabled.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.internal.MDButton

import java.io.File

class FileRenameTextChangedListener internal constructor(private val positiveButton: MDButton,
                                                         private val file: File) : TextChangedListener {

    override fun afterTextChanged(searchText: String) {
        positiveButton.isEnabled = !searchText.isBlank()
    }

}
