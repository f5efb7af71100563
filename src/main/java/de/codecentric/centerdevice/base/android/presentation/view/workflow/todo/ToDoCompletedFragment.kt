/*
 * Shows a swipe-refreshable list of completed to-do workflow requests and opens a request's
 * details when an item is tapped. In onViewCreated the adapter is built and attached.
 * onActivityCreated runs after that in the fragment lifecycle: it gets the view model, starts the
 * completed-workflow search and observes the resulting states. Success states go through
 * updateAdapter into the adapter. Error states open an information dialog. A pull to refresh
 * resets the list's scroll listener and repeats the same search, so fresh results come back
 * through that same observer.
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
 * The fragment is both the refresh listener and the adapter's item callback, so swipe gestures and
 * item taps both come back to its own methods.
 */
class ToDoCompletedFragment : HomeBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewActionsCallback<BaseRecyclerViewModel> {

    /**
     * Set in onViewCreated, and only when the placeholder list view is found in the inflated
     * layout.
     */
    private lateinit var itemsAdapter: MyRequestAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_request_completed, container, false)
    }

    /**
     * Runs before any view exists. The ?. calls make each step a no-op when no restoration helper
     * is present.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        restorationHelper?.setTag("ToDoCompletedFragment")
        restorationHelper?.setOnStartRotation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment through ViewModelProviders.of(this), so it outlives
        // configuration changes together with the fragment.
        workflowWorkflowRequestViewModel = ViewModelProviders.of(this, viewModelFactory).get(WorkflowRequestViewModel::class.java)
        // The search starts before the observer is added. LiveData hands its latest value to a new
        // active observer, so a state set in between still arrives.
        workflowWorkflowRequestViewModel.searchToDoCompletedWorkflows()
        // With the fragment as lifecycle owner, updates arrive only while it is at least started.
        // Any state other than success or error falls through the when and is ignored.
        workflowWorkflowRequestViewModel.myWorkflowRequestsLiveData.observe(this, Observer { state ->
            when (state) {
                is MyWorkflowStateSuccess -> updateAdapter(state.searchResult)
                is MyWorkflowStateError -> showError(state.message)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list position, read from request_completed_recycler_view, and the adapter's
        // item count. This happens only when the view also contains an item_recycler_view.
        itemsAdapter?.run {
            view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.item_recycler_view)?.let {
                restorationHelper?.saveState(outState, requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_completed_recycler_view).listPosition,
                        itemCount)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener(this)
        // The primary color is passed first and last of the four, so the spinner's color cycle
        // begins and ends on the same color.
        swipeRefreshLayout.setColorSchemeResources(primaryColor, secondary, accent, primaryColor)
        val recyclerViewWithPlaceholder = requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_completed_recycler_view)
        recyclerViewWithPlaceholder?.let {
            // Passing this fragment as the callback routes item taps to onItemClick below.
            itemsAdapter = MyRequestAdapter(this)
            recyclerViewWithPlaceholder.recyclerView?.let {
                it.adapter = itemsAdapter
            }
            recyclerViewWithPlaceholder.setLoadingBarText(getString(R.string.loading_all_documents))
            // Grid or list layout is chosen from the stored preference each time the view is
            // created.
            recyclerViewWithPlaceholder.setLayoutManager(PresentationSharedPreferences.isGrid())
        }

        // When there is no home callback, the toolbar title stays as it was.
        homeCallback?.updateToolbarText(getString(R.string.home_title_todo))
    }

    /**
     * Clears both the placeholder's loading bar and the swipe spinner. updateAdapter calls this
     * before the new data is shown.
     */
    fun hideLoading() {
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_completed_recycler_view)?.let {
            requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_completed_recycler_view).hideLoading()
        }
        requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh)?.let {
            requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh).isRefreshing = false
        }
    }

    /**
     * Stops the spinner at once instead of waiting for results. It then resets the scroll
     * listener's state before rerunning the search, and the new list arrives through the observer
     * from onActivityCreated.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh)?.let {
            requireView().findViewById<SwipeRefreshLayout>(BaseR.id.list_swipe_refresh).isRefreshing = false
        }
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_completed_recycler_view)?.let {
            requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.request_completed_recycler_view).scrollListener?.let {
                it.resetState()
            }
        }
        workflowWorkflowRequestViewModel.searchToDoCompletedWorkflows()
    }

    private fun updateAdapter(list: List<WorkflowSearchModel>) {
        hideLoading()
        itemsAdapter.updateDocuments(list)
    }

    /**
     * requireActivity throws if the fragment is no longer attached when an error state arrives.
     */
    private fun showError(message: String) {
        dialogManager.showInformationDialogWith(message, requireActivity())
    }

    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        // The as-cast throws ClassCastException for any item that is not a WorkflowSearchModel.
        // Details are opened by document id and version.
        val workflowReqModel = viewModel as WorkflowSearchModel
        intentController.navigateToDetailsActivityFromWorkflowRequests(this, workflowReqModel.documentId, workflowReqModel.version)
    }

    /**
     * Long clicks, multi-select and menu clicks are accepted but have no effect in this list.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
    }

    /**
     * Assigned in onActivityCreated. A refresh before that point would hit an uninitialized
     * lateinit and throw.
     */
    private lateinit var workflowWorkflowRequestViewModel: WorkflowRequestViewModel

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to set itself up.
         */
        fun newInstance() = ToDoCompletedFragment()
    }

}
