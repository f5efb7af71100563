/*
 * Loads the folders beneath a given folder and passes them to an attached NestedFolderView. After
 * attachView, getNestedFolders sets the parent id on the use case and runs it. The inner observer
 * maps each emitted list to FolderModel items. On completion it hides loading and signals the
 * view; on failure it logs the exception and shows a localized message. Every callback reads the
 * nullable view, so results that arrive after detachView are dropped.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper

import timber.log.Timber

class NestedFoldersPresenter(private val getFolders: GetNestedFolders, private val folderModelMapper: FolderModelMapper) {

    var view: NestedFolderView? = null
        private set

    fun attachView(view: NestedFolderView) {
        this.view = view
    }

    fun detachView(view: NestedFolderView) {
        this.getFolders.dispose()
        this.view = null
    }

    /**
     * With no view attached, the request still runs, but the observer discards its results.
     */
    fun getNestedFolders(rootFolderId: String) {
        this.view?.showLoading()
        this.getFolders.setData(rootFolderId)
        this.getFolders.execute(GetFoldersObserver())
    }

    private inner class GetFoldersObserver : DefaultObserver<List<FolderDomain>>() {

        override fun onNext(result: List<FolderDomain>) {
            view?.showNestedFolders(folderModelMapper.transformList(result))
        }

        /**
         * Loading is hidden only here, after all onNext batches, not after each one.
         */
        override fun onComplete() {
            view?.let {
                it.hideLoading()
                it.onNestedFoldersLoaded()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            view?.let {
                it.hideLoading()
                val errorBundle = DefaultErrorBundle(exception as Exception)
                val errorMessage = ErrorMessageFactory.create(it.appContext, errorBundle.exception)
                it.showError(errorMessage)
            }
        }
    }
}
