/*
 * Supplies TagCacheImpl objects from two providers, one for a TenantStore and one for a
 * TagCacheHelper. get() hands both to the static provideInstance, which resolves them and passes
 * the store and then the helper to the constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.tagcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class TagCacheImpl_Factory implements Factory<TagCacheImpl> {
  private final Provider<TenantStore> tenantStoreProvider;
  private final Provider<TagCacheHelper> tagCacheHelperProvider;

  public TagCacheImpl_Factory(
      Provider<TenantStore> tenantStoreProvider, Provider<TagCacheHelper> tagCacheHelperProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
    this.tagCacheHelperProvider = tagCacheHelperProvider;
  }

  @Override
  public TagCacheImpl get() {
    return provideInstance(tenantStoreProvider, tagCacheHelperProvider);
  }

  public static TagCacheImpl provideInstance(
      Provider<TenantStore> tenantStoreProvider, Provider<TagCacheHelper> tagCacheHelperProvider) {
    // Every call yields a new TagCacheImpl, and the store and helper are fetched from their
    // providers afresh each time, left to right.
    return new TagCacheImpl(tenantStoreProvider.get(), tagCacheHelperProvider.get());
  }

  public static TagCacheImpl_Factory create(
      Provider<TenantStore> tenantStoreProvider, Provider<TagCacheHelper> tagCacheHelperProvider) {
    return new TagCacheImpl_Factory(tenantStoreProvider, tagCacheHelperProvider);
  }
}
