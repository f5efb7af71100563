/*
 * Builds FolderCacheHelper objects for Dagger. The factory keeps a single TenantStore provider,
 * and get() delegates to the static provideInstance, which resolves the provider and passes the
 * store to the FolderCacheHelper constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.foldercache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class FolderCacheHelper_Factory implements Factory<FolderCacheHelper> {
  private final Provider<TenantStore> tenantStoreProvider;

  public FolderCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public FolderCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static FolderCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
    // Every call resolves the provider again and builds a new helper.
    return new FolderCacheHelper(tenantStoreProvider.get());
  }

  public static FolderCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
    return new FolderCacheHelper_Factory(tenantStoreProvider);
  }
}
