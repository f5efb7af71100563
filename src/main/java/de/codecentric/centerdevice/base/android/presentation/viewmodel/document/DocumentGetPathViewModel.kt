/*
 * Loads the folders and collections that a document belongs to and publishes them as a path state.
 * getDocumentPath gives the use case the document's ids and starts it. The observer then fills a
 * LiveData with either one merged list or an error that holds a string resource. onCleared
 * disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.observers.DisposableSingleObserver

class DocumentGetPathViewModel constructor(
    private val getDocumentPathForDocument: GetFolderPathsForDocument
) : ViewModel() {

    /**
     * This list is reused across calls. Each success clears it before refilling it, so it never
     * keeps entries from an earlier result.
     */
    private val collectionOrFolderList: MutableList<CollectionOrFolderModel> = mutableListOf()
    private val liveData = MutableLiveData<DocumentPathState>()
    private val loadingLiveData = MutableLiveData<Boolean>()


    fun getDocumentPath(documentDetailsModel: DocumentDetailsModel): MutableLiveData<DocumentPathState> {
        loadingLiveData.value = true

        // Only the ids of folders and collections are passed, and they are set before execute
        // below starts the use case.
        getDocumentPathForDocument.setDocumentModel(documentDetailsModel.folders.map { it.id },
                                                    documentDetailsModel.collections.map { it.id })

        getDocumentPathForDocument.execute(object : DisposableSingleObserver<Pair<List<FolderDomain>, List<CollectionDetailsDomain>>>() {
            override fun onSuccess(foldersAndCollectionsWithPaths: Pair<List<FolderDomain>, List<CollectionDetailsDomain>>) {
                collectionOrFolderList.clear()
                collectionOrFolderList.addAll(foldersAndCollectionsWithPaths.first.map(::CollectionOrFolderModel))
                // Collections are appended after folders. Two folders and one collection give
                // three entries, with the folders at indices 0 and 1.
                collectionOrFolderList.addAll(foldersAndCollectionsWithPaths.second.map(::CollectionOrFolderModel))
                liveData.value = DocumentPathStateSuccess(collectionOrFolderList)
            }

            override fun onError(e: Throwable) {
                // The throwable is dropped, so every failure shows the same generic message.
                liveData.value = DocumentPathStateError(R.string.common_unknown_error)
            }
        })
        // Every call returns the same LiveData instance, so one observer sees the results of
        // repeated calls.
        return liveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onCleared() {
        super.onCleared()
        getDocumentPathForDocument.dispose()
    }
}
