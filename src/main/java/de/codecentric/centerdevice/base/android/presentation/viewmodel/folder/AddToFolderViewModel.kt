/*
 * Adds documents to a folder through a use case and publishes the result as LiveData. Each call
 * sets the loading flag and runs the use case, and its observer writes a success or error state;
 * onCleared disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.folder

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.folder.AddDocumentsToFolder
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableSingleObserver

class AddToFolderViewModel(
    private val addDocumentsToFolder: AddDocumentsToFolder
) : ViewModel(), LifecycleObserver {


    private val isLoading = MutableLiveData<Boolean>()
    private val documentFailedToTransfer = MutableLiveData<AddToFolderState>()

    fun addDocumentsToFolder(folderId: String, documentIds: List<String>): LiveData<AddToFolderState> {
        isLoading.value = true

        addDocumentsToFolder.execute(object : DisposableSingleObserver<List<String>>() {
            override fun onSuccess(failedTransfer: List<String>) {
                isLoading.value = false

                // A success still carries the ids of documents that could not be transferred.
                documentFailedToTransfer.value = SuccessfulAddingToFolder(failedTransfer)
            }

            override fun onError(e: Throwable) {
                documentFailedToTransfer.value = ErrorWhileAddingToFolder(R.string.add_documents_to_folder_error_message)
                isLoading.value = false
            }
        }, AddDocumentsToFolder.Params.from(folderId, documentIds))

        // Every call returns the same LiveData, so a later call's result replaces the earlier one
        // for all observers.
        return documentFailedToTransfer
    }


    public override fun onCleared() {
        super.onCleared()
        addDocumentsToFolder.dispose()
    }



}
