/*
 * Holds the reply to a list unshare request: the documents, users, emails and groups reported as
 * failed, each list defaulting to empty.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

class UnShareDocumentListResponse(

        @SerializedName("failed-documents")
        val failedDocuments: List<String> = listOf(),

        @SerializedName("failed-users")
        val failedUsers: List<String> = listOf(),

        @SerializedName("failed-emails")
        val failedEmails: List<String> = listOf(),

        @SerializedName("failed-groups")
        val failedGroups: List<String> = listOf()
)
