/*
 * Fetches the number of documents in one collection from the collections repository as a Long. The
 * collection id is stored with setCollectionId before the observable is built. A missing id
 * becomes an error stream with its own message.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class GetCollectionDocumentsCount(threadExecutor: ThreadExecutor,
                                  postExecutionThread: PostExecutionThread,
                                  private val collectionsRepository: CollectionsRepository) :
        UseCase<Long>(threadExecutor, postExecutionThread) {

    /**
     * Null means not yet set. Only null is rejected, so an empty id still reaches the repository,
     * and the last id set is reused.
     */
    private var collectionId: String? = null

    override fun buildUseCaseObservable(): Observable<Long> {
        return when {
            collectionId == null -> Observable.error(IllegalArgumentException("collection id cannot be null"))
            else -> collectionsRepository.getCollectionDocumentsCount(collectionId!!)
        }
    }

    fun setCollectionId(collectionId: String) {
        this.collectionId = collectionId
    }
}
