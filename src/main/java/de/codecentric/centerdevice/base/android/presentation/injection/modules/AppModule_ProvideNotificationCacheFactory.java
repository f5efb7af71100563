/*
 * Delivers the NotificationCache binding by passing a NotificationCacheImpl, taken from its
 * Provider, through AppModule.provideNotificationCache. get() and the static provideInstance
 * follow the same path and throw when the module returns null, so callers never receive a null
 * cache.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCache;
import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationCacheFactory implements Factory<NotificationCache> {
  private final AppModule module;
  
  /**
   * Supplies the implementation type; the module method alone decides how it becomes the
   * NotificationCache that get() returns.
   */
  private final Provider<NotificationCacheImpl> notificationCacheProvider;
  
  public AppModule_ProvideNotificationCacheFactory(AppModule module, Provider<NotificationCacheImpl> notificationCacheProvider) {
    this.module = module;
    this.notificationCacheProvider = notificationCacheProvider;
  }

  @Override
  public final NotificationCache get() {
    return provideInstance(module, notificationCacheProvider);
  }

  public static NotificationCache provideInstance(AppModule module, Provider<NotificationCacheImpl> notificationCacheProvider) {
    // The provider is called before the module, because the implementation must exist before the
    // module method can run.
    return proxyProvideNotificationCache(module, notificationCacheProvider.get());
  }

  public static AppModule_ProvideNotificationCacheFactory create(AppModule module, Provider<NotificationCacheImpl> notificationCacheProvider) {
    return new AppModule_ProvideNotificationCacheFactory(module, notificationCacheProvider);
  }

  public static NotificationCache proxyProvideNotificationCache(AppModule instance,
      NotificationCacheImpl notificationCache) {
    // A null here throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideNotificationCache(notificationCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
