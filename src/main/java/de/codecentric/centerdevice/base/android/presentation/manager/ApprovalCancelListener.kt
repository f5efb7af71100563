package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

/**
 * Wrapper listener for the MaterialDialog. Clicking the Cancel-Button hides the keyboard and
 * dismisses the dialog
 */
internal class ApprovalCancelListener(
        private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {

    /**
     * Discards any typed response: no callback runs. The keyboard is hidden while the dialog view
     * still exists, then the dialog closes.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        KeyboardUtils.hideKeyboard(activity, dialog.view)
        dialog.dismiss()
    }
}
