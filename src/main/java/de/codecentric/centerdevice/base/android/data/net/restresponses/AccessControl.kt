/*
 * Access limits of a public link as Gson reads them; expiry date, download cap and password are
 * null when the JSON gives no value.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses

import com.google.gson.annotations.SerializedName

import java.util.Date

class AccessControl(
        @SerializedName("expiry-date") val expiryDate: Date?,
        @SerializedName("max-downloads") val maxDownloads: Int?,
        val password: String?,
        @SerializedName("view-only") val viewOnly: Boolean
)
