/*
 * Supplies TenantsDataRepository instances from four providers: a data store factory, a domain
 * mapper, a tenant store and a general store. The constructor or create keeps the providers as
 * given. They are resolved only inside provideInstance, so no provider is called until get runs.
 * Each get returns a new repository whose four collaborators come from a new round of provider
 * calls.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.TenantDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantsDataStoreFactory;

import javax.inject.Provider;

public final class TenantsDataRepository_Factory implements Factory<TenantsDataRepository> {
  private final Provider<TenantsDataStoreFactory> factoryProvider;

  private final Provider<TenantDomainMapper> mapperProvider;

  private final Provider<TenantStore> tenantStoreProvider;

  private final Provider<GeneralStore> generalStoreProvider;

  public TenantsDataRepository_Factory(
      Provider<TenantsDataStoreFactory> factoryProvider,
      Provider<TenantDomainMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<GeneralStore> generalStoreProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.tenantStoreProvider = tenantStoreProvider;
    this.generalStoreProvider = generalStoreProvider;
  }

  @Override
  public final TenantsDataRepository get() {
    // Passes the stored providers rather than their values, so provideInstance makes every
    // provider call and get adds no state of its own.
    return provideInstance(
        factoryProvider, mapperProvider, tenantStoreProvider, generalStoreProvider);
  }

  public static TenantsDataRepository provideInstance(
      Provider<TenantsDataStoreFactory> factoryProvider,
      Provider<TenantDomainMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<GeneralStore> generalStoreProvider) {
    // Java evaluates arguments left to right, so the providers are called in constructor-parameter
    // order. Each parameter has its own type, so misplaced arguments fail to compile rather than
    // mix values. A change to the TenantsDataRepository constructor has to be matched in the
    // four-argument signatures of provideInstance, this class's constructor and create.
    return new TenantsDataRepository(
        factoryProvider.get(),
        mapperProvider.get(),
        tenantStoreProvider.get(),
        generalStoreProvider.get());
  }

  public static TenantsDataRepository_Factory create(
      Provider<TenantsDataStoreFactory> factoryProvider,
      Provider<TenantDomainMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<GeneralStore> generalStoreProvider) {
    // Equivalent to the public constructor. A null provider is stored unchecked and only raises a
    // NullPointerException when get dereferences it.
    return new TenantsDataRepository_Factory(
        factoryProvider, mapperProvider, tenantStoreProvider, generalStoreProvider);
  }
}
