/*
 * Declares reactive operations to delete, update, read and insert public links. Delete and read
 * take a link id, while update and insert take a nullable REST response. Each operation returns
 * its result as an RxJava Observable.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse

import io.reactivex.Observable

interface PublicLinkCache {

    fun deleteLink(linkId: String): Observable<Int>

    fun updateLink(response: PublicLinkResponse?): Observable<PublicLinkDataEntity>

    fun getLinkBy(linkId: String): Observable<PublicLinkDataEntity>

    fun putLink(response: PublicLinkResponse?): Observable<PublicLinkDataEntity>
}
