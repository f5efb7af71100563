/*
 * Shares several documents with users and groups; action, emails and comment stay private.
 */
package de.codecentric.centerdevice.base.android.domain.model

class ShareDocumentsDomainRequest(
    private val action: String,
    val documentIds: List<String>,
    val users: List<String>,
    private val emails: List<String>,
    val groups: List<String>,
    private val comment: String
)
