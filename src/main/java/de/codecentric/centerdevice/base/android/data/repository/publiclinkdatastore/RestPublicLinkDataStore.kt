package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.PublicLinkApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.PublicLinkRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.AccessControl
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse
import de.codecentric.centerdevice.base.android.data.utils.TimeDateUtils

import io.reactivex.Observable

/**
 * DataStore implementation for public link related actions that uses API of CenterDevice as data source.
 * This is used to remote calls related to public links against CenterDevice API server.
 * For local storage it makes use of the PublicLinkCache class.
 * @param service Retrofit interface PublicLinkApiService to execute requests against CenterDevice API.
 * @param cache Cache object to manage saving and getting public links
 * @param errorManager PublicLinkErrorManager object to handle errors
 */
class RestPublicLinkDataStore constructor(
        private val service: PublicLinkApiService,
        private val cache: PublicLinkCache,
        private val errorManager: PublicLinkErrorManager
) : PublicLinkDataStore {

    override fun get(linkId: String): Observable<PublicLinkDataEntity> {
        // The server's link is cached before being emitted, so a later offline get can return it.
        return service.getPublicLink(linkId).flatMap { errorManager.checkForErrors(it) }.flatMap { cache.putLink(it) }
    }

    override fun createLink(publicLinkRequest: PublicLinkRequest): Observable<PublicLinkDataEntity> {
        // The document, collection and folder from the request are copied onto the response before
        // caching, so the cached link records its target.
        return service.createPublicLink(publicLinkRequest).flatMap { errorManager.checkForErrors(it) }.flatMap({ cache.putLink(it.apply {
            documentId = publicLinkRequest.documentId
            collection = publicLinkRequest.collection
            folder = publicLinkRequest.folder
        }) })
    }

    override fun delete(linkId: String): Observable<Int> {
        // The cache entry is removed only after the server accepts the delete; the emitted Int
        // comes from the cache.
        return service.deletePublicLink(linkId).flatMap { errorManager.checkDeleteResponseForErrors(it) }.flatMap { cache.deleteLink(linkId) }
    }

    override fun update(linkId: String, publicLinkRequest: PublicLinkRequest): Observable<PublicLinkDataEntity> {
        // Only the access control is sent; all other request fields are dropped.
        return service.updatePublicLink(linkId, PublicLinkRequest(accessControl = publicLinkRequest.accessControl)).flatMap { errorManager.checkUpdateForErrors(it) }.flatMap {
            // This blocks until the cache emits, and it throws if the cache emits nothing. The 204
            // reply has no body, so the new entity is built from the cached link.
            val link: PublicLinkDataEntity? = cache.getLinkBy(linkId).blockingFirst()
            cache.updateLink(link?.toPublicLinkResponse(linkId, getAccessControl(publicLinkRequest)))
        }
    }
}

/**
 * Without accessControl on the request, every limit is null and viewOnly is false. The expiry date
 * is converted only when present.
 */
private fun getAccessControl(request: PublicLinkRequest): AccessControl {
    return AccessControl(
        request.accessControl?.expiryDate?.let { with(TimeDateUtils) { it.toDate() } },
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
        id = publicLinkId,
        download = "",
        rest = restUrl!!,
        web = webUrl!!,
        accessControl = controls,
        downloads = numDownloads,
        documentId = document?.documentId,
        folder = folder?.folderId,
        collection = collection?.collectionId
    )
}
