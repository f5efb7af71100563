/*
 * Supplies DeleteFolder instances to Dagger by resolving a DeleteFolderRepository, a thread
 * executor and a post-execution thread and passing them to
 * FolderModule.provideDeleteFolderUseCase. get() hands its providers to provideInstance.
 * provideInstance unwraps each one and calls the static proxy, which makes the module call and
 * checks for null. The static create and proxy methods let callers build the factory, or obtain an
 * instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.DeleteFolder;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideDeleteFolderUseCaseFactory implements Factory<DeleteFolder> {
  /**
   * Module whose provideDeleteFolderUseCase builds the result; it is kept for every get() call and
   * must not be null.
   */
  private final FolderModule module;

  /**
   * Despite its name, this provider yields a DeleteFolderRepository, the same repository type the
   * erase-folder factory uses, not a FoldersRepository.
   */
  private final Provider<DeleteFolderRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FolderModule_ProvideDeleteFolderUseCaseFactory(
      FolderModule module,
      Provider<DeleteFolderRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteFolder get() {
    // Every call resolves the three providers again and re-invokes the module, so whether the same
    // DeleteFolder comes back depends on them.
    return provideInstance(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static DeleteFolder provideInstance(
      FolderModule module,
      Provider<DeleteFolderRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Evaluated left to right: the repository provider first, then the executor, then the
    // post-execution thread.
    return proxyProvideDeleteFolderUseCase(
        module,
        foldersRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideDeleteFolderUseCaseFactory create(
      FolderModule module,
      Provider<DeleteFolderRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FolderModule_ProvideDeleteFolderUseCaseFactory(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static DeleteFolder proxyProvideDeleteFolderUseCase(
      FolderModule instance,
      DeleteFolderRepository foldersRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of handing null on.
    return Preconditions.checkNotNull(
        instance.provideDeleteFolderUseCase(foldersRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
