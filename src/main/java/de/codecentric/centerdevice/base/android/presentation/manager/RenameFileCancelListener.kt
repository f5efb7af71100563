/*
 * Cancel handler for the rename-file dialog whose only effect is hiding the soft keyboard for the
 * given view. The file is left untouched.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

internal class RenameFileCancelListener(
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        KeyboardUtils.hideKeyboard(context, view)
    }

}
