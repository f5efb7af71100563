/*
 * Wraps one AppPermission as a callback that, when run, has the fragment ask the system for that
 * permission's system permissions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class MultiSavePermissionHandler(
    private val permission: AppPermission,
    private val fragment: MyDocumentsFragment
) : (AppPermission) -> Unit {
    override operator fun invoke(it: AppPermission) {
        // Uses the permission stored at construction, not the invoked argument, and passes its
        // request code.
        fragment.requestPermissions(
            permission.systemPermissions.toTypedArray(),
            permission.requestCode
        )
    }
}
