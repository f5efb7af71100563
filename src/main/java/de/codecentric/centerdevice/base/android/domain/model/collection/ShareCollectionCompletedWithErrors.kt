package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the status of a share collection operation that completed with errors.
 *
 * @property failedUsers A list of user IDs that failed in the share collection operation.
 * @property failedGroups A list of group IDs that failed in the share collection operation.
 */
class ShareCollectionCompletedWithErrors(
    val failedUsers: List<String> = emptyList(),
    val failedGroups: List<String> = emptyList(),
) : CollectionShareStatus()
