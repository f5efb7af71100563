/*
 * Contract for receiving a click on one tenant row in the drawer list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter

import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

interface TenantsAdapterCallback {
    fun onTenantItemClick(tenantModel: TenantModel)
}
