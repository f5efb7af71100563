/*
 * Renames a collection through CollectionsRepository and emits the pair of strings the repository
 * returns. The id and the new name are stored by setData and read when the observable is built, so
 * setData must be called first.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class RenameCollection constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository
) : UseCase<Pair<String,String>>(threadExecutor, postExecutionThread) {
    private var collectionId: String? = null

    private var collectionName: String? = null


    /**
     * If either value is still null, the result is an Observable that errors with
     * IllegalArgumentException rather than a thrown exception, and the !! calls are reached only
     * after both null checks pass.
     */
    public override fun buildUseCaseObservable(): Observable<Pair<String,String>> =
            if (collectionId != null && collectionName != null)
                collectionsRepository.renameCollection(collectionId!!, collectionName!!)
            else
                Observable.error(IllegalArgumentException("Invalid parameters in ${RenameCollection::class.java.simpleName}"))

    fun setData(collectionId: String, collectionName: String) {
        this.collectionId = collectionId
        this.collectionName = collectionName
    }
}
