package de.codecentric.centerdevice.base.android.presentation.presenter.tenants

import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * Interface representing a View in a model view presenter (android unit) pattern.
 */
interface CurrentTenantView : LoadDataView {

    /**
     * Render current tenant in the UI.
     *
     * @param model The [TenantModel] that will be shown.
     */
    fun presentCurrentTenant(model: TenantModel)

}
