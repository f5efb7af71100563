/*
 * Shares one document with users, emails and groups; action and comment stay private.
 */
package de.codecentric.centerdevice.base.android.domain.model

class ShareDocumentDomainRequest(
    private val action: String,
    val documentId: String,
    val users: List<String>,
    val emails: List<String>,
    val groups: List<String>,
    private val comment: String
)
