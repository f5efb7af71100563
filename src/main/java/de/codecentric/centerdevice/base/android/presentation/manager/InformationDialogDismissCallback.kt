/*
 * A stateless handler for a MaterialDialog button that simply closes the dialog whenever pressed.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismiss the information dialog.
 */
object InformationDialogDismissCallback : MaterialDialog.SingleButtonCallback {
    /**
     * The action is ignored, so this single object can serve any button.
     */
    override fun onClick(
        dialog: MaterialDialog,
        dialogAction: DialogAction
    ) {
        dialog.dismiss()
    }
}
