/*
 * Implements PublicLinkCache by checking the input first, then passing each write to a new command
 * object built on the tenant store and each read to PublicLinkCacheHelper. Invalid input is not
 * thrown: it comes back as an error Observable, so subscribers receive it through onError.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.deletePublicLink.DeletePublicLinkCommand
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.savePublicLink.SavePublicLinkCommand
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.updatePublicLink.UpdatePublicLinkCommand
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse

import io.reactivex.Observable

class PublicLinkCacheImpl constructor(private val store: TenantStore,
                                      private val publicLinkCacheHelper: PublicLinkCacheHelper) : PublicLinkCache {

    override fun deleteLink(linkId: String): Observable<Int> {
        // The lookup runs as soon as deleteLink is called, not on subscription, so the existence
        // check sees the database as it is at call time.
        val entity: PublicLinkDataEntity? = publicLinkCacheHelper.get(linkId)
        if(entity == null) {
            return Observable.error(DeleteNonExistingPublicLinkException("Trying to delete non-existing link from database. LinkId: $linkId"))
        }
        // A new command is built on each call and receives the entity that was found.
        return DeletePublicLinkCommand(store).invoke(entity)
    }

    override fun updateLink(response: PublicLinkResponse?): Observable<PublicLinkDataEntity> {
        if(response == null) {
            return Observable.error(UpdateNonExistingPublicLinkException("Trying to update non-existing public link."))
        }
        return UpdatePublicLinkCommand(store).invoke(response)
    }

    override fun getLinkBy(linkId: String): Observable<PublicLinkDataEntity> {
        // A missing link gives an empty Observable that completes without items, not an error.
        return publicLinkCacheHelper.get(linkId)?.let { Observable.just(it) } ?: Observable.empty<PublicLinkDataEntity>()
    }

    override fun putLink(response: PublicLinkResponse?): Observable<PublicLinkDataEntity> {
        if(response == null) {
            // Unlike updateLink, a null response here produces IllegalArgumentException, which is
            // not a PublicLinkException.
            return Observable.error(IllegalArgumentException("PublicLinkResponse mustn't be null"))
        }
        return SavePublicLinkCommand(store).invoke(response)
    }
}
