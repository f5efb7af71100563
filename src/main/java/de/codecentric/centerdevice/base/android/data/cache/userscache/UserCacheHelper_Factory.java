/*
 * Builds UserCacheHelper objects on demand: the factory keeps a TenantStore provider and, on each
 * get(), asks it for a store and passes that store to a new UserCacheHelper, so no helper is
 * cached here.
 */
package de.codecentric.centerdevice.base.android.data.cache.userscache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class UserCacheHelper_Factory implements Factory<UserCacheHelper> {
  /**
   * Called only when an instance is built, not when the factory is created.
   */
  private final Provider<TenantStore> tenantStoreProvider;

  public UserCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public UserCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static UserCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
    return new UserCacheHelper(tenantStoreProvider.get());
  }

  public static UserCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
    return new UserCacheHelper_Factory(tenantStoreProvider);
  }
}
