/*
 * Loads the user's favourites and resolves them into a pair of collection details and folders,
 * with the folders enriched by GetFoldersWithPaths. Favorites come from the settings repository.
 * Their collection ids go to the collections repository, and their folders are turned into one
 * string by getPathIdsToCSVString for the folders repository. Observable.zip combines the two
 * streams into a Pair.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.search

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.getPathIdsToCSVString
import de.codecentric.centerdevice.base.android.domain.model.settings.Favorites
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SearchFavorites(
    private val getFoldersWithPaths: GetFoldersWithPaths,
    private val settingsRepository: SettingsRepository,
    private val collectionsRepository: CollectionsRepository,
    private val foldersRepository: FoldersRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<Pair<List<CollectionDetailsDomain>, List<FolderDomain>>>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(): Observable<Pair<List<CollectionDetailsDomain>, List<FolderDomain>>> {
        return settingsRepository.getFavorites()
            .flatMapObservable { favorites: Favorites ->
                Observable.zip(
                    collectionsRepository.getCollectionsByIds(favorites.collections),
                    foldersRepository.getFoldersByIds("", favorites.folders.getPathIdsToCSVString())
                        .flatMapSingle { folders: List<FolderDomain> ->
                            getFoldersWithPaths.invoke(folders)
                        },
                    BiFunction { collections: List<CollectionDetailsDomain>, folders: List<FolderDomain> ->
                        Pair(collections, folders)
                    }
                )
            }
    }

}
