/*
 * Builds GroupCacheHelper objects for Dagger: the factory holds a Provider of TenantStore, and
 * each get() call passes that provider to provideInstance, which resolves it and hands the result
 * to a fresh GroupCacheHelper.
 */
package de.codecentric.centerdevice.base.android.data.cache.groupcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class GroupCacheHelper_Factory implements Factory<GroupCacheHelper> {
  /**
   * Kept unresolved so that no TenantStore is fetched until an instance is actually asked for.
   */
  private final Provider<TenantStore> tenantStoreProvider;

  public GroupCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public GroupCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static GroupCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
    return new GroupCacheHelper(tenantStoreProvider.get());
  }

  public static GroupCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
    return new GroupCacheHelper_Factory(tenantStoreProvider);
  }
}
