/*
 * Checks whether any installed app can view a document. A view intent is resolved with the
 * document's mimeType, or, when that is null, with one derived from fileName through getMimeType.
 * A match returns true; no match shows the no-apps message through showMessage and returns false.
 * With both mimeType and fileName null it returns false without a message.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.landbw.izlbw.izmyshare.android.R
import java.io.File

@Suppress("unused")
fun DocumentModel.checkIfAppToOpenExists(activity: Activity): Boolean {
    val intent = Intent(Intent.ACTION_VIEW)
    if (mimeType !== null) {
        intent.setDataAndType(Uri.fromFile(File("")), mimeType)

        if (intent.resolveActivity(activity.packageManager) != null) {
            return true
        }

        showMessage(activity.applicationContext, activity.getString(R.string.error_message_no_apps_to_handle_intent))
    } else {
        fileName?.let { name ->
            val mimeType = name.getMimeType()
            intent.setDataAndType(Uri.fromFile(File("")), mimeType)

            if (intent.resolveActivity(activity.packageManager) != null) {
                return true
            }

            showMessage(activity.applicationContext, activity.getString(R.string.error_message_no_apps_to_handle_intent))
        }
    }
    return false
}
