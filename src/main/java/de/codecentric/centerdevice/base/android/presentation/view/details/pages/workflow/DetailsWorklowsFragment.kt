/*
 * Shows one document's workflows in a list and handles the list's row actions: starting a
 * workflow, responding to one, deleting one and viewing its responses. newInstance stores the
 * document id in the arguments, and onViewCreated reads it back. onViewCreated also gets the
 * ViewModel from the host activity and attaches an adapter that calls back into this fragment, and
 * onStart then loads the list. A respond action opens a dialog that reports the user's choice
 * through onWorkflowResponseApprove or onWorkflowResponseReject. Each action observes LiveData
 * from the ViewModel. A successful response reloads the whole list after a delay, while a deletion
 * only removes that row from the adapter.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.isReadConfirmation
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.WorkflowRecyclerViewActions
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.manager.WorkflowResponseCallback
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment

class DetailsWorklowsFragment: BaseFragment(), WorkflowResponseCallback,
        RecyclerViewActionsCallback<BaseRecyclerViewModel>,
        WorkflowRecyclerViewActions<BaseRecyclerViewModel> {

    /**
     * Set in onViewCreated; loadWorkflows needs it, and onStart runs after onViewCreated, so the
     * first load sees it.
     */
    private lateinit var documentId: String
    /**
     * Built in onViewCreated with this fragment as its callback; the safe calls skip updates while
     * it is null.
     */
    private var itemsAdapter: DetailsWorkflowsAdapter? = null
    /**
     * Scoped to the host activity through ViewModelProviders.of(activity), so fragments of the
     * same activity share this instance.
     */
    private lateinit var detailsWorkflowViewModel: DetailsWorkflowsViewModel

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_requests_info, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects the arguments written by newInstance; the key must match the one used there.
        arguments?.let {
            documentId = it.getString("arg_document_id", "")
        }

        // The cast requires the host to be a DocumentDetailsBaseActivity, whose viewModelFactory
        // builds the ViewModel.
        val activity = activity as DocumentDetailsBaseActivity
        detailsWorkflowViewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(
                DetailsWorkflowsViewModel::class.java
        )
        val recyclerView = requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
        itemsAdapter = DetailsWorkflowsAdapter(this)
        recyclerView.recyclerView?.adapter = itemsAdapter
        recyclerView.setLayoutManager(false)

        val workflowInitiateButton = requireView().findViewById<ButtonCustom>(R.id.workflow_request_action_confirm)
        workflowInitiateButton.setOnClickListener {
            // 1 is the request code for the workflow activity
            intentController.navigateToWorkflowActivity(requireActivity(), documentId, 1)
        }
    }

    /**
     * Builds the formatted response list for the row's workflow and opens the responses screen
     * with it and the current user's id.
     */
    override fun onSeeResponsesClicked(viewModel: BaseRecyclerViewModel) {
        // The cast assumes the adapter only reports WorkflowDetailsModel rows.
        val workflow = viewModel as WorkflowDetailsModel
        val listFormatted = detailsWorkflowViewModel.createUserResponsesList(workflow)
        val activity = activity as DocumentDetailsBaseActivity
        activity.intentController.navigateToWorkflowResponsesActivity(requireActivity(), listFormatted, workflow.currentUserId)
    }

    /**
     * On success, only the deleted row is removed from the adapter, without a reload; on error,
     * the workflow id is shown as a toast.
     */
    override fun onDeleteClicked(viewModel: BaseRecyclerViewModel) {
        val workflowModel = viewModel as WorkflowDetailsModel
        // The observer is bound to this fragment's lifecycle, so results are only delivered while
        // the fragment is active.
        detailsWorkflowViewModel.deleteWorkflow(workflowModel).observe(this, Observer {
            state ->
            when(state) {
                is DeleteWorkflowSuccess -> onWorkflowSuccessfullyDeleted(state.deletedWorkflow)
                is DeleteWorkflowError -> onWorkflowDeleteError(workflowModel.id)
            }
        })
    }

    /**
     * Picks the dialog by workflow kind, read confirmation or approval; both dialogs get this
     * fragment as the WorkflowResponseCallback, so the answer comes back here.
     */
    override fun onRespondClicked(viewModel: BaseRecyclerViewModel) {
        val workflowModel = viewModel as WorkflowDetailsModel
        if (workflowModel.isReadConfirmation()) {
            dialogManager.showReadWorklowDialog(requireActivity(), workflowModel, this)
        } else {
            dialogManager.showApprovalToWorklowDialog(requireActivity(), workflowModel, this)
        }
    }

    /**
     * Approve and reject share the same handling: success schedules a reload, and an error shows a
     * toast.
     */
    override fun onWorkflowResponseApprove(workflowDetailsModel: WorkflowDetailsModel) {
        detailsWorkflowViewModel.confirmWorkflow(workflowDetailsModel).observe(this, Observer {
            when(it) {
                is RespondToWorkflowSuccess -> updateWorkflowWithResponse()
                is RespondToWorkflowError -> showWorkflowResponseError(it)
            }
        })
    }

    /**
     * message is an Int, so makeText resolves it as a string resource id.
     */
    private fun showWorkflowResponseError(it: RespondToWorkflowError) {
        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
    }

    override fun onWorkflowResponseReject(workflowDetailsModel: WorkflowDetailsModel) {
        detailsWorkflowViewModel.rejectWorkflow(workflowDetailsModel).observe(this, Observer {
            when(it) {
                is RespondToWorkflowSuccess -> updateWorkflowWithResponse()
                is RespondToWorkflowError -> showWorkflowResponseError(it)
            }
        })
    }

    /**
     * Posts the reload on the list view with a 500 ms delay, so a response confirmed at time t
     * triggers getWorkflows at about t + 500 ms.
     */
    private fun updateWorkflowWithResponse() {
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).postDelayed(
                {
                    loadWorkflows()
                }, 500
        )
    }

    private fun onWorkflowDeleteError(workflowId: String) {
        Toast.makeText(requireContext(), workflowId, Toast.LENGTH_SHORT).show()
    }

    private fun onWorkflowSuccessfullyDeleted(deletedWorkflow: WorkflowDetailsModel) {
        itemsAdapter?.deleteWorkflow(deletedWorkflow)
    }

    /**
     * Reloads every time the fragment starts, so the list is fetched again when the user comes
     * back from another screen.
     */
    override fun onStart() {
        super.onStart()
        loadWorkflows()
    }

    /**
     * Plain, long, menu and multi-select clicks do nothing in this list.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    /**
     * Each emission hides the loading indicator, replaces the adapter's items and scrolls the list
     * to the top. It needs onViewCreated to have run, because it uses both the ViewModel and
     * documentId.
     */
    fun loadWorkflows() {
        detailsWorkflowViewModel.getWorkflows(documentId).observe(this, Observer { workflows ->
            requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.hideLoading()
            itemsAdapter?.updateWorkflows(workflows)
            requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).scrollToTop()
        })
    }

    companion object {

        /**
         * Puts the document id under "arg_document_id", the key onViewCreated reads back, so the
         * fragment should be created through this method.
         */
        fun newInstance(documentModel: DocumentDetailsModel): DetailsWorklowsFragment {
            val fragment = DetailsWorklowsFragment()
            val args = Bundle()
            args.putString("arg_document_id", documentModel.documentId)
            fragment.arguments = args
            return fragment
        }
    }
}
