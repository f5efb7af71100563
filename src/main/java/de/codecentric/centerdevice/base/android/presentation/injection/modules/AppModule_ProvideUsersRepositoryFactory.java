/*
 * Supplies the UsersRepository by handing the UsersDataRepository from its Provider to
 * AppModule.provideUsersRepository. get() calls provideInstance, which resolves the dependency
 * first and then calls the module through proxyProvideUsersRepository. That proxy rejects a null
 * return. Because no value is held here, each get() runs the full chain again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.UsersDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;

import javax.inject.Provider;

public final class AppModule_ProvideUsersRepositoryFactory implements Factory<UsersRepository> {
  private final AppModule module;

  /**
   * Not resolved at construction; it is queried on every get() call inside provideInstance.
   */
  private final Provider<UsersDataRepository> usersDataRepositoryProvider;

  public AppModule_ProvideUsersRepositoryFactory(
      AppModule module, Provider<UsersDataRepository> usersDataRepositoryProvider) {
    this.module = module;
    this.usersDataRepositoryProvider = usersDataRepositoryProvider;
  }

  @Override
  public UsersRepository get() {
    return provideInstance(module, usersDataRepositoryProvider);
  }

  public static UsersRepository provideInstance(
      AppModule module, Provider<UsersDataRepository> usersDataRepositoryProvider) {
    return proxyProvideUsersRepository(module, usersDataRepositoryProvider.get());
  }

  public static AppModule_ProvideUsersRepositoryFactory create(
      AppModule module, Provider<UsersDataRepository> usersDataRepositoryProvider) {
    return new AppModule_ProvideUsersRepositoryFactory(module, usersDataRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a UsersDataRepository; it fails with a
   * NullPointerException if the module returns null.
   */
  public static UsersRepository proxyProvideUsersRepository(
      AppModule instance, UsersDataRepository usersDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideUsersRepository(usersDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
