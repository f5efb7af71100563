/*
 * Contract for notifying that a tenant has been chosen in the drawer.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter

import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

interface TenantsDrawerCallback {
    fun onTenantSelected(tenant: TenantModel)
}
