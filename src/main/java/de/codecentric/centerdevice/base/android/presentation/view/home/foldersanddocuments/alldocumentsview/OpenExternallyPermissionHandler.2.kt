package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

class OpenExternallyPermissionHandler(
    private val permission: AppPermission,
    private val model: DocumentModel,
    private val fragment: MyDocumentsFragment,
    private val document: DocumentModel
) : (AppPermission) -> Unit {
    /**
     * The result arrives in the fragment's onRequestPermissionsResult, where
     * permission.requestCode is what tells this request apart from the others.
     */
    override operator fun invoke(it: AppPermission) {
        /* request permission for opening externally */
        fragment.requestPermissions(
            permission.systemPermissions.toTypedArray(),
            permission.requestCode
        )
    }
}
