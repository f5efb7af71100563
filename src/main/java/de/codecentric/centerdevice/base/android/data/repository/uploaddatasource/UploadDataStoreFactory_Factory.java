/*
 * Builds UploadDataStoreFactory objects for Dagger from two javax.inject providers, one for
 * UploadCache and one for BaseServiceManager. create or the constructor only stores the providers.
 * Each get call forwards them to provideInstance, which resolves both and builds a new
 * UploadDataStoreFactory.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;

import javax.inject.Provider;

public final class UploadDataStoreFactory_Factory implements Factory<UploadDataStoreFactory> {
  /**
   * Stored unresolved; it is queried again on every get, not once at construction.
   */
  private final Provider<UploadCache> cacheProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  public UploadDataStoreFactory_Factory(Provider<UploadCache> cacheProvider, Provider<BaseServiceManager> serviceManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public final UploadDataStoreFactory get() {
    return provideInstance(cacheProvider, serviceManagerProvider);
  }

  public static UploadDataStoreFactory provideInstance(Provider<UploadCache> cacheProvider, Provider<BaseServiceManager> serviceManagerProvider) {
    // Java evaluates arguments left to right, so the cache provider is queried before the service
    // manager provider.
    return new UploadDataStoreFactory(cacheProvider.get(), serviceManagerProvider.get());
  }

  public static UploadDataStoreFactory_Factory create(Provider<UploadCache> cacheProvider, Provider<BaseServiceManager> serviceManagerProvider) {
    return new UploadDataStoreFactory_Factory(cacheProvider, serviceManagerProvider);
  }
}
