/*
 * Holds one notification's optional fields; its timestamp is publicly readable but only
 * reassignable from inside the class.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

class NotificationDomain(
    val type: String? = null,
    val notificationId: String? = null,
    timestamp: Date? = null,
    val tenant: TenantDomain? = null,
    val data: NotificationDataDomain? = null,
    val creatorId: String? = null,
) {
    var timestamp: Date? = timestamp
        private set
}
