/*
 * Fetches details of one document by id. setDocumentId must run before buildUseCaseObservable.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

class GetSimpleDocument constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val documentsRepository: DocumentsRepository)
    : UseCase<DocumentDetailsDomain>(threadExecutor, postExecutionThread) {

    /**
     * Stays null until setDocumentId is called.
     */
    private var documentId: String? = null

    /**
     * let makes the repository call only for a non-null id. Otherwise the elvis branch returns an
     * error Observable, so a missing id is reported to the subscriber instead of being thrown.
     */
    override fun buildUseCaseObservable(): Observable<DocumentDetailsDomain> = documentId?.let {
        documentsRepository.getDocument(it)
    } ?: Observable.error(IllegalArgumentException("parameter document id cannot be null!!!"))

    fun setDocumentId(documentId: String) {
        this.documentId = documentId
    }
}
