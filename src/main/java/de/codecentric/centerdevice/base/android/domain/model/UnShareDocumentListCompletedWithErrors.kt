package de.codecentric.centerdevice.base.android.domain.model

/**
 * Unshare completed, but some documents, users, groups or emails failed.
 */
class UnShareDocumentListCompletedWithErrors(
    private val failedDocuments: List<String>,
    private val failedUsers: List<String>,
    private val failedGroups: List<String>,
    private val failedEmails: List<String>
) : DocumentUnShareStatus()
