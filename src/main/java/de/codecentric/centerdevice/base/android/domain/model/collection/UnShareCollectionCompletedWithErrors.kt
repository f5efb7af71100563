package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the status of an unshare collection operation that completed with errors.
 *
 * @property failedUsers A list of user IDs that failed in the unshare collection operation.
 * @property failedGroups A list of group IDs that failed in the unshare collection operation.
 */
class UnShareCollectionCompletedWithErrors(
    val failedUsers: List<String>,
    val failedGroups: List<String>,
) : CollectionUnShareStatus()
