/*
 * Loads the user's favorite collections and folders and publishes the result as a state in
 * getFavoritesLiveData. searchFavorites starts the interactor with an observer and returns that
 * same live data. Each emitted pair is mapped to UI models and merged into a success state, while
 * an error posts an error state with a fixed message. clearAll disposes the interactor.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites

import de.codecentric.centerdevice.base.android.domain.interactor.search.SearchFavorites
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableObserver

class SearchFavoritesViewModel(
    private val searchFavorites: SearchFavorites,
    private val mapper: CollectionModelMapper
) : ViewModelExt() {

    val getFavoritesLiveData = ActionLiveData<SearchFavoriteState>()

    /**
     * Returns the shared field itself, so observing the return value and observing the field give
     * the same states.
     */
    fun searchFavorites() = getFavoritesLiveData.also {

        searchFavorites.execute(object :
            DisposableObserver<Pair<List<CollectionDetailsDomain>, List<FolderDomain>>>() {
            override fun onNext(favorites: Pair<List<CollectionDetailsDomain>, List<FolderDomain>>) {

                val collectionsToInsert = mutableListOf<CollectionOrFolderModel>()
                val foldersToInsert = mutableListOf<CollectionOrFolderModel>()


                //Przeksztalcanie danych z Domain na UI
                mapper.transformCollectionDetailsListToModel(favorites.first).forEach {
                    collectionsToInsert.add(it)
                }
                mapper.transformFoldersDomainsToModel(favorites.second).forEach {
                    foldersToInsert.add(it)
                }

                // union builds an insertion-ordered set, so collections come before folders and
                // any item equal to an earlier one is dropped. Example: 2 collections and 3
                // distinct folders give 5 entries, collections first.
                getFavoritesLiveData.value = SearchFavoriteStateSuccess(collectionsToInsert.union(foldersToInsert).toMutableList())
            }

            // The Throwable is discarded; observers receive only the fixed message.
            override fun onError(error: Throwable) {
                getFavoritesLiveData.value = SearchFavoriteStateError("Error happened while trying to search favorites")
            }

            override fun onComplete() {

            }

        })
    }

    override fun clearAll() {
        searchFavorites.dispose()
    }
}
