/*
 * Looks up public-link rows in the tenant database by their public link id and creates a row when
 * none exists. All queries and inserts run on the calling thread, not on a subscription.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity

class PublicLinkCacheHelper(private val tenantStore: TenantStore) {

    fun getOrCreate(id: String): PublicLinkDataEntity? {
        var entity: PublicLinkDataEntity? = get(id)
        if (entity == null) {
            val newEntity = PublicLinkDataEntity().apply {
                publicLinkId = id
            }
            // The blocking insert returns the stored entity; only publicLinkId is set, so all
            // other fields keep their defaults.
            entity = tenantStore.store.toBlocking().insert(newEntity)
        }
        return entity
    }

    fun get(id: String): PublicLinkDataEntity? {
        // Returns the first matching row, or null when no row has this id.
        return tenantStore.store.select(PublicLinkDataEntity::class)
                .where(PublicLinkDataEntity.PUBLIC_LINK_ID.eq(id)).get().firstOrNull()
    }
}
