/*
 * Maps a failure from reverting a document version to a RevertDocumentError that carries a string
 * resource id for the message shown to the user.
 */
@file:JvmName("RevertDocumentVersionViewModelKt")

package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import de.codecentric.centerdevice.base.android.data.exception.RevertDocumentVersionException
import de.codecentric.centerdevice.base.android.data.exception.RevertVersionOfLockedDocumentException
import de.codecentric.centerdevice.base.android.data.exception.RevertingDocumentVersionWhileOfflineException
import de.landbw.izlbw.izmyshare.android.R

fun Throwable.toDocumentVersionRevertState(): RevertDocumentError {
    // The branches test the throwable's runtime type in order. Any exception that is not one of
    // the three revert-specific types falls through to the generic message.
    val errorMessage = when (this) {
        is RevertDocumentVersionException -> R.string.revert_document_version_error_message
        is RevertingDocumentVersionWhileOfflineException -> R.string.revert_document_version_while_offline_error_message
        is RevertVersionOfLockedDocumentException -> R.string.revert_document_version_of_locked_document_error_message
        else -> {
            R.string.exception_message_generic
        }
    }
    return RevertDocumentError(
        errorMessage
    )
}
