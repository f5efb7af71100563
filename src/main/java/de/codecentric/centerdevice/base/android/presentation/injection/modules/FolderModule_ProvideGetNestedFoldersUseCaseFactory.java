/*
 * Supplies GetNestedFolders objects by having FolderModule build one from a FoldersRepository, a
 * ThreadExecutor and a PostExecutionThread. get() hands the stored providers to provideInstance,
 * which resolves them and passes the values to proxyProvideGetNestedFoldersUseCase, which calls
 * the module and rejects a null result. Nothing is cached here, so each get() resolves every
 * provider and calls the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideGetNestedFoldersUseCaseFactory implements Factory<GetNestedFolders> {
  /**
   * Shared by every get(); it is not null-checked here, so a null module only fails once get()
   * runs.
   */
  private final FolderModule module;

  /**
   * Kept unresolved so values are fetched per get(), not when the factory is built.
   */
  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FolderModule_ProvideGetNestedFoldersUseCaseFactory(FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.foldersRepositoryProvider = foldersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNestedFolders get() {
    return provideInstance(module, foldersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetNestedFolders provideInstance(FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right: repository, then executor, then post-execution
    // thread; if one provider throws, the later ones are never asked.
    return proxyProvideGetNestedFoldersUseCase(module, foldersRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideGetNestedFoldersUseCaseFactory create(FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FolderModule_ProvideGetNestedFoldersUseCaseFactory(module, foldersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetNestedFolders proxyProvideGetNestedFoldersUseCase(FolderModule instance,
      FoldersRepository foldersRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module raises NullPointerException with this message rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideGetNestedFoldersUseCase(foldersRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
