/*
 * Builds the OnLogout use case by resolving a ThreadExecutor, a PostExecutionThread and a
 * CoreSetupRepository from their providers and passing them to AuthModule.provideOnLogoutUseCase.
 * get() forwards the stored providers to the static provideInstance, which calls each provider
 * once and hands the values to proxyProvideOnLogoutUseCase. The proxy null-checks the module's
 * result before returning it. create is the static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.token.OnLogout;
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository;

import javax.inject.Provider;

public final class AuthModule_ProvideOnLogoutUseCaseFactory implements Factory<OnLogout> {
  private final AuthModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The logout use case depends on the core setup repository, not on an auth repository.
   */
  private final Provider<CoreSetupRepository> coreSetupRepositoryProvider;

  public AuthModule_ProvideOnLogoutUseCaseFactory(
      AuthModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CoreSetupRepository> coreSetupRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.coreSetupRepositoryProvider = coreSetupRepositoryProvider;
  }

  @Override
  public OnLogout get() {
    return provideInstance(
        module, threadExecutorProvider, postExecutionThreadProvider, coreSetupRepositoryProvider);
  }

  public static OnLogout provideInstance(
      AuthModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CoreSetupRepository> coreSetupRepositoryProvider) {
    // Each provider is asked once per get(), left to right: executor, post-execution thread, then
    // core setup repository, in the module method's parameter order.
    return proxyProvideOnLogoutUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        coreSetupRepositoryProvider.get());
  }

  public static AuthModule_ProvideOnLogoutUseCaseFactory create(
      AuthModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CoreSetupRepository> coreSetupRepositoryProvider) {
    return new AuthModule_ProvideOnLogoutUseCaseFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, coreSetupRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, so the use case can be built without Providers.
   */
  public static OnLogout proxyProvideOnLogoutUseCase(
      AuthModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CoreSetupRepository coreSetupRepository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOnLogoutUseCase(threadExecutor, postExecutionThread, coreSetupRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
