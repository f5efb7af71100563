/*
 * Dialog button handler that starts logout by calling the listener's onLogoutInitiated on each
 * click. It ignores which action was pressed.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.presentation.view.home.LogoutListener

internal class LogoutClickListener(private val logoutListener: LogoutListener) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        logoutListener.onLogoutInitiated()
    }

}
