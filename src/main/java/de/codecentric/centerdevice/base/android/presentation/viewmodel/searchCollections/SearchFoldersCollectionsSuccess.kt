/*
 * Success state for a folder-and-collection search, carrying the found items as one mutable list.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

data class SearchFoldersCollectionsSuccess(val collectionsFolders: MutableList<CollectionOrFolderModel>) :
    SearchFoldersCollectionsState()
