/*
 * Runs a combined folder and collection search and publishes the merged result as LiveData, with
 * the base class's loading flag alongside it. Each call records its request's identifier, so any
 * emission that belongs to an earlier request is discarded. An accepted result rebuilds one shared
 * list, with folders first and collections after, then sorted by name. That same list instance is
 * posted inside the success state.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.FoldersSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableObserver

import java.util.Locale

class SearchFolderCollectionsViewModel(
    private val useCase: SearchFoldersCollections
) : ViewModelExt() {
    /**
     * Null until the first search, and after that the identifier of the most recent request.
     */
    private var latestRequestIdentifier: String? = null

    val searchFoldersLiveData: MutableLiveData<SearchFoldersCollectionsState> =
        MutableLiveData()
    /**
     * This list is public and reused: every accepted emission clears and refills this same
     * instance, so anyone holding it sees the next result's contents.
     */
    val collectionOrFolderList: MutableList<CollectionOrFolderModel> = mutableListOf()

    fun searchFolders(request: SearchFolderRequestDomain): LiveData<SearchFoldersCollectionsState> {
        isLoading().value = true
        useCase.setRequest(request)
        latestRequestIdentifier = request.requestIdentifier

        useCase.execute(object : DisposableObserver<Pair<FoldersSearchDomain, List<CollectionDomain>>>() {
            override fun onNext(result: Pair<FoldersSearchDomain, List<CollectionDomain>>) {
                // A stale emission returns here, before the list or the loading flag is touched.
                if (latestRequestIdentifier != result.first.requestIdentifier) return

                collectionOrFolderList.apply {
                    clear()
                    addAll(result.first.results.map { CollectionOrFolderModel(it) })
                    addAll(result.second.map { CollectionOrFolderModel(it) })
                    // The sort key trims and lowercases each name, so " beta" and "Alpha" come out
                    // in the order Alpha, beta. Every name must be non-null at this point.
                    if (size > 1) {
                        sortBy { it.name!!.trim().lowercase(Locale.getDefault()) }
                    }
                }

                searchFoldersLiveData.value =
                    SearchFoldersCollectionsSuccess(
                        collectionOrFolderList
                    )
            }

            override fun onComplete() {
                // Loading ends when the stream completes or fails, not on each emission.
                isLoading().value = false
            }

            override fun onError(e: Throwable) {
                isLoading().value = false
                // An exception with no message gives an empty string.
                searchFoldersLiveData.value =
                    SearchFoldersCollectionsError(
                        e.message ?: ""
                    )
            }
        })

        // Every call returns the same LiveData instance.
        return searchFoldersLiveData
    }

    override fun clearAll() {
        useCase.dispose()
    }
}
