/*
 * Receives TenantController's results: an ordinary or expired test tenant switched, a failed
 * switch or missing tenant, the tenant list, and the current tenant.
 */
package de.codecentric.centerdevice.base.android.presentation.controllers

import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

interface TenantControllerCallback {
    fun onTenantSwitched(tenant: TenantModel)
    fun onExpiredTestTenantSwitched(tenant: TenantModel)
    fun onTenantSwitchFailed()
    fun onAllTenants(tenants: List<TenantModel>)
    fun onCurrentTenant(tenant: TenantModel)
    fun onTenantSwitchTenantNotFound()
}
