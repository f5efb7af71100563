/*
 * Background job that fetches one notification from the repository by id and flattens it into
 * WorkManager output Data. createWork injects the repository through the application's component,
 * reads the id from the input Data and maps the fetched notification into key/value pairs. The
 * presenter later passes these pairs to NotificationModel.fromWorkerData. Any fetch error is
 * logged and becomes a failed Result carrying the error message, so the returned Single does not
 * fail itself.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import de.codecentric.centerdevice.base.android.data.repository.NotificationDataRepository
import de.codecentric.centerdevice.base.android.domain.model.sharedDocumentId
import de.codecentric.centerdevice.base.android.domain.model.timeInMilliseconds
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import io.reactivex.Single
import timber.log.Timber

class GetNotificationWorker(context: Context, params: WorkerParameters) :
  RxWorker(context, params) {

  /**
   * Assigned by the inject call at the start of createWork, and reading it before that call throws
   * UninitializedPropertyAccessException.
   */
  lateinit var notificationRepository: NotificationDataRepository

  override fun createWork(): Single<Result> {
    (applicationContext as CDApplication).appComponent.inject(this)

    // A missing id becomes an empty string, which is still passed to the repository.
    val notificationId = inputData.getString("notification_ID") ?: ""

    // When nested data is absent, documents-count and version default to 0 and the document list
    // to an empty array. Other absent values are stored as null strings.
    return notificationRepository.getNotification(
      notificationId
    )
      .doOnSuccess { workInfo -> workInfo }
      .map { notification ->
        val data = Data.Builder()
          .putString("notification_type", notification.type)
          .putString("notification_ID", notification.notificationId)
          .putString("tenant-id", notification.tenant?.tenantId)
          .putString("tenant-name", notification.tenant?.tenantName)
          .putString("key_creator_name", notification.data?.creatorName)
          .putLong("key_timestamp", notification.timeInMilliseconds)
          .putInt("documents-count", notification.data?.count ?: 0)
          .putInt("version", notification.data?.version ?: 0)
          .putString("filename", notification.data?.filename)
          .putString("key_comment", notification.data?.comment)
          .putString("shared-document-id", notification.data?.sharedDocumentId)
          .putString("document-id", notification.data?.documentId)
          .putStringArray(
            "key_list_of_documents",
            notification.data?.documents?.values?.toTypedArray()
              ?: arrayOf()
          )
          .putString("key_creator_workflow_type", notification.data?.workflowType)
          .putString("key_creator_workflow_action", notification.data?.workflowAction)
          .putString("key_creator_workflow_status", notification.data?.workflowStatus)
          .putString("key_creator_workflow_result", notification.data?.workflowResult)
          .putString("key_creator_id", notification.creatorId)
          .putString("key_reminder_note", notification.data?.reminderNote)
          .build()

        return@map ListenableWorker.Result.success(data)
      }
      .onErrorReturn {
        Timber.e(it.toString())
        // The failure Data keeps only the throwable's message, which may be null, under
        // notification-error.
        val throwableData =
          Data.Builder().putString("notification-error", it.message).build()
        Result.failure(throwableData)
      }
  }
}
