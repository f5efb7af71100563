/*
 * Wraps the documents sort mode setting and can render it back as JSON.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DocumentSortModeResponse(@SerializedName("documents-sort-mode")
                                    private val documentSortMode: DocumentSortModeSettings? = null
) {
    /**
     * Serializes through a fresh Gson, which omits nulls, so an empty instance prints {}.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
