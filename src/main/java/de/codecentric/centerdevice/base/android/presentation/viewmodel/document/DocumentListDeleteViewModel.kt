package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList

/**
 * Holds the delete use case so it is disposed when this model is cleared. As a lateinit, it is
 * only disposed if it was assigned before then.
 */
class DocumentListDeleteViewModel : ViewModel() {

    private lateinit var useCase: DeleteDocumentList

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onCleared() {
        super.onCleared()
        if (::useCase.isInitialized) useCase.dispose()
    }

}
