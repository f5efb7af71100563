/*
 * Builds GetMultipleDocumentsDetailsById objects for Dagger from three providers: ThreadExecutor,
 * PostExecutionThread and DocumentsRepository. Creating the factory resolves nothing; it only
 * stores the providers. Each get call passes them to provideInstance, which asks every provider
 * once and gives the results, in parameter order, to a new GetMultipleDocumentsDetailsById.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class GetMultipleDocumentsDetailsById_Factory implements Factory<GetMultipleDocumentsDetailsById> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Uses the same DocumentsRepository binding as the other document lookups in this package.
   */
  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public GetMultipleDocumentsDetailsById_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public final GetMultipleDocumentsDetailsById get() {
    // Each call returns a new object; nothing is remembered between calls.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }

  public static GetMultipleDocumentsDetailsById provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    // The three providers are queried in order executor, post-execution thread, repository; a
    // failure in one skips the rest.
    return new GetMultipleDocumentsDetailsById(threadExecutorProvider.get(), postExecutionThreadProvider.get(), documentsRepositoryProvider.get());
  }

  public static GetMultipleDocumentsDetailsById_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DocumentsRepository> documentsRepositoryProvider) {
    // Static counterpart of the constructor, storing the providers without querying them.
    return new GetMultipleDocumentsDetailsById_Factory(threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
  }
}
