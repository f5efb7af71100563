/*
 * View model for the workflows page of the details screen. It runs the fetch, delete and respond
 * use cases and reports their results through three LiveData fields. Each public action starts a
 * use case and returns the matching field, so repeated calls all deliver into the same instance.
 * Workflows from the fetch are mapped to presentation models. A deletion reports success with the
 * workflow that was passed in. A response reports the returned domain object, and failures of
 * deletion or response report a string resource id. clearAll disposes the fetch and delete use
 * cases.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowOrder
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowSort
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserRespondedModel
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

import timber.log.Timber

class DetailsWorkflowsViewModel(
    private val getWorkflows: GetWorkflows,
    private val deleteWorkflow: DeleteWorkflow,
    private val respondToWorkflow: RespondToWorkflow,
    private val mapper: WorkflowModelMapper
) : ViewModelExt() {

    /**
     * These fields are created once per view model and shared by every call of the matching
     * action.
     */
    val workflowLiveData = ActionLiveData<List<WorkflowDetailsModel>>()
    val deleteWorkflowLiveData = ActionLiveData<DeleteWorkflowState>()
    val respondToWorkflowLiveData = ActionLiveData<RespondToWorkflowState>()

    /**
     * Fetches this document's workflows with fixed filters: creator role, started status,
     * confirmed result, ascending order by creation date. On failure the error is only logged and
     * workflowLiveData is not updated.
     */
    fun getWorkflows(documentId: String): ActionLiveData<List<WorkflowDetailsModel>> {
        getWorkflows.execute(
            object : DisposableSingleObserver<List<WorkflowResponseDomain>>() {
                override fun onSuccess(result: List<WorkflowResponseDomain>) {
                    workflowLiveData.value = mapper.workflowsToViewModel(result)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            },
            GetWorkflows.Params(
                documentId,
                WorkflowRoles.CREATOR,
                WorkflowStatus.STARTED,
                WorkflowResult.CONFIRMED,
                WorkflowSort.CREATION_DATE,
                WorkflowOrder.ASC,
                false
            )
        )

        return workflowLiveData
    }

    fun createUserResponsesList(workflow: WorkflowDetailsModel): WorkflowUserRespondedModel =
        mapper.createResponsesUserList(workflow)

    fun deleteWorkflow(workflow: WorkflowDetailsModel): ActionLiveData<DeleteWorkflowState> {
        // The id is set on the use case before execute, because execute receives only the observer
        // and no params.
        deleteWorkflow.setWorkflowId(workflow.id)
        deleteWorkflow.execute(object : DisposableCompletableObserver() {
            override fun onComplete() =
                deleteWorkflowLiveData.setValue(DeleteWorkflowSuccess(workflow))

            // Deletion failures are not logged here. They are only turned into an error state with
            // a string resource.
            override fun onError(e: Throwable) =
                deleteWorkflowLiveData.setValue(DeleteWorkflowError(R.string.delete_workflow_error))
        })

        return deleteWorkflowLiveData
    }

    /**
     * Confirmation and rejection differ only in how the params are built. Both pass the workflow's
     * document version and the comment from its response, which is null when there is no response.
     */
    fun confirmWorkflow(workflow: WorkflowDetailsModel): ActionLiveData<RespondToWorkflowState> =
        respondToWorkflow(
            RespondToWorkflow.Params.getParamsForConfirmation(
                workflow.id,
                workflow.documentVersion,
                workflow.response?.comment
            )
        )

    fun rejectWorkflow(workflow: WorkflowDetailsModel): ActionLiveData<RespondToWorkflowState> =
        respondToWorkflow(
            RespondToWorkflow.Params.getParamsForRejection(
                workflow.id,
                workflow.documentVersion,
                workflow.response?.comment
            )
        )

    /**
     * Within this class, calls with parameters resolve to this function, while
     * respondToWorkflow.execute refers to the injected use case property of the same name.
     */
    private fun respondToWorkflow(params: RespondToWorkflow.Params): ActionLiveData<RespondToWorkflowState> {
        respondToWorkflow.execute(object : DisposableSingleObserver<WorkflowResponseDomain>() {
            override fun onSuccess(workflowDomain: WorkflowResponseDomain) =
                respondToWorkflowLiveData.setValue(RespondToWorkflowSuccess(workflowDomain))

            override fun onError(e: Throwable) {
                Timber.e(e)
                // Unlike a deletion failure, a response failure is both logged and published as an
                // error state.
                respondToWorkflowLiveData.value =
                    RespondToWorkflowError(R.string.responding_to_workflow_error)
            }
        }, params)

        return respondToWorkflowLiveData
    }

    /**
     * Only the fetch and delete use cases are disposed here.
     */
    override fun clearAll() {
        getWorkflows.dispose()
        deleteWorkflow.dispose()
    }
}
