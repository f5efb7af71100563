/*
 * Builds the domain requests for sharing one document or several documents. Both set the action to
 * "share" and pass the ids, recipients and comment through unchanged.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest

internal fun createShareDocumentRequest(
    documentId: String,
    users: List<String>,
    groups: List<String>,
    emails: List<String>,
    comment: String
) = ShareDocumentDomainRequest(action = "share", documentId = documentId, users = users, groups = groups, emails = emails,
    comment = comment)

/**
 * The parameter order, with emails before groups, differs from the single-document builder.
 * Callers must match this order.
 */
internal fun createShareDocumentsRequest(
    documentIds: List<String>,
    users: List<String>,
    emails: List<String>,
    groups: List<String>,
    comment: String
) = ShareDocumentsDomainRequest(action = "share", documentIds = documentIds, users = users, groups = groups, emails = emails,
    comment = comment)
