/*
 * Reads only the id of a newly created workflow, which defaults to an empty string.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.workflow

import com.google.gson.annotations.SerializedName

class WorkflowCreateResponse{
    @SerializedName("id") val id: String=""
}
