package de.codecentric.centerdevice.base.android.domain.model

/**
 * Request model for unShareDocuments to the REST API.
 */

class UnShareDocumentListDomainRequest(
    private val action: String = "unshare",
    val documentIds: List<String>,
    val users: List<String> = emptyList(),
    val emails: List<String> = emptyList(),
    val groups: List<String> = emptyList(),
    private val comment: String = ""
)
