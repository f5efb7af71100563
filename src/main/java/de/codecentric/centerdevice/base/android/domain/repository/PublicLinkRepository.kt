/*
 * Declares create, read, update and delete of public links addressed by link id. Create and update
 * take the same PublicLinkRequestDomain and emit the resulting link, while delete emits an Int.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain

import io.reactivex.Observable

interface PublicLinkRepository {

    fun createLink(request: PublicLinkRequestDomain): Observable<PublicLinkDomain>

    fun getLinkBy(linkId: String): Observable<PublicLinkDomain>

    fun updateLink(linkId: String, request: PublicLinkRequestDomain): Observable<PublicLinkDomain>

    fun deleteLink(linkId: String): Observable<Int>
}
