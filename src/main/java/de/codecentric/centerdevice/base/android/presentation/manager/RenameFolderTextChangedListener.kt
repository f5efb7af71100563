/*
 * Enables the rename dialog's positive button only when the typed name is non-blank and differs
 * from the current collection name.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.internal.MDButton

class RenameFolderTextChangedListener(
    private val positiveButton: MDButton,
    private val collectionName: String
) : TextChangedListener {
    override fun afterTextChanged(searchText: String) {
        positiveButton.isEnabled =
            if (searchText.isBlank()) {
                false
            } else if (searchText.trim().equals(collectionName.trim(), ignoreCase = true)) {
                false
            } else {
                true
            }
    }
}
