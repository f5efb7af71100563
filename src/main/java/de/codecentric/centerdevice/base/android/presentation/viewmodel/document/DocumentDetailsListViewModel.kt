/*
 * Holds a lateinit GetMultipleDocumentsDetailsById use case and, when cleared, calls dispose on it
 * only if it has been assigned.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMultipleDocumentsDetailsById

class DocumentDetailsListViewModel : ViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which the
     * isInitialized guard in onCleared avoids.
     */
    private lateinit var useCase: GetMultipleDocumentsDetailsById

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public override fun onCleared() {
        super.onCleared()
        // useCase is lateinit and may still be unassigned when clearing.
        if (::useCase.isInitialized) {
            useCase.dispose()
        }
    }


}
