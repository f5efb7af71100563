/*
 * Confirm handler for a document-deletion dialog that sends the stored ids to remote or local
 * deletion. The choice depends on a flag it shares with the dialog's radio listener.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteDocumentsConfirmListener(private val isDeleteRemotely: BooleanArray,
                                              private val callback: DialogDocumentDeletionCallback,
                                              private val documentIds: List<String>) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The array's first element is read at click time, so the radio option picked last
        // decides. The array needs at least one element.
        if (isDeleteRemotely[0]) {
            callback.dialogDeleteDocuments(documentIds)
        } else {
            callback.dialogDeleteDocumentsLocally(documentIds)
        }
    }

}
