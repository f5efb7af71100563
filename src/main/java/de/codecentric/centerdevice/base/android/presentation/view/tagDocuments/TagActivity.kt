/*
 * Runs one of two tag jobs, chosen by the intent action that newIntent or newSelectTagsIntent
 * sets: tagging documents, or returning a chosen set of tags. The base class loads the tags and
 * reports each stage to renderTagsLoadingViewState, which fills TagsAdapter. The adapter gets this
 * activity as its callback and switches the confirm button on or off as choices change. Confirm
 * calls executeTagAction in the base class. The selecting job ends in finishTagSelection with a
 * result. The tagging job ends in finishDocumentTagging, and its outcome comes back through
 * onDocumentTagFinished. onCreate must run first, because it creates the adapter that every later
 * step uses.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadTagsComplete
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadTagsError
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadingTags
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentViewState
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentsError
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentsInProgress
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentsSuccessfull
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagViewState
import de.codecentric.centerdevice.base.android.presentation.util.animateViewHeightTo
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.getActionBarSize
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.SearchEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.landbw.izlbw.izmyshare.android.R as AppR

/**
 * Lists all tags under letter headers, either to tag the given documents or to return a chosen
 * set of tags to the caller. A tap on the search field moves on to SearchTagsActivity, whose
 * result is passed back unchanged.
 */
class TagActivity : BaseTagActivity(), TagAdapterCallback, TextChangedListener {

    /**
     * Created in onCreate. Every render and finish method reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var tagsAdapter: TagsAdapter

    override val layoutResource: Int
        get() = AppR.layout.activity_search_tags_layout

    companion object {

        /**
         * The action picks the tagging job, and the ids go under that action's own key.
         */
        fun newIntent(activity: Activity, documentIds: ArrayList<String>): Intent {
            val intent = Intent(activity, TagActivity::class.java)
            intent.action = TagAction.TagDocumentsAction.action
            intent.putStringArrayListExtra(TagAction.TagDocumentsAction.bundleDataKey, documentIds)
            return intent
        }

        fun newSelectTagsIntent(activity: Activity, preselectedTags: List<String>): Intent {
            val intent = Intent(activity, TagActivity::class.java)
            intent.action = TagAction.SelectTagsAction.action
            // The list is copied into an ArrayList because putStringArrayListExtra takes only that
            // type.
            intent.putStringArrayListExtra(TagAction.SelectTagsAction.bundleDataKey, ArrayList<String>(preselectedTags))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<ToolbarCustom>(R.id.search_toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setNavigationIcon(AppR.drawable.ic_back_black)

        // The field only leads to the search screen; typing happens there.
        findViewById<SearchEditText>(R.id.search_edit_text_view).apply {
            initViews(this@TagActivity, getString(AppR.string.search_tags_input_filed_hint), false)
            editText?.isFocusable = false
            editText?.setOnClickListener { onOptionsItemSearchSelected() }
        }

        tagsAdapter = TagsAdapter(actionsDelegate = this)
        findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView).apply {
            setAdapter(tagsAdapter)
            setLayoutManager(false)
            setLoadingBarText(getString(AppR.string.tags_activity_progress_bar_label))
        }
        // The button and the plus sign below both open the same create-tag dialog.
        findViewById<ButtonCustom>(R.id.add_new_tag_button).setOnClickListener { showCreateNewTagDialog() }
        findViewById<AppCompatImageView>(R.id.addTagPlusSign).setOnClickListener { showCreateNewTagDialog() }
        findViewById<ButtonCustom>(R.id.tags_action_reset).setOnClickListener { tagsAdapter.onResetScreenState() }
        findViewById<ButtonCustom>(R.id.tags_action_confirm).setOnClickListener { executeTagAction() }
    }

    override fun renderTagsLoadingViewState(viewState: TagViewState) {
        val list = findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView)
        when (viewState) {
            is LoadingTags -> list.showLoading()
            is LoadTagsComplete -> {
                list.hideLoading()
                tagsAdapter.add(viewState.tags)
                // With no tags the list stays hidden, but the add-tag container is still shown, so
                // a first tag can be created.
                list.setVisible(viewState.tags.isNotEmpty())
                findViewById<RelativeLayout>(R.id.add_new_tag_button_container).setVisible(true)
                // The action container grows to the action bar height only once the tags have
                // loaded.
                findViewById<LinearLayout>(R.id.add_tags_action_container).animateViewHeightTo(getActionBarSize())
            }
            is LoadTagsError -> {
                list.hideLoading()
                showMessage(applicationContext, viewState.errorMessage)
                // On failure the caller is told to refresh and this screen closes.
                setRefreshPreviousScreenActivityResult()
                goBack()
            }
        }
    }

    override fun finishTagSelection() {
        // The result is set before finish so that the caller receives it.
        setSelectTagsActivityResult(tagsAdapter.getDocumentSelectedTags())
        finish()
    }

    override fun finishDocumentTagging() {
        // The confirm button is disabled before sending, so a second tap cannot repeat the request
        // while it runs. Only an error re-enables it in this class.
        disableActionsMenu()
        val pendingTags = tagsAdapter.getPendingTags()
        // The two parts of the pair go to tagDocuments in that order.
        tagDocuments(pendingTags.first, pendingTags.second)
    }

    /**
     * TagDocumentsInProgress changes nothing, so the button stays disabled while the request runs.
     */
    override fun onDocumentTagFinished(viewState: TagDocumentViewState) {
        when (viewState) {
            is TagDocumentsSuccessfull -> {
                showMessage(applicationContext, getString(AppR.string.document_tags_updated_successfully_label))
                // On success the adapter settles its own state, and the button is not re-enabled
                // here.
                tagsAdapter.onTagDocumentsFinished()
            }
            is TagDocumentsError -> {
                showMessage(this, viewState.errorMessage)
                enableActionsMenu()
            }
            is TagDocumentsInProgress -> Unit
        }
    }

    override fun addNewTag(tagData: TagData) {
        // The list may have been hidden after an empty load, so it is made visible before the new
        // tag goes in.
        findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView).setVisible(true)
        tagsAdapter.addNewTag(tagData)
    }

    override fun enableActionsMenu() {
        // The text colour follows the enabled state: white when enabled, tag_default_grey when
        // disabled.
        findViewById<ButtonCustom>(R.id.tags_action_confirm).isEnabled = true
        findViewById<ButtonCustom>(R.id.tags_action_confirm).setTextColor(color(this, android.R.color.white))
    }

    override fun disableActionsMenu() {
        findViewById<ButtonCustom>(R.id.tags_action_confirm).isEnabled = false
        findViewById<ButtonCustom>(R.id.tags_action_confirm).setTextColor(color(this, AppR.color.tag_default_grey))
    }

    override fun afterTextChanged(text: String) {}

    /**
     * Only an OK result for request code 108 or 109 is passed on. Any other code, or a cancelled
     * result, leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The search screen did the work; its result (selected tags or refresh) goes to our caller.
        if (resultCode == Activity.RESULT_OK && (requestCode == 108 || requestCode == 109)) {
            setResult(resultCode, data)
            goBack()
        }
    }

    override fun onBackPressed() {
        // Back always reports the refresh result, whether or not anything was saved.
        setRefreshPreviousScreenActivityResult()
        goBack()
    }
}
