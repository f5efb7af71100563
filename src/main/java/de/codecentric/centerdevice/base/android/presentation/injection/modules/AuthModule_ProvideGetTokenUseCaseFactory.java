/*
 * Builds the AuthorizeUser use case by resolving an AuthRepository, a ThreadExecutor and a
 * PostExecutionThread from their providers and passing them to AuthModule.provideGetTokenUseCase.
 * get() forwards the stored providers to the static provideInstance, which calls each provider
 * once and hands the values to proxyProvideGetTokenUseCase. That proxy null-checks the module's
 * result, so a null use case fails at creation. create is the static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.token.AuthorizeUser;
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository;

import javax.inject.Provider;

public final class AuthModule_ProvideGetTokenUseCaseFactory implements Factory<AuthorizeUser> {
  private final AuthModule module;

  /**
   * Like the other providers, read only inside provideInstance, so nothing is resolved until a use
   * case is requested.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AuthModule_ProvideGetTokenUseCaseFactory(
      AuthModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AuthorizeUser get() {
    return provideInstance(
        module, authRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static AuthorizeUser provideInstance(
      AuthModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates these arguments left to right, so the repository is resolved first, then the
    // executor, then the post-execution thread, matching the module method's parameter order.
    return proxyProvideGetTokenUseCase(
        module,
        authRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static AuthModule_ProvideGetTokenUseCaseFactory create(
      AuthModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AuthModule_ProvideGetTokenUseCaseFactory(
        module, authRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can be called without Providers; provideInstance
   * uses it after unwrapping them.
   */
  public static AuthorizeUser proxyProvideGetTokenUseCase(
      AuthModule instance,
      AuthRepository authRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetTokenUseCase(authRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
