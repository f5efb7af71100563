/*
 * Supplies PublicLinkDataRepository objects built from a PublicLinkDataStoreFactory and a
 * PublicLinkDomainMapper. The factory only keeps the two providers. On each get(), the static
 * provideInstance fetches the store factory, then the mapper, and constructs a fresh repository
 * from them. Because nothing is cached, separate calls return separate repositories, and a
 * provider that throws stops the build before the repository constructor is reached.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.PublicLinkDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore.PublicLinkDataStoreFactory;

import javax.inject.Provider;

public final class PublicLinkDataRepository_Factory
    implements Factory<PublicLinkDataRepository> {
  private final Provider<PublicLinkDataStoreFactory> factoryProvider;

  private final Provider<PublicLinkDomainMapper> mapperProvider;

  public PublicLinkDataRepository_Factory(
      Provider<PublicLinkDataStoreFactory> factoryProvider,
      Provider<PublicLinkDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PublicLinkDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  public static PublicLinkDataRepository provideInstance(
      Provider<PublicLinkDataStoreFactory> factoryProvider,
      Provider<PublicLinkDomainMapper> mapperProvider) {
    return new PublicLinkDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static PublicLinkDataRepository_Factory create(
      Provider<PublicLinkDataStoreFactory> factoryProvider,
      Provider<PublicLinkDomainMapper> mapperProvider) {
    return new PublicLinkDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
