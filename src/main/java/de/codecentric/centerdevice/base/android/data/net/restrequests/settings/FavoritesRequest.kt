/*
 * Wraps CollectionsAndFolders under the JSON key favorites for Gson serialization.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.settings

import com.google.gson.annotations.SerializedName

data class FavoritesRequest(
        @SerializedName("favorites")
        private val favorites: CollectionsAndFolders
)
