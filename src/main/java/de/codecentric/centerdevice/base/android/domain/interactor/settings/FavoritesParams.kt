/*
 * Value pair of a collection string and a folder string.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.settings

data class FavoritesParams (
        val collection: String,
        val folder: String
)
