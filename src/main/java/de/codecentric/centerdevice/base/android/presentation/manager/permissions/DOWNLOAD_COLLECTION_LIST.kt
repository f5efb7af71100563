package de.codecentric.centerdevice.base.android.presentation.manager.permissions

import android.Manifest
import de.landbw.izlbw.izmyshare.android.R

/**
 * Permission which is used to download a collection from the list
 */
class DOWNLOAD_COLLECTION_LIST :
    AppPermission(
        requestCode = 8,
        systemPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        rationaleMessage = R.string.permission_write_external_storage_rationale,
        deniedMessage = R.string.permission_not_allowed_storage
    )
