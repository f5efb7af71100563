/*
 * Builds the JSON body of an unshare request: a fixed "unshare" action plus a params object
 * listing documents and the users, emails and groups to remove, with an optional comment.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

data class UnShareDocumentListBody(

        @SerializedName("action")
        var action: String = "unshare",

        @SerializedName("params")
        var params: Params = Params()

) {

    /**
     * The document IDs are sent under the key "documents", not under the property name.
     */
    data class Params(

            @SerializedName("documents")
            var documentIds: List<String> = listOf(),

            @SerializedName("users")
            var users: List<String> = listOf(),

            @SerializedName("emails")
            var emails: List<String>? = null,

            @SerializedName("groups")
            var groups: List<String> = listOf(),

            @SerializedName("comment")
            var comment: String? = null
    )
}
