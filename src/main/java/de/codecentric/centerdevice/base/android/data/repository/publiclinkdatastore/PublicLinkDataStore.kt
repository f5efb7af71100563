package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.net.restrequests.PublicLinkRequest

import io.reactivex.Observable

/**
 * Interface for all public link related DataStore implementations
 */
interface PublicLinkDataStore {

    /**
     * Gets a public link data
     * @param linkId ID of the public link
     * @return Observable<PublicLinkDataEntity> Public link entity to be passed to the presentation layer
     */
    fun get(linkId: String): Observable<PublicLinkDataEntity>

    /**
     * Creates a public link on User's tenant
     * @param publicLinkRequest Request body with the parameters needed to create public link
     * @return Observable<PublicLinkDataEntity> Object with the public link created
     */
    fun createLink(publicLinkRequest: PublicLinkRequest): Observable<PublicLinkDataEntity>

    /**
     * Deletes public link on User's tenant
     * @param linkId ID of the public link
     * @return Observable<Int> Status code result of operation
     */
    fun delete(linkId: String): Observable<Int>

    /**
     * Updates public link on User's tenant
     * @param linkId ID of the link
     * @param publicLinkRequest Request body with the parameters needed to update public link.
     * @return Observable<PublicLinkDataEntity> Object with the public link updated
     */
    fun update(linkId: String, publicLinkRequest: PublicLinkRequest): Observable<PublicLinkDataEntity>
}
