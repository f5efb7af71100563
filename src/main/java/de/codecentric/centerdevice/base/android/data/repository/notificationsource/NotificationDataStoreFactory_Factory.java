/*
 * Builds NotificationDataStoreFactory objects for Dagger from two providers, the notification
 * cache and the service manager. The constructor stores the providers. get passes them to the
 * static provideInstance, which resolves both and constructs the store factory.
 */
package de.codecentric.centerdevice.base.android.data.repository.notificationsource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;

import javax.inject.Provider;

public final class NotificationDataStoreFactory_Factory implements Factory<NotificationDataStoreFactory> {
  private final Provider<NotificationCache> cacheProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  /**
   * Keeps the providers unresolved until an instance is requested.
   */
  public NotificationDataStoreFactory_Factory(Provider<NotificationCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public NotificationDataStoreFactory get() {
    return provideInstance(cacheProvider, serviceManagerProvider);
  }

  public static NotificationDataStoreFactory provideInstance(
      Provider<NotificationCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider) {
    // Resolves both providers on every call, cache before service manager as the constructor
    // expects, and returns a new instance each time.
    return new NotificationDataStoreFactory(cacheProvider.get(), serviceManagerProvider.get());
  }

  /**
   * Wraps the given providers in a new factory; this class keeps no shared instance.
   */
  public static NotificationDataStoreFactory_Factory create(
      Provider<NotificationCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider) {
    return new NotificationDataStoreFactory_Factory(cacheProvider, serviceManagerProvider);
  }
}
