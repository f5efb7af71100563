/*
 * Carries the reply to a new upload: an id, a version, and the actions under the JSON key
 * "upload-actions".
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.upload

import com.google.gson.annotations.SerializedName

class NewUploadResponse(
        val id: String?=null,
        val version:String? = "1",
        @SerializedName("upload-actions") private val uploadActions: UploadActions? =null
)
