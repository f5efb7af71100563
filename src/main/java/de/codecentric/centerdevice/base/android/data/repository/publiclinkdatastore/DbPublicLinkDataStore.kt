package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache
import de.codecentric.centerdevice.base.android.data.net.restrequests.PublicLinkRequest

import io.reactivex.Observable

/**
 * DataStore implementation for public link related actions that uses the local cache as data source.
 * Unsupported methods return empty Observable.
 * @param cache Cache object to manage saving and getting public links
 */
class DbPublicLinkDataStore constructor(
        private val cache: PublicLinkCache
) : PublicLinkDataStore {

    /**
     * Reads only the local cache, so offline callers see whatever the REST store last cached for
     * this ID.
     */
    override fun get(linkId: String): Observable<PublicLinkDataEntity> {
        return cache.getLinkBy(linkId)
    }

    override fun createLink(publicLinkRequest: PublicLinkRequest): Observable<PublicLinkDataEntity> {
        // Creating, deleting and updating need the server; offline these complete at once without
        // emitting any item.
        return Observable.empty()
    }

    override fun delete(linkId: String): Observable<Int> {
        return Observable.empty()
    }

    override fun update(linkId: String, publicLinkRequest: PublicLinkRequest): Observable<PublicLinkDataEntity> {
        return Observable.empty()
    }
}
