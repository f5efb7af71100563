/*
 * Runs the create-collection use case and publishes its outcome as a CreateCollectionStatus
 * through LiveData. Success yields CollectionCreated, which pairs the returned id with the
 * requested name. Any failure yields CreateCollectionError with a fixed string resource id. A
 * loading flag is set to true before execution and back to false on error or completion.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableObserver

class CreateCollectionViewModel(
        private val createCollection: CreateCollection
) : ViewModel(), LifecycleObserver {
    private val createCollectionLiveData = MutableLiveData<CreateCollectionStatus>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun createCollection(collectionName: String) {
        loadingLiveData.setValue(true)
        createCollection.setData(collectionName)
        createCollection.execute(object : DisposableObserver<String>() {
            override fun onNext(collectionId: String) {
                // The name comes from the method argument captured by the closure, not from the
                // use case.
                createCollectionLiveData.value = CollectionCreated(collectionId, collectionName)
            }

            override fun onError(e: Throwable) {
                loadingLiveData.value = false
                // The Throwable itself is dropped. Observers receive only the resource id.
                createCollectionLiveData.value = CreateCollectionError(R.string.create_collection_error_message)
            }

            override fun onComplete() {
                loadingLiveData.value = false
            }
        })
    }

    fun createCollectionLiveData(): LiveData<CreateCollectionStatus> {
        return createCollectionLiveData
    }

    /**
     * Bound to ON_PAUSE so that, once this is registered as a lifecycle observer, pausing disposes
     * the use case. The ViewModel framework can also call it when the model is cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public override fun onCleared() {
        createCollection.dispose()
        super.onCleared()
    }
}
