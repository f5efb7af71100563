/*
 * Use case that loads the stored favorites and resolves them into full objects. It reads the
 * favorite ids from SettingsRepository and fetches the matching collections and folders from their
 * repositories. It emits both lists together as one Pair.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.getPathIdsToCSVString
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetFavorites (
        private val settingsRepository: SettingsRepository,
        private val collectionsRepository: CollectionsRepository,
        private val foldersRepository: FoldersRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<Pair<List<CollectionDetailsDomain>, List<FolderDomain>>, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(v: Void?): Single<Pair<List<CollectionDetailsDomain>, List<FolderDomain>>> {
        return settingsRepository.getFavorites()
                .flatMap {
                    // singleOrError turns the lookup into a Single, which errors if the lookup
                    // completes without emitting a list.
                    val collections = collectionsRepository.getCollectionsByIds(it.collections).singleOrError()
                    // The folder lookup takes an empty string and the CSV string produced by
                    // getPathIdsToCSVString from the favorite folders.
                    val folders = foldersRepository.getFoldersByIds("", it.folders.getPathIdsToCSVString()).singleOrError()

                    // zip waits for both lookups and emits one Pair; if either fails, the whole
                    // Single fails. The lambda parameters shadow the outer values of the same
                    // names.
                    return@flatMap Single.zip(collections, folders, BiFunction {
                        collections, folders -> Pair(collections, folders)
                    })
                }
    }
}
