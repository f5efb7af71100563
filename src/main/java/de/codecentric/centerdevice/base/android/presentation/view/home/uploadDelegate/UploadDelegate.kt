/*
 * Holds a pending upload request until a permission grant arrives: enableRequestFor records the
 * upload kind, setRequestsEnabled marks the grant, and executeUploadRequest() then launches the
 * matching intent. A photo's target file stays in fileToUpload for getFileForUpload and
 * revokePermissions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.util.UploadFileWrapper
import java.io.File

class UploadDelegate(
    private val intentController: IntentController,
    private val activity: AppCompatActivity
) {

    var fileToUpload: File? = null
    private var permissionGranted = false
    private var type: UploadType? = null

    fun getFileForUpload(intent: Intent?): UploadFileWrapper? {
        return FileUtil.getFileForUpload(fileToUpload, intent, activity.applicationContext)
    }
    /**
     * Runs the stored request at most once per grant; the flag is cleared even when no type was
     * recorded, so each new request needs another setRequestsEnabled call.
     */
    fun executeUploadRequest() {
        if (permissionGranted) {
            executeUploadRequest(type)
            permissionGranted = false
        }
    }

    /**
     * Reflects only the last type given to enableRequestFor, not whether the camera returned a
     * picture.
     */
    fun isPhotoTaken() : Boolean {
        return type == UploadType.PHOTO
    }

    fun executeUploadRequest(type: UploadType?) {
        if (type == null) {
            return
        }
        when (type) {
            UploadType.FILE -> intentController.openFileChooser(activity)
            UploadType.IMG_FILE -> intentController.chooseImage(activity)
            UploadType.VIDEO -> intentController.recordVideo(activity)
            // Only this branch changes fileToUpload; the other kinds leave any earlier file in
            // place.
            UploadType.PHOTO -> {
                fileToUpload = intentController.takePhoto(activity)
            }
        }
    }

    fun enableRequestFor(type: UploadType) {
        this.type = type
    }

    fun setRequestsEnabled() {
        permissionGranted = true
    }

    fun revokePermissions() {
        // Revocation happens only on API level 21 and below, and only for a file that exists.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            fileToUpload?.takeIf { it.exists() }?.let { revokeUriPermissionFor(it) }
        }
    }

    private fun revokeUriPermissionFor(file: File) {
        activity.applicationContext.revokeUriPermission(
            FileProvider.getUriForFile(
                activity.applicationContext, "de.landbw.izlbw.izmyshare.android.provider", file
            ), (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
    }
}
