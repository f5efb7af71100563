/*
 * Converts public link data in both directions: cached entities become PublicLinkDomain, and
 * domain requests become REST request bodies that name a document, collection or folder.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.AccessControlRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.PublicLinkRequest
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain

class PublicLinkDomainMapper {

    fun transform(entity: PublicLinkDataEntity) = entity.run {
        // The arguments are positional, so their order must match the PublicLinkDomain
        // constructor.
        PublicLinkDomain(publicLinkId, webUrl, restUrl, password, expiryDate, viewOnly, maxDownloads, numDownloads)
    }

    fun transformRequest(request: PublicLinkRequestDomain) = request.run {
        PublicLinkRequest(
                documentId = documentId,
                collection = collection,
                folder = folder,
                accessControl = accessControl?.run {
                    // Access control is sent only when the domain request has one; otherwise the
                    // request carries null.
                    AccessControlRequest(expiryDate, maxDownloads, password, viewOnly)
                }
        )
    }
}
