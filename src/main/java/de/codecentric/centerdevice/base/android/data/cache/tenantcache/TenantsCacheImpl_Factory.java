/*
 * Creates TenantsCacheImpl objects that combine a TenantDataMapper with a GeneralStore. The
 * factory keeps a provider for each, and get() forwards them to the static provideInstance. That
 * method resolves the mapper first and the store second before constructing the cache.
 */
package de.codecentric.centerdevice.base.android.data.cache.tenantcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.TenantDataMapper;

import javax.inject.Provider;

public final class TenantsCacheImpl_Factory implements Factory<TenantsCacheImpl> {
  private final Provider<TenantDataMapper> mapperProvider;
  private final Provider<GeneralStore> generalStoreProvider;

  public TenantsCacheImpl_Factory(
      Provider<TenantDataMapper> mapperProvider, Provider<GeneralStore> generalStoreProvider) {
    this.mapperProvider = mapperProvider;
    this.generalStoreProvider = generalStoreProvider;
  }

  @Override
  public TenantsCacheImpl get() {
    return provideInstance(mapperProvider, generalStoreProvider);
  }

  /**
   * Static, so the cache can be built directly from two providers without a factory object; each
   * call yields a new instance.
   */
  public static TenantsCacheImpl provideInstance(
      Provider<TenantDataMapper> mapperProvider, Provider<GeneralStore> generalStoreProvider) {
    return new TenantsCacheImpl(mapperProvider.get(), generalStoreProvider.get());
  }

  public static TenantsCacheImpl_Factory create(
      Provider<TenantDataMapper> mapperProvider, Provider<GeneralStore> generalStoreProvider) {
    return new TenantsCacheImpl_Factory(mapperProvider, generalStoreProvider);
  }
}
