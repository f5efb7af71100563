/*
 * Builds FolderDataStoreFactory objects for Dagger from three providers: the service manager, the
 * folder cache and the connection manager. The constructor stores the providers unresolved. get
 * forwards them to the static provideInstance, which calls each provider's get once and passes the
 * results to the FolderDataStoreFactory constructor.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class FolderDataStoreFactory_Factory implements Factory<FolderDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<FolderCache> cacheProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Only stores the providers, so no dependency is created until get runs.
   */
  public FolderDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider,
      Provider<FolderCache> cacheProvider, Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.cacheProvider = cacheProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public FolderDataStoreFactory get() {
    // Shares its construction path with direct callers of the static method.
    return provideInstance(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }

  public static FolderDataStoreFactory provideInstance(
      Provider<BaseServiceManager> serviceManagerProvider, Provider<FolderCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Resolves each provider on every call and passes the results in constructor order: service
    // manager, cache, connection manager. Each call therefore yields a new FolderDataStoreFactory.
    return new FolderDataStoreFactory(serviceManagerProvider.get(), cacheProvider.get(),
        connectionManagerProvider.get());
  }

  /**
   * Returns a new factory each time rather than a shared one, because every instance carries its
   * own set of providers.
   */
  public static FolderDataStoreFactory_Factory create(
      Provider<BaseServiceManager> serviceManagerProvider, Provider<FolderCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new FolderDataStoreFactory_Factory(serviceManagerProvider, cacheProvider,
        connectionManagerProvider);
  }
}
