/*
 * Denial callback that, whatever permission it receives, only tells the fragment to open its
 * settings screen.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class OpenSettingsOnPermissionDenied(
    private val permission: AppPermission,
    private val fragment: AllDocumentsFragment
) : (AppPermission) -> Unit {
    override fun invoke(it: AppPermission) {
        fragment.openSettingsScreen()
    }
}
