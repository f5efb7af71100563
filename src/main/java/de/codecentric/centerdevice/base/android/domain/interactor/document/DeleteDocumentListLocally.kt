/*
 * Passes a batch of document ids to the repository's local list deletion and emits the
 * List<String> it returns. The ids come from setDocumentIdList, which must run before the
 * observable is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository

import io.reactivex.Observable

class DeleteDocumentListLocally(threadExecutor: ThreadExecutor,
                                postExecutionThread: PostExecutionThread,
                                private val deleteRepository: DeleteDocumentRepository) :
        UseCase<List<String>>(threadExecutor, postExecutionThread) {

    /**
     * Null until setDocumentIdList runs. Every later build reuses the last list that was set.
     */
    private var documentIdList: List<String>? = null

    override fun buildUseCaseObservable(): Observable<List<String>> {
        return when {
            // A null list and an empty list both give an IllegalArgumentException error stream. A
            // list of one id or more is passed on unchanged.
            documentIdList.isNullOrEmpty() -> Observable.error(
                    IllegalArgumentException("invalid parameters for request!!!"))
            else -> deleteRepository.deleteDocumentsListLocally(documentIdList!!)
        }
    }

    fun setDocumentIdList(documentIdList: List<String>) {
        this.documentIdList = documentIdList
    }
}
