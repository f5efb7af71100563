/*
 * Creates SearchHistoryCacheImpl objects over a TenantStore: the factory keeps the store's
 * provider, get() forwards it to the static provideInstance, and that method resolves the store
 * and constructs a new cache around it.
 */
package de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class SearchHistoryCacheImpl_Factory implements Factory<SearchHistoryCacheImpl> {
  private final Provider<TenantStore> tenantStoreProvider;

  public SearchHistoryCacheImpl_Factory(Provider<TenantStore> tenantStoreProvider) {
    this.tenantStoreProvider = tenantStoreProvider;
  }

  @Override
  public SearchHistoryCacheImpl get() {
    return provideInstance(tenantStoreProvider);
  }

  public static SearchHistoryCacheImpl provideInstance(Provider<TenantStore> tenantStoreProvider) {
    // Callers that hold only a provider can use this static method without building a factory
    // object.
    return new SearchHistoryCacheImpl(tenantStoreProvider.get());
  }

  public static SearchHistoryCacheImpl_Factory create(Provider<TenantStore> tenantStoreProvider) {
    return new SearchHistoryCacheImpl_Factory(tenantStoreProvider);
  }
}
