/*
 * Cancel handler for the rename-document dialog whose only effect is hiding the soft keyboard for
 * the given view. No callback is told, so canceling leaves the document unchanged.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils

internal class RenameDocumentCancelListener(
    private val context: Context,
    private val view: View
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        KeyboardUtils.hideKeyboard(context, view)
    }

}
