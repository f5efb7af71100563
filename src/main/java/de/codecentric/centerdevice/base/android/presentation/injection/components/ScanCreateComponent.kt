/*
 * Declares the activity-scoped graph for the scan-create activity, using only AppComponent's
 * exported bindings.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.ScanCreateDocumentActivity

@ActivityScope
@Component(
    dependencies = [AppComponent::class])
interface ScanCreateComponent{
    fun inject(target: ScanCreateDocumentActivity)
}
