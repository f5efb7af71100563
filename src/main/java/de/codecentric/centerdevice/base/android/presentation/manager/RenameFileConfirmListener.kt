/*
 * Confirm handler for renaming a local upload file. It trims the typed name and, if the name
 * changed, renames the file within its parent directory. It reports a path to the callback on
 * every click, then hides the keyboard.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

import java.io.File

internal class RenameFileConfirmListener(
    private val file: File,
    private val callback: RenameUploadCallback,
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val editText = dialog.findViewById<ClearingEditText>(R.id.dialog_rename_upload_document_name)
        val newName = editText.editText?.text.toString()
        // The trimmed text is compared case-sensitively with the file's own name, not with its
        // full path.
        if (file.name != newName.trim { it <= ' ' }) {
            // The new file stays in the same directory, and the whole trimmed text becomes its
            // name, extension included.
            val newFile = File(file.parent, newName.trim { it <= ' ' })
            // renameTo returns false when the rename does not happen; in that case the original
            // path is reported instead of the new one.
            callback.onUploadRenamed(if (file.renameTo(newFile)) newFile.absolutePath else file.absolutePath)
        } else {
            // The path is reported even when the name is unchanged, so the callback runs on every
            // confirm.
            callback.onUploadRenamed(file.absolutePath)
        }
        KeyboardUtils.hideKeyboard(context, view)
    }

}
