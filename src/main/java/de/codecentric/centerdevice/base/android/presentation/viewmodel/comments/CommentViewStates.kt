/*
 * Declares the root of the comment add, edit and delete states and maps failures to string
 * resources for the user. Any Throwable that is not a CommentException becomes the generic
 * unknown-error string. A CommentException is matched to a message by its operation (create, edit
 * or delete) and its cause (offline or server).
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import de.codecentric.centerdevice.base.android.data.exception.CommentException
import de.codecentric.centerdevice.base.android.data.exception.CreateCommentServerError
import de.codecentric.centerdevice.base.android.data.exception.CreateCommentWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.DeleteCommentServerError
import de.codecentric.centerdevice.base.android.data.exception.DeleteCommentWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.EditCommentServerError
import de.codecentric.centerdevice.base.android.data.exception.EditCommentWhileOfflineException
import de.landbw.izlbw.izmyshare.android.R

sealed class CommentViewStates

fun Throwable.toHumanReadableMessage(): Int {
    return when (this) {
        is CommentException -> parseCommentException(this)
        else -> R.string.common_unknown_error
    }
}

/**
 * The when has no else, so CommentException must be sealed with exactly these six subtypes; adding
 * a subtype won't compile until it gets a branch here.
 */
private fun parseCommentException(commentException: CommentException) =
    when (commentException) {
        is CreateCommentWhileOfflineException -> R.string.error_add_comment_offline_message
        is EditCommentWhileOfflineException -> R.string.error_edit_comment_offline_message
        is DeleteCommentWhileOfflineException -> R.string.error_delete_comment_offline_message
        is CreateCommentServerError -> R.string.error_create_comment_on_server_message
        is EditCommentServerError -> R.string.error_edit_comment_on_server_message
        is DeleteCommentServerError -> R.string.error_delete_comment_on_server_message
    }
