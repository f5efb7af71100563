/*
 * Builds a NotificationDomain from a REST notification response plus an id that the caller
 * supplies separately. A private helper copies the nested data block field by field into a
 * NotificationDataDomain. The tenant becomes an ActiveTenant that carries only the tenant id.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationDataResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationResponse
import de.codecentric.centerdevice.base.android.domain.model.ActiveTenant
import de.codecentric.centerdevice.base.android.domain.model.NotificationDataDomain
import de.codecentric.centerdevice.base.android.domain.model.NotificationDomain

class NotificationDomainMapper {

    /**
     * tenantId!! throws when the response has no tenant id. The notification id comes from the
     * argument, not from the response.
     */
    fun transformNotificationResponse(notificationId: String, notificationResponse: NotificationResponse) = NotificationDomain(
            type = notificationResponse.type,
            notificationId = notificationId,
            timestamp = notificationResponse.timestamp,
            tenant = ActiveTenant(tenantId = notificationResponse.tenantId!!),
            data = transformFromNotificationDetailsResponse(notificationResponse.data),
            creatorId = notificationResponse.creatorId
    )

    /**
     * A null data block gives null data rather than an empty NotificationDataDomain.
     */
    private fun transformFromNotificationDetailsResponse(notificationDetailsResponse: NotificationDataResponse?)
            : NotificationDataDomain? = notificationDetailsResponse?.let {
        NotificationDataDomain(
                creatorName = it.creatorName,
                count = it.count,
                documentId = it.documentId,
                version = it.version,
                filename = it.filename,
                comment = it.comment,
                documents = it.documents,
                workflowType = it.workflowType,
                workflowStatus = it.workflowStatus,
                workflowAction = it.workflowAction,
                workflowResult = it.workflowResult,
                reminderNote = it.reminderNote)
    }

}
