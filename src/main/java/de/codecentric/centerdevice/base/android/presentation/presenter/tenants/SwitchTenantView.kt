package de.codecentric.centerdevice.base.android.presentation.presenter.tenants

import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface representing a View in a model view presenter (android unit) pattern.
 */
interface SwitchTenantView : LoadDataView {

    /**
     * Called when the database for the given tenant was created.
     *
     * @param tenant The [TenantDomain] that was switched to.
     */
    fun tenantDatabaseCreatedFor(tenant: TenantDomain)

    /**
     * Called when the chosen tenant was not found.
     */
    fun onTenantSwitchTenantNotFound()
}
