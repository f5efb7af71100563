/*
 * Gson target for a multi-document share reply, shaped like ShareDocumentResponse with an extra
 * failed-documents list. Every parameter has a default, so Kotlin emits a no-arg constructor, and
 * keys missing from the JSON leave their lists empty.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

class ShareDocumentsResponse(
        @JvmField
        @SerializedName("invited")
        val invited: List<Any> = listOf(),
        @JvmField
        @SerializedName("not-invited")
        val notInvited: List<Any> = listOf(),
        @JvmField
        @SerializedName("failed-documents")
        val failedDocuments: List<String> = listOf(),
        @JvmField
        @SerializedName("failed-users")
        val failedUsers: List<String> = listOf(),
        @JvmField
        @SerializedName("failed-groups")
        val failedGroups: List<String> = listOf()
)
