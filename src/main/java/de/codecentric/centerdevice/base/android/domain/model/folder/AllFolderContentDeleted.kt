package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt to delete a folder on the server, in case all of the
 * folder's content was deleted.
 */
class AllFolderContentDeleted(folderId: String) : FolderDeletionStatus(folderId)
