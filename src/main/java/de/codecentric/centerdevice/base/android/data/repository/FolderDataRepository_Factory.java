/*
 * Builds FolderDataRepository objects from a FolderDataStoreFactory and a FolderDomainMapper, each
 * reached through its provider. The providers are only stored at construction. get() delegates to
 * provideInstance, which fetches the store factory and then the mapper and passes them to a new
 * repository. Since the factory holds no built repository, each get() call returns a different
 * one.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.FolderDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.folderdatastore.FolderDataStoreFactory;

import javax.inject.Provider;

public final class FolderDataRepository_Factory implements Factory<FolderDataRepository> {
  private final Provider<FolderDataStoreFactory> factoryProvider;

  private final Provider<FolderDomainMapper> mapperProvider;

  public FolderDataRepository_Factory(
      Provider<FolderDataStoreFactory> factoryProvider,
      Provider<FolderDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FolderDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  /**
   * A provider that throws stops the build before the repository constructor runs.
   */
  public static FolderDataRepository provideInstance(
      Provider<FolderDataStoreFactory> factoryProvider,
      Provider<FolderDomainMapper> mapperProvider) {
    return new FolderDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static FolderDataRepository_Factory create(
      Provider<FolderDataStoreFactory> factoryProvider,
      Provider<FolderDomainMapper> mapperProvider) {
    return new FolderDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
