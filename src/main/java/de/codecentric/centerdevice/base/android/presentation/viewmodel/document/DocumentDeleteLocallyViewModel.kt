/*
 * Runs the DeleteDocumentLocally use case for one document id and turns its callbacks into
 * DeleteDocumentLocallyState values on a LiveData read through observeDeleteLocally. Each onNext
 * publishes a success carrying the emitted id, and onError logs and publishes an error state. A
 * loading flag goes true before execute and false on completion or error. onCleared calls dispose
 * on the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally

import io.reactivex.observers.DisposableObserver

class DocumentDeleteLocallyViewModel(
    private val deleteDocument: DeleteDocumentLocally
) : ViewModel() {

    private val liveData = MutableLiveData<DeleteDocumentLocallyState>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun deleteDocumentBy(documentId: String) {
        loadingLiveData.value = true
        deleteDocument.apply {
            // The id is stored on the constructor-injected use case just before execute, so every
            // call retargets the same instance and this order must hold.
            setDocumentId(documentId)
            execute(object : DisposableObserver<String>() {
                override fun onComplete() {
                    loadingLiveData.value = false
                }

                override fun onNext(domain: String) {
                    liveData.value = DeleteDocumentLocallySuccess(domain)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingLiveData.value = false
                    // A null exception message becomes an empty string, so the error state always
                    // carries non-null text.
                    liveData.value = DeleteDocumentLocallyError(e.message ?: "")
                }
            })
        }
    }

    fun observeDeleteLocally(): LiveData<DeleteDocumentLocallyState> {
        return liveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public override fun onCleared() {
        super.onCleared()
        deleteDocument.dispose()
    }

}
