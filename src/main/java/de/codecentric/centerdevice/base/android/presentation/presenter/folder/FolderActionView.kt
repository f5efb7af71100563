package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface that represents a View for the folder action such as create, rename or delete.
 */
interface FolderActionView : LoadDataView {

  /**
   * Callback when the folder is created successfully
   */
  fun onFolderCreated(folderModel: FolderModel)

  /**
   * Callback when the folder is deleted successfully
   */
  fun onFolderDeleted(folderId: String)

  /**
   * Callback when the folder is renamed successfully
   */
  fun onFolderRenamed(folderId: String, folderName: String)

  /**
   * Callback when all folder content is hard deleted
   */
  fun onAllFolderContentErased(folderId: String)

  /**
   * Callback when the owned folder content is hard deleted
   */
  fun onFolderOwnedContentErased(folderId: String)

}
