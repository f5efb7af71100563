/*
 * Runs workflow document searches and publishes each outcome as a MyWorkflowState through
 * LiveData. Each public search method builds a request, records its identifier as the latest, then
 * passes it to the SearchDocuments use case with a new observer. The observer drops results whose
 * identifier no longer matches, so only the newest search reaches the UI. Errors are published
 * whatever their request. clearAll disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

import androidx.lifecycle.MutableLiveData
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import timber.log.Timber

/**
 * ViewModel for requests
 */
class WorkflowRequestViewModel(
        private val searchDocuments: SearchDocuments,
        private val mapper: DocumentModelMapper) : ViewModelExt() {

    /**
     * Set before execute, so a result for this request already matches when it arrives; it is null
     * until the first search.
     */
    private var latestRequestIdentifier: String? = null

    val myWorkflowRequestsLiveData = MutableLiveData<MyWorkflowState>()

    fun searchToDoStartedWorkflows() {
        // All four searches pass the same arguments, 0L and 50, and differ only in the factory
        // method they call.
        val request = DocumentRequestDomain.createForToDoStartedRequests(0L, 50)
        latestRequestIdentifier = request.requestIdentifier
        searchDocumentsByWorfklow(request)
    }

    fun searchToDoCompletedWorkflows() {
        val request = DocumentRequestDomain.createForToDoCompletedRequests(0L, 50)
        latestRequestIdentifier = request.requestIdentifier
        searchDocumentsByWorfklow(request)
    }

    fun searchStartedWorkflows() {
        val request = DocumentRequestDomain.createForMyStartedRequests(0L, 50)
        latestRequestIdentifier = request.requestIdentifier
        searchDocumentsByWorfklow(request)
    }

    fun searchCompletedWorkflows() {
        val request = DocumentRequestDomain.createForMyCompletedRequests(0L, 50)
        latestRequestIdentifier = request.requestIdentifier
        searchDocumentsByWorfklow(request)
    }

    fun searchDocumentsByWorfklow(searchRequestDomain: DocumentRequestDomain) {
        Timber.d("Search request:${searchRequestDomain}")
        // The request is stored on the use case first, then run with a new inner observer that
        // reads this ViewModel's latest identifier.
        searchDocuments.setData(searchRequestDomain)
        searchDocuments.execute(SearchDocumentsObserver())
    }

    inner class SearchDocumentsObserver : DefaultObserver<DocumentSearchDomain>() {
        /**
         * Suppose a started search is followed by a completed search. A late reply to the started
         * one fails the check below and never reaches the LiveData.
         */
        override fun onNext(result: DocumentSearchDomain) {
            // Ignore results of requests that have been superseded by a newer one
            if (result.requestIdentifier != latestRequestIdentifier) return
            myWorkflowRequestsLiveData.value = MyWorkflowStateSuccess(mapper.transformSearchToWorkflowSearchModel(result))
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            // Errors are not filtered by identifier, and the message falls back to toString when
            // the exception has none.
            myWorkflowRequestsLiveData.value = MyWorkflowStateError(exception.message ?: exception.toString())
        }

        override fun onComplete() {}
    }

    override fun clearAll() {
        // Disposes the use case, which also stops results reaching any observer that is still
        // waiting.
        searchDocuments.dispose()
    }
}
