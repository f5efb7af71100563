/*
 * Builds a notification model from WorkManager input Data. fromWorkerData reads each value under a
 * fixed string key, falls back to defaults for missing entries, and splits the values into a
 * TenantModel holding tenant id and name, a nested NotificationModelData holding creator, document
 * and workflow fields, and the outer model. The computed properties and the toSharedDocuments
 * extension read only that nested data, so they give false or the text "null" when it is absent.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import androidx.work.Data

class NotificationModel(
  val type: String?,
  private val notificationId: String?,
  val tenant: TenantModel?,
  val notificationModelData: NotificationModelData?,
  val timeStamp: Long,
  private val creatorId: String
) {

  /**
   * True only when creatorName is non-null and contains a non-whitespace character; with null
   * data, isNullOrBlank on null is true, so the result is false.
   */
  val isUserVisible: Boolean
    get() = notificationModelData?.creatorName.isNullOrBlank().not()

  /**
   * Compares a nullable Int with 1, so null data yields false rather than throwing.
   */
  val isOneDocumentShared: Boolean
    get() = notificationModelData?.count == 1

  class NotificationModelData(
    val creatorName: String? = null,
    val sharedDocumentId: String? = null,
    val count: Int = 0,
    val documentId: String? = null,
    private val version: Int = 0,
    val filename: String? = null,
    val comment: String? = null,
    val documentNames: List<String> = emptyList(),
    val workflowType: String? = null,
    private val workflowStatus: String? = null,
    val workflowAction: String? = null,
    private val workflowResult: String? = null,
    val reminderNote: String? = null
  )

  companion object {
    fun fromWorkerData(workerData: Data): NotificationModel {
      val creatorName = workerData.getString("key_creator_name")
      val sharedDocumentId = workerData.getString("shared-document-id")
      // Absent keys give the default, so a missing count becomes 0 and isOneDocumentShared is
      // false.
      val documentsCount = workerData.getInt("documents-count", 0)
      val documentId = workerData.getString("document-id")
      val tenantName = workerData.getString("tenant-name")
      // TenantModel needs a non-null id, hence the "Unknown" fallback.
      val tenantId = workerData.getString("tenant-id") ?: "Unknown"
      // A missing timestamp takes the time of parsing, not the time of the event.
      val timestamp = workerData.getLong("key_timestamp", System.currentTimeMillis())
      val notificationId = workerData.getString("notification_ID")
      val notificationType = workerData.getString("notification_type")
      val version = workerData.getInt("version", 0)
      val filename = workerData.getString("filename")
      val comment = workerData.getString("key_comment")
      // An absent array becomes an empty list, so documentNames is never null.
      val documents = workerData.getStringArray("key_list_of_documents")?.toList() ?: emptyList()
      val creatorId = workerData.getString("key_creator_id") ?: "Unknown"

      val workflowType = workerData.getString("key_creator_workflow_type")
      val workflowStatus = workerData.getString("key_creator_workflow_status")
      val workflowAction = workerData.getString("key_creator_workflow_action")
      val workflowResult = workerData.getString("key_creator_workflow_result")
      val reminderNote = workerData.getString("key_reminder_note")

      // User name and id are set to empty strings, not null, which affects TenantModel equality.
      val tenant = TenantModel(
        tenantId,
        tenantName,
        "",
        ""
      )

      val notificationModelData = NotificationModelData(
        creatorName,
        sharedDocumentId,
        documentsCount,
        documentId,
        version,
        filename,
        comment,
        documents,
        workflowType,
        workflowStatus,
        workflowAction,
        workflowResult,
        reminderNote
      )

      return NotificationModel(
        notificationType,
        notificationId,
        tenant,
        notificationModelData,
        timestamp,
        creatorId
      )
    }
  }
}

/**
 * joinToString uses ", " by default, so ["a.pdf", "b.pdf"] gives "a.pdf, b.pdf"; when the data is
 * null, toString on null gives the text "null".
 */
fun NotificationModel.toSharedDocuments(): String =
  notificationModelData?.documentNames?.joinToString { it }.toString()
