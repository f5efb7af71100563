/*
 * Wraps the favorites object; it is null when the JSON lacks a favorites key.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class FavoritesResponse(@SerializedName("favorites")
                             val favorites: FavoritesList? = null)
