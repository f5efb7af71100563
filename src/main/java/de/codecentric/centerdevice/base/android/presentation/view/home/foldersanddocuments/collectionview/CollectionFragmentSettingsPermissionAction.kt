/*
 * Action that opens the settings screen through the collection fragment, so the user can grant a
 * permission there.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class CollectionFragmentSettingsPermissionAction(
    private val permission: AppPermission,
    private val fragment: CollectionFragment
) : (AppPermission) -> Unit {

    override fun invoke(p1: AppPermission) {
        fragment.openSettingsScreen()
    }
}
