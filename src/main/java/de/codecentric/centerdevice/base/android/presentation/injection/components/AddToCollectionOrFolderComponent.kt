/*
 * Declares an activity-scoped Dagger component for the add-to-folder-or-collection screens. It has
 * no modules of its own, so every binding its targets need must come through AppComponent's
 * provision methods. It fills the injected fields of the host activity, the destination chooser,
 * and the collection and folder fragments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToFolderOrCollectionActivity
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.ChooseDocumentDestinationFragment
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.collection.AddDocumentToCollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.folder.AddDocumentToFolderFragment

@ActivityScope
@Component(
        dependencies = [AppComponent::class])
interface AddToCollectionOrFolderComponent {

    fun inject(target: AddToFolderOrCollectionActivity)

    fun inject(target: ChooseDocumentDestinationFragment)

    fun inject(target: AddDocumentToCollectionFragment)

    fun inject(target: AddDocumentToFolderFragment)
}
