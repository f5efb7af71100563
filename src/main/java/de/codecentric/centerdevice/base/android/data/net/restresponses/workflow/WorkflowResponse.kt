/*
 * Models one workflow as parsed from JSON: its creator, the users and groups taking part, its
 * status and result, and the document version it concerns. Hyphenated JSON keys are mapped through
 * @SerializedName, and every other property uses its own name as its key.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.workflow

import com.google.gson.annotations.SerializedName

class WorkflowResponse{
    val id: String?=null
    val type: String?=null
    val visibility: String? = null
    val creator: String? = null
    val groups: List<String>?=null
    val users: List<String>?=null
    val comment: String? = null
    val status: String? = null
    val result: String? = null

    @SerializedName("document-version")
    val documentVersion: Int = 0
    @SerializedName("document-id") val documentId: String? = null
    @SerializedName("creation-date") val creationDate: String? = null
    @SerializedName("completion-date") val completionDate: String? = null
    @SerializedName("users-not-responded") val usersNotResponded: List<String>? = null

    /**
     * Holds a single user answer, while responses holds a list of them; both stay null when the
     * JSON lacks them.
     */
    val response: WorkflowUserResponse? = null
    val responses: List<WorkflowUserResponse>? = null
}
