/*
 * Shows the user's started workflow requests in a refreshable list. onCreateView inflates the
 * layout. onViewCreated wires the swipe-refresh control, builds MyRequestAdapter and sets the
 * completed search's loading text. onActivityCreated gets WorkflowRequestViewModel, starts a
 * search for completed workflows and observes its LiveData. A success state hides the loading
 * indicators and refills the adapter, and an error state opens a dialog. Pull-to-refresh repeats
 * the completed search, and the observer delivers the new result. Tapping an item opens its
 * details by document id and version.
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
 * The fragment is both the swipe-refresh listener and the item-action callback passed to
 * MyRequestAdapter, so pull-to-refresh and list taps both call back into it.
 */
class MyRequestCompletedFragment : HomeBaseFragment(), SwipeRefreshLayout.OnRefreshListener
        , RecyclerViewActionsCallback<BaseRecyclerViewModel> {

    // Assigned in onActivityCreated; onRefresh calls it, so a refresh must not run before that
    // point.
    private lateinit var workflowWorkflowRequestViewModel: WorkflowRequestViewModel
    // Assigned in onViewCreated only when the list view is found; updateAdapter reads it whenever
    // the observer reports success.
    private lateinit var itemsAdapter: MyRequestAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When restorationHelper is null, no tag or rotation handling is set up; the tag names
        // this fragment's saved list state.
        restorationHelper?.let {
            it.setTag("MyRequestCompletedFragment")
            it.setOnStartRotation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_request_completed, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment through ViewModelProviders.of(this, ...), so
        // it lasts as long as the fragment.
        workflowWorkflowRequestViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(WorkflowRequestViewModel::class.java)

        // The search starts before the observer is attached; LiveData gives its latest value to a
        // new active observer, so an early result still reaches the list.
        workflowWorkflowRequestViewModel.searchCompletedWorkflows()
        // The fragment is the lifecycle owner; any state that is neither success nor error is
        // ignored.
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

        // Pull-to-refresh is routed to onRefresh below, and the spinner colours come from the base
        // fragment.
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh).apply {
            setOnRefreshListener(this@MyRequestCompletedFragment)
            setColorSchemeResources(primaryColor, secondary, accent, primaryColor)
        }
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_completed_recycler_view)?.apply {
            itemsAdapter = MyRequestAdapter(this@MyRequestCompletedFragment)
            recyclerView?.adapter = itemsAdapter
            setLoadingBarText(getString(R.string.loading_all_documents))
            // Grid or linear layout follows the stored preference as it reads at view creation.
            setLayoutManager(PresentationSharedPreferences.isGrid())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the list's scroll position and item count to the restoration helper only while a
        // view exists.
        if (itemsAdapter != null && view?.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view) != null) {
            restorationHelper?.saveState(outState, requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_completed_recycler_view).listPosition,
                    itemsAdapter.itemCount)
        }
    }

    // The spinner is cleared at once and not when results arrive. The scroll listener is reset
    // before the new search, whose result comes back through the observer.
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.apply {
            isRefreshing = false
        }
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_completed_recycler_view)?.apply {
            scrollListener?.resetState()
        }
        workflowWorkflowRequestViewModel.searchCompletedWorkflows()
    }

    // Clears both the list's loading bar and the swipe spinner; requireView() throws if the
    // fragment's view is gone.
    fun hideLoading() {
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.request_completed_recycler_view)?.hideLoading()
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.isRefreshing = false
    }

    // Loading is hidden first, then the adapter's contents are replaced with the result, which may
    // be empty.
    private fun updateAdapter(searchResult: List<WorkflowSearchModel>) {
        hideLoading()
        itemsAdapter.updateDocuments(searchResult)
    }

    // The error message is shown as text in an information dialog on the host activity.
    private fun showError(errorStackTrace: String) {
        dialogManager.showInformationDialogWith(errorStackTrace, requireActivity())
    }

    // The cast throws ClassCastException for any item that is not a WorkflowSearchModel; the
    // document id and version select the details screen.
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        viewModel as WorkflowSearchModel
        intentController.navigateToDetailsActivityFromWorkflowRequests(
                this,
                viewModel.documentId,
                viewModel.version)
    }

    // Long-press, menu and multi-select actions do nothing in this list.
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {

    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {

    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {

    }

    companion object {

        /**
         * Creates the fragment without arguments; all data comes from the view model.
         */
        fun newInstance(): MyRequestCompletedFragment {
            return MyRequestCompletedFragment()
        }

    }
}
