/*
 * Workflow configuration with confirmation mode and visibility as raw strings; the
 * share-document-with-users flag maps to shareWithOthers and is false when missing.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class WorkflowSettings(@SerializedName("confirmation-mode")
                            val confirmationMode: String? = null,
                            @SerializedName("share-document-with-users")
                            val shareWithOthers: Boolean = false,
                            @SerializedName("visibility")
                            val visibility: String? = null
)
