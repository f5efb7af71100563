/*
 * Supplies CreateFolder instances to Dagger by resolving a folders repository, a thread executor
 * and a post-execution thread and passing them to FolderModule.provideCreateFolderUseCase. get()
 * forwards its stored providers to provideInstance. provideInstance unwraps them and calls the
 * static proxy method, which invokes the module and rejects a null result. The static create and
 * proxy methods let callers build the factory, or obtain an instance, without going through get().
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;

import javax.inject.Provider;

public final class FolderModule_ProvideCreateFolderUseCaseFactory implements Factory<CreateFolder> {
  /**
   * Module that builds CreateFolder; kept for all get() calls, and a null module causes a
   * NullPointerException on the first one.
   */
  private final FolderModule module;

  private final Provider<FoldersRepository> foldersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FolderModule_ProvideCreateFolderUseCaseFactory(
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
  public CreateFolder get() {
    // Each call resolves the providers again and calls the module again; this factory does not
    // cache the result.
    return provideInstance(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static CreateFolder provideInstance(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are resolved left to right: repository first, then executor, then
    // post-execution thread, in the same order as the module method's parameters.
    return proxyProvideCreateFolderUseCase(
        module,
        foldersRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static FolderModule_ProvideCreateFolderUseCaseFactory create(
      FolderModule module,
      Provider<FoldersRepository> foldersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FolderModule_ProvideCreateFolderUseCaseFactory(
        module,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static CreateFolder proxyProvideCreateFolderUseCase(
      FolderModule instance,
      FoldersRepository foldersRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from provideCreateFolderUseCase is rejected with a NullPointerException carrying this
    // message, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideCreateFolderUseCase(foldersRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
