/*
 * Serves tenant data only from the local TenantsCache, with no network access: each member passes
 * its argument to the matching cache call and returns that Observable unchanged, so errors and
 * empty results come from the cache as they are.
 */
package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource

import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse

import io.reactivex.Observable

/**
 * Class DbTenantDataStore which implements TenantsDataStore interface methods
 * to work with local data and load it on demand.
 */
internal class DbTenantDataStore(private val cache: TenantsCache) : TenantsDataStore {

    /**
     * The getter runs on every access, so each read asks the cache again instead of holding one
     * Observable.
     */
    override val allTenants: Observable<TenantsRootResponse>
        get() = cache.getTenantsRootResponse()

    override fun getTenant(userId: String): Observable<TenantResponse> {
        return this.cache.getTenantEntity(userId)
    }

    override fun getCurrentTenant(tenantId: String): Observable<TenantResponse> {
        return this.cache.getCurrentTenantEntity(tenantId)
    }

    override fun getCurrentTenantUserId(tenantId: String): Observable<String> {
        return this.cache.getCurrentTenantUserId(tenantId)
    }

}
