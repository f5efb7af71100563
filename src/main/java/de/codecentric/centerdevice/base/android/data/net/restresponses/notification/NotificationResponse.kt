/*
 * Envelope of one notification, with its details nested in data; how timestamp parses follows the
 * date settings of the Gson instance used.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.notification

import com.google.gson.annotations.SerializedName
import java.util.Date

class NotificationResponse(
        @SerializedName("tenant-id")
        val tenantId: String? = null,
        val timestamp: Date? = null,
        val type: String? = null,
        @SerializedName("creator-id")
        val creatorId: String? = null,
        val data: NotificationDataResponse? = null
)
