/*
 * Data class for one workflow; only id, documentId and documentVersion lack defaults, and
 * responses and usersNotResponded default empty.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

import de.codecentric.centerdevice.base.android.domain.model.UserDomain

/**
 * currentUserId is the only var, so it can be set after construction, and as a constructor
 * property it affects equals, hashCode and copy.
 */
data class WorkflowResponseDomain(
    val id: String,
    val documentId: String,
    val documentVersion: Int,
    val type: String? = null,
    val status: String? = null,
    val result: String? = null,
    val creator: String? = null,
    val creatorUser: UserDomain? = null,
    val creationDate: String? = null,
    val completionDate: String? = null,
    val comment: String? = null,
    val visibility: String? = null,
    val users: List<String>? = null,
    val groups: List<String>? = null,
    val usersNotRespondedIds: List<String>? = null,
    val response: WorkflowMyResponseDomain? = null,
    val responses: List<WorkflowUserResponseDomain> = listOf(),
    val usersNotResponded: List<UserDomain> = listOf(),
    var currentUserId: String? = null
)
