/*
 * Builds GetFolder instances for the Dagger graph from three providers: a thread executor, a
 * post-execution thread and a folders repository. The constructor only stores the providers. Each
 * get() call delegates to the static provideInstance, which pulls one value from every provider
 * and passes them to the GetFolder constructor. create is the static entry point that wraps the
 * same three providers in a new factory.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class GetFolder_Factory implements Factory<GetFolder> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  /**
   * Stores the providers without resolving or null-checking them, so a null provider only shows up
   * as a NullPointerException on the first get().
   */
  public GetFolder_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FoldersRepository> foldersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
  }

  @Override
  public final GetFolder get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
  }

  public static GetFolder provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FoldersRepository> foldersRepositoryProvider) {
    return new GetFolder(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        foldersRepositoryProvider.get());
  }

  public static GetFolder_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FoldersRepository> foldersRepositoryProvider) {
    return new GetFolder_Factory(
        threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
  }
}
