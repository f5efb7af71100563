/*
 * Obtains an Android NotificationManager from AppModule.provideNotificationManager with no other
 * input, and returns it through get() or the static provideInstance after a null check.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;
  
  /**
   * Only the module is kept, since the module method takes no arguments.
   */
  public AppModule_ProvideNotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final NotificationManager get() {
    return provideInstance(module);
  }

  public static NotificationManager provideInstance(AppModule module) {
    return proxyProvideNotificationManager(module);
  }

  public static AppModule_ProvideNotificationManagerFactory create(AppModule module) {
    return new AppModule_ProvideNotificationManagerFactory(module);
  }

  public static NotificationManager proxyProvideNotificationManager(AppModule instance) {
    // A null NotificationManager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
