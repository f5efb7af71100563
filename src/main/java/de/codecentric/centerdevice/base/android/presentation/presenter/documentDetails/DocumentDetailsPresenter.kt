/*
 * Loads document details for an attached DocumentDetailsView, either one document by id or several
 * at once, and moves the view through loading, result and error states. Each load shows the
 * loading indicator, sets up the matching interactor, and executes it with an inner observer. The
 * observer maps domain results through DocumentModelMapper before presenting them; on error it
 * logs, hides loading and shows a message built by ErrorMessageFactory. The documentId field is
 * shared between a load call and its observer, so a not-found error can tell the view which
 * document to drop. attachView has to come before either load, since both throw otherwise, and
 * after detachView clears the view, late callbacks no longer reach it.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails

import de.codecentric.centerdevice.base.android.data.exception.DocumentNotFoundException
import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMultipleDocumentsDetailsById
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import timber.log.Timber

class DocumentDetailsPresenter(
    private val getDocumentDetails: GetDocumentDetails,
    private val getDocumentsDetailsList: GetMultipleDocumentsDetailsById,
    private val documentModelMapper: DocumentModelMapper) {
    var documentDetailsView: DocumentDetailsView? = null
        private set
    /**
     * Holds the id from the latest load call, and both observers read it when a
     * DocumentNotFoundException arrives. A newer load therefore overwrites the id that an older
     * pending load would report.
     */
    private var documentId: String? = null

    fun detachView(view: DocumentDetailsView) {
        getDocumentDetails.dispose()
        this.documentDetailsView = null
    }

    fun attachView(view: DocumentDetailsView) {
        this.documentDetailsView = view
    }

    fun getDetailsFor(documentId: String) {
        // The id is stored before the null check, so it is kept even when the call then throws.
        this.documentId = documentId

        if (documentDetailsView == null) {
            throw IllegalArgumentException("FileDownloadView interface cannot be null!")
        }
        documentDetailsView!!.showLoading()
        getDocumentDetails.setDocumentId(documentId)
        getDocumentDetails.execute(GetDocumentObserver())
    }

    fun loadDocuments(documentIds: List<String>) {
        if (documentDetailsView == null) {
            throw IllegalArgumentException("FileDownloadView interface cannot be null!")
        }
        documentDetailsView!!.showLoading()
        // A not-found error from this load names the document only when it is the only one.
        this.documentId = documentIds.singleOrNull()
        getDocumentsDetailsList.setData(documentIds)
        getDocumentsDetailsList.execute(GetDocumentDetailsListObserver())
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        if (documentDetailsView == null) {
            return
        }
        // The message needs the view's app context, which is why the method returns early when no
        // view is attached.
        val errorMessage = ErrorMessageFactory.create(documentDetailsView!!.appContext,
                                                      errorBundle.exception)
        documentDetailsView?.showError(errorMessage)
    }

    private fun showDocument(documentDetailsDomain: DocumentDetailsDomain) {
        if (documentDetailsView == null || documentDetailsView == null) {
            return
        }
        documentDetailsView!!.presentDocumentDetails(
                documentModelMapper.transformDetails(
                        documentDetailsDomain))
    }

    private fun showDocuments(documentDetailsDomainList: List<DocumentDetailsDomain>) {
        if (documentDetailsView == null || documentDetailsView == null) {
            return
        }
        documentDetailsView!!.presentDocumentDetailsList(
                documentDetailsDomainList.map { documentModelMapper.transformDetails(it) }.toList())
    }

    inner class GetDocumentObserver : DefaultObserver<DocumentDetailsDomain>() {
        override fun onComplete() {
            documentDetailsView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            if (exception is DocumentNotFoundException) {
                documentDetailsView?.deleteDocumentFromUi(documentId)
            }
            documentDetailsView?.hideLoading()
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }


        override fun onNext(result: DocumentDetailsDomain) {
            showDocument(result)
        }
    }

    inner class GetDocumentDetailsListObserver : DefaultObserver<List<DocumentDetailsDomain>>() {
        override fun onComplete() {
            documentDetailsView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            // For a list load of ids [a, b], documentId is null here, so the view is told to
            // delete with a null id. For a load of [a] alone, it gets a.
            if (exception is DocumentNotFoundException) {
                documentDetailsView?.deleteDocumentFromUi(documentId)
            }
            documentDetailsView?.hideLoading()
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }


        override fun onNext(result: List<DocumentDetailsDomain>) {
            showDocuments(result)
        }
    }
}
