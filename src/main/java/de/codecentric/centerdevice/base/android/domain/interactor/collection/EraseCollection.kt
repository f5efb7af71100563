/*
 * Erases a collection by id and emits CollectionDeletionStatus values from the delete repository's
 * eraseCollection. It reads an id stored by setData, and without one the stream fails with an
 * IllegalArgumentException whose message names this class.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository

import io.reactivex.Observable

class EraseCollection(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: DeleteCollectionRepository
) : UseCase<CollectionDeletionStatus>(threadExecutor, postExecutionThread) {

    private var collectionId: String? = null

    override fun buildUseCaseObservable(): Observable<CollectionDeletionStatus> =
            collectionId?.let {
                collectionsRepository.eraseCollection(it)
            } ?: Observable.error(IllegalArgumentException("CollectionId mustn't be null in "
                    + EraseCollection::class.java.simpleName))

    fun setData(collectionId: String) {
        this.collectionId = collectionId
    }
}
