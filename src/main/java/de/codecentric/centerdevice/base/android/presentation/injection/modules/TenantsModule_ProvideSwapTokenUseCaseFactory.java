/*
 * Produces SwapToken objects for injection using TenantsModule.provideSwapTokenUseCase, fed with
 * an auth repository, a thread executor and a post-execution thread drawn from providers. Unlike
 * the tenant factories beside it, this one depends on an AuthRepository instead of the tenants
 * repository. Otherwise the flow through create, get, provideInstance and the null-checking proxy
 * method is the same.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.token.SwapToken;
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository;

import javax.inject.Provider;

/**
 * Holds no SwapToken between calls, so each get invokes the module again.
 */
public final class TenantsModule_ProvideSwapTokenUseCaseFactory implements Factory<SwapToken> {
  private final TenantsModule module;

  /**
   * Provider for the auth repository, queried once per get.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores its arguments unchecked; a null provider fails in get with a NullPointerException.
   */
  public TenantsModule_ProvideSwapTokenUseCaseFactory(
      TenantsModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SwapToken get() {
    return provideInstance(module, authRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SwapToken provideInstance(
      TenantsModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The auth repository is resolved before the executor and the post-execution thread, following
    // left-to-right argument evaluation.
    return proxyProvideSwapTokenUseCase(
        module,
        authRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static wrapper around the constructor; it queries no provider.
   */
  public static TenantsModule_ProvideSwapTokenUseCaseFactory create(
      TenantsModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TenantsModule_ProvideSwapTokenUseCaseFactory(
        module,
        authRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static SwapToken proxyProvideSwapTokenUseCase(
      TenantsModule instance,
      AuthRepository authRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from provideSwapTokenUseCase raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSwapTokenUseCase(authRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
