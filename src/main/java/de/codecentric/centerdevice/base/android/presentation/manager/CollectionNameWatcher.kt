/*
 * Ties a dialog's positive button to whether the watched text is non-blank.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.internal.MDButton

class CollectionNameWatcher(private val positiveButton: MDButton) : TextChangedListener {

    override fun afterTextChanged(searchText: String) {
        // An empty or whitespace-only name disables the button.
        positiveButton.isEnabled = searchText.isNotBlank()
    }

}
