/*
 * Reverts a document to a given version and publishes the outcome through one LiveData shared by
 * all calls. revertDocumentToVersion passes the id and version to the use case. Its observer
 * clears the loading flag, then posts either a success with the returned id or an error state
 * built from the throwable by an extension. observeVersion exposes that LiveData as read-only, and
 * clearAll disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.codecentric.centerdevice.base.android.domain.interactor.document.RevertDocumentVersion
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import io.reactivex.observers.DisposableSingleObserver

class RevertDocumentVersionViewModel(
    private val useCase: RevertDocumentVersion
) : ViewModelExt() {

    private val liveData = ActionLiveData<DocumentVersionRevertState>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun revertDocumentToVersion(documentId: String, version: Int) {
        loadingLiveData.value = true
        useCase.execute(object : DisposableSingleObserver<String>() {
            // The success state takes the id that the use case emits, not the argument passed in.
            override fun onSuccess(documentId: String) {
                loadingLiveData.value = false
                liveData.value = RevertDocumentSuccess(documentId)
            }

            override fun onError(e: Throwable) {
                loadingLiveData.value = false
                liveData.value = e.toDocumentVersionRevertState()
            }

        }, RevertDocumentVersion.Params.from(documentId, version))
    }

    fun observeVersion(): LiveData<DocumentVersionRevertState> {
        return liveData
    }

    override fun clearAll() {
        useCase.dispose()
    }

}
