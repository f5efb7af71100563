/*
 * Hosts a searchable tag list that either tags a set of documents or returns a selection of tags,
 * depending on which companion factory built the launch intent. The list view owns a
 * SearchTagsAdapter, which keeps the selection state and reports back through this activity as its
 * actions delegate. Tag-loading view states drive the screen: loading shows a progress bar,
 * completion fills the adapter and enables search, and an error leaves the screen. While a tagging
 * request runs, the confirm button is disabled, and only an error result re-enables it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.TagComponent
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadTagsComplete
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadTagsError
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadingTags
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentViewState
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentsError
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentsSuccessfull
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagViewState
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.animateViewHeightTo
import de.codecentric.centerdevice.base.android.presentation.util.getActionBarSize
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.SearchEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.landbw.izlbw.izmyshare.android.R as AppR

class SearchTagsActivity : BaseTagActivity(), HasComponent<TagComponent>, TextChangedListener, TagAdapterCallback {

    private lateinit var searchTagsAdapter: SearchTagsAdapter

    override val layoutResource: Int
        get() = AppR.layout.activity_search_tags_layout

    companion object {

        /**
         * Builds an intent whose action string and extra key mark a request to tag the given
         * document ids.
         */
        fun newIntent(activity: Activity, documentIds: ArrayList<String>): Intent {
            val intent = Intent(activity, SearchTagsActivity::class.java)
            intent.action = "tag_documents_action"
            intent.putStringArrayListExtra("documents_key", documentIds)
            return intent
        }

        fun newSelectTagsIntent(activity: Activity, preselectedTags: List<String>): Intent {
            val intent = Intent(activity, SearchTagsActivity::class.java)
            intent.action = "select_tags_action"
            // The list is copied into a new ArrayList because putStringArrayListExtra only accepts
            // an ArrayList, not a read-only List.
            intent.putStringArrayListExtra("preselected_tags_key", ArrayList<String>(preselectedTags))
            return intent
        }
    }

    /**
     * The view lookups come after super.onCreate, because the non-null findViewById calls would
     * fail if no layout were set yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(findViewById<ToolbarCustom>(R.id.search_toolbar))
        setup(findViewById<SearchEditText>(R.id.search_edit_text_view))
        // This overload creates searchTagsAdapter, which is a lateinit field, so every later
        // adapter call depends on this step having run first.
        setup(findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView))
        findViewById<ButtonCustom>(R.id.add_new_tag_button).setOnClickListener { showCreateNewTagDialog() }
        findViewById<AppCompatImageView>(R.id.addTagPlusSign).setOnClickListener { showCreateNewTagDialog() }
        findViewById<ButtonCustom>(R.id.tags_action_reset).setOnClickListener { doOnResetScreenState() }
        findViewById<ButtonCustom>(R.id.tags_action_confirm).setOnClickListener { executeTagAction() }
    }

    private fun setup(placeholder: CustomListViewWithPlaceholder) {
        searchTagsAdapter = SearchTagsAdapter(actionsDelegate = this)
        placeholder.setAdapter(searchTagsAdapter)
        placeholder.setLayoutManager(false)
        placeholder.setLoadingBarText(getString(AppR.string.tags_activity_progress_bar_label))
    }

    private fun setup(text: SearchEditText) {
        text.initViews(this, getString(AppR.string.search_tags_input_filed_hint), false)
        // The search field starts disabled and is only enabled in doOnTagLoadingComplete, once at
        // least one tag has loaded.
        text.isEnabled = false
        text.setBackgroundColor(color(this, android.R.color.transparent))
        text.setTextColor(color(this, android.R.color.black))
        text.setHint(text.context.getString(AppR.string.search_tags_input_filed_hint))
    }

    fun doOnResetScreenState() {
        searchTagsAdapter.onResetScreenState()
    }

    /**
     * The confirm button is disabled before the request starts so it cannot be triggered twice
     * while the request runs, and the pair of pending data from the adapter is passed through
     * unchanged.
     */
    override fun finishDocumentTagging() {
        findViewById<SearchEditText?>(R.id.search_edit_text_view)?.hideKeyboard()
        disableActionsMenu()
        val pendingData = searchTagsAdapter.getPendingTags()
        tagDocuments(pendingData.first, pendingData.second)
    }

    override fun finishTagSelection() {
        setSelectTagsActivityResult(searchTagsAdapter.getDocumentSelectedTags())
        finish()
    }

    override fun onDocumentTagFinished(tagDocumentViewState: TagDocumentViewState) {
        // After success the confirm button stays disabled and the adapter is told the request
        // finished; after an error it is enabled again so the user can retry.
        when (tagDocumentViewState) {
            is TagDocumentsSuccessfull -> {
                showMessage(applicationContext, getString(AppR.string.document_tags_updated_successfully_label))
                searchTagsAdapter.onTagDocumentsFinished()
            }
            is TagDocumentsError -> {
                showMessage(this, tagDocumentViewState.errorMessage)
                enableActionsMenu()
            }
        }
    }

    override fun addNewTag(tag: TagData) {
        searchTagsAdapter.addNewTag(tag)
    }

    /**
     * Enabling also makes the tag list visible again, since it may have been hidden when no tags
     * loaded.
     */
    override fun enableActionsMenu() {
        showTagList()
        findViewById<ButtonCustom>(R.id.tags_action_confirm).isEnabled = true
        findViewById<ButtonCustom>(R.id.tags_action_confirm).setTextColor(color(this, android.R.color.white))
    }

    override fun disableActionsMenu() {
        findViewById<ButtonCustom>(R.id.tags_action_confirm).isEnabled = false
        findViewById<ButtonCustom>(R.id.tags_action_confirm).setTextColor(color(this, AppR.color.tag_default_grey))
    }

    override fun renderTagsLoadingViewState(viewState: TagViewState) {
        when (viewState) {
            is LoadingTags -> showLoading()
            is LoadTagsComplete -> {
                hideLoading()
                doOnTagLoadingComplete(viewState.tags)
            }
            is LoadTagsError -> {
                hideLoading()
                showMessage(applicationContext, viewState.errorMessage)
                setRefreshPreviousScreenActivityResult()
                goBack()
            }
        }
    }

    override fun afterTextChanged(searchText: String) {
        // An empty query resets the filter instead of filtering by an empty string, so clearing
        // the field brings back the full list.
        if (searchText.isNotEmpty()) {
            searchTagsAdapter.filterBy(searchText)
        }
        else {
            searchTagsAdapter.resetFilter()
        }
    }

    private fun showLoading() {
        findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView).showLoading()
    }

    private fun hideLoading() {
        findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView).hideLoading()
    }

    /**
     * With zero tags, the list stays hidden and search stays disabled, but the add-tag container
     * and the action bar still appear so a first tag can be created. With, for example, three
     * tags, all three go into the adapter, the list is shown, and search is enabled with the
     * keyboard open.
     */
    private fun doOnTagLoadingComplete(tags: List<TagData>) {
        if (tags.isNotEmpty()) {
            searchTagsAdapter.add(tags)
            showTagList()
        }
        else {
            hideTagList()
        }
        findViewById<RelativeLayout>(R.id.add_new_tag_button_container).setVisible(true)
        // The action container is animated to the height of the action bar, which reveals the
        // reset and confirm buttons once loading finishes.
        findViewById<LinearLayout>(R.id.add_tags_action_container).animateViewHeightTo(getActionBarSize())
        if (tags.isNotEmpty()) {
            findViewById<SearchEditText>(R.id.search_edit_text_view).isEnabled = true
            findViewById<SearchEditText>(R.id.search_edit_text_view).showKeyboard()
        }
    }

    private fun hideTagList() {
        findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView).setVisible(false)
    }

    private fun showTagList() {
        findViewById<CustomListViewWithPlaceholder>(R.id.tagsRecyclerView).setVisible(true)
    }

    /**
     * The navigation arrow routes through onBackPressed so that toolbar navigation and the system
     * back button share one exit path.
     */
    private fun setup(customToolbar: ToolbarCustom) {
        setSupportActionBar(customToolbar)
        customToolbar.setNavigationOnClickListener { onBackPressed() }
        customToolbar.setNavigationIcon(AppR.drawable.ic_back_black)
    }

    /**
     * Leaving by back follows the same steps as a load error: hide the keyboard, request a refresh
     * of the previous screen, then go back.
     */
    override fun onBackPressed() {
        findViewById<SearchEditText?>(R.id.search_edit_text_view)?.hideKeyboard()
        setRefreshPreviousScreenActivityResult()
        goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The nullable lookup with a safe call skips hiding the keyboard when the search view can
        // no longer be found during teardown.
        findViewById<SearchEditText?>(R.id.search_edit_text_view)?.hideKeyboard()
    }
}
