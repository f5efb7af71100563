/*
 * Supplies UsersDataStoreFactory objects to Dagger from three providers: BaseServiceManager,
 * UsersCache and ConnectionManager. The constructor and create only keep the providers, so no
 * dependency is resolved until get runs. Each get call passes all three providers to
 * provideInstance, which asks each one once and hands the results to a new UsersDataStoreFactory.
 */
package de.codecentric.centerdevice.base.android.data.repository.userdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class UsersDataStoreFactory_Factory implements Factory<UsersDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<UsersCache> cacheProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public UsersDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider, Provider<UsersCache> cacheProvider, Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.cacheProvider = cacheProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public final UsersDataStoreFactory get() {
    // Delegates to the static method so that callers holding only the providers can build an
    // instance without a factory object.
    return provideInstance(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }

  public static UsersDataStoreFactory provideInstance(Provider<BaseServiceManager> serviceManagerProvider, Provider<UsersCache> cacheProvider, Provider<ConnectionManager> connectionManagerProvider) {
    // Arguments follow the constructor's parameter order, service manager first and connection
    // manager last; if any provider throws, no instance is built.
    return new UsersDataStoreFactory(serviceManagerProvider.get(), cacheProvider.get(), connectionManagerProvider.get());
  }

  public static UsersDataStoreFactory_Factory create(Provider<BaseServiceManager> serviceManagerProvider, Provider<UsersCache> cacheProvider, Provider<ConnectionManager> connectionManagerProvider) {
    return new UsersDataStoreFactory_Factory(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }
}
