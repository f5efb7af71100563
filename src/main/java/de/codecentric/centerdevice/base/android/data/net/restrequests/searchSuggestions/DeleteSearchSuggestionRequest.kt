/*
 * Mirrors the add request for deletion: action defaults to delete and params carry a list of
 * suggestion ids.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.searchSuggestions

import com.google.gson.annotations.SerializedName

class DeleteSearchSuggestionRequest(@SerializedName("action")
                                    private val action: String = "delete",
                                    @SerializedName("params")
                                    private val params: Params) {

    /**
     * Gson reads private fields by reflection, so ids is still written to JSON under the key ids.
     */
    class Params(@SerializedName("ids")
                 private val ids: List<String>)

    companion object {

        /**
         * Passes the list through as given; an empty list is not rejected and serializes as an
         * empty ids array.
         */
        fun newRequest(ids: List<String>): DeleteSearchSuggestionRequest {
            return DeleteSearchSuggestionRequest(params = Params(ids))
        }
    }
}
