package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The abstract domain model result of an attempt to delete a folder on the server.
 */
sealed class FolderDeletionStatus(val folderId: String)
