package de.codecentric.centerdevice.base.android.presentation.manager.permissions

import android.Manifest
import de.landbw.izlbw.izmyshare.android.R

/**
 * Permission which is used to read external storage
 */
class READ_EXTERNAL_STORAGE :
    AppPermission(
        requestCode = 16,
        systemPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        rationaleMessage = R.string.permission_write_external_storage_rationale,
        deniedMessage = R.string.permission_write_external_storage_rationale
    )
