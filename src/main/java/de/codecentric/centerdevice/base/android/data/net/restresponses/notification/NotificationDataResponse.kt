/*
 * Gson mapping of a notification's payload, where document, comment, reminder and workflow details
 * arrive in one flat object. SerializedName maps the hyphenated JSON keys, and note becomes
 * reminderNote. Fields the JSON omits stay null, or 0 for the integers.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.notification

import com.google.gson.annotations.SerializedName

class NotificationDataResponse {
    val version: Int = 0
    val comment: String? = null
    @SerializedName("document-id")
    val documentId: String? = null
    val filename: String? = null
    val count: Int = 0
    @SerializedName("creator-name")
    val creatorName: String? = null
    @SerializedName("note")
    val reminderNote: String? = null
    @SerializedName("workflow-action")
    val workflowAction: String? = null
    @SerializedName("workflow-result")
    val workflowResult: String? = null
    @SerializedName("workflow-status")
    val workflowStatus: String? = null
    @SerializedName("workflow-type")
    val workflowType: String? = null
    val documents: Map<String, String>? = null
}
