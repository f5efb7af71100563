/*
 * Sealed base for the outcomes of adding or removing a single favorite.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

sealed class SetFavoritesState
