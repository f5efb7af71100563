/*
 * Builds a JSON body whose action defaults to share. Its nested Params holds the user, email and
 * group lists and an optional comment.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

data class ShareDocumentBody(
        @JvmField
        @SerializedName("action")
        var action: String = "share",
        @JvmField
        @SerializedName("params")
        var params: Params = Params()
) {
        /**
         * Every parameter has a default, so Params() is valid. Emails and comment start as null,
         * while users and groups start as empty lists.
         */
        data class Params(
                @JvmField
                @SerializedName("users")
                var users: List<String> = listOf(),
                @JvmField
                @SerializedName("emails")
                var emails: List<String>? = null,
                @JvmField
                @SerializedName("groups")
                var groups: List<String> = listOf(),
                @JvmField
                @SerializedName("comment")
                var comment: String? = null
        )
}
