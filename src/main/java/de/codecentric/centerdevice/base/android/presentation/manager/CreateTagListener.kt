/*
 * Turns a dialog button click into a tag-name callback: it reads the tag input field, trims the
 * text and passes it to the confirm function before hiding the keyboard.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class CreateTagListener(private val onConfirm: (tagName: String) -> Unit,
                                 private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Unlike the folder and collection listeners, this one trims the input, so "  draft " is
        // passed as "draft".
        val activeTagNamePart = dialog.findViewById<ClearingEditText>(R.id.tag_input_textfield).text.trim()
        onConfirm(activeTagNamePart)
        // Hiding runs after the confirm function, through the application context.
        KeyboardUtils.hideKeyboard(activity.applicationContext, dialog.view)
    }
}
