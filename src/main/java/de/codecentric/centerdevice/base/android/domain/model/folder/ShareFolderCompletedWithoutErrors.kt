package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt to share a folder on the server, in case the sharing was
 * successful for all the users and groups involved.
 */
class ShareFolderCompletedWithoutErrors : FolderShareStatus()
