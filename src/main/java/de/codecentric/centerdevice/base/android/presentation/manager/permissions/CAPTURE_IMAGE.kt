package de.codecentric.centerdevice.base.android.presentation.manager.permissions

import android.Manifest
import de.landbw.izlbw.izmyshare.android.R

/**
 * Permission which is used as image permission for camera
 */
class CAPTURE_IMAGE() : AppPermission(
    requestCode = 1,
    systemPermissions = listOf(Manifest.permission.CAMERA),
    rationaleMessage = R.string.permission_camera_rationale,
    deniedMessage = R.string.permission_not_allowed_camera
)
