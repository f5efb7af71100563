/*
 * Shares one document through the repository, using a request that setData must store before
 * buildUseCaseObservable is called. The repository's observable is passed on unchanged.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Observable

class ShareDocument(
    private val documentsRepository: DocumentsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<DocumentShareStatus>(threadExecutor, postExecutionThread) {

    /**
     * Starts null, so a build before setData fails.
     */
    private var shareDomainRequest: ShareDocumentDomainRequest? = null

    override fun buildUseCaseObservable(): Observable<DocumentShareStatus> {
        // The return inside run leaves the method with the repository observable. Only a null
        // request reaches the throw, which happens synchronously while building rather than
        // arriving as an error event.
        shareDomainRequest?.run {
            return documentsRepository.shareDocument(this)
        } ?: throw IllegalArgumentException("Share request mustn't be null in ShareDocument usecase.")
    }

    fun setData(shareDocumentDomainRequest: ShareDocumentDomainRequest) {
        this.shareDomainRequest = shareDocumentDomainRequest
    }
}
