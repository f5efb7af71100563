/*
 * Success outcome of a favorites search: collections and folders merged into one mutable list.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

data class SearchFavoriteStateSuccess(val collectionsFolders: MutableList<CollectionOrFolderModel>) :
    SearchFavoriteState()
