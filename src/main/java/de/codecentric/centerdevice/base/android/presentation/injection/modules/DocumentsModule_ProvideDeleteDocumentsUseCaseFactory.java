/*
 * Supplies DeleteDocumentList objects to Dagger by delegating to provideDeleteDocumentsUseCase on
 * a DocumentsModule. It takes the same three dependencies as the single-document delete factory,
 * in the same order: thread executor, post-execution thread, then delete repository. A call to
 * get() runs provideInstance, which resolves each provider once. It then runs
 * proxyProvideDeleteDocumentsUseCase, which invokes the module and turns a null result into an
 * exception. The factory keeps no result of its own between calls.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideDeleteDocumentsUseCaseFactory implements Factory<DeleteDocumentList> {
  private final DocumentsModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DeleteDocumentRepository> deleteRepositoryProvider;

  /**
   * All four fields are final and set only here, so one factory keeps the same module and
   * providers for its whole life.
   */
  public DocumentsModule_ProvideDeleteDocumentsUseCaseFactory(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.deleteRepositoryProvider = deleteRepositoryProvider;
  }

  @Override
  public DeleteDocumentList get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
  }

  public static DeleteDocumentList provideInstance(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    // Each provider's get() is called exactly once per invocation, in argument order. A failure in
    // one stops the chain before the module is reached.
    return proxyProvideDeleteDocumentsUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), deleteRepositoryProvider.get());
  }

  public static DocumentsModule_ProvideDeleteDocumentsUseCaseFactory create(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    // Has the same effect as calling the constructor directly, and each call yields a separate
    // factory.
    return new DocumentsModule_ProvideDeleteDocumentsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
  }

  public static DeleteDocumentList proxyProvideDeleteDocumentsUseCase(DocumentsModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      DeleteDocumentRepository deleteRepository) {
    return Preconditions.checkNotNull(instance.provideDeleteDocumentsUseCase(threadExecutor, postExecutionThread, deleteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
