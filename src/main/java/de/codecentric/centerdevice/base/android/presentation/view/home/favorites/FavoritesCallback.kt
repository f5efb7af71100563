/*
 * Declares one hook that asks the favorites screen to refresh its content.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.favorites

interface FavoritesCallback {

    fun onFavoritesRefresh()

}
