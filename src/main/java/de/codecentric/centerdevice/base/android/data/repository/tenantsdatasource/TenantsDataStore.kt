package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse

import io.reactivex.Observable

/**
 * Interface that represents a data store from where data is retrieved.
 */
interface TenantsDataStore {

    /**
     * Keyed by user id, unlike the two lookups below that take a tenant id.
     */
    fun getTenant(userId: String): Observable<TenantResponse>

    /**
    * Get an [Observable] which will emit a root response containing the getting tenants information
    */
    val allTenants: Observable<TenantsRootResponse>


    /**
     * In both stores this result comes only from the cache, never from the network.
     */
    fun getCurrentTenant(tenantId: String): Observable<TenantResponse>

    /**
     * Get user id  associated with tenant.
     * @param tenantId The tenant id
     */
    fun getCurrentTenantUserId(tenantId: String): Observable<String>
}
