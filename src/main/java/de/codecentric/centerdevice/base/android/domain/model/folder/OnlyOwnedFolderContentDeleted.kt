package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt to delete a folder on the server, in case only the
 * folder content owned by the user was deleted.
 */
class OnlyOwnedFolderContentDeleted(folderId: String) : FolderDeletionStatus(folderId)
