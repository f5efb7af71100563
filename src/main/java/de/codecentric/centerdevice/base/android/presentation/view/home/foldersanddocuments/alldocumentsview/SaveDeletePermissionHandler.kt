/*
 * Wraps one AppPermission as a callback that, when run, has the fragment request that permission's
 * system permissions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class SaveDeletePermissionHandler(
    private val permission: AppPermission,
    private val fragment: MyDocumentsFragment
) : (AppPermission) -> Unit {
    override operator fun invoke(it: AppPermission) {
        // The stored permission supplies both the permission array and request code; the argument
        // is ignored.
        fragment.requestPermissions(
            permission.systemPermissions.toTypedArray(),
            permission.requestCode
        )
    }
}
