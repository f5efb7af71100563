package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt by a user to unshare a folder from themselves.
 */
class SelfUnShareFolderCompletedWithoutErrors : FolderUnShareStatus()
