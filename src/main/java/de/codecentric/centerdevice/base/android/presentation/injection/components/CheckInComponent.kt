/*
 * Declares the activity-scoped Dagger graph for the check-in screen. It combines AppComponent's
 * exported bindings with activity, document, folder, collection and user modules. It injects the
 * check-in activity and the expired-test-tenant dialog shown there.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UsersModule
import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity

/**
 * ActivityScope bindings live once per instance of this component, so each activity that builds
 * its own component gets its own copies.
 */
@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [ActivityModule::class, DocumentsModule::class, FolderModule::class, CollectionModule::class, UsersModule::class])
interface CheckInComponent {

    fun inject(target: ExpiredTestTenantFragmentDialog)
    fun inject(target: CheckInActivity)
}
