package de.codecentric.centerdevice.base.android.presentation.model

import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestType
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.presentation.util.getDateTimeString
import java.util.Date

fun WorkflowDetailsModel.isUserCreatedWorkflow(): Boolean {
    return currentUserId == creator
}

fun WorkflowDetailsModel.isReadConfirmation(): Boolean {
    return type == WorkflowRequestType.READ.getType()
}

fun WorkflowDetailsModel.isCompleted(): Boolean {
    return status == WorkflowStatus.COMPLETED.value()
}

/**
 * If response is null, the copy keeps a null response, so the comment and result are dropped.
 * Otherwise the response date is set to the current time.
 */
fun WorkflowDetailsModel.createWithNewResponse(comment: String?, result: String?): WorkflowDetailsModel {
    val newResponse = response?.copy(
        result = result,
        responseDate = getDateTimeString(Date()),
        userComment = comment
    )
    return copy(
        response = newResponse
    )
}
