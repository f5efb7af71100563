/*
 * Shows the workflow requests the user has started, in a refreshable list, and sets the home
 * toolbar title. The view is inflated first. onViewCreated then wires swipe-refresh, builds
 * MyRequestAdapter and asks homeCallback to set the title. onActivityCreated gets
 * WorkflowRequestViewModel, starts the started-workflow search and observes its LiveData. A
 * success state hides loading and fills the adapter, and an error state opens a dialog. A refresh
 * repeats the search, and tapping an item opens its details by document id and version.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.myrequest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyRequestAdapter
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyWorkflowState
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyWorkflowStateError
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyWorkflowStateSuccess
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.WorkflowRequestViewModel

/**
 * This fragment receives pull-to-refresh and item actions itself, because it is registered as the
 * refresh listener and passed to the adapter as its callback.
 */
class MyRequestStartedFragment : HomeBaseFragment(), SwipeRefreshLayout.OnRefreshListener
        , RecyclerViewActionsCallback<BaseRecyclerViewModel> {


    // Set in onActivityCreated; onRefresh uses it to run the search again.
    private lateinit var workflowWorkflowRequestViewModel: WorkflowRequestViewModel
    // Set only if the started-requests list view exists; the success path of the observer writes
    // into it.
    private lateinit var itemsAdapter: MyRequestAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The restoration helper is optional; when present it is tagged with this fragment's name
        // and told that a rotation may follow.
        restorationHelper?.let {
            it.setTag("MyRequestStartedFragment")
            it.setOnStartRotation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_request_started, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created through the base fragment's viewModelFactory and scoped to this fragment.
        workflowWorkflowRequestViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(WorkflowRequestViewModel::class.java)

        // The started-workflow search is triggered before observing; a value already posted is
        // still delivered once the observer becomes active.
        workflowWorkflowRequestViewModel.searchStartedWorkflows()
        // Only success and error states change the screen; other states pass through unhandled.
        workflowWorkflowRequestViewModel.myWorkflowRequestsLiveData.observe(this, Observer<MyWorkflowState> { state ->
            if (state is MyWorkflowStateSuccess) {
                updateAdapter(state.searchResult)
            } else if (state is MyWorkflowStateError) {
                showError(state.message)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a non-null call, so the layout must contain the list_swipe_refresh view.
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh).apply {
            setOnRefreshListener(this@MyRequestStartedFragment)
            setColorSchemeResources(primaryColor, secondary, accent, primaryColor)
        }
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_started_recycler_view)?.also {
            itemsAdapter = MyRequestAdapter(this@MyRequestStartedFragment)
            it.recyclerView?.adapter = itemsAdapter
            it.setLoadingBarText(
                    getString(R.string.loading_all_documents))
            // The layout manager is chosen once from the stored grid preference; it does not
            // follow later changes to that preference.
            it.setLayoutManager(PresentationSharedPreferences.isGrid())
        }

        // No title is set when homeCallback is null.
        homeCallback?.updateToolbarText(getString(R.string.home_title_my_requests))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val rootView = view
        // Saving happens only when a view is present; the helper then receives the scroll position
        // and the number of items shown.
        if (itemsAdapter != null && rootView != null && rootView.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view) != null) {
            restorationHelper?.saveState(outState,
                    rootView.findViewById<CustomListViewWithPlaceholder>(R.id.request_started_recycler_view).listPosition,
                    itemsAdapter.itemCount)
        }
    }


    // Both the placeholder list's loading bar and the refresh spinner are turned off; the
    // null-safe calls tolerate missing views, but requireView() does not.
    fun hideLoading() {
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_started_recycler_view)?.let {
            it.hideLoading()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.let {
            it.isRefreshing = false
        }
    }

    // The spinner is stopped immediately, the scroll listener is reset, and the search runs again.
    // The new list arrives asynchronously through the observer.
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.let {
            it.isRefreshing = false
        }
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_started_recycler_view)?.let {
            it.scrollListener?.resetState()
        }
        workflowWorkflowRequestViewModel.searchStartedWorkflows()
    }

    // The message is shown in an information dialog on the host activity.
    private fun showError(errorStackTrace: String) {
        dialogManager.showInformationDialogWith(errorStackTrace, requireActivity())
    }

    // Loading UI is hidden before the adapter is refilled, so an empty result clears the spinner
    // as well.
    private fun updateAdapter(searchResult: List<WorkflowSearchModel>) {
        hideLoading()
        itemsAdapter.updateDocuments(searchResult)
    }

    // Only WorkflowSearchModel items are expected here; any other type makes the cast fail.
    // Navigation uses the item's document id and version.
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        viewModel as WorkflowSearchModel
        intentController.navigateToDetailsActivityFromWorkflowRequests(
                this,
                viewModel.documentId,
                viewModel.version)
    }

    // No action is bound to long-press, menu or multi-select in this list.
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {

    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {

    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {

    }

    companion object {
        /**
         * Builds the fragment with no arguments; its data comes from the view model.
         */
        fun newInstance(): MyRequestStartedFragment {
            return MyRequestStartedFragment()
        }
    }
}
