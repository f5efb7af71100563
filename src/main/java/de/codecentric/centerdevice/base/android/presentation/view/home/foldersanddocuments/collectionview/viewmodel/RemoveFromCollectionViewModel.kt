/*
 * Removes documents from a collection through a use case and exposes progress and the ids that
 * could not be removed as LiveData. removeDocumentsFromCollection raises the loading flag, starts
 * the use case with an observer, and at once returns the failure LiveData; the observer's
 * callbacks later clear loading and publish the failed ids. onCleared disposes the use case, and
 * it is also bound to the ON_DESTROY lifecycle event.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.collection.RemoveDocumentsFromCollection

import io.reactivex.observers.DisposableSingleObserver

class RemoveFromCollectionViewModel(private val useCase: RemoveDocumentsFromCollection) : ViewModel(), LifecycleObserver {

    /*
     * Public properties
     */
    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = loading

    /**
     * A single holder shared by every call, so each call returns the same LiveData and a later
     * result replaces an earlier one.
     */
    private val failedToDeleteDocumentIds = MutableLiveData<List<String>>()

    /*
     * Public methods
     */
    fun removeDocumentsFromCollection(collectionId: String, documentIds: List<String>): LiveData<List<String>> {
        loading.value = true

        useCase.execute(
                object : DisposableSingleObserver<List<String>>() {
                    override fun onSuccess(failedDocumentIds: List<String>) {
                        loading.value = false
                        // The use case reports which of the requested ids failed, and that list is
                        // passed on as given.
                        failedToDeleteDocumentIds.value = failedDocumentIds
                    }

                    override fun onError(e: Throwable) {
                        // On error, observers of the returned LiveData receive every requested id as
                        // failed, and loading is cleared.
                        failedToDeleteDocumentIds.value = documentIds
                        loading.value = false
                    }
                },
                RemoveDocumentsFromCollection.Params.from(collectionId = collectionId, documentIds = documentIds))

        // Returned before the use case answers, so observers see the result only after one of the
        // callbacks above runs.
        return failedToDeleteDocumentIds
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() {
        super.onCleared()
        useCase.dispose()
    }
}
