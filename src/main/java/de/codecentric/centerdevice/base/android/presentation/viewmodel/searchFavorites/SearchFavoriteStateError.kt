/*
 * Error outcome of a favorites search, holding a message kept private.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites

data class SearchFavoriteStateError(private val message: String) :
    SearchFavoriteState()
