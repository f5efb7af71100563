/*
 * Toggles a collection and a folder in the stored favorites and writes the result back. The active
 * user id stream and the favorites are zipped pairwise, a helper computes the new lists from
 * copies, and the repository write completes the Completable. Null params fail the Completable at
 * once.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.CompletableUseCase
import de.codecentric.centerdevice.base.android.domain.model.settings.Favorites
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SetFavorites(private val settingsRepository: SettingsRepository,
                   private val tenantsRepository: TenantsRepository,
                   threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread)
    : CompletableUseCase<FavoritesParams>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: FavoritesParams?): Completable {
        if (params != null) {
            // Observable.zip pairs emissions by position, so each matched pair of user id and
            // favorites leads to one write, and the zipped stream ends when either source
            // completes.
            return Observable.zip(tenantsRepository.getCurrentActiveUserId(),
                    settingsRepository.getFavorites().toObservable(),
                    BiFunction { userId, favorites -> Pair(userId, favorites) })
                    .flatMapCompletable {
                        // updatedFavorites.first holds the collections and second the folders,
                        // matching the argument order setFavorites receives on the next line.
                        val updatedFavorites = updateFavorites(params, it.second)
                        settingsRepository.setFavorites(it.first, updatedFavorites.first, updatedFavorites.second)
                    }
        } else {
            return Completable.error(IllegalStateException("Favorites params could not be null"))
        }
    }

    /**
     * Each non-empty id is flipped: removed if present, appended if absent. For example,
     * collections [a, b] with collection b gives [a], and with c gives [a, b, c]. The input lists
     * are copied first, so the passed Favorites stays unchanged.
     */
    private fun updateFavorites(params: FavoritesParams, favorites: Favorites): Pair<List<String>, List<String>> {
        val favCollections = favorites.collections.toMutableList()
        val favFolders = favorites.folders.toMutableList()

        // An empty string means no collection toggle is requested; if duplicates exist, remove
        // drops only the first matching entry.
        if (params.collection.isNotEmpty()) {
            if (favCollections.contains(params.collection)) favCollections.remove(params.collection)
            else favCollections.add(params.collection)
        }

        // The folder toggle runs independently of the collection one, so a single call can change
        // both lists.
        if (params.folder.isNotEmpty()) {
            if (favFolders.contains(params.folder)) favFolders.remove(params.folder)
            else favFolders.add(params.folder)
        }

        return Pair<List<String>, List<String>>(favCollections, favFolders)
    }
}
