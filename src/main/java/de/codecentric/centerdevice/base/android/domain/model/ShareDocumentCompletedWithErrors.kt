/*
 * Share status naming users and groups that failed; failed documents default empty.
 */
package de.codecentric.centerdevice.base.android.domain.model

class ShareDocumentCompletedWithErrors(
    val failedUsers: List<String>,
    val failedGroups: List<String>,
    private val failedDocument: List<String> = emptyList()
) : DocumentShareStatus()
