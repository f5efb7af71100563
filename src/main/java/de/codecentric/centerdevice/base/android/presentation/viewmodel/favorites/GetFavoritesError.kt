/*
 * Favorites-loading state for a failure, holding a private message string.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

data class GetFavoritesError(
    private val message: String
) :
    GetFavoritesState()
