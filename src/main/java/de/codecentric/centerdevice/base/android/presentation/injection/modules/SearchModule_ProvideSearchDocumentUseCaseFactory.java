/*
 * Builds SearchDocuments use cases by passing a thread executor, a post-execution thread and a
 * documents repository to SearchModule. The factory keeps the module and three providers, and
 * get() hands them to the static provideInstance. That method resolves the providers and calls
 * proxyProvideSearchDocumentUseCase, which invokes the module method and turns a null result into
 * an exception. The static create wraps the same four arguments in a new factory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchDocumentUseCaseFactory implements Factory<SearchDocuments> {
  /**
   * Module that does the actual construction through provideSearchDocumentUseCase.
   */
  private final SearchModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public SearchModule_ProvideSearchDocumentUseCaseFactory(SearchModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public SearchDocuments get() {
    // No instance is kept between calls, so every get() fetches the dependencies and calls the
    // module method anew.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }

  public static SearchDocuments provideInstance(SearchModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Providers are resolved left to right (executor, then post-execution thread, then repository)
    // before the module runs; an exception from any provider stops the call before the module
    // method is reached.
    return proxyProvideSearchDocumentUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), documentsRepositoryProvider.get());
  }

  public static SearchModule_ProvideSearchDocumentUseCaseFactory create(SearchModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new SearchModule_ProvideSearchDocumentUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }

  public static SearchDocuments proxyProvideSearchDocumentUseCase(SearchModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      DocumentsRepository documentsRepository) {
    // The module method must not return null; if it does, Preconditions.checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchDocumentUseCase(threadExecutor, postExecutionThread, documentsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
