/*
 * Applies a comment edit from a dialog: on click it reads the edit field, trims its text and
 * passes it together with the original comment to the supplied function, then hides the keyboard
 * and dismisses the dialog.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class EditCommentConfirmListener(private val callback: (commentModel: CommentModel,
                                                                 newCommentContent: String) -> Unit,
                                          private val commentModel: CommentModel,
                                          private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        val newCommentEditText = dialog.findViewById<ClearingEditText>(R.id
                .edit_comment_edittext)
        // Leading and trailing whitespace is dropped, so " fixed typo " is passed as "fixed typo".
        val newCommentContent = newCommentEditText.editText?.text.toString().trim()
        // The original model is handed over unchanged next to the new text.
        callback(commentModel, newCommentContent)
        KeyboardUtils.hideKeyboard(activity, dialog.view)
        dialog.dismiss()
    }
}
