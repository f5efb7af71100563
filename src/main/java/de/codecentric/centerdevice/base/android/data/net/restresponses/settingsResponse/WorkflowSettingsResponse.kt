/*
 * Wraps the workflow-config object; it is null when the JSON omits that key.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class WorkflowSettingsResponse(@SerializedName("workflow-config")
                                    val workflowSettings: WorkflowSettings? = null)
