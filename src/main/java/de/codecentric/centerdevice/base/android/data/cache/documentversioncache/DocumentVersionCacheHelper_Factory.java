/*
 * Builds DocumentVersionCacheHelper objects for Dagger. The factory holds one TenantStore
 * provider, and each get() call goes through the static provideInstance, which resolves that
 * provider and passes the resulting store to the helper's constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentversioncache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class DocumentVersionCacheHelper_Factory implements Factory<DocumentVersionCacheHelper> {
  private final Provider<TenantStore> tenantStoreProvider;

  public DocumentVersionCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public DocumentVersionCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static DocumentVersionCacheHelper provideInstance(
      Provider<TenantStore> tenantStoreProvider) {
    // A new helper is created on every call, and the same TenantStore is passed in only if the
    // provider returns a shared instance.
    return new DocumentVersionCacheHelper(tenantStoreProvider.get());
  }

  public static DocumentVersionCacheHelper_Factory create(
      Provider<TenantStore> tenantStoreProvider) {
    return new DocumentVersionCacheHelper_Factory(tenantStoreProvider);
  }
}
