package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.data.exception.FolderNotFoundException
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolder
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper

import timber.log.Timber

/**
 * The Folder Details Presenter shows a folder in the attached [FolderDetailsView].
 *
 * This folders details presenter can get the folder using the folder id in [FolderDomain] model.
 */
class FolderDetailsPresenter(private val getFolder: GetFolder, private val folderModelMapper: FolderModelMapper) {

  /**
   * Single view; null means detached, and view calls are then skipped.
   */
  private var folderView: FolderDetailsView? = null

  /**
   * Detach view.
   */
  fun detachView(view: FolderDetailsView) {
    folderView = null
    getFolder.dispose()
  }

  /**
   * Attach a view instance to the presenter.
   *
   * @param view The view that implements [FolderDetailsView] to attach
   */
  fun attachView(view: FolderDetailsView) {
    this.folderView = view
  }

  /**
   * Gets folder by id.
   */
  fun getFolderBy(folderId: String) {
    // The request still runs with no view attached; only the UI calls are skipped.
    folderView?.showLoading()
    getFolder.setData(folderId)
    getFolder.execute(GetFolderObserver(folderId, folderView, folderModelMapper))
  }

  /**
   * Nested, not inner: it keeps the view given at request time, so a later detach does not change
   * which view it calls.
   */
  class GetFolderObserver(private val folderId: String, private val folderView: FolderDetailsView?, private val folderModelMapper: FolderModelMapper) : DefaultObserver<FolderDomain>() {
    override fun onNext(result: FolderDomain) {
      folderView?.hideLoading()
      folderView?.showFolder(folderModelMapper.transform(result))
    }

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      folderView?.let {
        it.hideLoading()
        // A missing folder is not shown as an error; the view removes it from the UI instead.
        if (exception is FolderNotFoundException) {
          it.deleteFolderFromUI(folderId)
        } else {
          it.showError(message = ErrorMessageFactory.create(it.appContext, exception as Exception))
        }
      }
    }
  }
}
