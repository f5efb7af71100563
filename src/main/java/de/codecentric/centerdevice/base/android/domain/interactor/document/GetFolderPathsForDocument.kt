/*
 * Loads the folders and collections a document is filed in, gives each folder its full id path,
 * and drops collections that are already some folder's root. setDocumentModel stores the ids and
 * must run before buildUseCaseSingle reads them. The result pairs the updated folders with the
 * remaining collections.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.getPathIdsToCSVString
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetFolderPathsForDocument constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val getFoldersWithPaths: GetFoldersWithPaths,
        private val foldersRepository: FoldersRepository,
        private val collectionsRepository: CollectionsRepository)
    : SingleUseCase<Pair<List<FolderDomain>, List<CollectionDetailsDomain>>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * Both lists start empty, so if setDocumentModel is never called, both lookups get empty
     * input.
     */
    private var folderIds = listOf<String>()
    private var collectionIds = listOf<String>()

    fun setDocumentModel(folderIds: List<String>, collectionIds: List<String>) {
        this.folderIds = folderIds
        this.collectionIds = collectionIds
    }

    /**
     * The data argument is ignored. singleOrError makes each lookup fail if its source emits no
     * item or more than one, and zip fails when either lookup fails. The folders then pass through
     * getFoldersWithPaths and updateWithFullPath before the collections are filtered against them.
     */
    override fun buildUseCaseSingle(data: Unit?): Single<Pair<List<FolderDomain>, List<CollectionDetailsDomain>>> {
        return Single.zip(
                collectionsRepository.getCollectionsByIds(collectionIds).singleOrError(),
                foldersRepository.getFoldersByIds("", folderIds.getPathIdsToCSVString()).singleOrError(),
                BiFunction<List<CollectionDetailsDomain>, List<FolderDomain>, Pair<List<FolderDomain>, List<CollectionDetailsDomain>>> {
                    // zip passes collections first, and the Pair swaps them so that first holds
                    // the folders, as the result type requires.
                    collections, folders ->
                    Pair(folders, collections)
                })
                .flatMap { result ->
                    getFoldersWithPaths(result.first)
                            .map { it.updateWithFullPath(result.second) }
                            .map { Pair(it, result.second.getCollectionPaths(it)) }
                }

    }

    /**
     * Keeps only collections whose id is not any folder's root id: collections A and B with one
     * folder rooted at A leave [B]. It runs after updateWithFullPath, so it compares against the
     * reassigned root ids.
     */
    private fun List<CollectionDetailsDomain>.getCollectionPaths(folders: List<FolderDomain>): List<CollectionDetailsDomain> {
        val rootIds = folders.map { folder ->
            folder.rootCollectionId
        }

        return filter { collection ->
            !rootIds.contains(collection.collectionId)
        }
    }

}
