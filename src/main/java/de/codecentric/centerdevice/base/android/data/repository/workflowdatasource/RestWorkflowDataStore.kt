/*
 * Online implementation of WorkflowDataStore: each operation calls the matching WorkflowApiService
 * method and pipes its emission through a WorkflowErrorManager check, whose returned source
 * becomes the result. Nothing is cached and no other state is kept between calls.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource

import de.codecentric.centerdevice.base.android.data.net.apiservices.WorkflowApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.workflow.WorkflowCreateRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.workflow.WorklowCreateResponseRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowCreateResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowRootResponse
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowOrder
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowSort
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Both collaborators are built fresh by WorkflowDataStoreFactory for each store it creates.
 */
class RestWorkflowDataStore(private val service: WorkflowApiService,
                            private val errorManager: WorkflowErrorManager) : WorkflowDataStore {

    /**
     * Whatever error checkGetWorkflow returns is passed to the subscriber unchanged; this class
     * adds no handling of its own.
     */
    override fun getWorkflow(workflowId: String): Single<WorkflowResponse> {
        return service.getWorkflow(workflowId)
                .flatMap(errorManager::checkGetWorkflow)
    }

    /**
     * Uses checkWorklowResponse, not the similarly spelled checkWorkflowResponse that
     * respondToWorkflow uses.
     */
    override fun createWorkflow(workflowRequest: WorkflowCreateRequest): Single<WorkflowCreateResponse> {
        return service.createWorkflow(workflowRequest)
                .flatMap(errorManager::checkWorklowResponse)
    }

    /**
     * sort and order are converted by their own sort() and order() methods, and useCloud is sent
     * to the service even though the factory has already used it to pick this store.
     */
    override fun getWorkflows(documentId: String, role: WorkflowRoles,
                              status: WorkflowStatus, result: WorkflowResult,
                              sort: WorkflowSort, order: WorkflowOrder, useCloud: Boolean): Single<WorkflowRootResponse> {
        // role, status and result are not sent to the server
        return service.getWorkflows(documentId, null,
                null, null, sort.sort(), order.order(), useCloud)
                .flatMap(errorManager::checkGetWorkflowsResponseForErrors)
    }

    /**
     * flatMapCompletable drops the emitted value, so the check only decides between completing and
     * failing.
     */
    override fun deleteWorkflow(workflowId: String): Completable {
        return service.deleteWorkflow(workflowId)
                .flatMapCompletable(errorManager::checkWorkflowForDelete)
    }

    /**
     * The check maps the service result to Unit, so subscribers learn only whether the response
     * succeeded.
     */
    override fun respondToWorkflow(workflowId: String,
                                   workflowRespondToDomain: WorklowCreateResponseRequest): Single<Unit> {
        return service.createWorkflowResponse(workflowId, workflowRespondToDomain)
                .flatMap(errorManager::checkWorkflowResponse)
    }
}
