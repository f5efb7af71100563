/*
 * Builds UpdatePublicLink use cases by passing a public-link repository, a thread executor and a
 * post-execution thread to PublicLinkModule. An instance holds the module and three providers, and
 * get() forwards them to the static provideInstance. That method resolves each provider and passes
 * the results to proxyProvideUpdatePublicLinkUseCase, which runs the module method and rejects a
 * null result. The static create builds the factory from the same four arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.UpdatePublicLink;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;

import javax.inject.Provider;

public final class PublicLinkModule_ProvideUpdatePublicLinkUseCaseFactory implements Factory<UpdatePublicLink> {
  /**
   * Module whose provideUpdatePublicLinkUseCase builds the object; the factory adds no logic of
   * its own and only supplies the arguments.
   */
  private final PublicLinkModule module;

  private final Provider<PublicLinkRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PublicLinkModule_ProvideUpdatePublicLinkUseCaseFactory(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdatePublicLink get() {
    // Nothing is cached here, so each call resolves the providers again and calls the module
    // method again.
    return provideInstance(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UpdatePublicLink provideInstance(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates arguments left to right, so the repository, executor and post-execution
    // thread are fetched in that order before the module method runs. If any provider throws, the
    // module is never called.
    return proxyProvideUpdatePublicLinkUseCase(module, repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PublicLinkModule_ProvideUpdatePublicLinkUseCaseFactory create(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PublicLinkModule_ProvideUpdatePublicLinkUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UpdatePublicLink proxyProvideUpdatePublicLinkUseCase(PublicLinkModule instance,
      PublicLinkRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideUpdatePublicLinkUseCase(repository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
