/*
 * Produces GetRootFolders instances from a thread executor, a post-execution thread and a folders
 * repository, each held as a Provider. get() forwards those providers to the static
 * provideInstance, which resolves them and builds the object. create constructs the factory itself
 * from the same three providers.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class GetRootFolders_Factory implements Factory<GetRootFolders> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  public GetRootFolders_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FoldersRepository> foldersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
  }

  /**
   * No instance is kept here, so each call constructs a new GetRootFolders. Repeated calls share a
   * dependency only if its provider returns the same object.
   */
  @Override
  public final GetRootFolders get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
  }

  public static GetRootFolders provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FoldersRepository> foldersRepositoryProvider) {
    // Java evaluates these get() calls left to right, so the executor is resolved first and the
    // repository last.
    return new GetRootFolders(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        foldersRepositoryProvider.get());
  }

  public static GetRootFolders_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FoldersRepository> foldersRepositoryProvider) {
    return new GetRootFolders_Factory(
        threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
  }
}
