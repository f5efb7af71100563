/*
 * Runs one tagging request that adds and removes tags on a set of documents and reports progress
 * as TagDocumentViewState through a new LiveData. setDocuments must be called first. Each
 * tagDocuments call sets TagDocumentsInProgress, then replaces it with a success or error state
 * from the use case callback.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.domain.interactor.document.TagDocuments
import io.reactivex.observers.DisposableSingleObserver

class TagDocumentViewModel(private val tagDocuments: TagDocuments) : ViewModel() {

    /**
     * Stays null until setDocuments runs, and tagDocuments depends on that call.
     */
    private var documentIds: List<String>? = null

    fun tagDocuments(tagsToAdd: List<String>, tagsToRemove: List<String>) : LiveData<TagDocumentViewState> {
        // Calling tagDocuments before setDocuments throws instead of starting a request.
        if(documentIds == null) throw IllegalArgumentException("Document ids mustn't be null")
        val result = MutableLiveData<TagDocumentViewState>()
        result.value  = TagDocumentsInProgress
        tagDocuments.execute(object : DisposableSingleObserver<Pair<List<String>, List<String>>>() {
            // The first and second lists are passed on as the ids that failed adding and removing,
            // so a partial failure still yields TagDocumentsSuccessfull.
            override fun onSuccess(failedDocuments: Pair<List<String>, List<String>>) {
                result.value = TagDocumentsSuccessfull(
                    failedDocuments.first,
                    failedDocuments.second,
                    tagsToAdd,
                    tagsToRemove)
            }

            override fun onError(e: Throwable) {
                // The requested tags are kept so the error state can refer to them.
                result.value = TagDocumentsError(tagsToAdd, tagsToRemove)
            }

        }, TagDocuments.Params.from(documentIds!!, tagsToAdd, tagsToRemove))
        return result
    }

    fun setDocuments(documentIds: List<String>) {
        this.documentIds = documentIds
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() {
        super.onCleared()
        tagDocuments.dispose()
    }

}
