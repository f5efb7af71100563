/*
 * Builds GetTenant objects on request. It resolves a tenants repository, a thread executor and a
 * post-execution thread and passes them to TenantsModule.provideGetTenantUseCase. State is limited
 * to the module and providers fixed at construction, and get, provideInstance and the proxy method
 * run in that order on every request.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetTenant;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

/**
 * Usable anywhere a Provider of GetTenant is expected, since Dagger's Factory extends Provider.
 */
public final class TenantsModule_ProvideGetTenantUseCaseFactory implements Factory<GetTenant> {
  private final TenantsModule module;

  private final Provider<TenantsRepository> tenantsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Resolved only inside provideInstance, never in the constructor.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Assigns each argument to its field without any null check.
   */
  public TenantsModule_ProvideGetTenantUseCaseFactory(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.tenantsRepositoryProvider = tenantsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetTenant get() {
    // Forwards the stored fields; two get calls mean two lookups on each provider and two module
    // calls.
    return provideInstance(module, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetTenant provideInstance(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution order is repository, executor, then post-execution thread, following the module
    // method's parameter list.
    return proxyProvideGetTenantUseCase(
        module,
        tenantsRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Wraps the constructor; nothing is resolved or checked at this point.
   */
  public static TenantsModule_ProvideGetTenantUseCaseFactory create(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TenantsModule_ProvideGetTenantUseCaseFactory(
        module,
        tenantsRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetTenant proxyProvideGetTenantUseCase(
      TenantsModule instance,
      TenantsRepository tenantsRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The module may not return null here; a null raises a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideGetTenantUseCase(tenantsRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
