/*
 * Produces UploadCacheImpl objects from a GeneralStore, held here under the name databaseProvider:
 * get() forwards that provider to provideInstance, which resolves it and builds a new cache.
 */
package de.codecentric.centerdevice.base.android.data.cache.uploadcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;

import javax.inject.Provider;

public final class UploadCacheImpl_Factory implements Factory<UploadCacheImpl> {
  private final Provider<GeneralStore> databaseProvider;

  /**
   * Stores the provider without resolving it, so the GeneralStore is fetched only when get() runs.
   */
  public UploadCacheImpl_Factory(Provider<GeneralStore> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UploadCacheImpl get() {
    return provideInstance(databaseProvider);
  }

  public static UploadCacheImpl provideInstance(Provider<GeneralStore> databaseProvider) {
    return new UploadCacheImpl(databaseProvider.get());
  }

  public static UploadCacheImpl_Factory create(Provider<GeneralStore> databaseProvider) {
    return new UploadCacheImpl_Factory(databaseProvider);
  }
}
