/*
 * Button handler that hands its stored VersionModel to the supplied function when the dialog
 * button is pressed.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.presentation.model.VersionModel

class PromoteVersionConfirmCallback(
    private val callback: (VersionModel) -> Unit,
    private val versionModel: VersionModel
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Unlike PermissionDeniedConfirmCallback, this handler does not call dismiss itself.
        callback(versionModel)
    }
}
