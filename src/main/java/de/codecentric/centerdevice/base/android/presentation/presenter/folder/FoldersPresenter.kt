/*
 * Loads the folders of one collection and passes them to an attached FoldersView. A caller
 * attaches a view and then calls getAllFolders with a collection id. The inner observer maps each
 * emitted FolderDomain list to FolderModel items for showFolders. On completion it hides loading
 * and signals the view; on failure it logs the exception and shows a localized message. Every
 * callback goes through the nullable folderView, so results that arrive after detachView are
 * dropped.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper

import timber.log.Timber

class FoldersPresenter(private val getFolders: GetFolders, private val folderModelMapper: FolderModelMapper) {

    /**
     * Only attachView and detachView set this; while it is null, results are ignored.
     */
    var folderView: FoldersView? = null
        private set

    fun attachView(view: FoldersView) {
        this.folderView = view
    }

    fun detachView(view: FoldersView) {
        this.getFolders.dispose()
        this.folderView = null
    }

    /**
     * A null id does nothing: no loading indicator, no request and no callbacks. The id is set on
     * the use case before execute, so the request targets that collection.
     */
    fun getAllFolders(collectionId: String?) {
        collectionId?.let {
            folderView?.showLoading()
            getFolders.setCollectionId(collectionId)
            getFolders.execute(GetFoldersObserver())
        }
    }

    private inner class GetFoldersObserver : DefaultObserver<List<FolderDomain>>() {

        override fun onNext(result: List<FolderDomain>) {
            folderView?.showFolders(folderModelMapper.transformList(result))
        }

        override fun onComplete() {
            folderView?.let {
                it.hideLoading()
                it.onFoldersLoaded()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            folderView?.let {
                it.hideLoading()
                val errorBundle = DefaultErrorBundle(exception as Exception)
                val errorMessage = ErrorMessageFactory.create(it.appContext, errorBundle.exception)
                it.showError(errorMessage)
            }
        }
    }
}
