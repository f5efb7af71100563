/*
 * Supplies PublicLinkCacheImpl objects built from a TenantStore and a PublicLinkCacheHelper. The
 * factory holds one provider for each, and get() forwards both to the static provideInstance. That
 * method resolves them and passes the store first and the helper second to the constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class PublicLinkCacheImpl_Factory implements Factory<PublicLinkCacheImpl> {
  private final Provider<TenantStore> storeProvider;
  private final Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider;

  public PublicLinkCacheImpl_Factory(
      Provider<TenantStore> storeProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
    this.storeProvider = storeProvider;
    this.publicLinkCacheHelperProvider = publicLinkCacheHelperProvider;
  }

  @Override
  public PublicLinkCacheImpl get() {
    return provideInstance(storeProvider, publicLinkCacheHelperProvider);
  }

  public static PublicLinkCacheImpl provideInstance(
      Provider<TenantStore> storeProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
    // Both providers are asked anew on each call, and a new PublicLinkCacheImpl is constructed
    // every time, so repeated get() calls never return the same cache object.
    return new PublicLinkCacheImpl(storeProvider.get(), publicLinkCacheHelperProvider.get());
  }

  public static PublicLinkCacheImpl_Factory create(
      Provider<TenantStore> storeProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
    return new PublicLinkCacheImpl_Factory(storeProvider, publicLinkCacheHelperProvider);
  }
}
