/*
 * Builds a NotificationsController for the Dagger graph by taking a Context, an IntentController
 * and a NotificationManager from three providers and passing them to its constructor. The
 * component keeps one factory made through create, and each get call goes through the static
 * provideInstance, so the same construction can also run without a factory instance.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;

import javax.inject.Provider;

public final class NotificationsController_Factory implements Factory<NotificationsController> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentController> intentControllerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationsController_Factory(Provider<Context> contextProvider,
      Provider<IntentController> intentControllerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.intentControllerProvider = intentControllerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationsController get() {
    // Every call builds a new controller; the factory caches nothing, so any sharing has to come
    // from a scope applied around it.
    return provideInstance(contextProvider, intentControllerProvider,
        notificationManagerProvider);
  }

  public static NotificationsController provideInstance(
      Provider<Context> contextProvider,
      Provider<IntentController> intentControllerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    // Java evaluates arguments left to right, so the context provider is asked first and the
    // notification manager provider last, each once per call.
    return new NotificationsController(
        contextProvider.get(), intentControllerProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationsController_Factory create(
      Provider<Context> contextProvider,
      Provider<IntentController> intentControllerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationsController_Factory(
        contextProvider, intentControllerProvider, notificationManagerProvider);
  }
}
