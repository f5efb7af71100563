/*
 * Turns a dialog button click into a folder-name callback: it reads the folder name field, passes
 * the raw text to the supplied function and then hides the keyboard.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class CreateFolderListener(private val callback: (folderName: String) -> Unit,
                                    private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Read without trimming, so " docs " reaches the callback as " docs ".
        val folderName = dialog.findViewById<ClearingEditText>(R.id.folder_name_textview).text
        callback(folderName)
        // Hiding happens after the callback and uses the application context.
        KeyboardUtils.hideKeyboard(activity.applicationContext, dialog.view)
    }
}
