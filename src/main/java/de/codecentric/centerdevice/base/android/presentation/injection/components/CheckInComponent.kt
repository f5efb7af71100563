package de.codecentric.centerdevice.base.android.presentation.injection.components

import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity

/**
 * Bindings come from AppComponent's provision methods and CheckInModule only.
 */
@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [CheckInModule::class])
interface CheckInComponent {

    /**
     * The same dialog is also injectable from the details and home components. Each must supply
     * every binding its fields need.
     */
    fun inject(target: ExpiredTestTenantFragmentDialog)
    fun inject(target: CheckInActivity)
}
