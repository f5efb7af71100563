/*
 * Yields the DownloadRepository binding by routing a DownloadDataRepository from a Provider
 * through AppModule.provideDownloadRepository. The get() instance method and the static
 * provideInstance share one path: both fetch from the provider first and then invoke the module,
 * and both fail on a null module result.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.DownloadDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadRepositoryFactory implements Factory<DownloadRepository> {
  private final AppModule module;
  
  private final Provider<DownloadDataRepository> downloadDataRepositoryProvider;
  
  /**
   * Both arguments are stored as given with no null check, so a null module or provider only
   * surfaces when get() runs.
   */
  public AppModule_ProvideDownloadRepositoryFactory(AppModule module, Provider<DownloadDataRepository> downloadDataRepositoryProvider) {
    this.module = module;
    this.downloadDataRepositoryProvider = downloadDataRepositoryProvider;
  }

  @Override
  public final DownloadRepository get() {
    return provideInstance(module, downloadDataRepositoryProvider);
  }

  public static DownloadRepository provideInstance(AppModule module, Provider<DownloadDataRepository> downloadDataRepositoryProvider) {
    return proxyProvideDownloadRepository(module, downloadDataRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the constructor; it does no work until get() is called.
   */
  public static AppModule_ProvideDownloadRepositoryFactory create(AppModule module, Provider<DownloadDataRepository> downloadDataRepositoryProvider) {
    return new AppModule_ProvideDownloadRepositoryFactory(module, downloadDataRepositoryProvider);
  }

  public static DownloadRepository proxyProvideDownloadRepository(AppModule instance, DownloadDataRepository downloadDataRepository) {
    return Preconditions.checkNotNull(instance.provideDownloadRepository(downloadDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
