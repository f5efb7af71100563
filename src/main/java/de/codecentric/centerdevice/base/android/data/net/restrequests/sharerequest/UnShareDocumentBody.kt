/*
 * Same shape as ShareDocumentBody, but action defaults to unshare, so one Params layout of users,
 * emails, groups and comment serves both operations.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

/**
 * Action is a mutable public field, so a caller can replace unshare before serialization.
 */
data class UnShareDocumentBody(
        @JvmField
        @SerializedName("action")
        var action: String = "unshare",
        @JvmField
        @SerializedName("params")
        var params: Params = Params()
) {
        /**
         * Emails and comment default to null, unlike the users and groups lists, which start
         * empty.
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
