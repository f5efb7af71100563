/*
 * Fills the four injected fields of a NotificationsService: a save-notification presenter, the
 * notifications controller, a token-registration presenter and a get-notification presenter. Each
 * static method writes one field directly, so the fields must be visible from this package. The
 * calls can come in any order.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure;

import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.SaveNotificationPresenter;

public final class NotificationsService_MembersInjector {
  public static void injectSaveNotification(
      NotificationsService instance, SaveNotificationPresenter saveNotification) {
    instance.saveNotification = saveNotification;
  }

  public static void injectNotificationsController(
      NotificationsService instance, NotificationsController notificationsController) {
    instance.notificationsController = notificationsController;
  }

  /**
   * Stores the given RegisterFCMTokenPresenter as is. A second call replaces the first, and a null
   * argument is kept as null.
   */
  public static void injectRegisterToken(
      NotificationsService instance, RegisterFCMTokenPresenter registerToken) {
    instance.registerToken = registerToken;
  }

  public static void injectGetNotificationPresenter(
      NotificationsService instance, GetNotificationPresenter getNotificationPresenter) {
    instance.getNotificationPresenter = getNotificationPresenter;
  }
}
