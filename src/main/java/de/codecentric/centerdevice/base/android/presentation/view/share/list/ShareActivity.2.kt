package de.codecentric.centerdevice.base.android.presentation.view.share.list

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel

/**
 * Keeps only users who appear among the sharers of every document. With three documents, a user
 * listed in all three is kept and one listed in two is dropped.
 */
private fun List<DocumentDetailsModel>.findCommonUsers(): List<UserModel> {
    // reduce throws on an empty collection, so an empty document list has to return early.
    return when(isEmpty()) {
        true -> emptyList()
        else -> {
            map { it.sharers }
                    .reduce { acc, list -> acc.plus(list) }
                    .groupBy { it.userId }
                    .filter { userIdListEntry -> userIdListEntry.value.size == this.size }
                    .map { userIdListEntry -> userIdListEntry.value.first() }
        }
    }
}

/**
 * Same rule as findCommonUsers, applied to groups and keyed by groupId.
 */
private fun List<DocumentDetailsModel>.findCommonGroups(): List<GroupModel> {
    return when(isEmpty()) {
        true -> emptyList()
        else -> {
            map { it.groups }
                    .reduce { acc, list -> acc.plus(list) }
                    .groupBy { it.groupId }
                    .filter { userIdListEntry -> userIdListEntry.value.size == this.size }
                    .map { userIdListEntry -> userIdListEntry.value.first() }
        }
    }
}
