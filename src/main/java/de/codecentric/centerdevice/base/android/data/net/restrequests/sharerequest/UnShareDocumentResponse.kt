/*
 * Like the list reply but without failed documents: it holds the failed users, emails and groups,
 * each defaulting to an empty list.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest

import com.google.gson.annotations.SerializedName

class UnShareDocumentResponse(

        @SerializedName("failed-users")
        val failedUsers: List<String> = listOf(),

        @SerializedName("failed-emails")
        val failedEmails: List<String> = listOf(),

        @SerializedName("failed-groups")
        val failedGroups: List<String> = listOf()
)
