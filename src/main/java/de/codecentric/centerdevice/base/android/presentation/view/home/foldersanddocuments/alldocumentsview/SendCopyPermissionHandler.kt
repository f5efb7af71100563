/*
 * Callback that, whatever permission it is given, has the fragment request the system permissions
 * and request code of the permission it was built with.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class SendCopyPermissionHandler(
    private val permission: AppPermission,
    private val fragment: AllDocumentsFragment
) : (AppPermission) -> Unit {
    override fun invoke(it: AppPermission) {
        fragment.requestPermissions(permission.systemPermissions.toTypedArray(), permission.requestCode)
    }
}
