/*
 * Action that asks the collection fragment to request the Android system permissions behind an app
 * permission.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

class CollectionFragmentOpenExternallyPermissionAction(
    private val permission: AppPermission,
    private val model: DocumentModel,
    private val fragment: CollectionFragment,
    private val document: DocumentModel
) : (AppPermission) -> Unit {

    override fun invoke(p1: AppPermission) {
        // Both the permission list and the request code come from the constructor's permission, so
        // the fragment's result callback can match the answer by that code.
        fragment.requestPermissions(permission.systemPermissions.toTypedArray(), permission.requestCode)
    }
}
