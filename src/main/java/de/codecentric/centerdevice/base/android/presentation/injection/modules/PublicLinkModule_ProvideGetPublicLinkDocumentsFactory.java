/*
 * Supplies GetPublicLink objects from PublicLinkModule's provideGetPublicLinkDocuments method,
 * which takes a PublicLinkRepository, a ThreadExecutor and a PostExecutionThread. get() hands the
 * stored providers to provideInstance, which resolves them and passes the values to
 * proxyProvideGetPublicLinkDocuments, which calls the module and throws NullPointerException if it
 * returns null. Each get() resolves the providers and calls the module afresh, since nothing is
 * cached.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.GetPublicLink;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;

import javax.inject.Provider;

public final class PublicLinkModule_ProvideGetPublicLinkDocumentsFactory implements Factory<GetPublicLink> {
  private final Provider<PublicLinkRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Declared after the providers but assigned first in the constructor; declaration order has no
   * effect on behaviour.
   */
  private final PublicLinkModule module;

  public PublicLinkModule_ProvideGetPublicLinkDocumentsFactory(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetPublicLink get() {
    // Forwards to provideInstance so both routes build the object the same way.
    return provideInstance(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetPublicLink provideInstance(PublicLinkModule module,
      Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers resolve in argument order, repository first; if one throws, the later ones are not
    // asked.
    return proxyProvideGetPublicLinkDocuments(module, repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static PublicLinkModule_ProvideGetPublicLinkDocumentsFactory create(
      PublicLinkModule module, Provider<PublicLinkRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only wraps the constructor; providers stay unresolved.
    return new PublicLinkModule_ProvideGetPublicLinkDocumentsFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetPublicLink proxyProvideGetPublicLinkDocuments(PublicLinkModule instance,
      PublicLinkRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Null from the module is refused with NullPointerException and this message, so no null is
    // injected.
    return Preconditions.checkNotNull(instance.provideGetPublicLinkDocuments(repository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
