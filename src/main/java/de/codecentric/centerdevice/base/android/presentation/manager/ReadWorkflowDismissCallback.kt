/*
 * Handles the cancel path of the workflow response dialog: it hides the soft keyboard using the
 * dialog's view, then dismisses, sending no response.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

class ReadWorkflowDismissCallback(
    private val activity: Activity
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val dialogLayout = dialog.view
        KeyboardUtils.hideKeyboard(activity, dialogLayout)
        dialog.dismiss()
    }
}
