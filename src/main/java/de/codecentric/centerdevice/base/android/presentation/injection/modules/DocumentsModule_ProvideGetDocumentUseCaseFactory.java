/*
 * Hands GetDocumentDetails objects to Dagger, each created by provideGetDocumentUseCase on a
 * DocumentsModule from a documents repository, a thread executor and a post-execution thread.
 * get() goes through provideInstance, which resolves the three providers, and then through
 * proxyProvideGetDocumentUseCase, which calls the module and throws on a null result. The factory
 * holds only the module and the providers, so every get() repeats the whole path.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideGetDocumentUseCaseFactory implements Factory<GetDocumentDetails> {
  private final DocumentsModule module;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Nothing is resolved or checked at construction, and the providers are only asked in
   * provideInstance.
   */
  public DocumentsModule_ProvideGetDocumentUseCaseFactory(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetDocumentDetails get() {
    return provideInstance(module, documentsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetDocumentDetails provideInstance(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated in order, with the documents repository first. An exception from one
    // provider stops the rest and the module call.
    return proxyProvideGetDocumentUseCase(module, documentsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DocumentsModule_ProvideGetDocumentUseCaseFactory create(DocumentsModule module,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Equivalent to the constructor, and each call returns a distinct factory holding the given
    // module and providers.
    return new DocumentsModule_ProvideGetDocumentUseCaseFactory(module, documentsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetDocumentDetails proxyProvideGetDocumentUseCase(DocumentsModule instance,
      DocumentsRepository documentsRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideGetDocumentUseCase(documentsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
