/*
 * Passes add-to actions between screens through two LiveData streams. A create-collection click
 * posts a message, and a confirm click posts document ids. Each value is wrapped in an Event, and
 * screens read it through the read-only accessors.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.presentation.util.livedata.Event

/**
 * Class that handles the state of an add-to action.
 * Holds data that is used across multiple screens such as the result and user-input
 */
class AddToActionViewModel : ViewModel(), LifecycleObserver {

    /**
     * Kept private and handed out as LiveData, so only the click methods below can post.
     */
    private val onCreateLiveData = MutableLiveData<Event<String>>()
    private val onConfirmLiveData = MutableLiveData<Event<List<String>>>()

    fun observeOnCreateEvent(): LiveData<Event<String>> {
        return onCreateLiveData
    }

    fun onCreateCollectionClick(message: String) {
        // Setting value must happen on the main thread, and it replaces any event not yet
        // delivered.
        onCreateLiveData.value = Event(message)
    }

    fun onConfirmAddClick(documentIds: List<String>) {
        onConfirmLiveData.value = Event(documentIds)
    }

    fun observeOnConfirmEvent(): LiveData<Event<List<String>>> {
        return onConfirmLiveData
    }

    /**
     * Also runs when a lifecycle that this is registered with is destroyed; it is public so that
     * the lifecycle can call it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() {
        super.onCleared()
    }
}
