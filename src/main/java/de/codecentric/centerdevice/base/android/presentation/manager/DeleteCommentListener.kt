/*
 * Confirms a comment deletion from a dialog: a click passes the comment bound at construction to
 * the supplied function and then dismisses the dialog.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

internal class DeleteCommentListener(private val callback: (comment: CommentModel) -> Unit,
                                     private val commentModel: CommentModel)
    : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        callback(commentModel)
        dialog.dismiss()
    }
}
