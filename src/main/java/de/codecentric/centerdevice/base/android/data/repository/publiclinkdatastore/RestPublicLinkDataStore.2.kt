package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.PublicLinkRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.AccessControl
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse
import de.codecentric.centerdevice.base.android.data.utils.TimeDateUtils

/**
 * Without accessControl on the request, every limit is null and viewOnly is false. The expiry date
 * is converted only when present.
 */
private fun getAccessControl(request: PublicLinkRequest): AccessControl {
    return AccessControl(
        request.accessControl?.expiryDate?.let { TimeDateUtils.toDate(it) },
        request.accessControl?.maxDownloads,
        request.accessControl?.password,
        request.accessControl?.viewOnly ?: false
    )
}

private fun PublicLinkDataEntity.toPublicLinkResponse(
    publicLinkId: String,
    controls: AccessControl
): PublicLinkResponse {
    // restUrl and webUrl must be set on the entity; a null value throws here.
    return PublicLinkResponse(
        publicLinkId = publicLinkId,
        docIdOrCollectionId = "",
        restUrl = restUrl!!,
        webUrl = webUrl!!,
        accessControl = controls,
        numDownloads = numDownloads,
        documentId = document?.documentId,
        folderId = folder?.folderId,
        collectionId = collection?.collectionId
    )
}
