/*
 * Builds CollectionDataRepository objects from two providers, one for a CollectionDataStoreFactory
 * and one for a CollectionDomainMapper. Construction and create() only store them. get() hands
 * both to provideInstance, which fetches the store factory first and the mapper second and passes
 * them to a new repository. Nothing is cached here, so each get() call yields a distinct
 * repository, while any sharing of its two parts is up to the providers.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CollectionDomainMapper;

import javax.inject.Provider;

public final class CollectionDataRepository_Factory implements Factory<CollectionDataRepository> {
  private final Provider<CollectionDataStoreFactory> factoryProvider;

  private final Provider<CollectionDomainMapper> mapperProvider;

  public CollectionDataRepository_Factory(
      Provider<CollectionDataStoreFactory> factoryProvider,
      Provider<CollectionDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CollectionDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  public static CollectionDataRepository provideInstance(
      Provider<CollectionDataStoreFactory> factoryProvider,
      Provider<CollectionDomainMapper> mapperProvider) {
    return new CollectionDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static CollectionDataRepository_Factory create(
      Provider<CollectionDataStoreFactory> factoryProvider,
      Provider<CollectionDomainMapper> mapperProvider) {
    return new CollectionDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
