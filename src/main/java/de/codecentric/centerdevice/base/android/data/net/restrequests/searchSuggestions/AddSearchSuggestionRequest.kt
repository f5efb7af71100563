/*
 * Builds a search-suggestion request whose action defaults to add and whose params hold the term
 * to add.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.searchSuggestions

import com.google.gson.annotations.SerializedName

class AddSearchSuggestionRequest(@SerializedName("action")
                                 private val action: String = "add",
                                 @SerializedName("params")
                                 private val params: Params) {

    class Params(private val term: String)

    companion object {

        /**
         * Supplies only params, so action keeps its default; for the term x the result has action
         * add and params with term x.
         */
        fun newRequest(term: String): AddSearchSuggestionRequest {
            return AddSearchSuggestionRequest(params = Params(term))
        }
    }
}
