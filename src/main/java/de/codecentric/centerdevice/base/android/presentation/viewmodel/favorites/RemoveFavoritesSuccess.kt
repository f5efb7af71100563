/*
 * Favorites-change state for a successful removal, carrying the updated name that the caller
 * passed in.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

data class RemoveFavoritesSuccess(
    val updatedName: String
) : SetFavoritesState()
