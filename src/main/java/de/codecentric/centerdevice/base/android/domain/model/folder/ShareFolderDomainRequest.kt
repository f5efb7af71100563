package de.codecentric.centerdevice.base.android.domain.model.folder

/**
 * The domain request for a share Folder operation.
 *
 * @param action - string that defines what operation needs to be performed. In ths case - share.
 *
 * @param folderId - the id of the folder that should be shared.
 *
 * @param users - the users that the folder should be shared to.
 *
 * @param emails - the emails of the users that the folder should be shared to.
 *
 * @param groups - the groups that the folder should be shared to.
 *
 * @param comment - an optional comment to be added at share.
 */
class ShareFolderDomainRequest(
  val action: String = "share",
  val folderId: String,
  val users: List<String> = emptyList(),
  private val emails: List<String> = emptyList(),
  val groups: List<String> = emptyList(),
  private val comment: String = ""
)
