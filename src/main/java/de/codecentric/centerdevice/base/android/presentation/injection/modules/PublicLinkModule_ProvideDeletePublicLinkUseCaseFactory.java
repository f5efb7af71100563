/*
 * Supplies DeletePublicLink objects that PublicLinkModule builds from a PublicLinkRepository, a
 * ThreadExecutor and a PostExecutionThread. Control goes from get() to the static provideInstance,
 * which asks each provider for its value, and on to proxyProvideDeletePublicLinkUseCase, which
 * calls the module and turns a null result into a NullPointerException. No instance is kept, so
 * each get() reaches the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.DeletePublicLink;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;

import javax.inject.Provider;

public final class PublicLinkModule_ProvideDeletePublicLinkUseCaseFactory implements Factory<DeletePublicLink> {
  /**
   * Shared across all get() calls and not null-checked at construction.
   */
  private final PublicLinkModule module;

  private final Provider<PublicLinkRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores module and providers as passed; resolution waits until get().
   */
  public PublicLinkModule_ProvideDeletePublicLinkUseCaseFactory(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeletePublicLink get() {
    // Goes through provideInstance so the static and instance routes stay the same.
    return provideInstance(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeletePublicLink provideInstance(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The repository is fetched before the executor and the post-execution thread, per Java's
    // left-to-right argument evaluation.
    return proxyProvideDeletePublicLinkUseCase(module, repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PublicLinkModule_ProvideDeletePublicLinkUseCaseFactory create(
      PublicLinkModule module, Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static wrapper around the constructor, adding nothing.
    return new PublicLinkModule_ProvideDeletePublicLinkUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeletePublicLink proxyProvideDeletePublicLinkUseCase(PublicLinkModule instance,
      PublicLinkRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A module that returns null makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideDeletePublicLinkUseCase(repository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
