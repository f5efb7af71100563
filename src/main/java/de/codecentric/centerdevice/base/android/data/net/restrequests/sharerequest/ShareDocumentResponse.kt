/*
 * Gson target for a share reply. It lists the invited and not-invited entries, whose element type
 * is left as Any, plus the user and group strings that failed.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

class ShareDocumentResponse(
        @JvmField
        @SerializedName("invited")
        val invited: List<Any> = listOf(),
        @JvmField
        @SerializedName("not-invited")
        val notInvited: List<Any> = listOf(),
        @JvmField
        @SerializedName("failed-users")
        val failedUsers: List<String> = listOf(),
        @JvmField
        @SerializedName("failed-groups")
        val failedGroups: List<String> = listOf()
)
