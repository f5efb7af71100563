/*
 * Confirm handler for the rename-folder dialog. It reads the new name from the dialog's field and,
 * when it differs from the current collection name, reports the folder's first value paired with
 * that name; the keyboard is hidden either way.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

class RenameFolderConfirmCallback(
    private val collectionName: String,
    private val callback: (Pair<String, String>) -> Unit,
    private val folder: Pair<String, String>,
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
        // trim { it <= ' ' } strips spaces and control characters from both ends.
        val name = materialDialog.findViewById<ClearingEditText>(R.id.dialog_rename_new_folder_name)
            .editText?.text.toString().trim { it <= ' ' }
        // Exact, case-sensitive comparison, so renaming "Docs" to "docs" still fires the callback.
        if (collectionName != name) {
            callback(Pair(folder.first, name))
        }
        KeyboardUtils.hideKeyboard(context, view)
    }
}
