/*
 * Deletes a collection by id through the delete repository and emits its String result. The id
 * must be set with setData before the observable is built; otherwise the stream errors with an
 * IllegalArgumentException whose message names this class.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository

import io.reactivex.Observable

class DeleteCollection(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val deleteCollectionRepository: DeleteCollectionRepository
) : UseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * Kept after use, so running the use case again deletes the same id unless setData changes it.
     */
    private var collectionId: String? = null

    override fun buildUseCaseObservable(): Observable<String> =
            collectionId?.let {
                deleteCollectionRepository.deleteCollection(it)
            } ?: Observable.error(IllegalArgumentException("CollectionId mustn't be null in "
                    + DeleteCollection::class.java.simpleName))

    fun setData(collectionId: String) {
        this.collectionId = collectionId
    }
}
