/*
 * Builds TagCacheHelper objects for Dagger: a TenantStore provider is stored when the factory is
 * made and is resolved only when get() asks provideInstance for a new helper.
 */
package de.codecentric.centerdevice.base.android.data.cache.tagcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class TagCacheHelper_Factory implements Factory<TagCacheHelper> {
  private final Provider<TenantStore> tenantStoreProvider;

  public TagCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public TagCacheHelper get() {
    return provideInstance(tenantStoreProvider);
  }

  public static TagCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
    // Each call makes a separate TagCacheHelper with whatever store the provider gives at that
    // moment.
    return new TagCacheHelper(tenantStoreProvider.get());
  }

  public static TagCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
    return new TagCacheHelper_Factory(tenantStoreProvider);
  }
}
