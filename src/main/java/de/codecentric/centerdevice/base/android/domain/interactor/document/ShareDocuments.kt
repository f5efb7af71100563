/*
 * Shares several documents in one repository call, with the request supplied by setData ahead of
 * buildUseCaseObservable. The repository's observable is returned as is.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Observable

class ShareDocuments(
    private val documentsRepository: DocumentsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<DocumentShareStatus>(threadExecutor, postExecutionThread) {

    /**
     * Null until setData is called, and the last value set is kept across builds.
     */
    private var domainRequest: ShareDocumentsDomainRequest? = null

    override fun buildUseCaseObservable(): Observable<DocumentShareStatus> {
        // run yields the repository observable. A null request instead throws
        // IllegalArgumentException synchronously, unlike SearchDocuments, which returns an error
        // observable.
        return domainRequest?.run {
            documentsRepository.shareDocuments(this)
        } ?: throw IllegalArgumentException("Share request mustn't be null in ShareDocuments usecase.")
    }

    fun setData(domainRequest: ShareDocumentsDomainRequest) {
        this.domainRequest = domainRequest
    }
}
