/*
 * Closed set of outcomes for a favorites search: success or error.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites

sealed class SearchFavoriteState
