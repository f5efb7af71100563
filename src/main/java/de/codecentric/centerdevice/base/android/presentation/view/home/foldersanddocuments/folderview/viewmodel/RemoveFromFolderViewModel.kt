/*
 * Runs the remove-documents use case and exposes its outcome as LiveData. The loading flag turns
 * true when the call starts and false when the single finishes, whether it succeeds or fails. The
 * result stream carries the ids reported as not removed, and the use case is disposed when the
 * ViewModel is cleared.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder

import io.reactivex.observers.DisposableSingleObserver

class RemoveFromFolderViewModel constructor(
    private val useCase: RemoveDocumentsFromFolder
) : ViewModel(), LifecycleObserver {

    private val isLoading = MutableLiveData<Boolean>()
    private val failedToDeleteDocumentIds = MutableLiveData<List<String>>()

    fun removeDocumentsFromFolder(
        folderId: String,
        documentIds: List<String>,
        fullDelete: Boolean
    ): LiveData<List<String>> {
        isLoading.value = true
        // Every call returns the same LiveData, so results from repeated calls arrive on one
        // stream and an observer sees the latest list. An empty list from onSuccess means no id is
        // reported as failed.
        useCase.execute(object : DisposableSingleObserver<List<String>>() {
            override fun onSuccess(failedDocumentIds: List<String>) {
                isLoading.value = false
                failedToDeleteDocumentIds.value = failedDocumentIds
            }

            override fun onError(e: Throwable) {
                // A failure posts all requested ids, since none can be assumed removed.
                failedToDeleteDocumentIds.value = documentIds
                isLoading.value = false
            }
        }, RemoveDocumentsFromFolder.Params.from(folderId, documentIds, fullDelete))
        return failedToDeleteDocumentIds
    }

    fun isLoading(): LiveData<Boolean> {
        return isLoading
    }


    override fun onCleared() {
        super.onCleared()
        useCase.dispose()
    }
}
