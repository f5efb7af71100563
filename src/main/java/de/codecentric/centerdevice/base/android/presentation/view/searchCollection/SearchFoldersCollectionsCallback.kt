/*
 * Events a search screen sends to its host: going back, or opening a chosen collection or folder,
 * each with the picked model.
 */
package de.codecentric.centerdevice.base.android.presentation.view.searchCollection

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel

interface SearchFoldersCollectionsCallback {
    fun onBackInSearchClicked()
    fun onCollectionClick(collectionOrFolderModel: CollectionOrFolderModel)
    fun onFolderClick(folderModel: FolderModel)
}
