/*
 * Enables the rename dialog's positive button only when the typed text is non-blank and differs
 * from the current collection name.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.internal.MDButton

class CollectionRenameTextChangedListener internal constructor(private val positiveButton: MDButton,
                                                               private val collectionName: String) : TextChangedListener {

    override fun afterTextChanged(searchText: String) {
        // Whitespace and letter case are ignored here. With name "Docs", input " docs " leaves the
        // button disabled, while "Docs2" enables it.
        positiveButton.isEnabled = !searchText.isBlank() && !searchText.trim().equals(collectionName.trim(), ignoreCase = true)
    }

}
