/*
 * Resolves the AuthRepository interface for the Dagger graph by getting an AuthDataRepository from
 * its provider and passing it to AppModule.provideAuthRepository. get delegates to the static
 * provideInstance, which fetches the dependency, and proxyProvideAuthRepository does the module
 * call plus the null check. Because both steps are static, they can also be called directly with
 * hand-built arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.AuthDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository;

import javax.inject.Provider;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  public AppModule_ProvideAuthRepositoryFactory(
      AppModule module, Provider<AuthDataRepository> authDataRepositoryProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(module, authDataRepositoryProvider);
  }

  public static AuthRepository provideInstance(
      AppModule module, Provider<AuthDataRepository> authDataRepositoryProvider) {
    // The data repository is built before the module method runs, so an error while creating it is
    // raised here and not inside provideAuthRepository.
    return proxyProvideAuthRepository(module, authDataRepositoryProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(
      AppModule module, Provider<AuthDataRepository> authDataRepositoryProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(module, authDataRepositoryProvider);
  }

  public static AuthRepository proxyProvideAuthRepository(
      AppModule instance, AuthDataRepository authDataRepository) {
    // A null from provideAuthRepository stops with a NullPointerException carrying this message
    // rather than passing into callers.
    return Preconditions.checkNotNull(
        instance.provideAuthRepository(authDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
