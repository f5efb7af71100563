/*
 * Gson mapping of search history entries, each with a term, a count and a timestamp kept as the
 * raw string.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions

import com.google.gson.annotations.SerializedName

class SearchHistoryListResponse {
    val history: List<SearchHistoryResponse>? = null

    class SearchHistoryResponse {
        @SerializedName("id")
        val id: String? = null
        @SerializedName("user")
        val userId: String? = null
        val term: String? = null
        /**
         * Nullable, so a missing count reads as null rather than 0.
         */
        val count: Int? = null
        val timestamp: String? = null
    }
}
