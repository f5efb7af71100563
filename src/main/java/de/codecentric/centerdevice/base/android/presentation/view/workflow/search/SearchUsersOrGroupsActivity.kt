/*
 * Hosts a searchable list where the user picks users, or users and groups, and returns the picks
 * to the calling activity. The caller builds the launch intent with getCallingIntent, passing the
 * already selected ids and a users-only flag. onCreate reads those extras, wires the search field,
 * list, buttons and toolbar, and shows a loading bar. onStart then observes the view model's data,
 * fills the adapter and pre-selects the passed ids. Typing filters the adapter, and confirming
 * copies the adapter's selection into the view model before setResultAndFinish packs it into the
 * result intent.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.util.animateViewHeightTo
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.px
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.SearchEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder

import de.landbw.izlbw.izmyshare.android.R as AppR

class SearchUsersOrGroupsActivity : BaseActivity(), TextChangedListener {

    private lateinit var searchUsersOrGroupsAdapter: SearchUsersOrGroupsAdapter
    private lateinit var searchUsersOrGroupsViewModel: SearchUsersOrGroupsViewModel
    /**
     * Ids from the launch intent, applied to the adapter after each successful load so earlier
     * picks show as selected. Set to an empty list when the extra is absent.
     */
    private lateinit var selectedItemsIds: List<String>
    /**
     * Chooses both the hint text and which view model call onStart observes.
     */
    private var shouldOnlyLoadUsers: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppR.layout.activity_workflow_search_persons_or_groups)

        selectedItemsIds = intent.getStringArrayListExtra(INTENT_SELECTED_GROUP_OR_USERS_IDS) ?: emptyList()
        shouldOnlyLoadUsers = intent.getBooleanExtra(INTENT_SHOULD_ONLY_LOAD_USERS, false)

        findViewById<SearchEditText>(R.id.search_edit_text_view).apply {
            // The chosen hint is applied by setHint after initViews, so it is the last hint this
            // block sets on the field.
            val searchHint = if (shouldOnlyLoadUsers)
                AppR.string.timeline_search_for_users_hint
            else
                AppR.string.share_related_search_activity_inputfiled_hint

            initViews(this@SearchUsersOrGroupsActivity, getString(AppR.string.search_hint), false)
            setBackgroundColor(color(android.R.color.transparent))
            setTextColor(color(android.R.color.black))
            setHint(getString(searchHint))
        }

        findViewById<CustomListViewWithPlaceholder>(R.id.search_users_or_groups_recycler_view).apply {
            // The list, adapter and loading-bar setup all run on the same view that is looked up
            // again later for showLoading and hideLoading.
            setLayoutManager(false)

            searchUsersOrGroupsAdapter = SearchUsersOrGroupsAdapter()
            setAdapter(searchUsersOrGroupsAdapter)

            setLoadingBarText(getString(AppR.string.share_activity_progress_bar_label))
        }

        // This listener and the reset one use searchUsersOrGroupsViewModel, which is assigned only
        // further down in onCreate. That works because a click cannot happen before onCreate
        // returns.
        findViewById<ButtonCustom>(R.id.timeline_filter_confirm)
            .setOnClickListener {
                findViewById<SearchEditText>(R.id.search_edit_text_view)?.hideKeyboard()

                // This must run before setResultAndFinish, which reads the selection back from the
                // view model rather than from the adapter.
                searchUsersOrGroupsViewModel.setSelectedItems(
                    searchUsersOrGroupsAdapter.getSelectedItems()
                )
                setResultAndFinish()
            }

        findViewById<ButtonCustom>(R.id.timeline_filter_reset)
            .setOnClickListener {
                // Clears the selection without touching the view model. Nothing is returned until
                // confirm is pressed.
                searchUsersOrGroupsAdapter.deselectAll()
            }

        searchUsersOrGroupsViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SearchUsersOrGroupsViewModel::class.java)

        findViewById<ToolbarCustom>(R.id.search_toolbar).let {
            setup(it)
        }

        // The loading bar stays up until the first state reaches the observer in loadUsers or
        // loadGroupsAndUsers.
        findViewById<CustomListViewWithPlaceholder>(R.id.search_users_or_groups_recycler_view)
            .showLoading()
    }

    /**
     * Sends RESULT_OK with the view model's current selection and closes the screen.
     */
    private fun setResultAndFinish() {
        val resultIntent = Intent()
        // The selection is copied into an ArrayList because putParcelableArrayListExtra takes only
        // that type.
        val selected = ArrayList(searchUsersOrGroupsViewModel.selected)
        resultIntent.putParcelableArrayListExtra(INTENT_SELECTED_GROUP_OR_USERS, selected)

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The data is requested in onStart rather than onCreate, so it is observed again each time the
     * activity returns to the started state.
     */
    override fun onStart() {
        super.onStart()
        when (shouldOnlyLoadUsers) {
            true -> loadUsers()
            else -> loadGroupsAndUsers()
        }
    }

    private fun loadUsers() {
        // Only the users half of the result is shown. An empty list goes in place of groups.
        searchUsersOrGroupsViewModel.getAllUsers().observe(this, Observer<UsersOrGroupsState>
        { usersAndGroupsState ->
            usersAndGroupsState?.also {
                when (it) {
                    is UsersOrGroupsStateSuccess -> {
                        searchUsersOrGroupsAdapter.setItems(it.searchResult.first, emptyList())
                        // Selection is restored after setItems so the ids are matched against the
                        // freshly loaded items. setItems and selectItems do not refresh the list,
                        // but showItems does.
                        searchUsersOrGroupsAdapter.selectItems(selectedItemsIds)
                        searchUsersOrGroupsAdapter.showItems()
                        findViewById<LinearLayout>(R.id.search_users_or_groups_actions_container).apply {
                            // Expanding the actions row to 46 dp shows the confirm and reset
                            // buttons only once there is data to act on.
                            animateViewHeightTo(46.px)
                        }
                    }
                    is UsersOrGroupsStateError -> {
                        searchUsersOrGroupsAdapter.setItems(emptyList(), emptyList())
                        searchUsersOrGroupsAdapter.showItems()
                        findViewById<LinearLayout>(R.id.search_users_or_groups_actions_container).apply {
                            // On error, the list is emptied and the actions row collapses to 0 dp,
                            // so nothing can be confirmed.
                            animateViewHeightTo(0.px)
                        }
                    }
                }
            }

            // This sits outside the null check, so the loading bar is hidden even when a null
            // state is delivered.
            findViewById<CustomListViewWithPlaceholder>(R.id.search_users_or_groups_recycler_view).hideLoading()
        })
    }

    private fun loadGroupsAndUsers() {
        searchUsersOrGroupsViewModel.getAllUsersAndGroups().observe(this, Observer<UsersOrGroupsState>
        { usersAndGroupsState ->
            usersAndGroupsState?.also {
                when (it) {
                    is UsersOrGroupsStateSuccess -> {
                        // Same flow as loadUsers, except that both halves of the result pair are
                        // shown: users from first and groups from second.
                        searchUsersOrGroupsAdapter.setItems(it.searchResult.first, it.searchResult.second)
                        searchUsersOrGroupsAdapter.selectItems(selectedItemsIds)
                        searchUsersOrGroupsAdapter.showItems()
                        findViewById<LinearLayout>(R.id.search_users_or_groups_actions_container).apply {
                            animateViewHeightTo(46.px)
                        }
                    }
                    is UsersOrGroupsStateError -> {
                        searchUsersOrGroupsAdapter.setItems(emptyList(), emptyList())
                        searchUsersOrGroupsAdapter.showItems()
                        findViewById<LinearLayout>(R.id.search_users_or_groups_actions_container).apply {
                            animateViewHeightTo(0.px)
                        }
                    }
                }
            }

            findViewById<CustomListViewWithPlaceholder>(R.id.search_users_or_groups_recycler_view).hideLoading()
        })
    }

    /**
     * Makes the toolbar the action bar with an up arrow that acts like the back button. Going back
     * this way sets no result.
     */
    private fun setup(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val ab = supportActionBar

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        toolbar.setNavigationIcon(AppR.drawable.ic_back_black)
    }

    /**
     * Called on each edit of the search field. An empty string, for example after deleting the
     * last character, restores the full list instead of filtering by "".
     */
    override fun afterTextChanged(searchText: String) {
        when {
            searchText.isNotEmpty() -> searchUsersOrGroupsAdapter.filterBy(searchText)
            else -> searchUsersOrGroupsAdapter.resetFilter()
        }
    }

    /**
     * Connection changes are ignored on this screen.
     */
    override fun onConnectionChange(isConnected: Boolean) {}

    companion object {
        /**
         * Key under which setResultAndFinish stores the selected items in the result intent.
         */
        private val INTENT_SELECTED_GROUP_OR_USERS = "selected_groups_or_users"
        private val INTENT_SELECTED_GROUP_OR_USERS_IDS = "initial_selected_groups_or_users"
        private val INTENT_SHOULD_ONLY_LOAD_USERS = "should_only_load_users"

        /**
         * Builds the launch intent. The ids are copied into an ArrayList, since
         * putStringArrayListExtra takes only that type; onCreate reads them back under the same
         * key.
         */
        fun getCallingIntent(
            activity: Activity,
            selectedIds: List<String>,
            shouldOnlyLoadUsers: Boolean
        ): Intent {
            return Intent(activity, SearchUsersOrGroupsActivity::class.java)
                .putStringArrayListExtra(INTENT_SELECTED_GROUP_OR_USERS_IDS, ArrayList(selectedIds))
                .putExtra(INTENT_SHOULD_ONLY_LOAD_USERS, shouldOnlyLoadUsers)
        }
    }
}
