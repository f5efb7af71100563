/*
 * Favorites-change state for a successful add, carrying the updated name that the caller passed
 * in.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

data class AddFavoritesSuccess(
    val updatedName: String
) : SetFavoritesState()
