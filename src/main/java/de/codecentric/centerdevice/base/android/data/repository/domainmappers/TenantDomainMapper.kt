/*
 * Turns the tenants root response into an AllTenantsDomain that lists each tenant and marks the
 * default tenant id as selected. Each tenant is sorted in a fixed order: inaccessible ones become
 * DeletedTenant, then expired test tenants become ExpiredTestTenant, and the rest become
 * ActiveTenant. The active and expired variants carry id, name, and the user's full name and id. A
 * deleted tenant keeps only its id and name.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.fullName
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.isExpiredTestTenant
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.isInaccessible
import de.codecentric.centerdevice.base.android.domain.model.ActiveTenant
import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.domain.model.DeletedTenant
import de.codecentric.centerdevice.base.android.domain.model.ExpiredTestTenant
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain

class TenantDomainMapper {

    fun transformTenantRoot(rootResponse: TenantsRootResponse) = with(rootResponse) {
        AllTenantsDomain(
                tenantDomainList = tenants.map { transformTenant(it) },
                selectedTenantId = defaultTenantId
        )
    }

    fun transformTenant(tenant: TenantResponse) = tenant.map()

    /**
     * The order matters. A tenant that is both inaccessible and an expired test tenant maps to
     * DeletedTenant, because that check runs first.
     */
    private fun TenantResponse.map(): TenantDomain = when {
        isInaccessible() -> toDeletedTenant()
        isExpiredTestTenant() -> toExpiredTestTenant()
        else -> toActiveTenant()
    }

    /**
     * Without a user, both userName and userId are null.
     */
    private inline fun TenantResponse.toActiveTenant() = ActiveTenant(
        tenantId = id,
        tenantName = name,
        userName = user?.fullName,
        userId = user?.id
    )

    private inline fun TenantResponse.toExpiredTestTenant() = ExpiredTestTenant(
        tenantId = id,
        tenantName = name,
        userName = user?.fullName,
        userId = user?.id
    )

    private inline fun TenantResponse.toDeletedTenant() = DeletedTenant(
            tenantId = id,
            tenantName = name.toString()
    )

}
