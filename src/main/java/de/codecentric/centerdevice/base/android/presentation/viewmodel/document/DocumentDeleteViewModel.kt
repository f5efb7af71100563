/*
 * Drives the remote DeleteDocument use case for a document id and reports the outcome as
 * DeleteDocumentState on a LiveData exposed by observeDeletion. deleteDocumentBy raises a loading
 * flag, stores the id on the reused use case and then calls execute. In the observer, onNext
 * publishes DeleteDocumentSuccess with the emitted id and onError publishes DeleteDocumentError,
 * while both onComplete and onError clear the loading flag. onCleared calls dispose on the use
 * case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument

import io.reactivex.observers.DisposableObserver

class DocumentDeleteViewModel(private val deleteDocument: DeleteDocument) : ViewModel() {

    private val liveData = MutableLiveData<DeleteDocumentState>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun deleteDocumentBy(documentId: String) {
        loadingLiveData.value = true
        deleteDocument.apply {
            setDocumentId(documentId)
            execute(object : DisposableObserver<String>() {
                override fun onComplete() {
                    loadingLiveData.value = false
                }

                override fun onNext(domain: String) {
                    liveData.value = DeleteDocumentSuccess(domain)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingLiveData.value = false
                    // A null message is replaced by empty text.
                    liveData.value = DeleteDocumentError(e.message ?: "")
                }
            })
        }
    }

    fun observeDeletion(): LiveData<DeleteDocumentState> {
        return liveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public override fun onCleared() {
        super.onCleared()
        deleteDocument.dispose()
    }

}
