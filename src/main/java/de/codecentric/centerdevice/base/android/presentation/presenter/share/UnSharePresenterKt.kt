/*
 * Builds the domain requests that UnSharePresenter hands to each interactor's setData before
 * execute, mapping a target id, or id list, plus user and group id lists onto the matching request
 * type.
 */
@file:JvmName("UnSharePresenterKt")

package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain

/**
 * Feeds the single-document unshare call.
 */
internal fun unShareDocumentRequest(
    documentId: String,
    users: List<String>,
    groups: List<String>
) = UnShareDocumentDomainRequest(
    documentId = documentId,
    users = users,
    groups = groups
)

/**
 * Despite its singular name, documentId carries the whole list and becomes documentIds.
 */
internal fun unShareDocumentListRequest(
    documentId: List<String>,
    users: List<String>,
    groups: List<String>
) = UnShareDocumentListDomainRequest(
    documentIds = documentId,
    users = users,
    groups = groups
)

/**
 * Feeds unshareCollection.
 */
internal fun unShareCollectionRequest(
    collectionId: String,
    users: List<String>,
    groups: List<String>
) = UnShareCollectionRequestDomain(
    collectionId = collectionId,
    users = users,
    groups = groups
)
