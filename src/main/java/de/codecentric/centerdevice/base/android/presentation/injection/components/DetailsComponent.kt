/*
 * Declares the activity-scoped Dagger graph for document details. It adds document, comment and
 * public-link modules on top of AppComponent's exported bindings. It injects the details activity,
 * its public-link, comments, path and versions pages, and the expired-test-tenant dialog.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CommentsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule
import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.DetailsPublicLinkFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments.DetailsCommentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath.DetailsPathFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.DetailsVersionsFragment

@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [ActivityModule::class, DocumentsModule::class, CommentsModule::class, PublicLinkModule::class])
interface DetailsComponent {

    /**
     * The same dialog type is also injected by other components. Each one fills it from its own
     * graph, so every graph must provide what the dialog needs.
     */
    fun inject(target: ExpiredTestTenantFragmentDialog)
    fun inject(target: DocumentDetailsBaseActivity)

    /**
     * The detail pages share this component, and so share any ActivityScope bindings created for
     * their activity.
     */
    fun inject(target: DetailsPublicLinkFragment)

    fun inject(target: DetailsCommentsFragment)

    fun inject(target: DetailsPathFragment)

    fun inject(target: DetailsVersionsFragment)
}
