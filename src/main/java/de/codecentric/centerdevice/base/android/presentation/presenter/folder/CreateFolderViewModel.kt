/*
 * Runs the folder-creation use case and publishes its progress and result as LiveData for a UI to
 * observe. Each call sets the loading flag and hands the name, collection id and parent id to the
 * use case. It then executes the use case with an observer that turns the returned FolderDomain
 * into FolderCreated and any error into CreateFolderError. Clearing the model disposes the use
 * case.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableObserver

/**
 * ViewModel that can create folder (String) -> FolderDomain
 *
 * @property createFolder use case to create a folder on center device server
 */
class CreateFolderViewModel(private val createFolder: CreateFolder) : ViewModel() {

    private val createFolderLiveData: MutableLiveData<CreateFolderStatus> = MutableLiveData()
    /**
     * Set to true when a request starts, and to false on completion or error.
     */
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Create folder with given name (FolderDomain)
     */
    fun createFolder(folderName: String, collectionId: String = "", parentId: String = "none") {
        loadingLiveData.value = true
        createFolder.setData(folderName, collectionId, parentId)
        createFolder.execute(object : DisposableObserver<FolderDomain>() {
            override fun onComplete() {
                loadingLiveData.value = false
            }

            override fun onNext(domain: FolderDomain) {
                createFolderLiveData.value = FolderCreated(domain.id, domain.name)
            }

            // The error path publishes only a fixed message resource, not the throwable's text.
            override fun onError(e: Throwable) {
                loadingLiveData.value = false
                createFolderLiveData.value = CreateFolderError(R.string.create_folder_error_message)
            }
        })
    }

    fun observeCreateFolderLiveData(): LiveData<CreateFolderStatus> = createFolderLiveData

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public override fun onCleared() {
        super.onCleared()
        createFolder.dispose()
    }
}
