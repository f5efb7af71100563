/*
 * Supplies DeleteDocumentListLocally objects to Dagger using providers for ThreadExecutor,
 * PostExecutionThread and DeleteDocumentRepository. Creating the factory only records the
 * providers. Each get call forwards them to provideInstance, which resolves each provider once, in
 * parameter order, and passes the results to a new DeleteDocumentListLocally.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.document;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;

import javax.inject.Provider;

public final class DeleteDocumentListLocally_Factory implements Factory<DeleteDocumentListLocally> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Typed as DeleteDocumentRepository, so this factory needs that binding rather than a general
   * documents repository.
   */
  private final Provider<DeleteDocumentRepository> deleteRepositoryProvider;

  public DeleteDocumentListLocally_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.deleteRepositoryProvider = deleteRepositoryProvider;
  }

  @Override
  public final DeleteDocumentListLocally get() {
    // No instance is cached; two get calls give two distinct DeleteDocumentListLocally objects.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
  }

  public static DeleteDocumentListLocally provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    // If one provider fails, the ones after it are never queried and no object is returned.
    return new DeleteDocumentListLocally(threadExecutorProvider.get(), postExecutionThreadProvider.get(), deleteRepositoryProvider.get());
  }

  public static DeleteDocumentListLocally_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
    // Static entry point with the same effect as the public constructor.
    return new DeleteDocumentListLocally_Factory(threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
  }
}
