/*
 * Builds DeleteDocument objects for Dagger from a DocumentsModule. The constructor or create()
 * stores the module along with providers for the thread executor, the post-execution thread and
 * the delete repository. get() forwards to provideInstance, which pulls one value from each
 * provider and passes them to proxyProvideDeleteDocumentUseCase, where the module method runs and
 * a null result is rejected. Nothing is cached here, so each get() asks the providers and the
 * module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideDeleteDocumentUseCaseFactory implements Factory<DeleteDocument> {
  private final DocumentsModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DeleteDocumentRepository> deleteRepositoryProvider;

  /**
   * Arguments are stored without checks, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public DocumentsModule_ProvideDeleteDocumentUseCaseFactory(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.deleteRepositoryProvider = deleteRepositoryProvider;
  }

  @Override
  public DeleteDocument get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
  }

  /**
   * Arguments are evaluated left to right, so the thread executor is fetched first and the
   * repository last. If one provider throws, the later ones are skipped and the module method
   * never runs.
   */
  public static DeleteDocument provideInstance(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    return proxyProvideDeleteDocumentUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), deleteRepositoryProvider.get());
  }

  public static DocumentsModule_ProvideDeleteDocumentUseCaseFactory create(DocumentsModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    return new DocumentsModule_ProvideDeleteDocumentUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
  }

  public static DeleteDocument proxyProvideDeleteDocumentUseCase(DocumentsModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      DeleteDocumentRepository deleteRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideDeleteDocumentUseCase(threadExecutor, postExecutionThread, deleteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
