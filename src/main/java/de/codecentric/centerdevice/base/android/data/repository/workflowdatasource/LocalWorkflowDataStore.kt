/*
 * Offline implementation of WorkflowDataStore that does no work: each operation returns a failed
 * Single or Completable carrying a NetworkConnectionException. WorkflowDataStoreFactory hands it
 * out when cloud use is off or no network is reported, so callers handle being offline on the same
 * error path as a failed request rather than through an exception thrown at call time.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource

import de.codecentric.centerdevice.base.android.data.exception.NetworkConnectionException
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
 * Holds no state, so the factory can build a fresh instance on every call at no cost.
 */
class LocalWorkflowDataStore : WorkflowDataStore {
    override fun getWorkflow(workflowId: String): Single<WorkflowResponse> {
        return Single.error(NetworkConnectionException("Workflow could not be obtained while app is offline"))
    }

    /**
     * Every argument, useCloud included, is ignored; the error reaches a subscriber only when it
     * subscribes, not when this method is called.
     */
    override fun getWorkflows(documentId: String, role: WorkflowRoles,
                              status: WorkflowStatus, result: WorkflowResult,
                              sort: WorkflowSort, order: WorkflowOrder, useCloud: Boolean): Single<WorkflowRootResponse> {
        return Single.error(NetworkConnectionException("Workflows could not be obtained while app is offline"))
    }

    override fun createWorkflow(workflowRequest: WorkflowCreateRequest): Single<WorkflowCreateResponse> {
        return Single.error(NetworkConnectionException("Workflow could not be created while app is offline"))
    }

    /**
     * Uses Completable.error because deletion has no result value, so subscribers see onError
     * instead of onComplete.
     */
    override fun deleteWorkflow(workflowId: String): Completable {
        return Completable.error(NetworkConnectionException("Workflow could not be deleted while app is offline"))
    }

    /**
     * Callers waiting for the Unit success signal get the same offline error instead.
     */
    override fun respondToWorkflow(workflowId: String, workflowRespondToDomain: WorklowCreateResponseRequest): Single<Unit> {
        return Single.error(NetworkConnectionException("Workflow response could not be created while app is offline"))
    }
}
