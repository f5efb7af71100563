/*
 * Supplies UploadDataRepository instances. On each get call it resolves an UploadDataStoreFactory
 * and an UploadDataMapper from their providers and hands both to the repository constructor.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UploadDataMapper;
import de.codecentric.centerdevice.base.android.data.repository.uploaddatasource.UploadDataStoreFactory;

import javax.inject.Provider;

public final class UploadDataRepository_Factory implements Factory<UploadDataRepository> {
  private final Provider<UploadDataStoreFactory> factoryProvider;

  private final Provider<UploadDataMapper> mapperProvider;

  public UploadDataRepository_Factory(
      Provider<UploadDataStoreFactory> factoryProvider, Provider<UploadDataMapper> mapperProvider) {
    // The providers are stored but not resolved, so building this class calls none of them.
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final UploadDataRepository get() {
    return provideInstance(factoryProvider, mapperProvider);
  }

  public static UploadDataRepository provideInstance(
      Provider<UploadDataStoreFactory> factoryProvider, Provider<UploadDataMapper> mapperProvider) {
    // The store factory is fetched before the mapper because of left-to-right argument evaluation.
    // A new repository results on every call.
    return new UploadDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static UploadDataRepository_Factory create(
      Provider<UploadDataStoreFactory> factoryProvider, Provider<UploadDataMapper> mapperProvider) {
    return new UploadDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
