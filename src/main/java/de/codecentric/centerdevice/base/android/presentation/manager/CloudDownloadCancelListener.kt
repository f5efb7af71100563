/*
 * Handles the cancel button of a cloud-download dialog. It tells the upload callback that the
 * upload was canceled, then hides the soft keyboard for the given view. It ignores which action
 * was clicked.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

internal class CloudDownloadCancelListener(
    private val callback: MultiUploadCallback,
    private val context: Context,
    private val view: View) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        callback.onUploadCanceled()
        KeyboardUtils.hideKeyboard(context, view)
    }

}
