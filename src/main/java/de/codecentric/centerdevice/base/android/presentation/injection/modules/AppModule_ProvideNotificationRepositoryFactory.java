/*
 * Yields the NotificationRepository binding from a NotificationDataRepository. get() calls
 * provideInstance, which fetches the data repository from its Provider and feeds it to
 * AppModule.provideNotificationRepository through proxyProvideNotificationRepository. A null from
 * the module ends the chain with an exception.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.NotificationDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final AppModule module;
  
  /**
   * Holds a Provider of the data-layer NotificationDataRepository even though the field name omits
   * "Data"; get() hands out the domain type.
   */
  private final Provider<NotificationDataRepository> notificationRepositoryProvider;
  
  public AppModule_ProvideNotificationRepositoryFactory(AppModule module, Provider<NotificationDataRepository> notificationRepositoryProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public final NotificationRepository get() {
    return provideInstance(module, notificationRepositoryProvider);
  }

  public static NotificationRepository provideInstance(AppModule module, Provider<NotificationDataRepository> notificationRepositoryProvider) {
    return proxyProvideNotificationRepository(module, notificationRepositoryProvider.get());
  }

  public static AppModule_ProvideNotificationRepositoryFactory create(AppModule module, Provider<NotificationDataRepository> notificationRepositoryProvider) {
    // Creates a factory bound to one module and one provider, and both are reused for every later
    // get().
    return new AppModule_ProvideNotificationRepositoryFactory(module, notificationRepositoryProvider);
  }

  public static NotificationRepository proxyProvideNotificationRepository(AppModule instance,
      NotificationDataRepository notificationRepository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
