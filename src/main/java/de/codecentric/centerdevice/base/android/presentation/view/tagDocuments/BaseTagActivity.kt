/*
 * Base screen for choosing tags or tagging documents, which subclasses complete with a layout and
 * rendering callbacks. onCreate injects dependencies and picks the action from the intent action
 * or saved state. It then reads that action's string list and runs LoadTagsViewModel's command for
 * the action, passing each emitted TagViewState to renderTagsLoadingViewState. Subclasses call the
 * helpers to tag documents through TagDocumentViewModel, create tags, set activity results or run
 * the action's finishing callback. The helpers depend on the action and view models that onCreate
 * sets up, so they can only be used after it has run.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerTagComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.TagComponent
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadTagsViewModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentViewModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentViewState
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagViewState
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.landbw.izlbw.izmyshare.android.R

abstract class BaseTagActivity : BaseActivity(), HasComponent<TagComponent> {

    /**
     * Built on first access, which is the inject call in onCreate, from the app component
     * inherited from BaseActivity.
     */
    override val component: TagComponent by lazy {
        DaggerTagComponent
            .builder()
            .appComponent(appComponent)
            .build()
    }

    abstract val layoutResource: Int

    protected lateinit var tagAction: TagAction

    /**
     * Maps each known action to the subclass callback that ends it; executeTagAction looks up the
     * current action here, so an action without an entry does nothing.
     */
    private val tagActions = mapOf<TagAction, () -> Unit>(
        TagAction.SelectTagsAction to { finishTagSelection() },
        TagAction.TagDocumentsAction to { finishDocumentTagging() }
    )

    private lateinit var tagsViewModel: TagDocumentViewModel
    private lateinit var loadTagsViewModel: LoadTagsViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any view model is requested with
        // viewModelFactory below.
        component.inject(this)
        setContentView(layoutResource)

        // Fall back to the saved instance state when the screen is recreated
        tagAction = TagAction.from(
            intent?.action
                ?: savedInstanceState?.getString("tag_action")
                ?: ""
        )

        if (tagAction.isUnknown()) handleInvalidIntentParams("$tagAction passed to TagsActivity. Please pass ${TagAction.SelectTagsAction} or ${TagAction.TagDocumentsAction} instead.")

        // The extra's key depends on the action, so each action reads its own list; the intent is
        // checked first, then the saved state.
        val queryItems: ArrayList<String>? = intent?.getStringArrayListExtra(tagAction.bundleDataKey)
            ?: savedInstanceState?.getStringArrayList(tagAction.bundleDataKey)

        if (queryItems == null) {
            handleInvalidIntentParams("Query items aren't provided for $tagAction")
            finish()
        }

        // tagsViewModel is only initialized for the document-tagging action, so tagDocuments must
        // only be called for that action.
        if (tagAction.isTagDocumentsAction()){
            tagsViewModel = ViewModelProviders.of(this, viewModelFactory).get(TagDocumentViewModel::class.java)
            tagsViewModel.setDocuments(queryItems!!)
        }

        loadTagsViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(LoadTagsViewModel::class.java)
        // The command map is keyed by action; if the current action has no command, nothing is
        // invoked or observed.
        loadTagsViewModel.loadTagsCommand[tagAction]?.invoke(queryItems!!)?.observe(this, Observer { renderTagsLoadingViewState(it) })
    }

    override fun onConnectionChange(connected: Boolean) {}

    // ############################# VIEW CALLBACKS
    abstract fun renderTagsLoadingViewState(viewState: TagViewState)

    abstract fun finishTagSelection()

    abstract fun finishDocumentTagging()

    abstract fun onDocumentTagFinished(viewState: TagDocumentViewState)

    abstract fun addNewTag(tagData: TagData)

    // *************HELPER**************************
    fun goBack() {
        this.finish()
        this.overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    fun setSelectTagsActivityResult(selectedTags: ArrayList<String>) {
        val intent = Intent().putStringArrayListExtra("selected_tags_result", selectedTags)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Needs tagsViewModel, which exists only when the action is TagDocumentsAction; each call
     * registers a new observer for its result.
     */
    fun tagDocuments(tagsToAdd: List<String>, tagsToRemove: List<String>) {
        tagsViewModel.tagDocuments(tagsToAdd, tagsToRemove)
            ?.observe(this, Observer { data -> onDocumentTagFinished(data) })
    }

    fun showCreateNewTagDialog() {
        // After a tag is created, a confirmation is shown and the tag is handed to the subclass
        // through addNewTag.
        this.dialogManager.showCreateTagDialog(this) {
            showMessage(this, getString(R.string.new_tag_created_message))
            addNewTag(TagData(it, true))
        }
    }

    fun setRefreshPreviousScreenActivityResult() {
        // Sets a result only when the view model has document IDs, built from the first ID;
        // otherwise no result is set.
        loadTagsViewModel.documentIdsOrNull?.let {
            val refreshData = RefreshScreenModel(it.first(), 15)
            val intent = Intent().putExtra("refresh_obj", refreshData)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    fun executeTagAction(){
        tagActions[tagAction]?.invoke()
    }

    fun onOptionsItemSearchSelected() {
        // Search is opened with preselected tags when selecting and with document IDs when
        // tagging; an unknown action opens nothing.
        when {
            tagAction.isSelectionAction() -> intentController.requestTagsForDocumentBySearch(this, getPreselectedTagsOrEmptyList())
            tagAction.isTagDocumentsAction() -> intentController.navigateToSearchTagsActivity(this, getDocumentIdsOrEmptyList())
        }
    }

    private fun getDocumentIdsOrEmptyList(): List<String> = loadTagsViewModel.documentIdsOrNull ?: listOf()

    private fun getPreselectedTagsOrEmptyList(): List<String> = loadTagsViewModel.preselectedTagsOrNull ?: listOf()

    companion object
}
