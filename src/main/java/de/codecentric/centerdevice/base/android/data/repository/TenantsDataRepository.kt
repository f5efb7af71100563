/*
 * Reads tenant and user data from a store built on each call, maps it into domain tenant models,
 * and switches the active tenant. The tenant id that setChosenTenantAsDatabase saves in
 * preferences is the one getCurrentActiveTenant and getCurrentActiveUserId look up later, so a
 * tenant must be selected before those reads are useful.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthPrefProvider
import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantDataEntity
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.TenantDomainMapper
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantsDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import io.reactivex.Observable

class TenantsDataRepository(
    private val factory: TenantsDataStoreFactory,
    private val mapper: TenantDomainMapper,
    private val tenantStore: TenantStore,
    private val generalStore: GeneralStore
) : TenantsRepository {

    override fun getTenants(): Observable<AllTenantsDomain> {
        // This runs when getTenants is called, not when the Observable is subscribed. The general
        // store is therefore set up even if nothing ever subscribes.
        generalStore.initGeneralDataStore()
        return factory.create().allTenants
            .map {
                mapper.transformTenantRoot(it)
            }
    }

    override fun setChosenTenantAsDatabase(tenantId: String): Observable<String> {
        // The selection is saved before the lookup and the upsert, and both of those block the
        // calling thread.
        DataPrefProvider.setSelectedTenant(tenantId)
        // Store the current auth tokens on the chosen tenant's entry, if it exists
        val tenantDataEntity = generalStore.store.toBlocking().select(TenantDataEntity::class)
            .where(TenantDataEntity.TENANT_ID.eq(tenantId)).get().firstOrNull()
        // If no entity matches the id, no tokens are copied, but the tenant store is still
        // initialised below.
        tenantDataEntity?.let {
            it.token = AuthPrefProvider.token
            it.refreshToken = AuthPrefProvider.refreshToken
            generalStore.store.toBlocking().upsert(it)
        }
        return tenantStore.initTenantDataStore(tenantId)
    }

    override fun getTenantForUserId(userId: String): Observable<TenantDomain> {
        return factory.create().getTenant(userId)
            .map {
                mapper.transformTenant(it)
            }
    }

    override fun getCurrentActiveTenant(): Observable<TenantDomain> {
        // The selected tenant id is read when this method is called. A tenant switch made
        // afterwards does not change an Observable that was already created.
        return factory.create().getCurrentTenant(DataPrefProvider.getSelectedTenant())
            .map {
                mapper.transformTenant(it)
            }
    }

    override fun getCurrentActiveUserId(): Observable<String> {
        return factory.create().getCurrentTenantUserId(DataPrefProvider.getSelectedTenant())
    }
}
