/*
 * A permission callback for sending a copy. When invoked, it has the folder fragment request the
 * stored permission's system permissions under that permission's request code, ignoring its
 * argument.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

internal class SendCopyPermissionHandler(
        private val permission: AppPermission,
        private val fragment: FolderFragment
)
    : (AppPermission) -> Unit {
    override fun invoke(it: AppPermission) {
        this@SendCopyPermissionHandler.fragment.requestPermissions(permission.systemPermissions.toTypedArray(), permission.requestCode)
    }
}
