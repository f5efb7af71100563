/*
 * Handles a dialog button click by reading the collection name field, passing its text to a
 * supplied function and then hiding the keyboard.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class CreateCollectionFunctionListener(private val onCreatePressed: (text: String) -> Unit, private val activity: Activity) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // The name is read at click time and passed without trimming, so surrounding spaces reach
        // the function as typed.
        val text = dialog.findViewById<ClearingEditText>(R.id.collection_name_textview).text
        onCreatePressed(text)
        // The keyboard is hidden only after the function has returned, using the application
        // context.
        KeyboardUtils.hideKeyboard(activity.applicationContext, dialog.view)
    }

}
