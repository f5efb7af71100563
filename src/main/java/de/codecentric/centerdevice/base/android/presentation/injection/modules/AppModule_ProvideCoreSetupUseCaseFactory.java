/*
 * Creates the CoreSetup use case for injection from three dependencies: a ThreadExecutor, a
 * PostExecutionThread and a CoreSetupDataRepository, each held behind its own provider. get
 * forwards all three providers to the static provideInstance, which resolves them and passes the
 * results to AppModule.provideCoreSetupUseCase through proxyProvideCoreSetupUseCase. The use case
 * receives the concrete CoreSetupDataRepository, not the CoreSetupRepository interface that
 * another factory binds.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.CoreSetupDataRepository;
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.CoreSetup;

import javax.inject.Provider;

public final class AppModule_ProvideCoreSetupUseCaseFactory implements Factory<CoreSetup> {
  private final AppModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Supplies the CoreSetupDataRepository that the use case receives as its third argument.
   */
  private final Provider<CoreSetupDataRepository> appSetupDataRepositoryProvider;

  public AppModule_ProvideCoreSetupUseCaseFactory(
      AppModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CoreSetupDataRepository> appSetupDataRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.appSetupDataRepositoryProvider = appSetupDataRepositoryProvider;
  }

  @Override
  public CoreSetup get() {
    return provideInstance(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        appSetupDataRepositoryProvider);
  }

  public static CoreSetup provideInstance(
      AppModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CoreSetupDataRepository> appSetupDataRepositoryProvider) {
    // Arguments are evaluated left to right, so the thread executor is resolved first, then the
    // post-execution thread, then the repository; a failure in an earlier provider stops the later
    // ones from being asked. Each provider is consulted once per call.
    return proxyProvideCoreSetupUseCase(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        appSetupDataRepositoryProvider.get());
  }

  public static AppModule_ProvideCoreSetupUseCaseFactory create(
      AppModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CoreSetupDataRepository> appSetupDataRepositoryProvider) {
    return new AppModule_ProvideCoreSetupUseCaseFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        appSetupDataRepositoryProvider);
  }

  public static CoreSetup proxyProvideCoreSetupUseCase(
      AppModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CoreSetupDataRepository appSetupDataRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a CoreSetup consumer never receives null.
    return Preconditions.checkNotNull(
        instance.provideCoreSetupUseCase(
            threadExecutor, postExecutionThread, appSetupDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
