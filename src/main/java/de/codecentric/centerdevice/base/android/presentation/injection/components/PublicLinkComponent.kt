/*
 * Declares the activity-scoped Dagger graph for public-link screens. It adds document and
 * public-link modules to AppComponent's exports. It injects the public-link activity and two
 * views, which get their fields from the same component instance as the activity that builds it.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule
import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkActivity
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkAvailableView
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkCreateEditView

@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [ActivityModule::class, DocumentsModule::class, PublicLinkModule::class])
interface PublicLinkComponent {

    fun inject(target: PublicLinkActivity)
    /**
     * Views are injected explicitly through these methods, so each view must call inject itself
     * after the component exists.
     */
    fun inject(target: PublicLinkAvailableView)
    fun inject(target: PublicLinkCreateEditView)

    companion object {
    }
}
