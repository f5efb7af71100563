/*
 * Receives the actions chosen in the collection bottom sheet. onRenameClicked gets the id plus the
 * current name, and the others get the id or the whole model.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

interface CollectionMenuCallback {

    fun onRenameClicked(collectionId: String, name: String?)

    fun onDeleteClicked(collectionId: String)

    fun onShareClicked(collectionViewModel: CollectionOrFolderModel)

    fun onAddRemoveCollectionFromFavoritesClicked(collectionViewModel: CollectionOrFolderModel)

}
