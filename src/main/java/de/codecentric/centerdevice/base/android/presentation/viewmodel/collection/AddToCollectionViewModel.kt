/*
 * Adds documents to a collection through a single-result Rx use case and reports the outcome as
 * LiveData. Each call raises the loading flag and starts the use case with the given collection
 * and document ids. When the use case finishes, the view model clears the flag and publishes
 * either a success that carries the returned id list or an error that carries a string resource
 * id. Clearing the view model disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.collection

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.collection.AddDocumentsToCollection
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableSingleObserver

class AddToCollectionViewModel(
    private val addDocumentsToCollection: AddDocumentsToCollection
) : ViewModel(), LifecycleObserver {

    private val isLoading = MutableLiveData<Boolean>()
    /**
     * Every call returns this same LiveData, so an observer from an earlier call also receives the
     * outcome of each later call.
     */
    private val documentFailedToTransfer = MutableLiveData<AddToCollectionState>()

    fun addDocumentsToCollection(
        collectionId: String,
        documentIds: List<String>
    ): LiveData<AddToCollectionState> {
        isLoading.value = true
        addDocumentsToCollection.execute(object: DisposableSingleObserver<List<String>>() {
            override fun onSuccess(t: List<String>) {
                isLoading.value = false

                documentFailedToTransfer.value = SuccessfulAddingToCollection(t)
            }

            // Drops the throwable and publishes only a fixed message resource, so the UI cannot
            // tell one failure cause from another.
            override fun onError(e: Throwable) {
                isLoading.value = false

                documentFailedToTransfer.value =
                    ErrorWhileAddingToCollection(R.string.add_documents_to_collection_error_message)
            }
        }, AddDocumentsToCollection.Params.from(collectionId, documentIds))

        return documentFailedToTransfer
    }

    /**
     * Disposing here stops a pending result from reaching the observer after the view model is
     * gone.
     */
    public override fun onCleared() = super.onCleared().also {
        addDocumentsToCollection.dispose()
    }
}
