/*
 * Contract through which the comment action sheet passes the chosen comment back to its host,
 * either for editing or for deletion.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

interface BottomSheetCommentActionCallback {
    fun onEditComment(commentModel: CommentModel)
    fun onDeleteComment(commentModel: CommentModel)
}
