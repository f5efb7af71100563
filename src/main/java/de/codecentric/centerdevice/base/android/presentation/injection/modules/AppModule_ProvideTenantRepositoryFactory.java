/*
 * Supplies the TenantsRepository by passing the TenantsDataRepository from its Provider to
 * AppModule.provideTenantRepository. The instance method get() and the static provideInstance
 * share one path: resolve the dependency, call the module through proxyProvideTenantRepository,
 * and fail on a null result. Since this class holds no built value, any reuse of one repository
 * instance depends on the provider or the module method.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.TenantsDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

public final class AppModule_ProvideTenantRepositoryFactory implements Factory<TenantsRepository> {
  private final AppModule module;

  /**
   * Only dependency of the module method; it is resolved on each get() call, not at construction.
   */
  private final Provider<TenantsDataRepository> tenantsDataRepositoryProvider;

  public AppModule_ProvideTenantRepositoryFactory(
      AppModule module, Provider<TenantsDataRepository> tenantsDataRepositoryProvider) {
    this.module = module;
    this.tenantsDataRepositoryProvider = tenantsDataRepositoryProvider;
  }

  @Override
  public TenantsRepository get() {
    return provideInstance(module, tenantsDataRepositoryProvider);
  }

  public static TenantsRepository provideInstance(
      AppModule module, Provider<TenantsDataRepository> tenantsDataRepositoryProvider) {
    return proxyProvideTenantRepository(module, tenantsDataRepositoryProvider.get());
  }

  public static AppModule_ProvideTenantRepositoryFactory create(
      AppModule module, Provider<TenantsDataRepository> tenantsDataRepositoryProvider) {
    return new AppModule_ProvideTenantRepositoryFactory(module, tenantsDataRepositoryProvider);
  }

  /**
   * Static so callers without a factory instance can reach the module method; a null result throws
   * a NullPointerException with the message below.
   */
  public static TenantsRepository proxyProvideTenantRepository(
      AppModule instance, TenantsDataRepository tenantsDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideTenantRepository(tenantsDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
