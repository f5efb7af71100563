/*
 * Cancels a comment edit: a click hides the soft keyboard for the dialog's view and closes the
 * dialog without calling anything else.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

internal class EditCommentCancelListener(private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        KeyboardUtils.hideKeyboard(activity, dialog.view)
        dialog.dismiss()
    }
}
