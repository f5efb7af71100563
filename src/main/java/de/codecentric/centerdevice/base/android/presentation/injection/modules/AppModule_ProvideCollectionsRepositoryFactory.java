package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.CollectionDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

/**
 * Provides the CollectionsRepository interface by obtaining a CollectionDataRepository and handing
 * it to AppModule.provideCollectionsRepository. The path runs from get to the static
 * provideInstance, which resolves the dependency, and then to proxyProvideCollectionsRepository,
 * which invokes the module and rejects null. The module reference and the provider are fixed at
 * construction and reused for each request.
 */
public final class AppModule_ProvideCollectionsRepositoryFactory
    implements Factory<CollectionsRepository> {
  private final AppModule module;

  private final Provider<CollectionDataRepository> collectionDataRepositoryProvider;

  public AppModule_ProvideCollectionsRepositoryFactory(
      AppModule module,
      Provider<CollectionDataRepository> collectionDataRepositoryProvider) {
    this.module = module;
    this.collectionDataRepositoryProvider = collectionDataRepositoryProvider;
  }

  @Override
  public CollectionsRepository get() {
    return provideInstance(module, collectionDataRepositoryProvider);
  }

  public static CollectionsRepository provideInstance(
      AppModule module,
      Provider<CollectionDataRepository> collectionDataRepositoryProvider) {
    // The provider is consulted on each request; the factory itself keeps no reference to earlier
    // results.
    return proxyProvideCollectionsRepository(module, collectionDataRepositoryProvider.get());
  }

  public static AppModule_ProvideCollectionsRepositoryFactory create(
      AppModule module,
      Provider<CollectionDataRepository> collectionDataRepositoryProvider) {
    return new AppModule_ProvideCollectionsRepositoryFactory(
        module, collectionDataRepositoryProvider);
  }

  public static CollectionsRepository proxyProvideCollectionsRepository(
      AppModule instance, CollectionDataRepository collectionDataRepository) {
    // checkNotNull turns a null module result into a NullPointerException with this message, which
    // makes a faulty module method fail at injection time.
    return Preconditions.checkNotNull(
        instance.provideCollectionsRepository(collectionDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
