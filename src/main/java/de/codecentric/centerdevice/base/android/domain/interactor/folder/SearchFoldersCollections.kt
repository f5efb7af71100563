/*
 * Runs one search request against both folders and collections and pairs the two results. The
 * folder result is kept in a field. Its result list is then replaced by the output of
 * getFoldersWithPaths, and zip joins it with the collection search. setRequest must be called
 * before the observable is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.FoldersSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SearchFoldersCollections(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val getFoldersWithPaths: GetFoldersWithPaths,
    private val foldersRepository: FoldersRepository,
    private val collectionsRepository: CollectionsRepository
):UseCase<Pair<FoldersSearchDomain, List<CollectionDomain>>>(threadExecutor, postExecutionThread){

    /**
     * Written inside flatMapSingle before getFoldersWithPaths runs. The zip function reads it only
     * after the folder side has emitted, so the lateinit is set by then.
     */
    private lateinit var folderSearchDomain: FoldersSearchDomain

    private var request: SearchFolderRequestDomain? = null

    fun setRequest(request: SearchFolderRequestDomain){
        this.request = request
    }

    override fun buildUseCaseObservable(): Observable<Pair<FoldersSearchDomain, List<CollectionDomain>>> {
        // The same request drives both searches. If it is missing, the build fails with
        // IllegalArgumentException.
        val query = request ?: throw IllegalArgumentException("Text query mustn't be null in SearchFoldersCollections")
        // zip pairs emissions by position, so the first folder tree goes with the first collection
        // list. Nothing is emitted until both sides have produced a value.
        return Observable.zip(
            foldersRepository.searchFolders(query)
                    .flatMapSingle {
                        folderSearchDomain = it
                        getFoldersWithPaths(it.results)
                    },
            collectionsRepository.searchCollection(query),
            BiFunction{
                folderTree, collections ->
                return@BiFunction folderSearchDomain.updateWithResults(folderTree) to collections
            }
        )
    }
}

/**
 * Overwrites results on the receiver itself and returns that same object. No new search domain is
 * created.
 */
fun FoldersSearchDomain.updateWithResults(folders: List<FolderDomain>): FoldersSearchDomain {
    this.results = folders
    return this
}
