/*
 * Fetches details for several documents by id from DocumentsRepository. setData must store the ids
 * before buildUseCaseObservable runs.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

class GetMultipleDocumentsDetailsById constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val documentsRepository: DocumentsRepository)
    : UseCase<List<DocumentDetailsDomain>>(threadExecutor, postExecutionThread) {

    /**
     * null means setData has not stored any ids yet.
     */
    private var documentIds: List<String>? = null

    override fun buildUseCaseObservable(): Observable<List<DocumentDetailsDomain>> {
        // Unset ids give an error Observable rather than a thrown exception, so the failure
        // reaches the subscriber. The explicit cast is needed because Kotlin cannot smart-cast a
        // mutable property.
        return when (documentIds) {
            null -> Observable.error(IllegalArgumentException("parameter document id cannot be null!!!"))
            else -> documentsRepository.getDocuments(documentIds as List<String>)
        }
    }

    fun setData(documentIds: List<String>) {
        this.documentIds = documentIds
    }
}
