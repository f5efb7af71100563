/*
 * Tells whether an id string appears in the list, comparing by plain equality.
 */
@file:JvmName("FavoritesViewModelKt")

package de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites

fun List<String>.isInFavorites(id: String): Boolean {
    return this.contains(id)
}
