/*
 * Passes a single document id to the repository's local deletion and emits its String result.
 * setDocumentId must be called first. Otherwise the build step yields an error stream without
 * touching the repository.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository

import io.reactivex.Observable

class DeleteDocumentLocally(threadExecutor: ThreadExecutor,
                            postExecutionThread: PostExecutionThread,
                            private val deleteRepository: DeleteDocumentRepository) :
        UseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * Holds the last id set, and it stays in place for later builds.
     */
    private var documentId: String? = null

    override fun buildUseCaseObservable(): Observable<String> {
        return when {
            // Only null is rejected, so an empty or blank id is still passed to the repository.
            documentId == null -> Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
            else -> deleteRepository.deleteDocumentLocally(documentId!!)
        }
    }

    fun setDocumentId(documentId: String) {
        this.documentId = documentId
    }
}
