/*
 * Creates NotificationCacheImpl objects backed by a GeneralStore: get() forwards the stored
 * provider to provideInstance, which fetches the store and wraps it in a new
 * NotificationCacheImpl.
 */
package de.codecentric.centerdevice.base.android.data.cache.notificationcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;

import javax.inject.Provider;

public final class NotificationCacheImpl_Factory implements Factory<NotificationCacheImpl> {
  private final Provider<GeneralStore> generalStoreProvider;

  public NotificationCacheImpl_Factory(Provider<GeneralStore> generalStoreProvider) {
    this.generalStoreProvider = generalStoreProvider;
  }

  @Override
  public NotificationCacheImpl get() {
    return provideInstance(generalStoreProvider);
  }

  public static NotificationCacheImpl provideInstance(
      Provider<GeneralStore> generalStoreProvider) {
    // A new NotificationCacheImpl is made on every call; whether the GeneralStore is shared
    // between them depends on the provider, not on this factory.
    return new NotificationCacheImpl(generalStoreProvider.get());
  }

  public static NotificationCacheImpl_Factory create(
      Provider<GeneralStore> generalStoreProvider) {
    return new NotificationCacheImpl_Factory(generalStoreProvider);
  }
}
