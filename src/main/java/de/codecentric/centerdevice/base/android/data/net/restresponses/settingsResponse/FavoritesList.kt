/*
 * Favorite collections and folders as string lists; each stays empty when its JSON key is absent.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class FavoritesList(@SerializedName("collections")
                         val collections: List<String> = emptyList(),
                         @SerializedName("folders")
                         val folders: List<String> = emptyList())
