package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolderDocuments
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper

import timber.log.Timber

/**
 * The Folder Documents Presenter loads the documents of a folder and shows them in the
 * attached [FolderDocumentsView].
 *
 * This folders documents presenter can get the folder documents using the folder id in [FolderDomain] model.
 */
class FolderDocumentsPresenter(private val documentModelMapper: DocumentModelMapper,
                               private val getFolderDocuments: GetFolderDocuments) {

  /**
   * Readable outside but set only by attach and detach; null after detach.
   */
  var view: FolderDocumentsView? = null
    private set

  /**
   * Detach view.
   */
  fun detachView(view: FolderDocumentsView) {
    this.view = null //View detached -> set presenters view to null
    getFolderDocuments.dispose()
  }

  /**
   * Attach a view instance to the presenter.
   *
   * @param view The view that implements [FolderDocumentsView] to attach
   */
  fun attachView(view: FolderDocumentsView) {
    this.view = view
  }

  /**
   * Gets folder documents for a given folder id [FolderDomain].
   * Show load indicator in view
   * Set data for get folder documents use case. (Input)
   * Execute get folder documents use case. Use a use case sub class that observes the returned data and use this data
   * to interact with the presented view.
   */
  fun getDocuments(folderId: String, offset: Int, rows: Int, sortCriteria: SortCriteria) {
    view?.showLoading()
    getFolderDocuments.setFolderId(folderId, offset, rows, sortCriteria)
    getFolderDocuments.execute(GetFolderDocumentsObserver())
    Timber.e("offset $offset rows $rows id $folderId")
  }

  /**
   * Inner class, so each callback reads the current view and a detached view gets nothing.
   */
  private inner class GetFolderDocumentsObserver : DefaultObserver<List<DocumentDomain>>() {

    /**
     * Loading is hidden when the list arrives; onComplete signals the end of the load separately.
     */
    override fun onNext(result: List<DocumentDomain>) {
      view?.let {
        it.hideLoading()
        it.presentFolderDocuments(documentModelMapper.transformList(result))
      }
    }

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      // With no view attached, the error is only logged.
      view?.let {
        it.hideLoading()
        it.showError(
            ErrorMessageFactory.create(it.appContext, DefaultErrorBundle(exception as Exception).exception))
      }
    }

    override fun onComplete() {
      // Fires only on completion, never after an error.
      view?.onFolderDocumentsLoaded()
    }
  }
}
