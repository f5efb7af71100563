/*
 * Declares the activity-scoped graph for tagging. It fills only fields declared on BaseTagActivity
 * and its supertypes.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.BaseTagActivity

@ActivityScope
@Component(
        dependencies = [AppComponent::class])
interface TagComponent {

    fun inject(target: BaseTagActivity)

}
