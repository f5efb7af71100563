/*
 * Keeps a local database copy of the tenants that a server response marks as accessible, and
 * serves that copy back as reactive streams of response objects. Writes go through
 * putAccessibleTenants, which also seeds the selected-tenant preference. Reads select
 * TenantDataEntity rows and convert them with the mapper.
 */
package de.codecentric.centerdevice.base.android.data.cache.tenantcache

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.TenantDataMapper
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.isAccessible

import io.reactivex.Observable

class TenantsCacheImpl(private val mapper: TenantDataMapper, private val generalStore: GeneralStore) : TenantsCache {

    /**
     * Seeds the selected tenant, then inserts or updates the accessible tenants. Deletion runs
     * last, so any cached tenant missing from the filtered list is removed, including one that
     * became inaccessible.
     */
    override fun putAccessibleTenants(response: TenantsRootResponse) {

        updateSelectedTenantIfNotPreviouslySelected(response.defaultTenantId.toString())

        val existingDBTenantsData = generalStore.store.select(TenantDataEntity::class).get().toList()
        val serverTenants = response.tenants.filter {
            it.isAccessible
        }

        // An empty table takes one bulk insert; otherwise each tenant goes through putTenant so
        // existing rows are updated rather than duplicated.
        if (existingDBTenantsData.isEmpty())
            generalStore.store.toBlocking().insert(mapper.transform(serverTenants))
        else
            serverTenants.forEach { putTenant(it) }

        // Delete all locally cached tenants that are not included in the server response anymore
        generalStore.store.delete(TenantDataEntity::class)
                .where(TenantDataEntity.TENANT_ID.notIn(serverTenants.map { it.id }))
                .get()
                .value()
    }

    private fun putTenant(response: TenantResponse) {
        // Without a row for this tenant id, the mapper builds a new entity; otherwise only the
        // name and user fields are overwritten on the loaded entity.
        var tenantEntity = generalStore.store.select(TenantDataEntity::class)
                .where(TenantDataEntity.TENANT_ID.eq(response.id))
                .get().firstOrNull()
        if (tenantEntity == null) {
            generalStore.store.toBlocking().insert(mapper.transformToTenant(response))
        } else {
            generalStore.store.toBlocking().upsert(tenantEntity.apply {
                name = response.name
                // A response without a user clears every user field to null.
                userId = response.user?.id
                userEmail = response.user?.email
                userFirstName = response.user?.first_name
                userLastName = response.user?.last_name
                userRole = response.user?.role
                userStatus = response.user?.status
            })
        }
    }

    private fun updateSelectedTenantIfNotPreviouslySelected(previouslySelectedTenant: String) {
        // Only an empty preference is replaced, so a tenant the user already chose survives each
        // refresh.
        if (DataPrefProvider.getSelectedTenant().isEmpty()) {
            DataPrefProvider.setSelectedTenant(previouslySelectedTenant)
        }
    }

    override fun getTenantEntity(userId: String): Observable<TenantResponse> {
        return generalStore.store.select(TenantDataEntity::class)
                .where(TenantDataEntity.USER_ID.eq(userId))
                .get()
                .observable()
                .map { mapper.transform(it) }
    }

    /**
     * Collects all rows into one list, so the stream emits a single root response. A query error
     * yields an empty tenant list instead, and the selected tenant is read from preferences when
     * the list is mapped.
     */
    override fun getTenantsRootResponse(): Observable<TenantsRootResponse> {
        return generalStore.store.select(TenantDataEntity::class).get().observable()
                .toList()
                .onErrorReturn { listOf() }
                .flatMapObservable { Observable.just(it) }
                .map { it.map { mapper.transform(it) } }
                .map {
                    TenantsRootResponse(
                            DataPrefProvider.getSelectedTenant(),
                            it
                    )
                }
    }

    override fun getCurrentTenantEntity( tenantId: String): Observable<TenantResponse> {
        return generalStore.store.select(TenantDataEntity::class)
                .where(TenantDataEntity.TENANT_ID.eq(tenantId))
                .get()
                .observable()
                .map { mapper.transform(it) }
    }

    /**
     * Emits nothing when no row matches or the matching row has no user id.
     */
    override fun getCurrentTenantUserId(tenantId: String): Observable<String> {
        return generalStore.store.select(TenantDataEntity::class)
                .where(TenantDataEntity.TENANT_ID.eq(tenantId))
                .get()
                .observable()
                .filter { it.userId != null }
                .map { it.userId!! }

    }
}
