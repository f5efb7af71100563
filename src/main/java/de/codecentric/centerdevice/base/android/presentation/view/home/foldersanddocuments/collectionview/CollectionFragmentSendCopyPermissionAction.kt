/*
 * Action that asks the collection fragment to request the system permissions for sending a copy.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class CollectionFragmentSendCopyPermissionAction(
    private val permission: AppPermission,
    private val fragment: CollectionFragment
) : (AppPermission) -> Unit {

    override fun invoke(p1: AppPermission) {
        // The array and request code both come from the stored permission, so the fragment's
        // permission result can match this request.
        fragment.requestPermissions(permission.systemPermissions.toTypedArray(), permission.requestCode)
    }
}
