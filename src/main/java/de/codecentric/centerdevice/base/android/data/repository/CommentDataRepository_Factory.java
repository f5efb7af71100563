/*
 * Produces CommentDataRepository objects, each wired with a CommentDataStoreFactory and a
 * CommentDomainMapper drawn from the two stored providers. The providers are not called until
 * get(), which routes through the static provideInstance, so the same building step can also be
 * used without a factory object. Every call creates a new repository. The store factory is
 * requested before the mapper, following Java's left-to-right argument order.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CommentDomainMapper;

import javax.inject.Provider;

public final class CommentDataRepository_Factory implements Factory<CommentDataRepository> {
  private final Provider<CommentDataStoreFactory> factoryProvider;

  private final Provider<CommentDomainMapper> mapperProvider;

  public CommentDataRepository_Factory(
      Provider<CommentDataStoreFactory> factoryProvider,
      Provider<CommentDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CommentDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  public static CommentDataRepository provideInstance(
      Provider<CommentDataStoreFactory> factoryProvider,
      Provider<CommentDomainMapper> mapperProvider) {
    return new CommentDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static CommentDataRepository_Factory create(
      Provider<CommentDataStoreFactory> factoryProvider,
      Provider<CommentDomainMapper> mapperProvider) {
    return new CommentDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
