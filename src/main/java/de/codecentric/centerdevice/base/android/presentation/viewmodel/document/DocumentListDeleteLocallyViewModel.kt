package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentListLocally

/**
 * Holds the local-delete use case so it is disposed when this model is cleared. As a lateinit, it
 * is disposed only if it was assigned before then.
 */
class DocumentListDeleteLocallyViewModel : ViewModel() {

    private lateinit var useCase: DeleteDocumentListLocally

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onCleared() {
        super.onCleared()
        if (::useCase.isInitialized) {
            useCase.dispose()
        }
    }
}
