/*
 * An immutable notification payload in which every field is optional: strings default to null and
 * numbers to 0.
 */
package de.codecentric.centerdevice.base.android.domain.model

class NotificationDataDomain(
    val creatorName: String? = null,
    val count: Int =0,
    val documentId: String? = null,
    val version: Int = 0,
    val filename: String? = null,
    val comment: String? = null,
    val documents: Map<String, String>? = null,
    val workflowType: String? = null,
    val workflowStatus: String? = null,
    val workflowAction: String? = null,
    val workflowResult: String? = null,
    val reminderNote:String?=null)
