/*
 * Callback through which the notification presenter delivers a loaded NotificationModel, or null
 * when loading fails after retries.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import de.codecentric.centerdevice.base.android.presentation.model.NotificationModel
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface GetNotificationView : PresentingView {
  fun onNotificationReceived(notificationModel: NotificationModel?)
}
