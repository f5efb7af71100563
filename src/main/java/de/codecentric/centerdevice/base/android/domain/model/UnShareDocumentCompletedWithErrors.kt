/*
 * Unshare result listing the users, groups and emails that could not be removed.
 */
package de.codecentric.centerdevice.base.android.domain.model

class UnShareDocumentCompletedWithErrors(
    val failedUsers: List<String>,
    val failedGroups: List<String>,
    private val failedEmails: List<String>
) : DocumentUnShareStatus()
