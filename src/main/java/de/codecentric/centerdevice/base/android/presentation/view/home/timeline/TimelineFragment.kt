/*
 * Shows the timeline list on the home screen, with pull-to-refresh, a search entry that opens a
 * filter screen, and a strip that appears while a filter is active. Filter values live in
 * PresentationSharedPreferences, and loadTimelineWithFilter turns them into a TimelineViewModel
 * request. The observed timelineLiveData pushes results into TimelineAdapter and then hides the
 * loading state. The adapter is built in onViewCreated and the view model in onActivityCreated, so
 * the view must exist before the first load and the observer run.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jay.widget.StickyHeadersLinearLayoutManager

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.data.utils.TimeDateUtils
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.landbw.izlbw.izmyshare.android.R as AppR

import java.util.Date

/**
 * Implementing (TimelineModel) -> Unit lets the fragment itself be handed over as an item action,
 * as in the TimelineAdapter constructor call in onViewCreated.
 */
class TimelineFragment : HomeBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener, RecyclerViewActionsCallback<BaseRecyclerViewModel>,
    (TimelineModel) -> Unit {

    companion object {
        /**
         * Tag given to restorationHelper in onAttach, binding saved state to this fragment's name.
         */
        const val FRAGMENT_NAME = "TimelineFragment"
    }

    /**
     * Assigned in onActivityCreated; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var timelineViewModel: TimelineViewModel
    /**
     * Assigned in onViewCreated only when the recycler view is found; onChanged and
     * onSaveInstanceState read it and throw if it was never set.
     */
    private lateinit var itemsAdapter: TimelineAdapter

    override fun invoke(timelineModel: TimelineModel) {
        // Opens the details screen for the given model.
        intentController.navigateToTimelineDetailsActivity(requireActivity(), timelineModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skipped when restorationHelper is null.
        restorationHelper?.setTag(FRAGMENT_NAME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                // The filter screen is started from this fragment, so its result comes back to
                // onActivityResult; returning true ends handling here.
                intentController.navigateToTimelineFilterActivity(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(AppR.layout.fragment_timeline_layout, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // First clear previous menu so we don't have duplicate entries
        menu.clear()
        inflater.inflate(AppR.menu.menu_home, menu)

        // Of the shared home menu, only search is shown on the timeline.
        menu.findItem(R.id.action_search)?.isVisible = true
        menu.findItem(R.id.action_switch_view)?.isVisible = false
        menu.findItem(R.id.action_sort_by)?.isVisible = false
        menu.findItem(R.id.action_select)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.timeline_swipe_refresh).apply {
            setOnRefreshListener(this@TimelineFragment)
            // Four colors cycle in the refresh spinner, with primaryColor used twice.
            setColorSchemeResources(primaryColor, secondary, accent, primaryColor)
        }

        // The list stays in its loading state until the first timelineLiveData emission calls
        // hideLoading.
        showLoading()

        val newsFeedRecycler = view.findViewById<CustomListViewWithPlaceholder>(R.id.timeline_filter_event_recycler_view)
        newsFeedRecycler?.run {
            itemsAdapter = TimelineAdapter(this@TimelineFragment)
            setAdapter(itemsAdapter)
            setLoadingBarText(getString(AppR.string.loading_timeline))

            // Replaces the list's layout manager with the sticky-headers one, typed to
            // TimelineAdapter.
            recyclerView?.layoutManager = StickyHeadersLinearLayoutManager<TimelineAdapter>(
                requireContext())
        }

        view.findViewById<LinearLayout>(R.id.timeline_filter_active_view).run {
            setOnClickListener {
                // Tapping the active-filter strip removes the filter and reloads.
                clearFilter()
            }
        }
    }

    private fun clearFilter() {
        requireView().findViewById<LinearLayout>(R.id.timeline_filter_active_view).apply {
            // Collapses the strip to getPx(0) over 300 ms.
            ViewUtils.animateViewHeightTo(this, getPx(0), 300L)
        }
        PresentationSharedPreferences.resetTimelineFilter()

        // The filter was just reset, so the reload takes the unfiltered branch of
        // loadTimelineWithFilter.
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads only for request code 110 with RESULT_OK while the fragment is visible to the
        // user; any other case goes to super.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && userVisibleHint) {
            loadTimelineWithFilter()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A stored date of -1 means no bound, and that side of the pair stays blank; for example, with
     * only a start date set, the request gets a formatted dateFrom and a blank dateTo, and the
     * load still counts as filtered.
     */
    private fun loadTimelineWithFilter() {
        val selectedEventTypeList = PresentationSharedPreferences.getTimelineFilterEventList()
        val selectedUsernameList = PresentationSharedPreferences.getTimelineFilterUserList()
        var dateFrom = ""
        var dateTo = ""
        if (PresentationSharedPreferences.getTimelineFilterDateFrom() != -1L) {
            dateFrom =
                TimeDateUtils.getDateString(Date(PresentationSharedPreferences.getTimelineFilterDateFrom()))
        }
        if (PresentationSharedPreferences.getTimelineFilterDateTo() != -1L) {
            dateTo =
                TimeDateUtils.getDateString(Date(PresentationSharedPreferences.getTimelineFilterDateTo()))
        }

        // Any selected event type, user or date makes the filter active, so the spinner starts and
        // the strip grows to getPx(24).
        if (selectedEventTypeList.isNotEmpty() || selectedUsernameList.isNotEmpty() ||
            dateFrom.isNotBlank() || dateTo.isNotBlank()
        ) {
            view?.findViewById<SwipeRefreshLayout>(R.id.timeline_swipe_refresh)?.isRefreshing = true
            timelineViewModel.getTimeline(selectedEventTypeList, selectedUsernameList, Pair(dateFrom, dateTo))
            requireView().findViewById<LinearLayout>(R.id.timeline_filter_active_view)?.apply {
                ViewUtils.animateViewHeightTo(this, getPx(24), 300L)
            }
        } else {
            // With no filter, a plain load runs and the strip collapses.
            timelineViewModel.getTimeline()
            requireView().findViewById<LinearLayout>(R.id.timeline_filter_active_view)?.apply {
                ViewUtils.animateViewHeightTo(this, getPx(0), 300L)
            }
        }

        // The toolbar title is set again on every load.
        homeCallback?.updateToolbarText(getString(AppR.string.home_title_timeline))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model only exists from here on, so the load and the observer below must come
        // after this assignment.
        timelineViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(TimelineViewModel::class.java)
        restorationHelper?.restoreSavedState(savedInstanceState)
        // Requesting before observing still works, since LiveData hands its latest value to an
        // observer once it becomes active.
        loadTimelineWithFilter()
        timelineViewModel.timelineLiveData.observe(this, object : Observer<List<TimelineModel>> {
            override fun onChanged(eventItemWrapper: List<TimelineModel>) {
                // Each emission replaces the adapter's list, scrolls to the top and clears both
                // loading indicators.
                itemsAdapter.updateEventList(eventItemWrapper, requireContext())
                requireView().findViewById<CustomListViewWithPlaceholder>(R.id.timeline_filter_event_recycler_view)?.scrollToTop()
                hideLoading()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save current scroll position and value in list (for new loading)
        view?.findViewById<CustomListViewWithPlaceholder>(R.id.timeline_filter_event_recycler_view)?.run {
            // Stores the scroll position and item count; nothing is saved when the view is gone.
            restorationHelper?.saveState(outState, listPosition, itemsAdapter.items.size)
        }
    }

    fun showLoading() {
        // requireView throws if there is no view, so this may only be called while the view
        // exists.
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.timeline_filter_event_recycler_view)?.showLoading()
    }

    fun hideLoading() {
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.timeline_filter_event_recycler_view)?.hideLoading()
        // Also stops the pull-to-refresh spinner that onRefresh and the filtered load start.
        view?.findViewById<SwipeRefreshLayout>(R.id.timeline_swipe_refresh)?.isRefreshing = false
    }

    override fun onRefresh() {
        // Starts the spinner; the next timelineLiveData emission stops it through hideLoading.
        view?.findViewById<SwipeRefreshLayout>(R.id.timeline_swipe_refresh)?.isRefreshing = true

        view?.findViewById<CustomListViewWithPlaceholder>(R.id.request_completed_recycler_view)?.scrollListener?.resetState()
        loadTimelineWithFilter()
    }

    override fun onItemClick(viewModel: BaseRecyclerViewModel) {

    }

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {

    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {

    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {

    }

}
