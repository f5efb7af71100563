/*
 * Request body for creating a workflow, built only inside this module and serialized by Gson, with
 * each JSON key set by @SerializedName.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.workflow

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkflowCreateRequest internal constructor(
        @SerializedName("type")
        @JvmField val workflowType: String,
        @Expose @SerializedName("document-id")
        @JvmField val documentId: String,
        @Expose @SerializedName("document-version")
        @JvmField val documentVersion: Int,
        @SerializedName("users")
        private val users: List<String>?,
        @SerializedName("groups")
        @JvmField val groups: List<String>?,
        @Expose @SerializedName("confirmation-mode")
        @JvmField val confirmationMode: String,
        @Expose @SerializedName("share-document-with-users")
        @JvmField val shareDocumentsWithUsers: Boolean,
        @Expose @SerializedName("comment")
        @JvmField val comment: String,
        @Expose @SerializedName("visibility")
        @JvmField val visibility: String
)
