package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt to unshare a folder on the server, in case the unsharing was
 * successful for all the users and groups involved.
 */
class UnShareFolderCompletedWithoutErrors : FolderUnShareStatus()
