/*
 * Supplies GetAllDocuments objects to Dagger by calling provideGetListOfDocumentsUseCase on a
 * DocumentsModule. Its inputs are a documents repository, a thread executor and a post-execution
 * thread. They are kept as providers and resolved only when get() runs provideInstance. The
 * resolved values then go to proxyProvideGetListOfDocumentsUseCase, which invokes the module and
 * rejects null, and no result is stored between calls.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetAllDocuments;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideGetListOfDocumentsUseCaseFactory implements Factory<GetAllDocuments> {
  private final DocumentsModule module;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The fields are final and assigned once here, so a factory keeps the same module and providers
   * for its whole life.
   */
  public DocumentsModule_ProvideGetListOfDocumentsUseCaseFactory(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAllDocuments get() {
    return provideInstance(module, documentsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetAllDocuments provideInstance(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each provider is called once, left to right starting with the documents repository. If any
    // one throws, the module method is not reached.
    return proxyProvideGetListOfDocumentsUseCase(module, documentsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DocumentsModule_ProvideGetListOfDocumentsUseCaseFactory create(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DocumentsModule_ProvideGetListOfDocumentsUseCaseFactory(module, documentsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The method is static, so it can be used without a factory when the three dependencies are
   * already at hand.
   */
  public static GetAllDocuments proxyProvideGetListOfDocumentsUseCase(DocumentsModule instance,
      DocumentsRepository documentsRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetListOfDocumentsUseCase(documentsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
