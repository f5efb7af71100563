/*
 * Holds favorite collections and favorite folders as two separate string lists.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

data class Favorites(
    val collections: List<String>,
    val folders: List<String>,
)
