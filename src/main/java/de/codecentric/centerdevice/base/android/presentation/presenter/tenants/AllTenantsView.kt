package de.codecentric.centerdevice.base.android.presentation.presenter.tenants

import de.codecentric.centerdevice.base.android.presentation.model.AllTenantsModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface representing a View in a model view presenter (android unit) pattern.
 */
interface AllTenantsView : LoadDataView {

    /**
     * Render the tenants in the UI.
     *
     * @param tenants The [AllTenantsModel] that will be shown.
     */
    fun presentAllTenants(tenants: AllTenantsModel)

}
