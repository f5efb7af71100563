package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The abstract domain model result of an attempt to unshare a folder on the server.
 */
sealed class FolderUnShareStatus
