/*
 * Supplies GetFolders instances to Dagger by resolving a folders repository, a thread executor and
 * a post-execution thread and passing them to FolderModule.provideGetFoldersUseCase. get() hands
 * its providers to provideInstance. provideInstance unwraps each one and calls the static proxy
 * method, where the module is invoked and a null result is rejected. The static create and proxy
 * methods let callers build the factory, or obtain an instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideGetFoldersUseCaseFactory implements Factory<GetFolders> {
  /**
   * Module that builds GetFolders; it is kept for all get() calls, and a null module leads to a
   * NullPointerException there.
   */
  private final FolderModule module;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FolderModule_ProvideGetFoldersUseCaseFactory(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFolders get() {
    // Every call resolves the providers again and re-invokes the module method; whether the same
    // GetFolders comes back depends on them.
    return provideInstance(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetFolders provideInstance(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution follows argument order: repository provider, then executor, then post-execution
    // thread.
    return proxyProvideGetFoldersUseCase(
        module,
        foldersRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideGetFoldersUseCaseFactory create(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FolderModule_ProvideGetFoldersUseCaseFactory(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetFolders proxyProvideGetFoldersUseCase(
      FolderModule instance,
      FoldersRepository foldersRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If provideGetFoldersUseCase returns null, this throws a NullPointerException with the
    // message shown instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideGetFoldersUseCase(foldersRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
