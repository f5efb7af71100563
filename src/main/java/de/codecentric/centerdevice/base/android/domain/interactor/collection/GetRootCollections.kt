/*
 * Lists top-level collections sorted by a chosen criterion and emits them from the repository's
 * getCollectionsBy.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository

import io.reactivex.Observable

class GetRootCollections
        (threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
         private val collectionsRepository: CollectionsRepository
        ) : UseCase<List<CollectionDomain>>(threadExecutor, postExecutionThread) {

    // Defaults to FILENAME_DESC, so the use case can run without setData; a value set later stays
    // in effect for all following executions.
    private var sortCriteria = SortCriteria.FILENAME_DESC

    public override fun buildUseCaseObservable(): Observable<List<CollectionDomain>> =
            collectionsRepository.getCollectionsBy(sortCriteria)

    // Needs no ordering with other calls; it only replaces the sort used by the next built
    // observable.
    fun setData(sortCriteria: SortCriteria) {
        this.sortCriteria = sortCriteria
    }

}
