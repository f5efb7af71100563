/*
 * Hands GetCurrentTenant objects to the injection graph. Each one is built by
 * TenantsModule.provideGetCurrentTenantUseCase from a tenants repository, a thread executor and a
 * post-execution thread taken from providers. The constructor stores the module and providers, and
 * get then resolves them through provideInstance and the null-checking proxy method.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetCurrentTenant;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

/**
 * Keeps no built instance, so each get call yields whatever the module returns for that call.
 */
public final class TenantsModule_ProvideGetCurrentTenantUseCaseFactory implements Factory<GetCurrentTenant> {
  /**
   * The TenantsModule whose method builds the use case; shared by every get call on this factory.
   */
  private final TenantsModule module;

  private final Provider<TenantsRepository> tenantsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Arguments are kept as given; a null provider leads to a NullPointerException only once get
   * dereferences it.
   */
  public TenantsModule_ProvideGetCurrentTenantUseCaseFactory(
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
  public GetCurrentTenant get() {
    return provideInstance(module, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCurrentTenant provideInstance(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The repository provider is asked first, then the executor, then the post-execution thread,
    // since Java evaluates arguments left to right.
    return proxyProvideGetCurrentTenantUseCase(
        module,
        tenantsRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Builds the factory without resolving any of the three providers.
   */
  public static TenantsModule_ProvideGetCurrentTenantUseCaseFactory create(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TenantsModule_ProvideGetCurrentTenantUseCaseFactory(
        module,
        tenantsRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetCurrentTenant proxyProvideGetCurrentTenantUseCase(
      TenantsModule instance,
      TenantsRepository tenantsRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // checkNotNull turns a null from provideGetCurrentTenantUseCase into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideGetCurrentTenantUseCase(tenantsRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
