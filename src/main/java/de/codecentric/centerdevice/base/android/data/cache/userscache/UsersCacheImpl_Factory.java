/*
 * Builds UsersCacheImpl objects from three providers: a user data mapper, a TenantStore and a
 * UserCacheHelper. The constructor only stores the providers. Each get() goes through
 * provideInstance, which pulls one value from every provider and constructs a fresh
 * UsersCacheImpl, so this factory caches nothing itself.
 */
package de.codecentric.centerdevice.base.android.data.cache.userscache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UserDataMapper;

import javax.inject.Provider;

public final class UsersCacheImpl_Factory implements Factory<UsersCacheImpl> {
  private final Provider<UserDataMapper> mapperProvider;

  private final Provider<TenantStore> tenantStoreProvider;

  private final Provider<UserCacheHelper> userCacheHelperProvider;

  public UsersCacheImpl_Factory(
      Provider<UserDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider) {
    this.mapperProvider = mapperProvider;
    this.tenantStoreProvider = tenantStoreProvider;
    this.userCacheHelperProvider = userCacheHelperProvider;
  }

  @Override
  public UsersCacheImpl get() {
    return
        provideInstance(mapperProvider, tenantStoreProvider, userCacheHelperProvider);
  }

  /**
   * Java evaluates arguments left to right, so the mapper is fetched first, then the store, then
   * the helper. A null provider fails here with NullPointerException, not when the factory is
   * constructed.
   */
  public static UsersCacheImpl provideInstance(
      Provider<UserDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider) {
    return new UsersCacheImpl(
        mapperProvider.get(), tenantStoreProvider.get(), userCacheHelperProvider.get());
  }

  public static UsersCacheImpl_Factory create(
      Provider<UserDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider) {
    return new UsersCacheImpl_Factory(
        mapperProvider, tenantStoreProvider, userCacheHelperProvider);
  }
}
