package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.collection.UnShareCollection
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocumentList
import de.codecentric.centerdevice.base.android.domain.interactor.folder.UnShareFolder
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.SelfUnShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.SelfUnShareCollectionCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.SelfUnShareFolderCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

/**
 * Runs one of four unshare interactors and reports each outcome to the attached view. Every view
 * call is null-safe, so work can run while no view is attached.
 */
class UnSharePresenter(
        private val unShareCollection: UnShareCollection,
        private val unShareDocument: UnShareDocument,
        private val unShareDocuments: UnShareDocumentList,
        private val unShareFolder: UnShareFolder
) {
    /**
     * Null until attachView is called and again after detachView.
     */
    private var view: UnShareView? = null

    fun attachView(view: UnShareView) {
        this.view = view
    }

    /**
     * Clears whichever view is attached, whatever argument is passed, then disposes all four
     * interactors.
     */
    fun detachView(view: UnShareView) {
        this.view = null
        unShareCollection.dispose()
        unShareDocument.dispose()
        unShareDocuments.dispose()
        unShareFolder.dispose()
    }

    /**
     * Creates unShareCollectionObserver of [UnShareCollection] interactor and execute un sharing of collection(folder) to users and user
     * groups ids.
     *
     * @param collectionId is id of collection being un shared
     * @param users        - users list to which collection will be un shared the collection.
     * @param groups       - groups list to which collection will be un shared.
     */
    fun unshareCollection(collectionId: String, users: List<String>, groups: List<String>) {
        view?.showLoading()
        // The request goes into data before execute, because execute receives only the observer.
        unShareCollection.setData(unShareCollectionRequest(collectionId, users, groups))
        // The observer keeps the view attached at this moment. A view attached later will not get
        // this result, and detaching does not clear the observer's copy.
        unShareCollection.execute(UnShareCollectionObserver(view))
    }

    /**
     * Creates unShareDocumentObserver and removes sharing of document by execution
     * unShareDocument interactor.
     *
     * @param documentId is id of document which should be un shared
     * @param users      - users list to which document will be un shared the document.
     * @param groups     - groups list to which document will be un shared.
     */
    fun unshareDocument(documentId: String, users: List<String>, groups: List<String>) {
        view?.showLoading()
        unShareDocument.setData(unShareDocumentRequest(documentId, users, groups))
        unShareDocument.execute(UnShareDocumentObserver(view))
    }

    /**
     * Creates unShareDocumentObserver and removes sharing of documents by execution
     * unShareDocuments interactor.
     *
     * @param documentIds are ids of documents which should be un shared
     * @param users       - users list to which document will be un shared the document.
     * @param groups      - groups list to which document will be un shared.
     */
    fun unshareDocuments(documentIds: List<String>, users: List<String>, groups: List<String>) {
        view?.showLoading()
        unShareDocuments.setData(unShareDocumentListRequest(documentIds, users, groups))
        // The list request reuses UnShareDocumentObserver, so single and batch document unshares
        // report to the view in the same way.
        unShareDocuments.execute(UnShareDocumentObserver(view))
    }

    /**
     * Creates un share folder observer and execute un share folder.
     *
     * @param folderId - folder id which will be un shared
     * @param users    - user ids to un share folder
     * @param groups   - group ids to un share folder
     */
    fun unShareFolder(folderId: String, users: List<String>, groups: List<String>) {
        // Unlike the other three unshare calls, this one needs an attached view and throws
        // IllegalArgumentException without one.
        val view = view ?: throw IllegalArgumentException("View interface cannot be null!")
        view.showLoading()
        unShareFolder.setData(UnShareFolderDomainRequest(folderId = folderId, users = users, groups = groups))
        // This observer is inner and reads the presenter's current view on every callback, so it
        // follows attach and detach.
        unShareFolder.execute(UnShareFolderObserver())
    }

    /**
     * Maps folder unshare statuses onto view callbacks. onNext leaves loading shown; only
     * onComplete or onError hides it.
     */
    private inner class UnShareFolderObserver : DefaultObserver<FolderUnShareStatus>() {
        override fun onNext(result: FolderUnShareStatus) {
            // Only these three statuses reach the view. Any other FolderUnShareStatus is ignored.
            when (result) {
                is UnShareFolderCompletedWithoutErrors -> view?.onUnShareCompleted()
                is UnShareFolderCompletedWithErrors -> view?.run {
                    onUnShareCompletedWithErrors(result.failedUsers, result.failedGroups)
                }
                is SelfUnShareFolderCompletedWithoutErrors -> view?.onSelfUnShareCompleted()
            }
        }

        /**
         * The error is logged first. The view then hides loading before it shows the message.
         */
        override fun onError(exception: Throwable) {
            Timber.e(exception)
            val errorMessage = ErrorMessageFactory.create(view!!.appContext, exception as Exception)
            view?.run {
                hideLoading()
                showError(errorMessage)
            }
        }

        override fun onComplete() {
            view?.hideLoading()
        }
    }

    /**
     * A nested class, not inner: it holds the view it was created with, which may be null.
     */
    class UnShareCollectionObserver(private val view: UnShareView?)
        : DisposableObserver<CollectionUnShareStatus>() {
        override fun onComplete() {
            view?.hideLoading()
        }

        /**
         * Exactly one view callback runs per status. Loading stays visible until onComplete.
         */
        override fun onNext(status: CollectionUnShareStatus) {
            when (status) {
                is UnShareCollectionCompletedWithoutErrors -> view?.onUnShareCompleted()
                is UnShareCollectionCompletedWithErrors -> view?.run {
                    onUnShareCompletedWithErrors(status.failedUsers, status.failedGroups)
                }
                is SelfUnShareCollectionCompletedWithoutErrors -> view?.onSelfUnShareCompleted()
            }
        }

        /**
         * With no view, nothing happens and no message is built.
         */
        override fun onError(e: Throwable) {
            view?.run {
                val errorMessage = ErrorMessageFactory.create(appContext, e as Exception)
                hideLoading()
                showError(errorMessage)
            }
        }
    }

    /**
     * Shared by the single-document and document-list unshares.
     */
    class UnShareDocumentObserver(private val view: UnShareView?)
        : DisposableObserver<DocumentUnShareStatus>() {
        override fun onComplete() {
            view?.hideLoading()
        }

        override fun onNext(status: DocumentUnShareStatus) {
            when (status) {
                is UnShareDocumentCompletedWithoutErrors -> view?.onUnShareCompleted()
                is UnShareDocumentCompletedWithErrors -> view?.run {
                    onUnShareCompletedWithErrors(status.failedUsers, status.failedGroups)
                }
                is SelfUnShareDocumentCompletedWithoutErrors -> view?.onSelfUnShareCompleted()
                else -> {}
            }
        }

        override fun onError(e: Throwable) {
            view?.run {
                val errorMessage = ErrorMessageFactory.create(appContext, e as Exception)
                hideLoading()
                showError(errorMessage)
            }
        }
    }
}
