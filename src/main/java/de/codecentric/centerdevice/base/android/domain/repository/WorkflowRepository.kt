/*
 * Declares workflow operations. A document's workflows can be listed with filters, one workflow
 * can be fetched, deleted or answered by id, and a new request can be created. Reads and creation
 * emit one value through Single, while deletion only completes.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowOrder
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRespondToDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowSort
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus

import io.reactivex.Completable
import io.reactivex.Single

interface WorkflowRepository {

    /**
     * None of the filters has a default, so every caller must choose role, status, result, sort,
     * order and document visibility explicitly.
     */
    fun getWorkflows(documentId: String,
                     role: WorkflowRoles,
                     status: WorkflowStatus,
                     result: WorkflowResult,
                     sort: WorkflowSort,
                     order: WorkflowOrder,
                     includeDocumentVisibility: Boolean): Single<List<WorkflowResponseDomain>>

    fun getWorkflow(workflowId: String): Single<WorkflowResponseDomain>

    fun deleteWorkflow(workflowId: String): Completable

    /**
     * Unlike deleteWorkflow, success is signalled by emitting one Unit value rather than a bare
     * completion, so subscribers handle onSuccess rather than onComplete.
     */
    fun respondToWorkflow(workflowId: String, response: WorkflowRespondToDomain): Single<Unit>

    /**
     * Emits a response object describing the created request instead of completing without a
     * value.
     */
    fun createRequest(request: WorkflowCreateDomain): Single<WorkflowCreateResponseDomain>

}
