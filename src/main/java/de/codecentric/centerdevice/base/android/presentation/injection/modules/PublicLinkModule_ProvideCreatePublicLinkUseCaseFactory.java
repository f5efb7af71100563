/*
 * Supplies CreatePublicLink objects built by PublicLinkModule from a PublicLinkRepository, a
 * ThreadExecutor and a PostExecutionThread. get() passes the stored providers to provideInstance,
 * which resolves them and forwards the values to proxyProvideCreatePublicLinkUseCase, which calls
 * the module and throws NullPointerException on a null result. With nothing cached, every get()
 * resolves all providers and calls the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.CreatePublicLink;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;

import javax.inject.Provider;

public final class PublicLinkModule_ProvideCreatePublicLinkUseCaseFactory implements Factory<CreatePublicLink> {
  private final PublicLinkModule module;

  /**
   * Repository provider; here it comes second in each parameter list, right after the module.
   */
  private final Provider<PublicLinkRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PublicLinkModule_ProvideCreatePublicLinkUseCaseFactory(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CreatePublicLink get() {
    // Delegates to the static method so callers with or without a factory object share one path.
    return provideInstance(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CreatePublicLink provideInstance(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments resolve left to right: repository, executor, post-execution thread; a throwing
    // provider stops the rest.
    return proxyProvideCreatePublicLinkUseCase(module, repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PublicLinkModule_ProvideCreatePublicLinkUseCaseFactory create(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Just wraps the constructor; nothing is resolved or checked yet.
    return new PublicLinkModule_ProvideCreatePublicLinkUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CreatePublicLink proxyProvideCreatePublicLinkUseCase(PublicLinkModule instance,
      PublicLinkRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Rejects a null module result with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideCreatePublicLinkUseCase(repository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
