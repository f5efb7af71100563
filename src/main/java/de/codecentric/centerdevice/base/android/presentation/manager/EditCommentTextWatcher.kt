/*
 * Enables a comment edit dialog's positive button only for text that is non-blank and differs from
 * the comment's current content.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.internal.MDButton
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

class EditCommentTextWatcher(private val positiveButton: MDButton,
                             private val commentModel: CommentModel) : TextChangedListener {
    override fun afterTextChanged(searchText: String) {
        // The comparison is exact: content with one added trailing space counts as changed and
        // enables the button.
        positiveButton.isEnabled = searchText.isNotBlank() && searchText != commentModel.content!!
    }
}
