/*
 * Combines the collections from CollectionsRepository, fetched with a sort criteria, and the
 * shared folders from FoldersRepository into one stream of pairs. The criteria is mutable state
 * set through setSortCriteria, and it must be set before the base UseCase builds the observable.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.collection

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetRootCollectionsAndFolders constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val collectionsRepository: CollectionsRepository,
        private val foldersRepository: FoldersRepository,
) : UseCase<Pair<List<CollectionDomain>, List<FolderDomain>>>(threadExecutor, postExecutionThread) {

    private var sortCriteria: SortCriteria? = null


    public override fun buildUseCaseObservable(): Observable<Pair<List<CollectionDomain>, List<FolderDomain>>> {
        // A missing criteria throws here, synchronously while the observable is being built,
        // rather than being emitted as an Observable error.
        val sortCriteria = this.sortCriteria ?: throw IllegalArgumentException("Sort criteria mustn't be null in GetRootCollectionsAndFolders")

        // zip waits for one emission from each source and pairs them in order, so the nth
        // collections list goes with the nth folders list, and the combined stream ends when
        // either source completes.
        return Observable.zip(collectionsRepository.getCollectionsBy(sortCriteria), foldersRepository.getSharedFolders(),
                BiFunction { collections: List<CollectionDomain>,
                             folders: List<FolderDomain> ->
                    Pair(collections, folders)
                })
    }

    fun setSortCriteria(sortCriteria: SortCriteria) {
        this.sortCriteria = sortCriteria
    }


}
