/*
 * Callback that, when run, sends the user to the fragment's settings screen rather than requesting
 * anything.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class OpenSettingsPermissionHandler(
    private val permission: AppPermission,
    private val fragment: MyDocumentsFragment
) : (AppPermission) -> Unit {
    override operator fun invoke(it: AppPermission) {
        // Neither the stored permission nor the invoked argument is read here.
        fragment.openSettingsScreen()
    }
}
