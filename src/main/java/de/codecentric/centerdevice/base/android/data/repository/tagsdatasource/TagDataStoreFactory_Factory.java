/*
 * Supplies TagDataStoreFactory objects to Dagger. create or the constructor keeps the service
 * manager, tag cache and connection manager providers. get routes them through provideInstance,
 * which reads each provider once and builds a TagDataStoreFactory from the results.
 */
package de.codecentric.centerdevice.base.android.data.repository.tagsdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class TagDataStoreFactory_Factory implements Factory<TagDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<TagCache> cacheProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory cannot trigger
   * construction of the cache or network objects.
   */
  public TagDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider,
      Provider<TagCache> cacheProvider, Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.cacheProvider = cacheProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public TagDataStoreFactory get() {
    return provideInstance(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }

  public static TagDataStoreFactory provideInstance(
      Provider<BaseServiceManager> serviceManagerProvider, Provider<TagCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Providers are read left to right, in the constructor's parameter order. Each call creates a
    // new TagDataStoreFactory rather than reusing one.
    return new TagDataStoreFactory(serviceManagerProvider.get(), cacheProvider.get(), connectionManagerProvider.get());
  }

  public static TagDataStoreFactory_Factory create(
      Provider<BaseServiceManager> serviceManagerProvider, Provider<TagCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new TagDataStoreFactory_Factory(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }
}
