/*
 * Supplies GetAllActiveTenants objects to a Dagger graph. Each is assembled through
 * TenantsModule.provideGetTenantsUseCase from a tenants repository, a thread executor and a
 * post-execution thread. The module and the three providers are the only state; get resolves the
 * providers afresh every time, and the proxy method refuses a null product.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetAllActiveTenants;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

/**
 * Holds no built instance, so each get call triggers exactly one module call.
 */
public final class TenantsModule_ProvideGetTenantsUseCaseFactory implements Factory<GetAllActiveTenants> {
  private final TenantsModule module;

  /**
   * Held unresolved, so the repository is not requested until get runs.
   */
  private final Provider<TenantsRepository> tenantsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Plain field assignment with no null checks; a missing provider fails later in get with a
   * NullPointerException.
   */
  public TenantsModule_ProvideGetTenantsUseCaseFactory(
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
  public GetAllActiveTenants get() {
    return provideInstance(module, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetAllActiveTenants provideInstance(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Evaluated left to right: repository, executor, then post-execution thread, with one get per
    // provider per call.
    return proxyProvideGetTenantsUseCase(
        module,
        tenantsRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static wrapper around the constructor used to wire the factory; it resolves nothing.
   */
  public static TenantsModule_ProvideGetTenantsUseCaseFactory create(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TenantsModule_ProvideGetTenantsUseCaseFactory(
        module,
        tenantsRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetAllActiveTenants proxyProvideGetTenantsUseCase(
      TenantsModule instance,
      TenantsRepository tenantsRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from provideGetTenantsUseCase is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideGetTenantsUseCase(tenantsRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
