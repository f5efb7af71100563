/*
 * Performs field injection for GetNotificationWorker by assigning a NotificationDataRepository
 * straight to the worker's notificationRepository field. For that, the field must be visible from
 * this package.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification;

import de.codecentric.centerdevice.base.android.data.repository.NotificationDataRepository;

public final class GetNotificationWorker_MembersInjector {
  public static void injectNotificationRepository(GetNotificationWorker instance,
      NotificationDataRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
