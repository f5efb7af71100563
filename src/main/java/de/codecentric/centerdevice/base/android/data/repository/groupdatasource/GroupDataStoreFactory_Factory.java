/*
 * Builds GroupDataStoreFactory objects for Dagger from three providers: the group cache, the
 * service manager and the connection manager. The constructor only keeps the providers. get hands
 * them to the static provideInstance, which resolves each provider once and passes the results to
 * the GroupDataStoreFactory constructor in that order.
 */
package de.codecentric.centerdevice.base.android.data.repository.groupdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class GroupDataStoreFactory_Factory implements Factory<GroupDataStoreFactory> {
  private final Provider<GroupCache> cacheProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Stores the providers without calling them, so dependency creation is deferred to get.
   */
  public GroupDataStoreFactory_Factory(Provider<GroupCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public GroupDataStoreFactory get() {
    // Delegates to the static method, so the same construction steps run whether Dagger or other
    // code asks.
    return provideInstance(cacheProvider, serviceManagerProvider, connectionManagerProvider);
  }

  public static GroupDataStoreFactory provideInstance(Provider<GroupCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Argument order must match the GroupDataStoreFactory constructor: cache first, then service
    // manager, then connection manager. Every call builds a new instance.
    return new GroupDataStoreFactory(cacheProvider.get(), serviceManagerProvider.get(),
        connectionManagerProvider.get());
  }

  /**
   * Creates a new factory around the given providers; none is shared, since each holds its own
   * providers.
   */
  public static GroupDataStoreFactory_Factory create(Provider<GroupCache> cacheProvider,
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new GroupDataStoreFactory_Factory(cacheProvider, serviceManagerProvider,
        connectionManagerProvider);
  }
}
