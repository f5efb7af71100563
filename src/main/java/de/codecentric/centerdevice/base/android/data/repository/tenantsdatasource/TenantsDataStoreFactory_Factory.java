/*
 * Supplies TenantsDataStoreFactory objects to Dagger from three stored providers, for the service
 * manager, tenants cache and connection manager. Each get call passes through provideInstance.
 * provideInstance draws a value from each provider and passes them, in that order, to the
 * TenantsDataStoreFactory constructor.
 */
package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class TenantsDataStoreFactory_Factory implements Factory<TenantsDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  /**
   * Read once per get call. Whether the same TenantsCache comes back each time is up to the
   * binding behind this provider, not this class.
   */
  private final Provider<TenantsCache> cacheProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public TenantsDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider,
      Provider<TenantsCache> cacheProvider, Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.cacheProvider = cacheProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public TenantsDataStoreFactory get() {
    return provideInstance(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }

  public static TenantsDataStoreFactory provideInstance(
      Provider<BaseServiceManager> serviceManagerProvider, Provider<TenantsCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // No caching happens here, so every get returns a separate TenantsDataStoreFactory. An
    // exception thrown by any provider propagates out unchanged.
    return new TenantsDataStoreFactory(serviceManagerProvider.get(), cacheProvider.get(), connectionManagerProvider.get());
  }

  public static TenantsDataStoreFactory_Factory create(
      Provider<BaseServiceManager> serviceManagerProvider, Provider<TenantsCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new TenantsDataStoreFactory_Factory(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }
}
