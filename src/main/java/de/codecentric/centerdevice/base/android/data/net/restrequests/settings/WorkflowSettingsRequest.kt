/*
 * Holds three workflow options that Gson maps to hyphenated JSON keys. The Kotlin name
 * shareWithOthers differs from its key, share-document-with-users.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.settings

import com.google.gson.annotations.SerializedName

data class WorkflowSettingsRequest(
        @SerializedName("confirmation-mode")
        val confirmationMode: String,
        @SerializedName("share-document-with-users")
        val shareWithOthers: Boolean,
        @SerializedName("visibility")
        val visibility: String
)
