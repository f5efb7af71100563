/*
 * Lists to-do workflow requests that have been started, with swipe to refresh and a tap that opens
 * a request's details. The view model search and this file's observer, set up in
 * onActivityCreated, feed results into the adapter created in onViewCreated. Success states
 * replace the list and error states show a dialog. onRefresh stops the spinner, resets the list's
 * scroll listener and repeats the started-workflow search. onSaveInstanceState hands the list
 * position and item count to the restoration helper.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.todo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyRequestAdapter
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyWorkflowStateError
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyWorkflowStateSuccess
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.WorkflowRequestViewModel
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

/**
 * Implements the refresh listener and the item action callback itself, so swipes and taps land in
 * this fragment.
 */
class ToDoStartedFragment : HomeBaseFragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerViewActionsCallback<BaseRecyclerViewModel> {

    /**
     * Created only when the started-requests list view is present in the layout.
     */
    private lateinit var itemsAdapter: MyRequestAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_request_started, container, false)
    }

    /**
     * Tags and prepares the optional restoration helper on attach. Each step is skipped when the
     * helper is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        restorationHelper?.setTag("ToDoStartedFragment")
        restorationHelper?.setOnStartRotation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fragment-scoped view model that survives configuration changes alongside this
        // fragment.
        workflowWorkflowRequestViewModel = ViewModelProviders.of(this, viewModelFactory).get(WorkflowRequestViewModel::class.java)
        // The started-workflow search runs first. Because LiveData replays its latest value to new
        // active observers, an early result is not lost.
        workflowWorkflowRequestViewModel.searchToDoStartedWorkflows()
        // Delivery follows the fragment's lifecycle. States that are neither success nor error
        // match no branch and are dropped.
        workflowWorkflowRequestViewModel.myWorkflowRequestsLiveData.observe(this, Observer { state ->
            when (state) {
                is MyWorkflowStateSuccess -> updateAdapter(state.searchResult)
                is MyWorkflowStateError -> showError(state.message)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener(this)
        // The four colors begin and end with the primary color, closing the spinner's color cycle.
        swipeRefreshLayout.setColorSchemeResources(primaryColor, secondary, accent, primaryColor)
        val recyclerViewWithPlaceholder = requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_started_recycler_view)
        recyclerViewWithPlaceholder?.let {
            // The adapter reports item taps back through this fragment's onItemClick.
            itemsAdapter = MyRequestAdapter(this)
            recyclerViewWithPlaceholder.recyclerView?.let {
                it.adapter = itemsAdapter
            }
            recyclerViewWithPlaceholder.setLoadingBarText(getString(R.string.loading_all_documents))
            // The stored grid preference decides between grid and list layout.
            recyclerViewWithPlaceholder.setLayoutManager(PresentationSharedPreferences.isGrid())
        }

        // Uses the same to-do toolbar title as the completed list. Nothing happens when no home
        // callback is set.
        homeCallback?.updateToolbarText(getString(R.string.home_title_todo))
    }

    /**
     * Clears the spinner immediately and resets the scroll listener state, then reissues the
     * search. Its result reaches updateAdapter through the existing observer.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh)?.let {
            requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh).isRefreshing = false
        }
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_started_recycler_view)?.let {
            requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_started_recycler_view).scrollListener?.let {
                it.resetState()
            }
        }
        workflowWorkflowRequestViewModel.searchToDoStartedWorkflows()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Proceeds only when the view contains an item_recycler_view. The position saved is the
        // one from request_started_recycler_view.
        if (itemsAdapter != null) {
            view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.item_recycler_view)?.let {
                restorationHelper?.saveState(outState, requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_started_recycler_view).listPosition,
                        itemsAdapter.itemCount)
            }
        }
    }

    /**
     * Replaces the adapter contents first, then hides only the placeholder's loading bar. The
     * swipe spinner was already stopped in onRefresh.
     */
    private fun updateAdapter(list: List<WorkflowSearchModel>) {
        itemsAdapter.updateDocuments(list)

        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_started_recycler_view)?.let {
            requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_started_recycler_view).hideLoading()
        }
    }

    private fun showError(message: String) {
        // requireActivity throws when the fragment is detached.
        dialogManager.showInformationDialogWith(message, requireActivity())
    }

    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        // Every item must be a WorkflowSearchModel, or the cast throws. Navigation uses its
        // document id and version.
        val workflowReqModel = viewModel as WorkflowSearchModel
        intentController.navigateToDetailsActivityFromWorkflowRequests(this, workflowReqModel.documentId, workflowReqModel.version)
    }

    /**
     * Long clicks, menu clicks and multi-select are left without behaviour here.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    /**
     * Set in onActivityCreated, before which onRefresh would fail on the lateinit access.
     */
    private lateinit var workflowWorkflowRequestViewModel: WorkflowRequestViewModel

    companion object {

        /**
         * No arguments are passed, so the fragment needs no Bundle to configure itself.
         */
        fun newInstance() = ToDoStartedFragment()
    }

}
