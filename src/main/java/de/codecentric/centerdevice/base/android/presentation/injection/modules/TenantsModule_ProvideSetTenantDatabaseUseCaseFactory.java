/*
 * Creates SwitchDatabase objects for injection by feeding a tenants repository, a thread executor
 * and a post-execution thread to TenantsModule.provideSetTenantDatabaseUseCase. The constructor
 * stores the providers, and they are resolved only when get runs provideInstance. provideInstance
 * hands the values to the proxy method, which calls the module and checks for null.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

/**
 * Stores no SwitchDatabase itself; each get call returns a new module result.
 */
public final class TenantsModule_ProvideSetTenantDatabaseUseCaseFactory implements Factory<SwitchDatabase> {
  /**
   * Module instance fixed at construction and reused for every call.
   */
  private final TenantsModule module;

  private final Provider<TenantsRepository> tenantsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Accepts any arguments without checks; nulls surface as a NullPointerException on the first
   * get.
   */
  public TenantsModule_ProvideSetTenantDatabaseUseCaseFactory(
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
  public SwitchDatabase get() {
    return provideInstance(module, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SwitchDatabase provideInstance(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The three providers are queried in parameter order, repository first and post-execution
    // thread last.
    return proxyProvideSetTenantDatabaseUseCase(
        module,
        tenantsRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Builds the factory; none of the providers is queried here.
   */
  public static TenantsModule_ProvideSetTenantDatabaseUseCaseFactory create(
      TenantsModule module,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TenantsModule_ProvideSetTenantDatabaseUseCaseFactory(
        module,
        tenantsRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static SwitchDatabase proxyProvideSetTenantDatabaseUseCase(
      TenantsModule instance,
      TenantsRepository tenantsRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Guards the module's result: a null becomes a NullPointerException with this message rather
    // than a null dependency.
    return Preconditions.checkNotNull(
        instance.provideSetTenantDatabaseUseCase(tenantsRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
