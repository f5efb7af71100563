/*
 * A permission callback that calls the folder fragment's openSettingsScreen whenever it is
 * invoked, whatever permission it receives as its argument.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

internal class PermissionSettingsHandler(
        private val permission: AppPermission,
        private val fragment: FolderFragment
)
    : (AppPermission) -> Unit {
    override fun invoke(it: AppPermission) {
        this@PermissionSettingsHandler.fragment.openSettingsScreen()
    }
}
