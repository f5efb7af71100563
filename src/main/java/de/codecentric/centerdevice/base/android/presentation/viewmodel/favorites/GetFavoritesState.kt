/*
 * Sealed base for the outcomes of loading favorites, either success or error.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

sealed class GetFavoritesState
