/*
 * Confirm handler for the rename-document dialog. It reads the name field, trims it, and calls the
 * callback with the trimmed name and the DocumentModel only when the name changed. The keyboard is
 * hidden afterwards in every case.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class RenameDocumentConfirmListener(
    private val documentName: String,
    private val callback: RenameDialogCallback,
    private val model: DocumentModel,
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The dialog's layout must contain a view with this id for the lookup to succeed.
        val editText = dialog.findViewById<ClearingEditText>(R.id.dialog_rename_upload_document_name)
        val newName = editText.editText?.text.toString()
        // Trimming drops spaces and control characters from both ends, and the comparison is
        // case-sensitive. With name "Report", input "  Report  " calls nothing, but "report" calls
        // onRenameClicked.
        if (documentName != newName.trim { it <= ' ' }) {
            callback.onRenameClicked(newName.trim { it <= ' ' }, model)
        }
        KeyboardUtils.hideKeyboard(context, view)
    }

}
