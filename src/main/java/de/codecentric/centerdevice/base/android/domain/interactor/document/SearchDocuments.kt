/*
 * Searches documents through the repository for a request stored beforehand by setData, and
 * debounces the repository's emissions by 500 ms. Callers must call setData before the observable
 * is built. A missing request yields an error observable rather than a thrown exception.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * UseCase for searching documents
 */
class SearchDocuments(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val documentsRepository: DocumentsRepository
) : UseCase<DocumentSearchDomain>(threadExecutor, postExecutionThread) {

    /**
     * Null until setData runs. It then stays set, so later builds reuse the same request until it
     * is replaced.
     */
    private var documentRequestDomain: DocumentRequestDomain? = null

    fun setData(documentRequestDomain: DocumentRequestDomain?) {
        this.documentRequestDomain = documentRequestDomain
    }

    override fun buildUseCaseObservable(): Observable<DocumentSearchDomain> {
        // The inner return exits buildUseCaseObservable directly. Debounce passes an item on only
        // after 500 ms go by without a newer one, so rapid successive results collapse to the
        // last.
        return documentRequestDomain?.let { documentRequest ->
            return documentsRepository.searchDocuments(documentRequest)
                .debounce(DEBOUNCE, TimeUnit.MILLISECONDS)
        } ?: Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
    }

    companion object {
        private const val DEBOUNCE = 500L
    }
}
