/*
 * Loads the top-level collections and folders and passes them to an attached FoldersRootView as
 * CollectionOrFolderModel items built by transformRootList. A view must be attached before
 * getRootFolders is called. The inner observer then presents the results and reports completion,
 * or it logs the failure and shows a message built from the view's app context. detachView
 * disposes the use case and clears the view, so any later callbacks do nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetRootFolders
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper

import timber.log.Timber

class FoldersRootPresenter(
        private val getCollectionsAndFolders: GetRootFolders,
        private val mapper: FolderModelMapper) {

    var rootView: FoldersRootView? = null
        private set

    /**
     * Holds the last criteria passed to getRootFolders; a call with no argument reuses it, and it
     * starts as FILENAME_ASC.
     */
    private var defaultSortCriteria = SortCriteria.FILENAME_ASC

    fun attachView(view: FoldersRootView) {
        this.rootView = view
    }

    fun detachView(view: FoldersRootView) {
        this.getCollectionsAndFolders.dispose()
        this.rootView = null
    }

    /**
     * Throws IllegalArgumentException when no view is attached, so this call must come after
     * attachView.
     */
    fun getRootFolders(sortCriteria: SortCriteria = defaultSortCriteria) {
        rootView?.let {
            it.showLoading()
            defaultSortCriteria = sortCriteria
            getCollectionsAndFolders.execute(GetAllCollectionsAndFoldersObserver())
        } ?: throw IllegalArgumentException("View interface cannot be null!")
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        val errorMessage = ErrorMessageFactory.create(this.rootView!!.appContext, errorBundle.exception)
        rootView?.showError(errorMessage)
    }

    private inner class GetAllCollectionsAndFoldersObserver : DefaultObserver<List<FolderDomain>>() {

        /**
         * Unlike the other folder presenters, this one hides loading as soon as a list is
         * presented, not when the stream completes.
         */
        override fun onNext(result: List<FolderDomain>) {
            rootView?.let {
                it.presentRootFolders(mapper.transformRootList(result))
                it.hideLoading()
            }
        }

        override fun onComplete() {
            rootView?.onRootFoldersLoaded()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            rootView?.let {
                it.hideLoading()
                showErrorMessage(DefaultErrorBundle(exception as Exception))
            }
        }
    }
}
