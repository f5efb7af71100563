/*
 * Loads favorite collections and folders, and adds or removes a single favorite, through the
 * GetFavorites and SetFavorites use cases. Each outcome is posted as a state value to an
 * ActionLiveData. On success, getFavorites maps the domain pair to models, flags every model as a
 * favorite, caches the ids in PresentationSharedPreferences and posts the merged list. Each public
 * method returns the same LiveData field it writes to, so callers observe results asynchronously.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

import de.codecentric.centerdevice.base.android.domain.interactor.settings.FavoritesParams
import de.codecentric.centerdevice.base.android.domain.interactor.settings.GetFavorites
import de.codecentric.centerdevice.base.android.domain.interactor.settings.SetFavorites
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class FavoritesViewModel(
    private val getFavorites: GetFavorites,
    private val setFavorites: SetFavorites,
    private val mapper: CollectionModelMapper
) : ViewModelExt() {
    /**
     * Each of these fields is created once per view model and reused by every call, so repeated
     * requests post to the same observers.
     */
    val getFavoritesLiveData: ActionLiveData<GetFavoritesState> = ActionLiveData()
    val addToFavorites: ActionLiveData<SetFavoritesState> = ActionLiveData()
    val removeFromFavorites: ActionLiveData<SetFavoritesState> = ActionLiveData()
    fun getFavorites()
            : ActionLiveData<GetFavoritesState> {

        getFavorites.execute(object : DisposableSingleObserver<Pair<List<CollectionDetailsDomain>, List<FolderDomain>>>() {
            override fun onSuccess(favorites: Pair<List<CollectionDetailsDomain>, List<FolderDomain>>) {
                val collections = mapper.transformCollectionDetailsListToModel(favorites.first)
                val folders = mapper.transformFoldersDomainsToModel(favorites.second)
                // union keeps first-seen order and drops any model equal to one already added, so
                // a model present in both lists appears once. map then sets the favorite flag on
                // each model object itself before returning it.
                val collectionsOrFolders = collections.union(folders).toMutableList().map {
                    it.isAddedToFavorites = true
                    it
                }
                // Only ids are cached, with collections and folders kept separately. They are
                // written only on success; onError leaves the stored lists untouched.
                PresentationSharedPreferences.setFavoritesCollections(collections.map { it.id })
                PresentationSharedPreferences.setFavoritesFolders(folders.map { it.id })
                getFavoritesLiveData.value = GetFavoritesSuccess(collectionsOrFolders)
            }

            override fun onError(error: Throwable) {
                getFavoritesLiveData.value = GetFavoritesError("Error happened while loading favorites")
            }

        })
        return getFavoritesLiveData
    }

    /**
     * Either id may stay at its default empty string, and both are forwarded unchanged in
     * FavoritesParams. updatedName is not sent and is only echoed back in the result state.
     */
    fun addToFavorites(
        folderId: String = "",
        collectionId: String = "",
        updatedName: String
    ): ActionLiveData<SetFavoritesState> {
        setFavorites.invoke(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    addToFavorites.value = AddFavoritesSuccess(updatedName)
                }

                override fun onError(error: Throwable) {
                    addToFavorites.value = AddFavoritesError(
                        updatedName,
                        "Error happened while loading favorites"
                    )
                }
            },
            FavoritesParams(
                collectionId,
                folderId
            )
        )
        return addToFavorites
    }

    /**
     * Invokes SetFavorites with the same parameters as addToFavorites. It differs only in posting
     * RemoveFavoritesSuccess or RemoveFavoritesError to removeFromFavorites.
     */
    fun removeFromFavorites(
        folderId: String = "",
        collectionId: String = "",
        updatedName: String
    ): ActionLiveData<SetFavoritesState> {
        setFavorites.invoke(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    removeFromFavorites.value = RemoveFavoritesSuccess(updatedName)
                }

                override fun onError(error: Throwable) {
                    removeFromFavorites.value = RemoveFavoritesError(
                        updatedName,
                        "Error happened while removing favorites"
                    )
                }
            },
            FavoritesParams(
                collectionId,
                folderId
            )
        )
        return removeFromFavorites
    }

    /**
     * Calls dispose on both use cases when the view model is cleared.
     */
    override fun clearAll() {
        getFavorites.dispose()
        setFavorites.dispose()
    }
}
