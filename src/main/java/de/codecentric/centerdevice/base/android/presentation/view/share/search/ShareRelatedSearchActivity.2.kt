package de.codecentric.centerdevice.base.android.presentation.view.share.search

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel

internal fun findCommonUsers(documents: List<DocumentDetailsModel>): List<UserModel> {
    // reduce throws on an empty sequence, so empty input returns early.
    if (documents.isEmpty()) return emptyList()

    val sharers = documents.map { it.sharers }
    val allSharersOfAllDocuments = sharers.asSequence().reduce { acc, el -> acc + el }// flatten
    val sharersOfAllDocumentsGroupedByUserId = allSharersOfAllDocuments.groupBy { it.userId }
    val matchSize = documents.size
    // Keeps a userId only if it occurs as often as there are documents, e.g. 3 documents and 3
    // occurrences. This assumes no document lists the same user twice. The first occurrence's
    // model is returned.
    return sharersOfAllDocumentsGroupedByUserId
        .filter { it.value.size == matchSize }
        .values
        .map { it.first() }
        .toList()
}

/**
 * Same rule as findCommonUsers, keyed by groupId.
 */
internal fun findCommonGroups(documents: List<DocumentDetailsModel>): List<GroupModel> {
    if (documents.isEmpty()) return emptyList()

    val groups = documents.map { it.groups }
    val allGroupsOfAllDocuments = groups.asSequence().reduce { acc, el -> acc + el }
    val groupsOfAllDocumentsGroupedByGroupId = allGroupsOfAllDocuments.groupBy { it.groupId }
    val matchSize = documents.size
    return groupsOfAllDocumentsGroupedByGroupId
        .filter { it.value.size == matchSize }
        .values
        .map { it.first() }
        .toList()
}
