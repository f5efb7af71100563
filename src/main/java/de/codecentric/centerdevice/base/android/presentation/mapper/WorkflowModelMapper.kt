/*
 * Prepares workflows for display. Whole workflows are wrapped in WorkflowDetailsModel, and
 * createResponsesUserList splits one workflow's participants into those who responded and those
 * who did not. Each participant becomes a WorkflowUserResponseModel, and both lists keep the
 * source order.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserRespondedModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserResponseModel

class WorkflowModelMapper {

    fun workflowsToViewModel(workflows: List<WorkflowResponseDomain>) : List<WorkflowDetailsModel> {
        return workflows.map { transformResponseToViewModel(it) }
    }

    fun createResponsesUserList(workflowDetailsModel: WorkflowDetailsModel): WorkflowUserRespondedModel {
        val itemsResponded: MutableList<WorkflowUserResponseModel> = mutableListOf()
        val itemsNotResponded: MutableList<WorkflowUserResponseModel> = mutableListOf()

        // Missing response data is replaced with placeholder text; for example, a response with no
        // date shows "unknown date". A missing user gives an empty user id, and the comment is
        // passed through unchanged.
        workflowDetailsModel.responses.forEach { userModel ->
            itemsResponded.add(
                WorkflowUserResponseModel(
                    userId = userModel.userModel?.userId.orEmpty(),
                    userName = userModel.userModel?.label ?: "unknown user",
                    responseDate = userModel.responseDate ?: "unknown date",
                    result = userModel.result ?: "unknown result",
                    userComment = userModel.comment
                )
            )
        }

        // Users without a response carry only their label; every other field is set to an empty
        // string.
        workflowDetailsModel.usersNotResponded.forEach { userModel ->
            itemsNotResponded.add(
                WorkflowUserResponseModel(
                    userId = "",
                    userName = userModel.label,
                    userComment = "",
                    responseDate = "",
                    result = ""
                )
            )
        }

        return WorkflowUserRespondedModel(
            responded = itemsResponded,
            notResponded = itemsNotResponded
        )
    }

    /**
     * The domain object is passed whole to the WorkflowDetailsModel constructor, and no fields are
     * copied here.
     */
    private fun transformResponseToViewModel(workflow: WorkflowResponseDomain): WorkflowDetailsModel {
        return WorkflowDetailsModel(workflow)
    }
}
