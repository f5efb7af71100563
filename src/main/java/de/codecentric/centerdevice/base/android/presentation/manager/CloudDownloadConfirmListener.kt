/*
 * Confirm button handler that passes the stored Intent to the upload callback as a confirmed
 * upload. It forwards the same Intent on every click, whatever the action.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Intent

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class CloudDownloadConfirmListener(
    private val callback: MultiUploadCallback,
    private val data: Intent
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        callback.onUploadConfirmed(data)
    }

}
