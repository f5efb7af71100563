/*
 * Revokes sharing for a list of documents in one call, handing the request stored by setData to
 * the repository's unShareDocuments and returning that observable.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Observable

class UnShareDocumentList(
    private val documentsRepository: DocumentsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<DocumentUnShareStatus>(threadExecutor, postExecutionThread) {

    /**
     * Null until setData. Later setData calls replace the request used by subsequent builds.
     */
    private var shareDomainRequest: UnShareDocumentListDomainRequest? = null

    /**
     * A null request throws IllegalArgumentException synchronously at build time. With a request
     * set, run returns the repository observable with no further operators.
     */
    override fun buildUseCaseObservable(): Observable<DocumentUnShareStatus> = shareDomainRequest?.run {
        documentsRepository.unShareDocuments(this)
    } ?: throw IllegalArgumentException("Un share request mustn't be null in UnShareDocumentList use case.")


    fun setData(shareDocumentDomainRequest: UnShareDocumentListDomainRequest) {
        this.shareDomainRequest = shareDocumentDomainRequest
    }
}
