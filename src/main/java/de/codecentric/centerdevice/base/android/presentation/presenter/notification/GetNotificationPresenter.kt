/*
 * Loads the full notification behind an incoming push message through WorkManager and hands it to
 * an attached view. handleRemoteMesage stores the message and enqueues a GetNotificationWorker
 * with the message's notificationId as input. The worker's output Data comes back through an Rx
 * Single and is turned into a NotificationModel for the view. After an error, the stored message
 * is reloaded three seconds later. Once the retries run out, the view receives null.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import android.os.Handler
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.renmeto.rxworkmanagerobservers.extensions.getWorkDataByIdSingle
import de.codecentric.centerdevice.base.android.presentation.model.NotificationModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class GetNotificationPresenter(private val workManager: WorkManager) {

  /**
   * Holds the most recent message so that a delayed retry reloads it, and tryAgain reads it on
   * every error.
   */
  private lateinit var lastRemoteMessage: RemoteMessage
  private var getNotificationsView: GetNotificationView? = null
  /**
   * The enqueued work only runs while the device has a connected network.
   */
  private val constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
  /**
   * Starts at 1 and is only incremented, so retries are counted across every message this
   * presenter handles. Errors seen at values 1, 2 and 3 each retry, and the fourth error reports
   * null.
   */
  private var retryCounter = 1

  fun attachView(view: GetNotificationView) {
    this.getNotificationsView = view
  }

  fun detachView(view: GetNotificationView) {
    this.getNotificationsView = null
  }

  fun handleRemoteMesage(remoteMessage: RemoteMessage) {
    lastRemoteMessage = remoteMessage
    loadNotifications(remoteMessage)
  }

  private fun loadNotifications(remoteMessage: RemoteMessage) {
    this.lastRemoteMessage = remoteMessage
    remoteMessage.data?.let { data ->
      val notificationId: String? = data["notificationId"]
      val work = OneTimeWorkRequest.Builder(GetNotificationWorker::class.java)
        .setConstraints(constraints)
        .setInputData(createInputDataForDocumentId(notificationId))
        .build()
      workManager.enqueue(work)
      workManager.getWorkDataByIdSingle(work.id)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { workInfo, error ->
          when {
            error != null -> tryAgain()
            else -> {
              doOnFinished(workInfo)
            }
          }
        }
    }
  }

  /**
   * The worker reads the notification id back under the same key.
   */
  private fun createInputDataForDocumentId(notificationId: String?): Data =
    Data.Builder().putString("notification_ID", notificationId).build()

  private fun doOnFinished(workInfo: Data?) {
    val model = workInfo?.run { NotificationModel.fromWorkerData(workInfo) }
    getNotificationsView?.onNotificationReceived(model)
  }

  private fun tryAgain() {
    if (retryCounter < 4) {
      Handler().postDelayed({ loadNotifications(lastRemoteMessage) }, 3_000)
      Timber.d("ErrorHappened: Retry number $retryCounter in 3 second")
      retryCounter++
    } else {
      getNotificationsView?.onNotificationReceived(null)
    }
  }
}
