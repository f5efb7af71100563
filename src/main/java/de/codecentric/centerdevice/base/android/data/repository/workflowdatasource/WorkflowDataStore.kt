/*
 * Contract for workflow operations shared by the network-backed RestWorkflowDataStore and the
 * always-failing LocalWorkflowDataStore, between which WorkflowDataStoreFactory chooses. Every
 * operation returns an RxJava type, so results and errors, offline errors included, reach callers
 * through the subscriber.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource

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

interface WorkflowDataStore {

    fun createWorkflow(workflowRequest: WorkflowCreateRequest): Single<WorkflowCreateResponse>

    fun getWorkflow(workflowId: String): Single<WorkflowResponse>

    /**
     * Implementations may ignore filter arguments: the REST store drops role, status and result,
     * and the local store ignores all of them.
     */
    fun getWorkflows(documentId: String, role: WorkflowRoles,
                     status: WorkflowStatus, result: WorkflowResult,
                     sort: WorkflowSort, order: WorkflowOrder, useCloud: Boolean): Single<WorkflowRootResponse>

    /**
     * Completes with no value on success.
     */
    fun deleteWorkflow(workflowId: String): Completable

    /**
     * Single<Unit> carries only success or failure, no response data.
     */
    fun respondToWorkflow(workflowId: String, workflowRespondToDomain: WorklowCreateResponseRequest): Single<Unit>
}
