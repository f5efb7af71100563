/*
 * Loads the details of one collection by id as CollectionDetailsDomain values. setData stores the
 * id, and buildUseCaseObservable, invoked through the base class, turns it into a repository call,
 * or into an IllegalArgumentException error when no id is stored.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class GetCollection(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository
) : UseCase<CollectionDetailsDomain>(threadExecutor, postExecutionThread) {

    /**
     * Null on a new instance; the id persists between executions until setData replaces it.
     */
    private var collectionId: String? = null

    fun setData(collectionId: String) {
        this.collectionId = collectionId
    }

    override fun buildUseCaseObservable(): Observable<CollectionDetailsDomain> {
        return this.collectionId?.let {
            this.collectionsRepository.getCollection(it)
        } ?: Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
    }
}
