/*
 * Loads the tag list for a tag screen in one of two modes and reports progress as TagViewState
 * through a new LiveData for each request. loadTagsCommand maps each TagAction to a private
 * loader. Each loader stores its input list, sets LoadingTags, then replaces it with
 * LoadTagsComplete or LoadTagsError from the use case's single callback. The stored lists are read
 * back through the OrNull getters, and onCleared disposes both use cases.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTags
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTagsForDocuments
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagAction
import io.reactivex.observers.DisposableSingleObserver

class LoadTagsViewModel(
    private val getAllTags: GetAllTags,
    private val getAllTagsForDocuments: GetAllTagsForDocuments) : ViewModel() {

    // Picks the loading strategy for the requested tag action
    val loadTagsCommand: Map<TagAction, (List<String>) -> LiveData<TagViewState>> =
        mapOf(Pair(TagAction.SelectTagsAction, {preselectedTags: List<String> ->  loadTags(preselectedTags)}),
            Pair(TagAction.TagDocumentsAction, {documentIds: List<String> -> loadTagsForDocuments(documentIds)}))

    /**
     * These hold the last inputs handed to loadTags and loadTagsForDocuments, and stay empty until
     * that loader runs.
     */
    private var preselectedTags: MutableList<String> = ArrayList()
    private var documentIds: MutableList<String> = ArrayList()

    private fun loadTagsForDocuments(documentIds: List<String>): LiveData<TagViewState> {
        this.documentIds.replaceAllWith(documentIds)
        val result = MutableLiveData<TagViewState>()
        // The LiveData holds LoadingTags until the success or error callback overwrites it.
        result.value = LoadingTags
        getAllTagsForDocuments.execute(object : DisposableSingleObserver<List<Pair<String, Boolean>>>() {
            override fun onSuccess(tagData: List<Pair<String, Boolean>>) {
                // Each pair becomes one TagData, with the first value as the label and the second
                // as the selected flag.
                result.value = LoadTagsComplete(tagData.map { TagData(it.first, it.second)})
            }

            override fun onError(e: Throwable) {
                result.value = LoadTagsError()
            }
        }, GetAllTagsForDocuments.Params.from(documentIds))
        return result
    }

    private fun loadTags(preselectedTags: List<String>): LiveData<TagViewState> {
        val result = MutableLiveData<TagViewState>()
        this.preselectedTags.replaceAllWith(preselectedTags)
        result.value = LoadingTags
        getAllTags.execute(object : DisposableSingleObserver<List<String>>() {
            // The union drops duplicates and keeps order: tags [a, b] with preselected [b, c] give
            // a unselected, b selected, c selected.
            override fun onSuccess(tagData: List<String>) {
                // Preselected tags are always listed and marked as selected
                result.value = LoadTagsComplete((tagData union preselectedTags).map{TagData(it, preselectedTags.contains(it))})
            }

            override fun onError(e: Throwable) {
                result.value = LoadTagsError()
            }
        })
        return result
    }

    /**
     * An empty list reads as null, so callers get null both before any load and after a load with
     * no ids.
     */
    val documentIdsOrNull: List<String>? get() {
        return if (documentIds.isEmpty()) null else documentIds
    }

    val preselectedTagsOrNull: List<String>? get() {
        return if(preselectedTags.isEmpty()) null else preselectedTags
    }

    /**
     * Also runs on ON_DESTROY when this object observes a lifecycle, so dispose may be called on
     * both use cases more than once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() {
        super.onCleared()
        getAllTags.dispose()
        getAllTagsForDocuments.dispose()
    }
}
