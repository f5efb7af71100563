/*
 * Loads three kinds of data through three Rx use cases: root collections with root folders, the
 * folders of a collection, and the nested folders of a folder. It publishes each result as sorted
 * presentation models on its own LiveData. Each load sets the shared loading flag to true,
 * configures its use case and runs it with an observer. The observer maps and sorts every emitted
 * list and clears the flag on completion or on error. All three loads report failures on one event
 * stream as a string resource id. Clearing the view model disposes all three use cases.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollectionsAndFolders
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.util.livedata.Event
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableObserver

class CollectionAndFoldersViewModel(
    private val rootCollectionsAndFolders: GetRootCollectionsAndFolders,
    private val getFolders: GetFolders,
    private val getNestedFolders: GetNestedFolders,
    private val collectionMapper: CollectionModelMapper,
    private val folderMapper: FolderModelMapper
) : ViewModel(), LifecycleObserver {

    /**
     * Read each time getCollectionsAndFolders is called without an argument, so it serves as the
     * default sort order.
     */
    private var defaultSortCriteria: SortCriteria = SortCriteria.FILENAME_ASC
    private val collectionLiveData = MutableLiveData<List<CollectionOrFolderModel>>()
    private val foldersInFolderLiveData = MutableLiveData<List<FolderModel>>()
    private val foldersInCollectionLiveData = MutableLiveData<List<FolderModel>>()
    /**
     * Shared by all three loads, so each failure from any of them arrives here as one Event
     * wrapping a string resource id.
     */
    private val errorLiveData = MutableLiveData<Event<Int>>()

    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * Read-only view of the backing flag, so only this class can change it.
     */
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Always returns the same LiveData. Each call starts the use case again, and every emission
     * replaces the previous list.
     */
    fun getCollectionsAndFolders(sortCriteria: SortCriteria = defaultSortCriteria): LiveData<List<CollectionOrFolderModel>> {
        this._isLoading.value = true

        rootCollectionsAndFolders.apply {
            // The criteria are set on the use case before execute, so this run uses them.
            setSortCriteria(sortCriteria)

            execute(object : DisposableObserver<Pair<List<CollectionDomain>, List<FolderDomain>>>() {
                // The flag is cleared only on completion or error, not after the first onNext, so
                // it stays true for as long as the stream stays open.
                override fun onComplete() {
                    _isLoading.value = false
                }

                override fun onNext(t: Pair<List<CollectionDomain>, List<FolderDomain>>) {
                    val (collections, folder) = t

                    // Kotlin's union returns a set, so an item equal in both lists appears once.
                    // Names are compared in upper case with surrounding blanks trimmed. For
                    // example, "Beta", " alpha" and "gamma" come out as alpha, Beta, gamma.
                    // Because sortedBy is stable, items with the same name keep collections ahead
                    // of folders. A null name throws at the !! call. Smart items are removed only
                    // after sorting.
                    val collectionsWithRootFolders = collectionMapper.transformToRootList(collections)
                        .union(folderMapper.transformRootList(folder))
                        .asSequence()
                        .sortedBy { it.name!!.toUpperCase().trim() } // sorting has to be done after merging of folders and collection otherwise the order would be wrong
                        .filter { !it.isSmart }
                        .toList()

                    collectionLiveData.value = collectionsWithRootFolders
                }

                override fun onError(e: Throwable) {
                    _isLoading.value = false
                    // Emptying the list means observers stop showing the previous result once a
                    // load fails.
                    collectionLiveData.value = emptyList()
                    errorLiveData.value = Event(R.string.error_while_loading_collections_and_folders)
                }
            })
        }

        return collectionLiveData
    }

    /**
     * Returns nothing. Results arrive through observeFoldersInCollection.
     */
    fun getFoldersInCollection(collectionId: String) {
        this._isLoading.value = true

        getFolders.apply {
            setCollectionId(collectionId)
            execute(object : DisposableObserver<List<FolderDomain>>() {
                override fun onComplete() {
                    _isLoading.value = false
                }

                override fun onNext(t: List<FolderDomain>) {
                    // Each domain folder is mapped first and then sorted by its name in upper case
                    // with blanks trimmed.
                    val sortedFolders = t.map { folderMapper.transform(it) }
                        .sortedBy { it.name.toUpperCase().trim() }

                    foldersInCollectionLiveData.value = sortedFolders
                }

                // Unlike the root load, this leaves the last published folder list in place.
                override fun onError(e: Throwable) {
                    _isLoading.value = false
                    errorLiveData.value = Event(R.string.error_while_loading_folders)
                }
            })
        }
    }

    /**
     * Works like getFoldersInCollection but is keyed by a folder id passed through setData.
     * Results arrive through observeFoldersInFolder.
     */
    fun getFoldersInFolder(folderId: String) {
        this._isLoading.value = true

        getNestedFolders.apply {
            setData(folderId)
            execute(object : DisposableObserver<List<FolderDomain>>() {
                override fun onComplete() {
                    _isLoading.value = false
                }

                override fun onNext(t: List<FolderDomain>) {
                    val sortedFolders = t.map { folderMapper.transform(it) }
                        .sortedBy { it.name.toUpperCase().trim() }

                    foldersInFolderLiveData.value = sortedFolders
                }

                override fun onError(e: Throwable) {
                    _isLoading.value = false
                    errorLiveData.value = Event(R.string.error_while_loading_folders)
                }
            })
        }
    }

    fun observeFoldersInFolder(): LiveData<List<FolderModel>> = foldersInFolderLiveData

    fun observeFoldersInCollection(): LiveData<List<FolderModel>> = foldersInCollectionLiveData

    fun onError(): LiveData<Event<Int>> = errorLiveData

    /**
     * Can run through either framework clearing or ON_DESTROY of an observed lifecycle. It
     * disposes every use case this class starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() {
        super.onCleared()

        rootCollectionsAndFolders.dispose()
        getFolders.dispose()
        getNestedFolders.dispose()
    }
}
