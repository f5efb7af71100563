package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain object for unShare Folder requests.
 *
 * @param action - string that defines what operation needs to be performed. In ths case - unshare.
 *
 * @param folderId - the id of the folder that should be UnShared.
 *
 * @param users - the users that the folder should be unshared from.
 *
 * @param groups - the groups that the folder should be unshared from.
 */
class UnShareFolderDomainRequest(
  val action: String = "unshare",
  val folderId: String,
  val users: List<String> = emptyList(),
  private val emails: List<String> = emptyList(),
  val groups: List<String> = emptyList(),
  private val comment: String = ""
)
