/*
 * Supplies AuthDataStoreFactory instances built from a BaseServiceManager, an AuthCache and a
 * ConnectionManager. The three providers are stored at construction and resolved only inside
 * provideInstance, once each per get call, so every get returns a new AuthDataStoreFactory. The
 * static create and provideInstance let other wiring code obtain this factory, or a built
 * instance, straight from the providers.
 */
package de.codecentric.centerdevice.base.android.data.repository.authdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class AuthDataStoreFactory_Factory implements Factory<AuthDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<AuthCache> cacheProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public AuthDataStoreFactory_Factory(
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<AuthCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.cacheProvider = cacheProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public final AuthDataStoreFactory get() {
    // Hands over the providers themselves, so resolution happens in one place for both get and
    // direct provideInstance callers.
    return provideInstance(serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }

  public static AuthDataStoreFactory provideInstance(
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<AuthCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // The providers are called in the order service manager, cache, connection manager, matching
    // the AuthDataStoreFactory constructor. The three types differ, so a swapped argument is a
    // compile error.
    return new AuthDataStoreFactory(
        serviceManagerProvider.get(), cacheProvider.get(), connectionManagerProvider.get());
  }

  public static AuthDataStoreFactory_Factory create(
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<AuthCache> cacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new AuthDataStoreFactory_Factory(
        serviceManagerProvider, cacheProvider, connectionManagerProvider);
  }
}
