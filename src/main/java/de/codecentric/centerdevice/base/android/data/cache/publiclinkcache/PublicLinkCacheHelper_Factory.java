/*
 * Produces PublicLinkCacheHelper objects: the factory keeps a TenantStore provider, and each get()
 * passes it to the static provideInstance, which resolves the store and builds a new helper from
 * it.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class PublicLinkCacheHelper_Factory implements Factory<PublicLinkCacheHelper> {
  private final Provider<TenantStore> tenantStoreProvider;

  public PublicLinkCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public PublicLinkCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static PublicLinkCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
    return new PublicLinkCacheHelper(tenantStoreProvider.get());
  }

  /**
   * Only wraps the given provider, so no store is fetched until get() is called.
   */
  public static PublicLinkCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
    return new PublicLinkCacheHelper_Factory(tenantStoreProvider);
  }
}
