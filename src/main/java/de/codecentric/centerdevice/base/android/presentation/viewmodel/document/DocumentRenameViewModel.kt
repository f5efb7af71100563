/*
 * Exposes the stream of rename outcomes to observers and disposes the rename use case when the
 * view model is cleared. observeRenaming returns the backing mutable LiveData typed as read-only
 * LiveData, so callers cannot set states through it.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument

class DocumentRenameViewModel constructor(
    private val useCase: RenameDocument
) : ViewModel() {

    private val liveData = MutableLiveData<RenameDocumentState>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun observeRenaming(): LiveData<RenameDocumentState> {
        return liveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onCleared() {
        super.onCleared()
        useCase.dispose()
    }

}
