/*
 * Declares the activity-scoped Dagger graph for sharing. The share list and related-search
 * activities get their fields from the share module and from AppComponent's exports.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule
import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareActivity
import de.codecentric.centerdevice.base.android.presentation.view.share.search.ShareRelatedSearchActivity

@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [ShareModule::class])
interface ShareComponent {

    fun inject(target: ShareActivity)
    fun inject (target: ShareRelatedSearchActivity)
}
