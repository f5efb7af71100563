/*
 * Favorites-change state for a failed add, keeping the item's updated name and a private message.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

data class AddFavoritesError(
    val updatedName: String,
    private val message: String
) : SetFavoritesState()
