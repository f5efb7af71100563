/*
 * Holds access limits for a public link; Gson maps each annotated property to the hyphenated JSON
 * key it names.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests

import com.google.gson.annotations.SerializedName

class AccessControlRequest(

        @SerializedName("expiry-date")
        val expiryDate: String?,

        @SerializedName("max-downloads")
        val maxDownloads: Int?,

        val password: String?,

        @SerializedName("view-only")
        val viewOnly: Boolean
)
