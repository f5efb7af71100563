/*
 * Produces GetDocumentDetails objects for Dagger from providers of ThreadExecutor,
 * PostExecutionThread and DocumentsRepository. The constructor and create only hold the providers.
 * Each get call goes through provideInstance, which queries each provider once and hands the three
 * results, in that order, to a new GetDocumentDetails.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class GetDocumentDetails_Factory implements Factory<GetDocumentDetails> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Queried afresh on every get, so the factory holds no repository instance of its own.
   */
  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public GetDocumentDetails_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public final GetDocumentDetails get() {
    // Forwards to the static method, which also serves callers holding only the providers.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }

  public static GetDocumentDetails provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Arguments are evaluated left to right, so the executor is resolved first and the documents
    // repository last.
    return new GetDocumentDetails(threadExecutorProvider.get(), postExecutionThreadProvider.get(), documentsRepositoryProvider.get());
  }

  public static GetDocumentDetails_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new GetDocumentDetails_Factory(threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }
}
