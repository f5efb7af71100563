/*
 * Deletes one document through the delete repository and emits its String result. The id must be
 * stored with setDocumentId before the observable is built. Until then the build step returns an
 * error stream and never calls the repository.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository

import io.reactivex.Observable

class DeleteDocument(threadExecutor: ThreadExecutor,
                           postExecutionThread: PostExecutionThread,
                           private val deleteRepository: DeleteDocumentRepository) :
        UseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * Null means no id has been given yet. The last id set is reused by every later build until it
     * is replaced.
     */
    private var documentId: String? = null

    override fun buildUseCaseObservable(): Observable<String> {
        return when {
            documentId == null -> Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
            else -> deleteRepository.deleteDocument(documentId!!)
        }
    }

    fun setDocumentId(documentId: String) {
        this.documentId = documentId
    }
}
