/*
 * Handles creating, reading, updating and deleting public links through a store that
 * PublicLinkDataStoreFactory creates anew for each call. Domain requests are converted by
 * PublicLinkDomainMapper before they are sent, and returned links are converted back to
 * PublicLinkDomain.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.PublicLinkDomainMapper
import de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore.PublicLinkDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository
import io.reactivex.Observable

class PublicLinkDataRepository(private val factory: PublicLinkDataStoreFactory,
                               private val mapper: PublicLinkDomainMapper): PublicLinkRepository {

    /**
     * The request is converted before the store is called, so a failure in transformRequest
     * happens before any store call is made.
     */
    override fun createLink(request: PublicLinkRequestDomain): Observable<PublicLinkDomain> =
            factory.create().createLink(mapper.transformRequest(request))
                    .map { mapper.transform(it) }

    /**
     * Emits the store's Int result as it is, with no mapping step.
     */
    override fun deleteLink(publicLinkId: String): Observable<Int> =
            factory.create().delete(publicLinkId)

    /**
     * The link id is passed alongside the converted request and is not part of the mapping.
     */
    override fun updateLink(linkId: String, request: PublicLinkRequestDomain): Observable<PublicLinkDomain> =
            factory.create().update(linkId, mapper.transformRequest(request))
                    .map { mapper.transform(it) }

    override fun getLinkBy(publicLinkId: String): Observable<PublicLinkDomain> =
            factory.create().get(publicLinkId)
                    .map { mapper.transform(it) }
}
