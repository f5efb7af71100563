package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission

class SendCopyPermissionHandler(
    private val permission: AppPermission,
    private val fragment: MyDocumentsFragment
) : (AppPermission) -> Unit {
    /**
     * Requesting through the fragment rather than its activity sends the result back to this
     * fragment under permission.requestCode.
     */
    override operator fun invoke(it: AppPermission) {
        //request permission for sending copy
        fragment.requestPermissions(
            permission.systemPermissions.toTypedArray(),
            permission.requestCode
        )
    }
}
