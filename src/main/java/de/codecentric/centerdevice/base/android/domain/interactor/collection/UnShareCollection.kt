/*
 * Unshares a collection: the UnShareCollectionRequestDomain stored by setData goes to
 * CollectionsRepository, and the repository's stream of CollectionUnShareStatus values is returned
 * unchanged. setData must run before the base UseCase builds the observable, because the request
 * is kept only in a mutable field.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class UnShareCollection constructor(private val collectionsRepository: CollectionsRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : UseCase<CollectionUnShareStatus>(threadExecutor, postExecutionThread) {

    private var unShareRequestDomain: UnShareCollectionRequestDomain? = null

    override fun buildUseCaseObservable(): Observable<CollectionUnShareStatus> {
        // A null request throws IllegalArgumentException at build time rather than surfacing as an
        // Observable error, and the local copy is non-null from here on.
        val shareRequestDomain = this.unShareRequestDomain ?: throw IllegalArgumentException("UnShare request mustn't be null in  UnShareCollection")

        return collectionsRepository.unShareCollection(shareRequestDomain)
    }

    /**
     * This overwrites any earlier request, so only the latest one is used.
     */
    fun setData(unShareRequestDomain: UnShareCollectionRequestDomain) {
        this.unShareRequestDomain = unShareRequestDomain
    }
}
