/*
 * Turns a WorkflowResponseDomain into an immutable row model for a workflow's details. It also
 * offers helpers that read the type, status and creator, or build a copy with an updated own
 * response. The secondary constructor copies every domain field and wraps the creator user in a
 * UserModel. The extension functions read only the resulting properties.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowMyResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowUserResponseDomain
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestType
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import de.codecentric.centerdevice.base.android.presentation.util.getDateTimeString
import java.util.Date

/**
 * As a data class, its equals, hashCode and copy include every constructor property, the private
 * ones too.
 */
data class WorkflowDetailsModel(
    val id: String,

    private val documentId: String,

    val documentVersion: Int,

    val type: String?,

    val status: String?,

    val result: String?,

    val creator: String?,

    val creatorUser: UserModel?,

    val creationDate: String?,

    val completionDate: String?,

    val comment: String?,

    private val visibility: String?,

    val users: List<String>?,

    private val groups: List<String>?,

    private val usersNotRespondedIds: List<String>?,

    val response: WorkflowMyResponseDomain?,

    val responses: List<WorkflowUserResponseDomain>,

    val currentUserId: String?,

    val usersNotResponded: List<UserDomain>

) : BaseRecyclerViewModel {

    constructor(workflowDomain: WorkflowResponseDomain) : this(
        id = workflowDomain.id,
        documentId = workflowDomain.documentId,
        documentVersion = workflowDomain.documentVersion,
        type = workflowDomain.type,
        status = workflowDomain.status,
        result = workflowDomain.result,
        creator = workflowDomain.creator,
        creatorUser = workflowDomain.creatorUser?.let { UserModel(
            userDomain = it
        ) },
        creationDate = workflowDomain.creationDate,
        completionDate = workflowDomain.completionDate,
        comment = workflowDomain.comment,
        visibility = workflowDomain.visibility,
        users = workflowDomain.users,
        groups = workflowDomain.groups,
        usersNotRespondedIds = workflowDomain.usersNotRespondedIds,
        response = workflowDomain.response,
        responses = workflowDomain.responses,
        currentUserId = workflowDomain.currentUserId,
        usersNotResponded = workflowDomain.usersNotResponded
    )

    /**
     * The sectioned-adapter flag is ignored. The view type depends only on the factory's overload
     * for this class.
     */
    override fun type(typesFactory: BaseRecyclerViewTypeFactory,
                      isViewTypeForSectionedRecyclerViewAdapter: Boolean): Int {
        return typesFactory.type(this)
    }
}

/**
 * Compares the raw creator id with the current user's id, so two null ids also count as a match.
 */
fun WorkflowDetailsModel.isUserCreatedWorkflow(): Boolean {
    return currentUserId == creator
}

fun WorkflowDetailsModel.isReadConfirmation(): Boolean {
    return type == WorkflowRequestType.READ.type
}

fun WorkflowDetailsModel.isCompleted(): Boolean {
    return status == WorkflowStatus.COMPLETED.value()
}

/**
 * Returns a new model and leaves the receiver untouched. The own response gets the new result and
 * comment, plus the current time as its response date. responses and all other fields stay as they
 * were. If there is no existing response, the copy has none either, so nothing is recorded.
 */
fun WorkflowDetailsModel.createWithNewResponse(comment: String?, result: String?): WorkflowDetailsModel {
    val newResponse = response?.copy(
        result = result,
        responseDate = getDateTimeString(Date()),
        comment = comment
    )
    return copy(
        response = newResponse
    )
}
