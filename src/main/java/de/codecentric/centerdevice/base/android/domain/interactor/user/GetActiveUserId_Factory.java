/*
 * Builds GetActiveUserId instances for dependency injection from three providers: a thread
 * executor, a post-execution thread and a tenants repository. get() delegates to the static
 * provideInstance, which resolves every provider once per call and passes the results to the
 * constructor, so a new object is made each time. create builds the factory from the same
 * providers.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.user;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

public final class GetActiveUserId_Factory implements Factory<GetActiveUserId> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TenantsRepository> tenantsRepositoryProvider;

  /**
   * Keeps the providers unresolved until get(), so building the factory never touches the
   * repository.
   */
  public GetActiveUserId_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TenantsRepository> tenantsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.tenantsRepositoryProvider = tenantsRepositoryProvider;
  }

  @Override
  public final GetActiveUserId get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, tenantsRepositoryProvider);
  }

  /**
   * Static, so callers holding the three providers can build a GetActiveUserId without a factory
   * instance. A null provider here throws a NullPointerException on its get() call.
   */
  public static GetActiveUserId provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TenantsRepository> tenantsRepositoryProvider) {
    return new GetActiveUserId(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        tenantsRepositoryProvider.get());
  }

  public static GetActiveUserId_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TenantsRepository> tenantsRepositoryProvider) {
    return new GetActiveUserId_Factory(
        threadExecutorProvider, postExecutionThreadProvider, tenantsRepositoryProvider);
  }
}
