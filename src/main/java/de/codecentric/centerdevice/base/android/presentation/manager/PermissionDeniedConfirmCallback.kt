/*
 * Button handler for a permission-denied dialog that passes the stored permission to the supplied
 * function and then closes the dialog.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class PermissionDeniedConfirmCallback(
    private val callback: (AppPermission) -> Unit,
    private val permission: AppPermission
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The function runs before dismiss, so the dialog is still showing while it executes.
        callback(permission)
        dialog.dismiss()
    }
}
