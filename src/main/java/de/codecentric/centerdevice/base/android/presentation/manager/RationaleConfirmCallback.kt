/*
 * Button handler for a permission rationale dialog that passes the stored permission to the
 * supplied function when pressed.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class RationaleConfirmCallback(
    private val callback: (AppPermission) -> Unit,
    private val permission: AppPermission
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // No dismiss call follows here, unlike PermissionDeniedConfirmCallback, so this handler
        // leaves the dialog open.
        callback(permission)
    }
}
