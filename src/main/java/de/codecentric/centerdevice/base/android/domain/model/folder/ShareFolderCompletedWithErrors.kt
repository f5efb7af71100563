package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt to share a folder on the server, in case the sharing was not
 * successful for all the users and groups involved.
 *
 * @param failedUsers the users that the folder could not be successfully shared to.
 *
 * @param failedGroups the groups that the folder could not be successfully shared to.
 */
class ShareFolderCompletedWithErrors(
  val failedUsers: List<String>,
  val failedGroups: List<String>
) : FolderShareStatus()
