/*
 * Favorites-loading state that carries the merged collection and folder models, each one flagged
 * as a favorite.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

data class GetFavoritesSuccess(
    val collectionsOrFolders: List<CollectionOrFolderModel>
) :
    GetFavoritesState()
