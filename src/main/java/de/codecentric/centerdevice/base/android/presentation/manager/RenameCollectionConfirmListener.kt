/*
 * Confirm handler for the rename-collection dialog. It reads the name field, trims it, and calls
 * the callback with the trimmed name and the model pair only when that name differs from the
 * current one. The keyboard is hidden afterwards in every case.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class RenameCollectionConfirmListener(
    private val collectionName: String,
    private val callback: RenameCollectionDialogCallback,
    private val model: Pair<String, String>,
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The dialog's layout must contain a view with this id for the lookup to succeed.
        val editText = dialog.findViewById<ClearingEditText>(R.id.dialog_rename_new_collection_name)
        val newName = editText.editText?.text.toString()
        // Trimming with it <= ' ' strips spaces and control characters from both ends. The
        // comparison is case-sensitive, so renaming "Docs" to "docs" still calls the callback,
        // while " Docs " does not.
        if (collectionName != newName.trim { it <= ' ' }) {
            callback.onRenameClicked(newName.trim { it <= ' ' }, model)
        }
        KeyboardUtils.hideKeyboard(context, view)
    }

}
