/*
 * Supplies GetSimpleDocument objects to Dagger through provideGetSimpleDocumentUseCase on a
 * DocumentsModule. It uses the same three inputs in the same order as the GetDocumentDetails and
 * GetAllDocuments factories: documents repository, thread executor, post-execution thread.
 * Construction only stores the module and the providers. get() then resolves them via
 * provideInstance and calls the module through proxyProvideGetSimpleDocumentUseCase, which throws
 * rather than return null. Nothing is cached in this class, so each get() calls the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetSimpleDocument;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory implements Factory<GetSimpleDocument> {
  private final DocumentsModule module;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * No argument is validated, so a null provider fails as a NullPointerException once get() calls
   * it.
   */
  public DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSimpleDocument get() {
    return provideInstance(module, documentsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetSimpleDocument provideInstance(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The documents repository is resolved first and the post-execution thread last. A throwing
    // provider stops the call before the module runs.
    return proxyProvideGetSimpleDocumentUseCase(module, documentsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * A static counterpart of the constructor, and every call creates a new factory.
   */
  public static DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory create(
      DocumentsModule module, Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory(module, documentsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetSimpleDocument proxyProvideGetSimpleDocumentUseCase(DocumentsModule instance,
      DocumentsRepository documentsRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideGetSimpleDocumentUseCase(documentsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
