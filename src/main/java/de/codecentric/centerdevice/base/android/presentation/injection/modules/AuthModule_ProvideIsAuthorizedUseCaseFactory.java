/*
 * Builds the IsAuthorized use case by resolving a ThreadExecutor, a PostExecutionThread and an
 * AuthRepository from their providers and passing them to AuthModule.provideIsAuthorizedUseCase.
 * get() hands the stored providers to the static provideInstance, which resolves each once per
 * call and forwards the values to proxyProvideIsAuthorizedUseCase. That proxy null-checks the
 * module's result. create is the static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.token.IsAuthorized;
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository;

import javax.inject.Provider;

public final class AuthModule_ProvideIsAuthorizedUseCaseFactory implements Factory<IsAuthorized> {
  private final AuthModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The repository comes last here, after both threading dependencies, and every method below
   * keeps that order.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideIsAuthorizedUseCaseFactory(
      AuthModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IsAuthorized get() {
    return provideInstance(
        module, threadExecutorProvider, postExecutionThreadProvider, authRepositoryProvider);
  }

  public static IsAuthorized provideInstance(
      AuthModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Arguments are evaluated left to right: executor, then post-execution thread, then
    // repository, matching provideIsAuthorizedUseCase's parameters, so reordering them here must
    // follow a change in the module method.
    return proxyProvideIsAuthorizedUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        authRepositoryProvider.get());
  }

  public static AuthModule_ProvideIsAuthorizedUseCaseFactory create(
      AuthModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideIsAuthorizedUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, authRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, letting callers build the use case without Providers.
   */
  public static IsAuthorized proxyProvideIsAuthorizedUseCase(
      AuthModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AuthRepository authRepository) {
    // A null from the module throws NullPointerException with this message instead of yielding a
    // null use case.
    return Preconditions.checkNotNull(
        instance.provideIsAuthorizedUseCase(threadExecutor, postExecutionThread, authRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
