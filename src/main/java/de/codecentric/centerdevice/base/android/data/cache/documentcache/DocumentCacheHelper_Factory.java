/*
 * Builds DocumentCacheHelper objects for Dagger. The factory keeps one TenantStore provider, and
 * each get() call goes through provideInstance, which takes a TenantStore from that provider and
 * passes it to the DocumentCacheHelper constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class DocumentCacheHelper_Factory implements Factory<DocumentCacheHelper> {
  private final Provider<TenantStore> tenantStoreProvider;

  public DocumentCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public DocumentCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static DocumentCacheHelper provideInstance(
      Provider<TenantStore> tenantStoreProvider) {
    // A new helper is built on every call, and only the provider's scoping decides whether helpers
    // share one TenantStore.
    return new DocumentCacheHelper(tenantStoreProvider.get());
  }

  public static DocumentCacheHelper_Factory create(
      Provider<TenantStore> tenantStoreProvider) {
    return new DocumentCacheHelper_Factory(tenantStoreProvider);
  }
}
