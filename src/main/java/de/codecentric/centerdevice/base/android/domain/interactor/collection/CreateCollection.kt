/*
 * Creates a collection with a name set beforehand and emits the repository's String result.
 * setData must run before the base class builds the observable; a missing name ends the stream
 * with an IllegalArgumentException.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class CreateCollection(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository
    ) : UseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * Null until setData runs and never cleared, so later executions reuse the last name.
     */
    private var collectionName :String? = null

    override fun buildUseCaseObservable(): Observable<String> {
        return this.collectionName?.let {
            collectionsRepository.createCollection(it)
        } ?: Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
    }

    fun setData(collectionName: String) {
        this.collectionName = collectionName
    }

}
