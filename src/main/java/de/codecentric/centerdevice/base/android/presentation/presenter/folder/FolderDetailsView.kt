package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface that represents a View for the folder details.
 */
interface FolderDetailsView : LoadDataView {

  /**
   * Show folder details
   */
  fun showFolder(folderModel: FolderModel)

  /**
   * Use this after the folder was not found
   */
  fun deleteFolderFromUI(folderId: String)
}
