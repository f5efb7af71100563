/*
 * Supplies GetMyDocuments objects to Dagger from providers for ThreadExecutor, PostExecutionThread
 * and DocumentsRepository. The factory only keeps the providers until get is called. get then runs
 * provideInstance, which resolves every provider once, in parameter order, and passes the three
 * values to a new GetMyDocuments.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class GetMyDocuments_Factory implements Factory<GetMyDocuments> {
  /**
   * Resolved per get, not per factory, so each new GetMyDocuments receives whatever the provider
   * returns at that moment.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public GetMyDocuments_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public final GetMyDocuments get() {
    // Builds a separate GetMyDocuments on every call, with no caching.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }

  public static GetMyDocuments provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Left-to-right argument evaluation queries the executor first and the repository last; if any
    // provider throws, no object is created.
    return new GetMyDocuments(threadExecutorProvider.get(), postExecutionThreadProvider.get(), documentsRepositoryProvider.get());
  }

  public static GetMyDocuments_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new GetMyDocuments_Factory(threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }
}
