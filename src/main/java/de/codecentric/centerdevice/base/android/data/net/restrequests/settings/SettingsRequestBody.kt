/*
 * Request body with one boolean that Gson writes under the hyphenated key use-search-history.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.settings

import com.google.gson.annotations.SerializedName

data class SettingsRequestBody(
        @SerializedName("use-search-history")
        private val useSearchHistory: Boolean
)
