/*
 * Callback that ignores the permission passed to it. It has the fragment request the system
 * permissions and request code of the permission it was built with, converting the list to an
 * array for the call.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

class OpenExternallyPermissionHandler(
    private val permission: AppPermission,
    private val model: DocumentModel,
    private val fragment: AllDocumentsFragment,
    private val document: DocumentModel
) : (AppPermission) -> Unit {

    override fun invoke(it: AppPermission) {
        fragment.requestPermissions(permission.systemPermissions.toTypedArray(), permission.requestCode)
    }
}
