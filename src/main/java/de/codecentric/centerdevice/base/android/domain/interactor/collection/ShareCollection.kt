/*
 * Shares a collection by passing a ShareCollectionRequestDomain to CollectionsRepository and
 * forwarding the resulting stream of CollectionShareStatus values. The request is held in a
 * mutable field set by setData, which must be called before the base UseCase builds the
 * observable.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class ShareCollection constructor(private val collectionsRepository: CollectionsRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : UseCase<CollectionShareStatus>(threadExecutor, postExecutionThread) {

    private var shareRequestDomain: ShareCollectionRequestDomain? = null

    override fun buildUseCaseObservable(): Observable<CollectionShareStatus> {
        // Without a request this throws IllegalArgumentException during the build, instead of
        // returning an errored Observable.
        val shareRequestDomain = this.shareRequestDomain ?: throw IllegalArgumentException("ShareRequest mustn't be null in ShareCollection")

        return collectionsRepository.shareCollection(shareRequestDomain)
    }

    /**
     * Each call replaces the stored request, and the latest one is used on the next build.
     */
    fun setData(shareCollectionRequestDomain: ShareCollectionRequestDomain) {
        this.shareRequestDomain = shareCollectionRequestDomain
    }
}
