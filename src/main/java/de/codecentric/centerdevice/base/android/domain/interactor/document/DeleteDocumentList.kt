/*
 * Deletes a batch of documents through the delete repository and emits a DeleteResponseDomain.
 * Callers store the ids with setDocumentIdList first, and the build step checks them. Bad input is
 * returned as an Observable.error rather than thrown, so subscribers see it in onError.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DeleteResponseDomain
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository

import io.reactivex.Observable

class DeleteDocumentList(threadExecutor: ThreadExecutor,
                         postExecutionThread: PostExecutionThread,
                         private val deleteRepository: DeleteDocumentRepository) :
        UseCase<DeleteResponseDomain>(threadExecutor, postExecutionThread) {

    private var documentIdList: List<String>? = null

    override fun buildUseCaseObservable(): Observable<DeleteResponseDomain> {
        return when {
            // isNullOrEmpty covers both a list that was never set and emptyList(), so an empty
            // batch never reaches the repository.
            documentIdList.isNullOrEmpty() -> Observable.error(
                    IllegalArgumentException("invalid parameters for request!!!"))
            else -> deleteRepository.deleteDocumentsList(documentIdList!!)
        }
    }

    fun setDocumentIdList(documentIdList: List<String>) {
        this.documentIdList = documentIdList
    }
}
