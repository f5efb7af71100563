/*
 * Supplies GetFoldersWithPaths instances to the Dagger graph from a thread executor, a folders
 * repository and a post-execution thread provider. get() hands the stored providers to the static
 * provideInstance, which resolves each one and calls the constructor. create wraps the same
 * providers in a new factory. Nothing is cached, so every get() yields a new object.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class GetFoldersWithPaths_Factory implements Factory<GetFoldersWithPaths> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFoldersWithPaths_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public final GetFoldersWithPaths get() {
    return provideInstance(
        threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);
  }

  public static GetFoldersWithPaths provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments go in the order executor, repository, post-execution thread, unlike the other two
    // folder factories. Because the three types differ, a mismatch with the constructor's
    // parameter order fails to compile rather than silently swapping values.
    return new GetFoldersWithPaths(
        threadExecutorProvider.get(),
        foldersRepositoryProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetFoldersWithPaths_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFoldersWithPaths_Factory(
        threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);
  }
}
