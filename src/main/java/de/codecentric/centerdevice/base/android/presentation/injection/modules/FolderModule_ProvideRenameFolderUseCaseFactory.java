/*
 * Supplies RenameFolder objects built by FolderModule from a FoldersRepository, a ThreadExecutor
 * and a PostExecutionThread. Control runs from get() to provideInstance, which calls get() on each
 * stored provider, and then to proxyProvideRenameFolderUseCase, which invokes the module and
 * throws NullPointerException if it returns null. The factory holds no result between calls, so
 * each get() reaches the module anew.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RenameFolder;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideRenameFolderUseCaseFactory implements Factory<RenameFolder> {
  private final FolderModule module;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the module and providers as given, with no null checks and without resolving any
   * provider yet.
   */
  public FolderModule_ProvideRenameFolderUseCaseFactory(FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RenameFolder get() {
    // Routes through the static method so the factory object and static callers take one path.
    return provideInstance(module, foldersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RenameFolder provideInstance(FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The repository provider is asked first, the executor second and the post-execution thread
    // third, following Java's left-to-right argument evaluation.
    return proxyProvideRenameFolderUseCase(module, foldersRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideRenameFolderUseCaseFactory create(FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only wraps the constructor; it resolves nothing and adds no checks.
    return new FolderModule_ProvideRenameFolderUseCaseFactory(module, foldersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RenameFolder proxyProvideRenameFolderUseCase(FolderModule instance,
      FoldersRepository foldersRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Guards against the module returning null: such a result becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideRenameFolderUseCase(foldersRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
