/*
 * Loads a page of all documents for one attached view and feeds the result back to it. A caller
 * attaches the view and then calls getDocumentsRange. That call shows loading, passes offset, rows
 * and sort criteria to the GetAllDocuments use case and runs it with a new GetDocumentsObserver.
 * The observer maps domain documents through DocumentModelMapper before presenting them, and it
 * hides loading on completion or error. Detaching disposes the use case and clears the view
 * reference.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetAllDocuments
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import timber.log.Timber

/**
 * Presenter that controls communication between views and models of the presentation
 * layer.
 */
class AllDocumentsPresenter(
    private val documentModelMapper: DocumentModelMapper,
    private val getAllDocuments: GetAllDocuments
) {

    /**
     * Only attachView and detachView change this. The observers read it when each callback fires,
     * so after a detach their calls on it are skipped.
     */
    var allDocumentsView: AllDocumentsView? = null
        private set

    fun detachView(view: AllDocumentsView) {
        getAllDocuments.dispose()
        this.allDocumentsView = null
    }

    fun attachView(view: AllDocumentsView) {
        allDocumentsView = view
    }

    fun getDocumentsRange(offset: Int, rows: Int, sortCriteria: SortCriteria) {
        // Throws IllegalArgumentException when no view is attached, before the use case is
        // configured or run.
        requireNotNull(allDocumentsView) { "View interface cannot be null!" }

        allDocumentsView?.showLoading()
        getAllDocuments.setData(offset, rows, sortCriteria)
        getAllDocuments.execute(GetDocumentsObserver())
        Timber.e("allDocumentsRange offset $offset rows $rows")
    }


    inner class GetDocumentsObserver : DefaultObserver<List<DocumentDomain>>() {

        override fun onNext(result: List<DocumentDomain>) {
            allDocumentsView?.presentAllDocuments(documentModelMapper.transformList(result))
        }

        override fun onComplete() {
            allDocumentsView?.hideLoading()
        }

        override fun onError(exception: Throwable) {

            Timber.e(exception)
            allDocumentsView?.run {
                hideLoading()
                val errorMessage = ErrorMessageFactory.create(appContext, DefaultErrorBundle(exception as Exception).exception)
                showError(errorMessage)
            }
        }
    }

}
