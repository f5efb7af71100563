/*
 * Reacts to a dialog button click by reading the collection name field, handing its text to a
 * NewCollectionDialogCallback and then hiding the keyboard.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText

internal class CreateCollectionListener(private val callback: NewCollectionDialogCallback, private val activity: Activity) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // The name is read at click time and passed without trimming, so " Reports " arrives with
        // its spaces.
        val text = dialog.findViewById<ClearingEditText>(R.id.collection_name_textview).text
        callback.onCreatePressed(text)
        // Runs after the callback has returned and uses the application context rather than the
        // activity.
        KeyboardUtils.hideKeyboard(activity.applicationContext, dialog.view)
    }

}
