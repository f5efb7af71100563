/*
 * Declares tenant lookup and switching through Observables: read all tenants, read the active user
 * id or tenant, resolve a tenant from a user id, or choose a tenant by id.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain

import io.reactivex.Observable

interface TenantsRepository {

    fun getTenants(): Observable<AllTenantsDomain>
    fun getCurrentActiveUserId(): Observable<String>
    fun setChosenTenantAsDatabase(tenantId: String): Observable<String>
    fun getTenantForUserId(tenantUserId: String): Observable<TenantDomain>
    fun getCurrentActiveTenant(): Observable<TenantDomain>

}
