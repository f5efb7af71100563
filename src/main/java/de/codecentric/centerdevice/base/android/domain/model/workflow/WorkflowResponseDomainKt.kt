/*
 * Fills a workflow response with UserDomain objects matched by id from a given list and returns
 * copies, leaving the input untouched. Per-user responses whose user is not in the list are
 * dropped rather than kept with a null user.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

import de.codecentric.centerdevice.base.android.domain.model.UserDomain

fun WorkflowResponseDomain.replaceIdsWithUsers(users: List<UserDomain>): WorkflowResponseDomain {
    // Null when no user in the list matches the creator id; with duplicate ids the first match
    // wins.
    val creatorUser = users.firstOrNull { creator == it.userId }
    return copy(
        creatorUser = creatorUser,
        responses = responses.createWithUsers(users),
        usersNotResponded = createUsersFromIds(usersNotRespondedIds, users)
    )
}

private fun createUsersFromIds(usersNotRespondedIds: List<String>?, users: List<UserDomain>): List<UserDomain> {
    val notRespondedIds = usersNotRespondedIds ?: emptyList()
    // The result follows the order of users, not of the ids, and a null id list gives an empty
    // result.
    return users.filter { notRespondedIds.contains(it.userId) }
}

fun List<WorkflowUserResponseDomain>.createWithUsers(
    userList: List<UserDomain>
): List<WorkflowUserResponseDomain> = mapNotNull { workflowResponse ->
    userList.firstOrNull { it.userId == workflowResponse.userId }?.let {
        workflowResponse.createWithUserDomain(it)
    }
}
