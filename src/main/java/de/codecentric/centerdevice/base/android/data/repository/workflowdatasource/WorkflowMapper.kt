/*
 * Translates workflow data between network DTOs and domain models in both directions: server
 * responses become domain objects, and domain input for creating or answering a workflow becomes
 * request bodies. The class holds no state, so its methods can be called in any order. Response
 * mapping nests: workflowsToDomain maps each item through transformWorkflowResponseToDomain, which
 * hands the single response to tarnsfromMyResponse and the response list to fillResponses.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource

import de.codecentric.centerdevice.base.android.data.net.restrequests.workflow.WorkflowCreateRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.workflow.WorklowCreateResponseRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowUserResponse
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowCreateDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowMyResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRespondToDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowUserResponseDomain

class WorkflowMapper() {

    fun workflowsToDomain(workflows: List<WorkflowResponse>): List<WorkflowResponseDomain> {
        // mapNotNull drops nothing, because the per-item mapper never returns null; a workflow
        // with a null id or documentId throws and aborts the whole list.
        return workflows.mapNotNull { transformWorkflowResponseToDomain(it) }
    }

    fun transformWorkflowResponseToDomain(workflow: WorkflowResponse): WorkflowResponseDomain? {
        // The nullable return type is never used for null; the !! on id and documentId throws
        // NullPointerException instead, while every other field is copied as is.
        return WorkflowResponseDomain(
            id = workflow.id!!,
            documentId = workflow.documentId!!,
            documentVersion = workflow.documentVersion,
            type = workflow.type,
            status = workflow.status,
            result = workflow.result,
            creator = workflow.creator,
            creationDate = workflow.creationDate,
            completionDate = workflow.completionDate,
            comment = workflow.comment,
            visibility = workflow.visibility,
            users = workflow.users,
            groups = workflow.groups,
            usersNotRespondedIds = workflow.usersNotResponded,
            response = tarnsfromMyResponse(workflow.response),
            responses = fillResponses(workflow.responses)
        )



    }

    /**
     * Always returns an object: a null response yields a WorkflowMyResponseDomain whose four
     * fields are all null.
     */
    private fun tarnsfromMyResponse(response:WorkflowUserResponse?):WorkflowMyResponseDomain =
        WorkflowMyResponseDomain(
            documentVersion = response?.documentVersion,
            result = response?.result,
            responseDate = response?.responseDate,
            comment = response?.comment
        )


    private fun fillResponses(list:List<WorkflowUserResponse>?):List<WorkflowUserResponseDomain>{
        // A null list becomes an empty list, so callers never receive null; userModel is set to
        // null here and this class never fills it.
        return list?.map {
            WorkflowUserResponseDomain(
                userId = it.userId,
                userModel = null,
                documentVersion = it.documentVersion,
                result = it.result,
                responseDate = it.responseDate,
                comment = it.comment
            )
        } ?: emptyList()
    }

    fun workflowRequestDomainToRequest(workflowCreateDomain: WorkflowCreateDomain): WorkflowCreateRequest {
        // run makes each name on the right of the arguments a property of workflowCreateDomain,
        // giving a field-for-field copy.
        return workflowCreateDomain.run {
            WorkflowCreateRequest(
                workflowType = workflowType,
                documentId = documentId,
                documentVersion = documentVersion,
                users = users,
                groups = groups,
                confirmationMode = confirmationMode,
                shareDocumentsWithUsers = shareDocumentsWithUsers,
                comment = comment,
                visibility = visibility
            )
        }

    }

    fun createWorkflowResponseRequest(workflowRespondToDomain: WorkflowRespondToDomain): WorklowCreateResponseRequest {
        return workflowRespondToDomain.run {
            // Rebuilds the domain params as the request's nested Params class, copying result,
            // documentVersion and comment unchanged.
            WorklowCreateResponseRequest(
                action = action,
                params = WorklowCreateResponseRequest.Params(
                    result = params.result,
                    documentVersion = params.documentVersion,
                    comment = params.comment
                )
            )
        }
    }

}
