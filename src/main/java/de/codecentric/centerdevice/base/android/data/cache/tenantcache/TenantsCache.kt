/*
 * Declares the tenant cache: reactive lookups of cached tenants by user id or tenant id, one root
 * response holding every cached tenant, and a write that stores a server's accessible tenants.
 */
package de.codecentric.centerdevice.base.android.data.cache.tenantcache

import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse

import io.reactivex.Observable

interface TenantsCache {
    fun getTenantEntity(userId: String): Observable<TenantResponse>

    fun getTenantsRootResponse(): Observable<TenantsRootResponse>

    fun getCurrentTenantEntity(tenantId: String): Observable<TenantResponse>

    fun getCurrentTenantUserId(tenantId: String): Observable<String>

    fun putAccessibleTenants(tenants: TenantsRootResponse)
}
