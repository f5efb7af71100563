package de.codecentric.centerdevice.base.android.presentation.manager.permissions

import android.Manifest
import de.landbw.izlbw.izmyshare.android.R

/**
 * Permission which is used when "get" function fails to retrieve the saved values from the [AppPermission.cachedPermissions]
 */
object UNKNOWN_PERMISSION :
    AppPermission(
        requestCode = 32,
        systemPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        rationaleMessage = R.string.permission_write_external_storage_rationale,
        deniedMessage = R.string.permission_write_external_storage_rationale
    )
