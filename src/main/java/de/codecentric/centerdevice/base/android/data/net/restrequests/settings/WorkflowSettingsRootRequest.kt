/*
 * Nests a WorkflowSettingsRequest under the JSON key workflow-config, so its options sit one level
 * deep.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.settings

import com.google.gson.annotations.SerializedName

data class WorkflowSettingsRootRequest(
        @SerializedName("workflow-config")
        private val workflowSettingsRequest: WorkflowSettingsRequest
)
