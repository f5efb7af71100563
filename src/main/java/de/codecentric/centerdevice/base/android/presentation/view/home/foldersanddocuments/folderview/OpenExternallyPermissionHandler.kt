/*
 * A permission callback bound to a folder fragment. When invoked, it has the fragment request the
 * system permissions of the permission given at construction, not of the argument.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

internal class OpenExternallyPermissionHandler(
        private val permission: AppPermission,
        private val thisWith: DocumentModel,
        private val fragment: FolderFragment,
        private val document: DocumentModel
)
    : (AppPermission) -> Unit {
    override fun invoke(it: AppPermission) {
        // toTypedArray turns the permission's collection into the array that requestPermissions
        // takes, paired with that permission's own request code.
        this@OpenExternallyPermissionHandler.fragment.requestPermissions(permission.systemPermissions.toTypedArray(), permission.requestCode)
    }
}
