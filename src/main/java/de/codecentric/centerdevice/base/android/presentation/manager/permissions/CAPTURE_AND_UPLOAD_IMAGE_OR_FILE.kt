package de.codecentric.centerdevice.base.android.presentation.manager.permissions

import android.Manifest
import de.landbw.izlbw.izmyshare.android.R

/**
 * Permission which is used to take a photo or pick a file and upload it
 */
class CAPTURE_AND_UPLOAD_IMAGE_OR_FILE : AppPermission(
    requestCode = 2,
    systemPermissions = listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    rationaleMessage = R.string.permission_camera_rationale,
    deniedMessage = R.string.permission_not_allowed_camera
)
