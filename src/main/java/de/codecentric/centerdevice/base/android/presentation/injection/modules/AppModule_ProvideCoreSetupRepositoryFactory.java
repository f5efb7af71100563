/*
 * Provides the CoreSetupRepository interface from a CoreSetupDataRepository that
 * AppModule.provideCoreSetupRepository receives and returns as the interface type. get goes
 * through the static provideInstance, which resolves the provider, and then through
 * proxyProvideCoreSetupRepository, which calls the module and rejects null. The same concrete
 * CoreSetupDataRepository type is also injected directly into the CoreSetup use case factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.CoreSetupDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository;

import javax.inject.Provider;

public final class AppModule_ProvideCoreSetupRepositoryFactory
    implements Factory<CoreSetupRepository> {
  private final AppModule module;

  private final Provider<CoreSetupDataRepository> coreSetupDataRepositoryProvider;

  public AppModule_ProvideCoreSetupRepositoryFactory(
      AppModule module,
      Provider<CoreSetupDataRepository> coreSetupDataRepositoryProvider) {
    this.module = module;
    this.coreSetupDataRepositoryProvider = coreSetupDataRepositoryProvider;
  }

  @Override
  public CoreSetupRepository get() {
    return provideInstance(module, coreSetupDataRepositoryProvider);
  }

  public static CoreSetupRepository provideInstance(
      AppModule module,
      Provider<CoreSetupDataRepository> coreSetupDataRepositoryProvider) {
    // Every call asks the provider again, so repeated gets return one object only if
    // CoreSetupDataRepository is scoped in the graph.
    return proxyProvideCoreSetupRepository(module, coreSetupDataRepositoryProvider.get());
  }

  public static AppModule_ProvideCoreSetupRepositoryFactory create(
      AppModule module,
      Provider<CoreSetupDataRepository> coreSetupDataRepositoryProvider) {
    return new AppModule_ProvideCoreSetupRepositoryFactory(module, coreSetupDataRepositoryProvider);
  }

  public static CoreSetupRepository proxyProvideCoreSetupRepository(
      AppModule instance, CoreSetupDataRepository coreSetupDataRepository) {
    // A null from provideCoreSetupRepository ends in a NullPointerException with this message, so
    // the binding never yields null.
    return Preconditions.checkNotNull(
        instance.provideCoreSetupRepository(coreSetupDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
