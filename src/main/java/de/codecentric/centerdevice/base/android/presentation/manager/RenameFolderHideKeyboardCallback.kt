/*
 * Button handler for the rename-folder dialog that only hides the soft keyboard using the view
 * given at construction, leaving the dialog untouched.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

class RenameFolderHideKeyboardCallback(
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        KeyboardUtils.hideKeyboard(context, view)
    }
}
