/*
 * Builds DocumentsDataRepository objects by pairing a DocumentDataStoreFactory with a
 * DocumentDomainMapper, both taken from providers that the factory stores without calling. Each
 * get() goes through provideInstance, which requests the store factory, then the mapper, and
 * constructs a new repository from them. The factory caches no result, so any sharing of the two
 * parts comes from the providers, not from here.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.DocumentDomainMapper;

import javax.inject.Provider;

public final class DocumentsDataRepository_Factory
    implements Factory<DocumentsDataRepository> {
  private final Provider<DocumentDataStoreFactory> factoryProvider;

  private final Provider<DocumentDomainMapper> mapperProvider;

  public DocumentsDataRepository_Factory(
      Provider<DocumentDataStoreFactory> factoryProvider,
      Provider<DocumentDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DocumentsDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  /**
   * Static, so it builds a repository straight from providers without a factory object.
   */
  public static DocumentsDataRepository provideInstance(
      Provider<DocumentDataStoreFactory> factoryProvider,
      Provider<DocumentDomainMapper> mapperProvider) {
    return new DocumentsDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static DocumentsDataRepository_Factory create(
      Provider<DocumentDataStoreFactory> factoryProvider,
      Provider<DocumentDomainMapper> mapperProvider) {
    return new DocumentsDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
