/*
 * Produces the FoldersRepository binding from a FolderDataRepository. get() delegates to the
 * static provideInstance, which takes one instance from the provider and passes it to
 * AppModule.provideFoldersRepository through proxyProvideFoldersRepository. The returned value
 * must not be null.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.FolderDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class AppModule_ProvideFoldersRepositoryFactory implements Factory<FoldersRepository> {
  private final AppModule module;
  
  /**
   * Despite its name, this provider yields a FolderDataRepository, the data-layer type, not the
   * FoldersRepository that get() returns.
   */
  private final Provider<FolderDataRepository> foldersRepositoryProvider;
  
  public AppModule_ProvideFoldersRepositoryFactory(AppModule module, Provider<FolderDataRepository> foldersRepositoryProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
  }

  @Override
  public final FoldersRepository get() {
    return provideInstance(module, foldersRepositoryProvider);
  }

  public static FoldersRepository provideInstance(AppModule module, Provider<FolderDataRepository> foldersRepositoryProvider) {
    // The provider is called before the module, so any failure in building the data repository
    // propagates from here.
    return proxyProvideFoldersRepository(module, foldersRepositoryProvider.get());
  }

  public static AppModule_ProvideFoldersRepositoryFactory create(AppModule module, Provider<FolderDataRepository> foldersRepositoryProvider) {
    return new AppModule_ProvideFoldersRepositoryFactory(module, foldersRepositoryProvider);
  }

  public static FoldersRepository proxyProvideFoldersRepository(AppModule instance, FolderDataRepository foldersRepository) {
    return Preconditions.checkNotNull(instance.provideFoldersRepository(foldersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
