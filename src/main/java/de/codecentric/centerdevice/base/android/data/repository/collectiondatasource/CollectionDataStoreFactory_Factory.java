/*
 * Supplies CollectionDataStoreFactory instances from a CollectionCache, a BaseServiceManager and a
 * ConnectionManager. Each get call resolves all three providers once and builds a new
 * CollectionDataStoreFactory, so nothing is reused between calls. Construction through the public
 * constructor or create only stores the providers and calls none of them.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class CollectionDataStoreFactory_Factory implements Factory<CollectionDataStoreFactory> {
  private final Provider<CollectionCache> cacheProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public CollectionDataStoreFactory_Factory(
      Provider<CollectionCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public final CollectionDataStoreFactory get() {
    // Same path as a direct provideInstance call, keeping one place where the providers are
    // resolved.
    return provideInstance(cacheProvider, serviceManagerProvider, connectionManagerProvider);
  }

  public static CollectionDataStoreFactory provideInstance(
      Provider<CollectionCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Here the cache comes first, unlike AuthDataStoreFactory_Factory where the service manager
    // leads. The order follows CollectionDataStoreFactory's constructor and is the order in which
    // the providers are called.
    return new CollectionDataStoreFactory(
        cacheProvider.get(), serviceManagerProvider.get(), connectionManagerProvider.get());
  }

  public static CollectionDataStoreFactory_Factory create(
      Provider<CollectionCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // A null provider is accepted here and only fails with a NullPointerException when get later
    // dereferences it.
    return new CollectionDataStoreFactory_Factory(
        cacheProvider, serviceManagerProvider, connectionManagerProvider);
  }
}
