/*
 * Runs rename, delete and local delete actions on documents, for one ID or a list, and broadcasts
 * each outcome to every attached view. Views register in a shared set. Each action method requires
 * that set to be non-empty, hands its arguments to the matching use case and runs it with a fresh
 * observer. The observers are inner classes, so they read the set as it is when a callback fires
 * and notify whichever views are attached then. Every observer hides loading on all views on
 * completion and on error, and on error it also shows one message through showErrorMessage.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentListLocally
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument
import de.codecentric.centerdevice.base.android.domain.model.DeleteResponseDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import timber.log.Timber

/**
 * Presenter that controls communication between views and models of the presentation
 * layer.
 */
class DocumentActionsPresenter(
    private val renameDocument: RenameDocument,
    private val deleteDocument: DeleteDocument,
    private val deleteDocumentLocally: DeleteDocumentLocally,
    private val deleteDocumentListLocally: DeleteDocumentListLocally,
    private val deleteDocumentList: DeleteDocumentList
) {

    /**
     * Holds the attached views. A view added twice is kept once, and notifications follow HashSet
     * iteration order rather than attach order.
     */
    val documentActionsViewList = HashSet<DocumentActionsView>()

    /**
     * The use cases are shared by all attached views, so their running requests are cancelled only
     * when the last view detaches.
     */
    fun detachView(view: DocumentActionsView) {

        removeViewFromDocumentActionViewList(view)
        // Example: with views A and B attached, detaching A keeps the use cases running for B.
        // Detaching B then empties the set, and all five use cases are disposed.
        if (documentActionsViewList.isEmpty()) {
            deleteDocument.dispose()
            deleteDocumentList.dispose()
            deleteDocumentLocally.dispose()
            deleteDocumentListLocally.dispose()
            renameDocument.dispose()
        }
    }

    fun attachView(view: DocumentActionsView) {
        addViewToDocumentActionViewList(view)
    }


    fun deleteDocument(documentId: String) {
        // Throws IllegalArgumentException if no view is attached, so the use case is neither
        // configured nor executed.
        require(documentActionsViewList.isNotEmpty()) { "View interface cannot be null or empty!" }

        // Arguments go into the use case through a setter and execute follows, so this order must
        // stay.
        deleteDocument.setDocumentId(documentId)
        deleteDocument.execute(DeleteDocumentObserver())
    }

    fun deleteDocumentList(documentIds: List<String>) {
        require(documentActionsViewList.isNotEmpty()) { "View interface cannot be null or empty!" }

        deleteDocumentList.setDocumentIdList(documentIds)
        deleteDocumentList.execute(DeleteDocumentListObserver())
    }

    fun renameDocument(documentId: String, documentName: String) {
        require(documentActionsViewList.isNotEmpty()) { "View interface cannot be null or empty!" }

        // The views are told the name the observer receives in onNext, not this argument directly.
        renameDocument.setData(documentId, documentName)
        renameDocument.execute(RenameDocumentObserver())
    }

    fun deleteLocalDocument(documentId: String) {
        require(documentActionsViewList.isNotEmpty()) { "View interface cannot be null or empty!" }

        deleteDocumentLocally.setDocumentId(documentId)
        deleteDocumentLocally.execute(DeleteDocumentLocallyObserver())
    }

    fun deleteLocalDocumentList(documentIds: List<String>) {
        require(documentActionsViewList.isNotEmpty()) { "View interface cannot be null or empty!" }

        deleteDocumentListLocally.setDocumentIdList(documentIds)
        deleteDocumentListLocally.execute(DeleteDocumentListLocallyObserver())
    }

    fun removeViewFromDocumentActionViewList(view: DocumentActionsView) {
        documentActionsViewList.remove(view)
    }

    fun addViewToDocumentActionViewList(view: DocumentActionsView) {
        documentActionsViewList.add(view)
    }

    /**
     * Used for a single remote delete; single local deletes go through notifyUpdateDocument
     * instead.
     */
    private fun notifyDeleteDocumentFromList(documentId: String) {
        for (view in documentActionsViewList) {
            view.onDocumentDeleted(documentId)
        }
    }

    private fun showErrorMessage(bundle: ErrorBundle) {

        // The message text is built with the first view's context and shown only on the last view,
        // not broadcast. Both calls need a non-empty set, and with one view they pick the same
        // view.
        val errorMessage: String = ErrorMessageFactory.create(documentActionsViewList.first().appContext, bundle.exception)
        documentActionsViewList.last().showError(errorMessage)
    }

    private fun onDocumentListDeleted(domain: DeleteResponseDomain) {


        // Splits a bulk server delete into two notifications. Example: deleted [a, b] and
        // notDeleted [c] send onDocumentsDeletedList([a, b]) and then
        // onDocumentsDeleteFailedList([c]) to each view. An empty part sends nothing.
        if (domain.deleted.isNotEmpty()) notifyDeletedFromList(domain.deleted)

        if (domain.notDeleted.isNotEmpty())
            notifyNotDeletedFromList(domain.notDeleted)
    }

    private fun onDocumentListLocallyDeleted(documentIds: List<String>) {
        notifyDeletedLocallyFromList(documentIds)
    }

    private fun notifyDeletedFromList(documentIds: List<String>) {
        for (view in documentActionsViewList) {
            view.onDocumentsDeletedList(documentIds)
        }
    }

    private fun notifyDeletedLocallyFromList(documentIds: List<String>) {
        for (view in documentActionsViewList) {
            view.onDocumentsDeletedLocallyList(documentIds)
        }
    }

    private fun notifyNotDeletedFromList(documentIds: List<String>) {
        for (view in documentActionsViewList) {
            view.onDocumentsDeleteFailedList(documentIds)
        }
    }

    private fun documentRenamed(documentName: String?) {
        // A null name notifies no view; otherwise each view receives the non-null name as this.
        documentName?.run {

            for (view in documentActionsViewList) {
                view.onDocumentRenamed(this)
            }
        }
    }

    private fun unableToRename() {
        for (view in documentActionsViewList) {
            // Each view gets an empty name. This runs only from RenameDocumentObserver when the
            // error is a DocumentRelatedException.
            view.onDocumentRenamed("")
        }
    }

    private fun notifyUpdateDocument(documentId: String) {
        for (view in documentActionsViewList) {
            view.onUpdateDocument(documentId)
        }

    }

    /**
     * Each observer pairs with one action method, is created per call and reaches views only
     * through the outer presenter's set.
     */
    inner class RenameDocumentObserver : DefaultObserver<String>() {

        override fun onComplete() {
            for (view in documentActionsViewList) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {

            Timber.e(exception)
            // Only a DocumentRelatedException tells the views the rename did not take. Every
            // error, this one included, then hides loading and shows a message.
            if (exception is DocumentRelatedException) {
                unableToRename()
            }

            for (view in documentActionsViewList) {
                view.hideLoading()
            }
            // The Throwable is cast to Exception to build the DefaultErrorBundle, whose exception
            // is handed to ErrorMessageFactory.
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }


        override fun onNext(result: String) {
            documentRenamed(result)
        }
    }

    inner class DeleteDocumentObserver : DefaultObserver<String>() {

        override fun onComplete() {
            for (view in documentActionsViewList) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            for (view in documentActionsViewList) {
                view.hideLoading()
            }
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(result: String) {
            notifyDeleteDocumentFromList(result)
        }
    }

    inner class DeleteDocumentLocallyObserver : DefaultObserver<String>() {

        override fun onComplete() {
            for (view in documentActionsViewList) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            for (view in documentActionsViewList) {
                view.hideLoading()
            }
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(result: String) {
            // A single local delete reports through onUpdateDocument, not onDocumentDeleted.
            notifyUpdateDocument(result)
        }
    }

    inner class DeleteDocumentListObserver : DefaultObserver<DeleteResponseDomain>() {

        override fun onComplete() {
            for (view in documentActionsViewList) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            for (view in documentActionsViewList) {
                view.hideLoading()
            }
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }


        override fun onNext(result: DeleteResponseDomain) {

            // The result carries both the successful and the failed IDs; onDocumentListDeleted
            // splits them.
            onDocumentListDeleted(result)

        }
    }

    inner class DeleteDocumentListLocallyObserver : DefaultObserver<List<String>>() {

        override fun onComplete() {
            for (view in documentActionsViewList) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            for (view in documentActionsViewList) {
                view.hideLoading()
            }
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }


        override fun onNext(result: List<String>) {
            // Every returned ID is reported as locally deleted. The result has no failed part, so
            // no failure callback is made.
            onDocumentListLocallyDeleted(result)
        }
    }

}
