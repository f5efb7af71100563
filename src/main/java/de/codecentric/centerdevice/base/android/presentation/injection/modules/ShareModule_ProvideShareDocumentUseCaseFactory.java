/*
 * Builds ShareDocument use cases by passing a post-execution thread, a thread executor and a
 * documents repository to ShareModule. The factory stores the module and three providers, and
 * get() forwards them to the static provideInstance. That method resolves the providers and calls
 * proxyProvideShareDocumentUseCase, which invokes the module method and rejects a null result. The
 * static create builds a factory from the same four arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocument;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class ShareModule_ProvideShareDocumentUseCaseFactory implements Factory<ShareDocument> {
  /**
   * Module whose provideShareDocumentUseCase builds the returned use case.
   */
  private final ShareModule module;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public ShareModule_ProvideShareDocumentUseCaseFactory(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public ShareDocument get() {
    // No instance is kept, so each get() resolves the three providers and calls the module again.
    return provideInstance(module, postExecutionThreadProvider, threadExecutorProvider, documentsRepositoryProvider);
  }

  public static ShareDocument provideInstance(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Arguments are evaluated left to right: post-execution thread, executor, then repository. If
    // a provider throws, the module method is never called.
    return proxyProvideShareDocumentUseCase(module, postExecutionThreadProvider.get(), threadExecutorProvider.get(), documentsRepositoryProvider.get());
  }

  public static ShareModule_ProvideShareDocumentUseCaseFactory create(ShareModule module,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Only stores the providers; no dependency is resolved until get() or provideInstance runs.
    return new ShareModule_ProvideShareDocumentUseCaseFactory(module, postExecutionThreadProvider, threadExecutorProvider, documentsRepositoryProvider);
  }

  public static ShareDocument proxyProvideShareDocumentUseCase(ShareModule instance,
      PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor,
      DocumentsRepository documentsRepository) {
    // A null from the module method is turned into a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideShareDocumentUseCase(postExecutionThread, threadExecutor, documentsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
