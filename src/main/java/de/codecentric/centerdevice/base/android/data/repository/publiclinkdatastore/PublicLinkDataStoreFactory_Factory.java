/*
 * Supplies PublicLinkDataStoreFactory objects to Dagger. create or the constructor stores three
 * providers, and each get call goes through provideInstance. provideInstance pulls one value from
 * every provider and hands them to the PublicLinkDataStoreFactory constructor. No provider is read
 * until get runs.
 */
package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class PublicLinkDataStoreFactory_Factory implements Factory<PublicLinkDataStoreFactory> {
  /**
   * Providers are stored unread. A null provider is accepted here and only fails with a
   * NullPointerException when get or provideInstance calls it.
   */
  private final Provider<PublicLinkCache> cacheProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public PublicLinkDataStoreFactory_Factory(Provider<PublicLinkCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public PublicLinkDataStoreFactory get() {
    return provideInstance(cacheProvider, serviceManagerProvider, connectionManagerProvider);
  }

  public static PublicLinkDataStoreFactory provideInstance(Provider<PublicLinkCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Arguments are evaluated left to right, so the cache provider is asked first, then the
    // service manager, then the connection manager. Each call builds a new
    // PublicLinkDataStoreFactory.
    return new PublicLinkDataStoreFactory(cacheProvider.get(), serviceManagerProvider.get(), connectionManagerProvider.get());
  }

  public static PublicLinkDataStoreFactory_Factory create(Provider<PublicLinkCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new PublicLinkDataStoreFactory_Factory(cacheProvider, serviceManagerProvider, connectionManagerProvider);
  }
}
