/*
 * Supplies the UploadRepository by handing the UploadDataRepository from its Provider to
 * AppModule.provideUploadRepository. get() and the static provideInstance share one order of
 * steps: resolve the dependency, call the module through proxyProvideUploadRepository, then fail
 * on a null result. Nothing is cached, so each get() rebuilds the chain.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.UploadDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository;

import javax.inject.Provider;

public final class AppModule_ProvideUploadRepositoryFactory implements Factory<UploadRepository> {
  private final AppModule module;

  /**
   * Queried lazily, only when get() or provideInstance runs, never in the constructor.
   */
  private final Provider<UploadDataRepository> uploadDataRepositoryProvider;

  public AppModule_ProvideUploadRepositoryFactory(
      AppModule module, Provider<UploadDataRepository> uploadDataRepositoryProvider) {
    this.module = module;
    this.uploadDataRepositoryProvider = uploadDataRepositoryProvider;
  }

  @Override
  public UploadRepository get() {
    return provideInstance(module, uploadDataRepositoryProvider);
  }

  public static UploadRepository provideInstance(
      AppModule module, Provider<UploadDataRepository> uploadDataRepositoryProvider) {
    return proxyProvideUploadRepository(module, uploadDataRepositoryProvider.get());
  }

  public static AppModule_ProvideUploadRepositoryFactory create(
      AppModule module, Provider<UploadDataRepository> uploadDataRepositoryProvider) {
    return new AppModule_ProvideUploadRepositoryFactory(module, uploadDataRepositoryProvider);
  }

  /**
   * Static so callers holding an already resolved UploadDataRepository can reach the module method
   * directly; a null result throws a NullPointerException.
   */
  public static UploadRepository proxyProvideUploadRepository(
      AppModule instance, UploadDataRepository uploadDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUploadRepository(uploadDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
