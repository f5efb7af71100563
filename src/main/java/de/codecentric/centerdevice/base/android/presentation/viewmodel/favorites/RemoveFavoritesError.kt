/*
 * Favorites-change state for a failed removal, keeping the updated name and a private message.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

data class RemoveFavoritesError(
    val updatedName: String,
    private val message: String
) : SetFavoritesState()
