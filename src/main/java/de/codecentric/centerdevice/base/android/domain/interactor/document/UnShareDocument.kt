/*
 * Revokes sharing for one document by passing the request stored through setData to the
 * repository's unShareDocument and returning its observable unchanged.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Observable

class UnShareDocument(
    private val documentsRepository: DocumentsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<DocumentUnShareStatus>(threadExecutor, postExecutionThread) {

    /**
     * Stays null until setData, so it must be set before the first build.
     */
    private var shareRequest: UnShareDocumentDomainRequest? = null

    /**
     * Expression body: the elvis applies to the run result, so a missing request throws
     * IllegalArgumentException while building instead of emitting an error.
     */
    override fun buildUseCaseObservable(): Observable<DocumentUnShareStatus> = shareRequest?.run {
         documentsRepository.unShareDocument(this)
    } ?: throw IllegalArgumentException("Un share request mustn't be null in UnShareDocument use case.")

    fun setData(shareDocumentDomainRequest: UnShareDocumentDomainRequest) {
        this.shareRequest = shareDocumentDomainRequest
    }
}
