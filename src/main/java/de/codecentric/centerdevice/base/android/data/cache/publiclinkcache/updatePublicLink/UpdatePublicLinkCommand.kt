/*
 * Refreshes an already cached public link with new values from a REST response. invoke looks the
 * row up by the response id, overwrites its fields through updateWith, writes it with the blocking
 * store and then reads the row again to emit it. Unlike saving, no owning document, collection or
 * folder is touched. A link that is not yet cached is reported as an error instead of being
 * inserted.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.updatePublicLink

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.DeleteNonExistingPublicLinkException
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse

import io.reactivex.Observable
import io.requery.Persistable
import io.requery.kotlin.BlockingEntityStore

class UpdatePublicLinkCommand(private val tenantsDataStore: TenantStore) {

    private val blockingTenantStore = tenantsDataStore.store.toBlocking()

    operator fun invoke(publicLinkResponse: PublicLinkResponse): Observable<PublicLinkDataEntity> {
        val publicLinkId = publicLinkResponse.id

        // An unknown id ends here with an error carrying an empty message, and nothing is written.
        val persistedPublicLink = getOrNull(blockingTenantStore, publicLinkId)
            ?: return Observable.error(DeleteNonExistingPublicLinkException(""))

        val updatedPublicLink = updateWith(persistedPublicLink, publicLinkResponse)
        blockingTenantStore.update(updatedPublicLink)

        return Observable.just(getOrNull(blockingTenantStore, publicLinkId))
    }

    private fun getOrNull(
        blockingTenantStore: BlockingEntityStore<Persistable>,
        publicLinkId: String
    ): PublicLinkDataEntity? {
        return blockingTenantStore
            .select(PublicLinkDataEntity::class)
            .where(PublicLinkDataEntity.PUBLIC_LINK_ID.eq(publicLinkId))
            .get().firstOrNull()
    }

    /**
     * Mutates and returns the same entity instance it is given. If accessControl is null,
     * view-only, maxDownloads, password and expiry keep their stored values, so a response without
     * access control never clears a stored password.
     */
    private fun updateWith(
        persistedPublicLinkDataEntity: PublicLinkDataEntity,
        publicLinkResponse: PublicLinkResponse
    ): PublicLinkDataEntity {
        persistedPublicLinkDataEntity.webUrl = publicLinkResponse.web
        persistedPublicLinkDataEntity.restUrl = publicLinkResponse.rest
        // A missing downloads value defaults to 0, as the save path does.
        persistedPublicLinkDataEntity.numDownloads = publicLinkResponse.downloads ?: 0

        if (publicLinkResponse.accessControl != null) {
            persistedPublicLinkDataEntity.viewOnly = publicLinkResponse.accessControl.viewOnly
            persistedPublicLinkDataEntity.maxDownloads = publicLinkResponse.accessControl.maxDownloads?.toInt() ?: 0
            persistedPublicLinkDataEntity.password = publicLinkResponse.accessControl.password
            persistedPublicLinkDataEntity.expiryDate = publicLinkResponse.accessControl.expiryDate
        }
        return persistedPublicLinkDataEntity
    }
}
