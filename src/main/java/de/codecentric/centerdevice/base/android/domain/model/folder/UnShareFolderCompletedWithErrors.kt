package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain model result of an attempt to unshare a folder on the server, in case the unsharing was
 * not successful for all the users and groups involved.
 *
 * @param failedUsers the users that the folder could not be successfully unshared from.
 *
 * @param failedGroups the groups that the folder could not be successfully unshared from.
 */
class UnShareFolderCompletedWithErrors(
  val failedUsers: List<String>,
  val failedGroups: List<String>
) : FolderUnShareStatus()
