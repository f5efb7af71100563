/*
 * Loads the tenant list from the API and reads everything else from the shared TenantsCache. The
 * list flows from the API through TenantErrorManager, which turns HTTP error codes into error
 * Observables, into the cache, and is then read back from it. Single lookups never touch the
 * network.
 */
package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource

import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache
import de.codecentric.centerdevice.base.android.data.exception.TenantNotFoundException
import de.codecentric.centerdevice.base.android.data.net.apiservices.TenantsApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse

import io.reactivex.Observable

/**
 * [TenantsDataStore] implementation based on connections to the api (Retrofit).
 */
internal class RestTenantsDataStore(private val service: TenantsApiService, private val cache: TenantsCache,
                                    private val errorManager: TenantErrorManager) : TenantsDataStore {


    /**
     * The cache write in doOnNext runs before the last flatMap reads the cache, so callers get the
     * fresh list in its cached form; an error from the checker skips both cache steps.
     */
    override val allTenants: Observable<TenantsRootResponse>
        get() = this.service.getAllTenants()
                .flatMap{ errorManager.checkTenantResponse(it) }
                .doOnNext { cache.putAccessibleTenants(it) }
                .flatMap { cache.getTenantsRootResponse() }

    override fun getTenant(userId: String): Observable<TenantResponse> {
        // The lambda throws instead of returning, so any cache error reaches the subscriber as
        // TenantNotFoundException naming the user id.
        return cache.getTenantEntity(userId).onErrorReturn { throw TenantNotFoundException("There is no tenants associated with this user id: [$userId]") }
    }

    override fun getCurrentTenant(tenantId: String): Observable<TenantResponse> {
        return cache.getCurrentTenantEntity(tenantId)
    }

    override fun getCurrentTenantUserId(tenantId: String): Observable<String> {
        return cache.getCurrentTenantUserId(tenantId).onErrorReturn { throw TenantNotFoundException("There is no tenants with this tenant id: [$tenantId]") }
    }
}
