/*
 * Multi-document counterpart of ShareDocumentBody, with the same share action default and Params
 * shape plus a documents string list.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

data class ShareDocumentsBody(
        @JvmField
        @SerializedName("action")
        var action: String = "share",
        @JvmField
        @SerializedName("params")
        var params: Params = Params()
) {
        data class Params(
                @JvmField
                @SerializedName("documents")
                var documents: List<String> = listOf(),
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
