/*
 * Builds DownloadCacheImpl instances for Dagger from two providers, a GeneralStore and a
 * DownloadDataMapper. It does not use the TenantStore that the other cache factories use. create
 * stores the providers, get() forwards them to the static provideInstance, and provideInstance
 * resolves both providers and calls the constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.downloadscache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DownloadDataMapper;

import javax.inject.Provider;

public final class DownloadCacheImpl_Factory implements Factory<DownloadCacheImpl> {
  private final Provider<GeneralStore> generalStoreProvider;

  private final Provider<DownloadDataMapper> mapperProvider;

  public DownloadCacheImpl_Factory(Provider<GeneralStore> generalStoreProvider,
      Provider<DownloadDataMapper> mapperProvider) {
    this.generalStoreProvider = generalStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DownloadCacheImpl get() {
    return provideInstance(generalStoreProvider, mapperProvider);
  }

  public static DownloadCacheImpl provideInstance(Provider<GeneralStore> generalStoreProvider,
      Provider<DownloadDataMapper> mapperProvider) {
    // The store provider is queried before the mapper provider because arguments are evaluated
    // from left to right. Each call returns a new DownloadCacheImpl.
    return new DownloadCacheImpl(generalStoreProvider.get(), mapperProvider.get());
  }

  public static DownloadCacheImpl_Factory create(Provider<GeneralStore> generalStoreProvider,
      Provider<DownloadDataMapper> mapperProvider) {
    return new DownloadCacheImpl_Factory(generalStoreProvider, mapperProvider);
  }
}
