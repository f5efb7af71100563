package de.codecentric.centerdevice.base.android.domain.model

/**
 * Request model for unShareDocument to the REST API.
 */
class UnShareDocumentDomainRequest(
    private val action: String = "unshare",
    val documentId: String,
    val users: List<String> = emptyList(),
    val emails: List<String> = emptyList(),
    val groups: List<String> = emptyList(),
    private val comment: String = ""
)
